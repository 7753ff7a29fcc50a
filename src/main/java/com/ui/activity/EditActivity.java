/*
 * Shows a flyer template's preview image and prepares the template for editing, sharing, or
 * full-screen preview. onCreate reads the intent extras, parses the design JSON for offline or
 * re-edited designs, and loads the sample image. The edit button unlocks locked templates through
 * a purchase or rewarded-ad dialog, then calls retryLoad. Local designs go through a media scan
 * (after the storage permission check below Android 13) and font preparation; server templates are
 * fetched first. Media loading passes through shared counters: downloadImages and
 * onDownloadFinished count file downloads, and onImageLoaded counts image loads until showPreview
 * or showErrorState runs. Views are nulled in onDestroy, so late callbacks return early at their
 * null checks.
 */
package com.ui.activity;

import unnamed.FlyerTemplate;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.feature_layout.editor.FeatureLayoutEditorActivity;
import com.ui.feature_layout.editor.LandScapFeatureLayoutEditorActivity;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardViewEditor;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;
import com.videoflyermaker.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AdDisplayListener;
import unnamed.DesignDao;
import unnamed.ApiRequest;
import unnamed.FontPickerHolder;
import unnamed.GradientClickListener;
import unnamed.ImageLoadListener;
import unnamed.ImageErrorListener;
import unnamed.FontCategory;
import unnamed.SessionTokenListener3;
import unnamed.FetchErrorListener;
import unnamed.EditSaveRunnable;
import unnamed.TemplateSuccessListener;
import unnamed.TemplateErrorListener;
import unnamed.PlaybackController;
import unnamed.MediaExporter;
import unnamed.DownloadCallback;
import unnamed.PurchaseDialogClickListener;
import unnamed.FileManager;
import unnamed.BackgroundCatalogHelper;
import unnamed.BorderTouchHolder;
import unnamed.ActivityUtils;
import unnamed.ImageLoader;
import unnamed.ConfirmDialog;
import com.bumptech.glide.Priority;
import unnamed.RewardCallback;
import unnamed.VideoFilterHelper;
import unnamed.EmptyHolder;
import androidx.appcompat.app.AlertDialog;
import unnamed.OwnerHolder;
import unnamed.SessionResponse;
import unnamed.ImagePickerHolder;
import unnamed.AppPrefs;
import unnamed.Constants;
import unnamed.FrameImageSticker;
import unnamed.ProgressHider;
import unnamed.CatalogRequest;
import unnamed.AdPosition;
import unnamed.PermissionResultListener;
import unnamed.DebugLog;
import unnamed.FontItem2;
import unnamed.AdManager;
import unnamed.TemplateResponse;
import unnamed.FileUtils2;
import unnamed.ImageStickerJson;
import unnamed.PermissionList;
import unnamed.ColorCompat;
import unnamed.TextJson;
import unnamed.DatabaseUtils;
import unnamed.MediaScanClient;
import unnamed.FontResponse2;
import unnamed.Logger2;
import unnamed.MultiTypeHolder;
import unnamed.MultiTypeHolder2;
import unnamed.BaseActivity2;
import unnamed.JsonFactory;
import unnamed.StickerJson;
import unnamed.ErrorUtils;
import unnamed.DownloadRequest;

/**
 * Implements the click, reward and ad-display callbacks itself, so it passes itself as the
 * listener to the views, AdManager and JsonFactory calls below.
 */
public class EditActivity extends BaseActivity2 implements View.OnClickListener, RewardCallback, AdDisplayListener {
	/**
	 * Infinite wobble on the share menu button; it is started only for re-edited designs and
	 * stopped in onDestroy.
	 */
	private YoYo.YoYoString wobbleAnimation;
	/**
	 * Zero used as the default for int intent extras, as the span flags, and as the
	 * MediaScanClient flag argument.
	 */
	public static final int DEFAULT_FLAG = 0;

	/**
	 * isOffline 1 means the design JSON came in the intent, and a reEditId of -1 means the design
	 * is not being re-edited. The edit button treats the template as locked when isFree and
	 * sampleFree are both 0. totalImages, loadedImages and completedImages count the image-load
	 * pass. totalItem and completedItem count the download pass.
	 */
	public int isOffline, orientation = Constants.PORTRAIT, isFree, sampleFree, reEditId, totalImages = 0, completedImages = 0, loadedImages = 0, totalItem = 0, completedItem = 0;

	/**
	 * Template id from the intent; it names the per-template folder under storageDir, is sent in
	 * CatalogRequest, and is recorded as free after a reward.
	 */
	public int jsonId;

	/**
	 * Used as the aspect ratio of frontHostCard; a zero sampleHeight makes the float division give
	 * Infinity or NaN rather than throw.
	 */
	public float sampleWidth, sampleHeight;

	public MaxHeightLinearLayout clickView;

	/**
	 * storageDir is the root directory plus the templates folder; downloaded files land in
	 * storageDir/jsonId/fileName.
	 */
	public String storageDir = "", jsonObj, sampleImage;

	public ProgressBar progressBar, rewardProgress;
	public MyCardViewEditor frontHostCard;
	public CardView editButton;
	public ImageView frontCard,closeButton, previewFailedIcon, wallpaperImage, playVideoIcon;
	public RelativeLayout previewFailedLayout, noPreviewLayout;
	public TextView proLabel, textShareButton, previewFailedText;
	public View disableView;
	public LinearLayout retryLayout;
	public FlyerTemplate designData;
	public ImageLoader imageLoader;
	public FileManager fileHelper;
	public Gson gson;
	/**
	 * Reused by downloadImages for remote URLs and then by onDownloadFinished for local file URIs;
	 * onDestroy sets it to null, and both methods check for that.
	 */
	public ArrayList<String> urlList = new ArrayList<>();
	public FrameLayout bannerAdView;
	public FloatingActionMenu shareMenu;
	public AlertDialog purchaseDialog;
	/**
	 * Its item count decides whether the locked-template path shows the purchase dialog (fewer
	 * than 15 items) or opens the purchase screen.
	 */
	public BackgroundCatalogHelper rewardHelper;

	public DesignDao networkHelper;
	public DatabaseUtils contentResolverHelper;
	/**
	 * Handed to mediaPickerHelper when request code 5333 returns.
	 */
	public final ImagePickerHolder resultCallback = new ImagePickerHolder(this, 12);
	public MediaExporter mediaPickerHelper;
	/**
	 * Set by onUserEarnedReward and consumed in onRewardAdClosed, so closing a rewarded ad grants
	 * the reward only if an earn callback came first.
	 */
	public boolean rewardEarned = false;

	public final int maxRetries = 1;

	/**
	 * Shows a dialog asking the user to grant the permissions in app settings.
	 */
	public static void showPermissionDialog(EditActivity activity) {
		// The dialog is built and shown only while the activity is still alive; the check is
		// repeated just before building the dialog.
		if (ActivityUtils.isContextAlive(activity)) {
			ConfirmDialog d = ConfirmDialog.newInstance(
					"Permission Required",
					"This app needs permission for you to give access to app features. You can grant them in app settings.",
					"GOTO SETTINGS",
					"Cancel", ""
			);
			d.dialogListener = new FontPickerHolder(activity, 10);
			if (ActivityUtils.isContextAlive(activity)) {
				Dialog dx = d.buildDialog(activity);
				if (dx != null) {
					dx.show();
				}
			}
		}
	}

	/**
	 * Counts a finished image load; shows the preview once all succeeded, the error state otherwise.
	 */
	public static void onImageLoaded(EditActivity activity, boolean success) {
		// Only successful loads advance loadedImages, so the preview shows only when every load
		// succeeded.
		if (success) {
			activity.loadedImages++;
			if (activity.totalImages == activity.loadedImages) {
				activity.showPreview();
			}
		}
		// completedImages counts successes and failures alike. With totalImages 3 and one failure,
		// loadedImages ends at 2 and completedImages at 3, so the error state is shown. With three
		// successes, the third call shows the preview and skips the error branch.
		activity.completedImages++;
		if (activity.completedImages == activity.totalImages && activity.totalImages != activity.loadedImages) {
			activity.showErrorState();
		}
	}

	public static boolean isActivityAlive(EditActivity activity) {
		return ActivityUtils.isContextAlive(activity);
	}

	/**
	 * True when no reward time is stored or the stored reward time lies before the current date.
	 */
	public static boolean isRewardExpired() {

		// The stored value defaults to "0" when no reward has been granted; that case counts as
		// expired.
		String strReward = ((SharedPreferences) AppPrefs.getInstance().prefs).getString("reward_time", "0");
		Boolean aBoolean;
		if (!strReward.equals("0")) {
			try {
				DateFormat dateFormat = ActivityUtils.dateFormat;
				// Both values go through the same DateFormat. A reward stored with today's date
				// string is not before today, so it stays unexpired until the formatted current
				// date moves past it.
				aBoolean = dateFormat.parse(strReward).before(dateFormat.parse(ActivityUtils.getCurrentDate()));
			} catch (Throwable t) {
				t.printStackTrace();
				// An unparsable stored date counts as not expired.
				aBoolean = false;
			}
		} else {
			aBoolean = true;
		}
		return aBoolean;
	}

	/**
	 * Keeps only the first font of each font file.
	 */
	public static ArrayList<FontItem2> removeDuplicateFonts(ArrayList<FontItem2> fonts) {
		// Keeps the first occurrence and preserves order: [A.ttf, B.ttf, A.ttf] becomes [A.ttf,
		// B.ttf]. The check is a nested scan, so the cost is quadratic in the list size.
		ArrayList<FontItem2> uniqueFonts = new ArrayList<>();
		outer:
		for (FontItem2 font : fonts) {
			String fontFile = font.getFontFile();
			for (FontItem2 added : uniqueFonts) {
				// A font whose file is null never equals an existing entry, so every such font is
				// kept.
				if (added != null && added.getFontFile() != null && added.getFontFile().equals(fontFile)) {
					continue outer;
				}
			}
			uniqueFonts.add(font);
		}
		return uniqueFonts;
	}

	/**
	 * Called when a font could not be found; maps the text layers to known fonts or falls back to a default font.
	 */
	public final void resolveFontUrl(String szUrlFile) {
		// All work is skipped once the activity is no longer alive; an empty URL, or a non-zero
		// jsonId, ends in the error state.
		if (ActivityUtils.isContextAlive(this)) {
			if (!szUrlFile.isEmpty()) {

				// The missing font is reported through ActivityUtils.logException together with
				// the template id before any recovery is attempted.
				Throwable throwable = new Throwable("Font Not Found : Json_id : "+jsonId+" URL : "+szUrlFile);
				ActivityUtils.logException(throwable);

				// Recovery is tried only when jsonId is 0; any other id goes straight to the error
				// state.
				if (jsonId == 0) {

					JsonFactory jsonFactory = JsonFactory.getInstance();
					// The font catalog is parsed from the cached font-list JSON. A null response,
					// or one with a zero count, leaves fontList empty, so every layer falls back
					// to the default font.
					FontResponse2 res = jsonFactory.getGson().fromJson(
							MultiTypeHolder2.getDefault().getFontListJson(), FontResponse2.class);
					ArrayList<FontCategory> fontList = new ArrayList<>();
					if (res != null && res.getData() != null
							&& res.getData().getFontFamily() != null && ErrorUtils.count(res) > 0) {
						fontList.addAll(res.getData().getFontFamily());
					}

					ArrayList<FontItem2> fonts = new ArrayList<>();

					if (this.designData != null) {
						ArrayList<TextJson> textJson = this.designData.getTextJson();
						if (textJson != null && textJson.size() > 0) {
							// The label lets a match found deep in the category loops move
							// straight on to the next text layer.
							outer:
							for (TextJson rg : textJson) {
								if (rg.getFontName() != null && !rg.getFontName().isEmpty()) {
									// Keeps the part after the last slash: "fonts/Lato.TTF" gives
									// "Lato.TTF". With no slash, lastIndexOf returns -1, so the
									// whole string is kept.
									String fontNm = rg.getFontName().substring(rg.getFontName().lastIndexOf("/") + 1);
									// With no dot in the name, lastIndexOf returns -1 and ext
									// becomes the whole file name.
									String ext = fontNm.substring(fontNm.lastIndexOf(".") + 1);

									String name = fontNm;
									if (name.length() > 0 && name.contains(".")) {
										name = name.substring(0, name.lastIndexOf("."));
									}

									// Rebuilds the file name from its base name and lower-cased
									// extension, so "Lato.TTF" is compared using "ttf".
									if (ext != null && !ext.isEmpty() && name != null && !name.isEmpty()) {
										fontNm = ErrorUtils.prefixWith(name, ".")
												.append(ext.toLowerCase()).toString();
									}
									String textFontName = rg.getFontName();

									for (FontCategory fontCategory : fontList) {
										String categoryName = fontCategory.getName();

										for (FontItem2 jsonBean : fontCategory.getFontList()) {
											// Matching is loose here: equality, a substring match,
											// or a substring match with ttf or otf written in
											// upper case. The first match in catalog order wins.
											if (jsonBean.getFontFile().equals(fontNm) || jsonBean.getFontFile().contains(fontNm)
													|| jsonBean.getFontFile().contains(fontNm.replace("ttf", "TTF"))
													|| jsonBean.getFontFile().contains(fontNm.replace("otf", "OTF"))) {
												String name1 = jsonBean.getFontUrl();
												rg.setFontName(jsonBean.getFontUrl());
												continue outer;
											}
										}
									}
									// A layer with no catalog match is pointed at the bundled
									// Chivo-Light font, so every named layer ends with a usable
									// font name.
									rg.setFontName("fonts/Chivo-Light.ttf");
								}
							}
						}
						if (fonts.size() > 0) {
							JsonFactory.getInstance().loadFonts(removeDuplicateFonts(fonts), this);
						} else {
							// With no fonts queued, processing continues straight to the media
							// downloads.
							downloadImages();
						}
					} else {
						// Without a parsed design there is nothing to repair, so the retry view is
						// shown.
						showErrorState();
					}
				} else if (ActivityUtils.isContextAlive(this)) {
					showErrorState();
				}
			} else if (ActivityUtils.isContextAlive(this)) {
				showErrorState();
			}
		}
	}

	/**
	 * Hides the reward spinner and, while the activity is alive, shows the fallback text as a
	 * toast; an empty or null fallback shows nothing.
	 */
	@Override
	public final void onAdFailed(AdError error, String szFallback) {
		if (error != null && error.toString() != null && error.toString().length() > 0) {
			error.toString();
		}
		if (rewardProgress != null) {
			rewardProgress.setVisibility(View.GONE);
		}
		if (ActivityUtils.isContextAlive(this)) {
			if (null != szFallback && szFallback.length() > 0) {
				Toast.makeText(this, szFallback, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Hides the loading views and enables editing once everything is ready.
	 */
	public final void showPreview() {
		if (ActivityUtils.isContextAlive(this)) {
			// onDestroy nulls these views, so a load callback arriving after destruction returns
			// here without touching the UI.
			if (progressBar == null || disableView == null || retryLayout == null ||
					editButton == null || frontCard == null) {
				return;
			}

			// A width not larger than the height counts as portrait: 1080x1920 gives -840, and a
			// square also gives 0, so both are portrait. Only landscape sizes set orientation to
			// 0.
			orientation = (designData.getWidth() - designData.getHeight()) <= 0
					? Constants.PORTRAIT : 0;
			// Reverses showLoadingState: the spinner, overlay and retry views are hidden, and
			// editing is enabled again.
			progressBar.setVisibility(View.GONE);
			disableView.setVisibility(View.GONE);
			retryLayout.setVisibility(View.GONE);

			editButton.setEnabled(true);
			frontCard.setEnabled(true);

			// The follow-up task is posted 100 ms later on the looper of the calling thread, after
			// the views have been re-enabled.
			new Handler().postDelayed(new EditSaveRunnable(this, 1), 100L);
		}
	}

	/**
	 * Shows a simple message dialog.
	 */
	public final void showMessageDialog(String title, String message) {
		try {
			ConfirmDialog confirmDialog = ConfirmDialog.newInstanceSimple(title, message, "Ok");
			// Any failure while building or showing the dialog is caught and printed, so a message
			// dialog can never crash the screen.
			confirmDialog.dialogListener = new VideoFilterHelper(28);
			if (ActivityUtils.isContextAlive(this)) {
				Dialog dialog = confirmDialog.buildDialog(this);
				if (dialog != null) {
					dialog.show();
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Shows the retry view and disables editing.
	 */
	public final void showErrorState() {
		// Like showPreview, this returns quietly when the views have already been released.
		if (ActivityUtils.isContextAlive(this)) {
			if (progressBar == null || disableView == null || retryLayout == null ||
					editButton == null || frontCard == null) {
				return;
			}
			// Leaves the overlay and retry layout visible and disables both the edit button and
			// the card, so the only way forward is the retry button.
			progressBar.setVisibility(View.GONE);
			playVideoIcon.setVisibility(View.GONE);
			disableView.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.VISIBLE);
			editButton.setEnabled(false);
			frontCard.setEnabled(false);
		}
	}

	/**
	 * Scans local media files of the design, then continues with the fonts.
	 */
	public final void scanMediaAndShare() {
		// The loading state is shown first because the scan and font steps finish asynchronously.
		showLoadingState();
		// Every branch below ends in prepareFonts, either directly or after the media scan.
		if (designData != null) {
			ArrayList<String> paths = new ArrayList<>();
			// Only the background and the audio file are considered, and only when they lie under
			// the external storage directory. Remote URLs are skipped.
			if (designData.getBackgroundJson()!=null && designData.getBackgroundJson().getBackgroundImage()!=null
			&& !designData.getBackgroundJson().getBackgroundImage().isEmpty()){
				String filePathBG =  designData.getBackgroundJson().getBackgroundImage();
				if (fileHelper!=null && filePathBG!=null && !filePathBG.isEmpty()){
					if(filePathBG.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
						paths.add(designData.getBackgroundJson().getBackgroundImage() != null && designData.getBackgroundJson().getBackgroundImage().length() != 0 ? designData.getBackgroundJson().getBackgroundImage().replace("file://", "") : null);
					}
				}
			}
			if (designData.getAudioJson()!=null && designData.getAudioJson().getAudio_url()!=null&&
				!designData.getAudioJson().getAudio_url().isEmpty()){
				String audioFile = designData.getAudioJson().getAudio_url();
				if (fileHelper!=null && audioFile!=null && !audioFile.isEmpty()){
					if(audioFile.contains(Environment.getExternalStorageDirectory().getAbsolutePath())) {
						paths.add(audioFile.length() != 0 ? audioFile.replace("file://", "") : null);
					}
				}
			}
			// With no local paths to scan, the scan is skipped and fonts are prepared at once.
			if (paths.size() > 0) {
				String[] paths1 = new String[paths.size()];
				paths.toArray(paths1);
				if (paths1.length > 0) {
					// The OwnerHolder passed to MediaScanClient receives the scan outcome.
					OwnerHolder listener = new OwnerHolder(this, 10);
					if (ActivityUtils.isContextAlive(this)) {
						MediaScanClient conn = new MediaScanClient(paths1, listener, DEFAULT_FLAG);
						// The connection is stored on the client before connect(), so it is in
						// place when MediaScannerConnection calls back into that client.
						conn.connection = new MediaScannerConnection(this, conn);
						conn.connection.connect();
					} else {
						// If the activity died meanwhile, the scan is skipped but font preparation
						// still runs.
						prepareFonts();
					}
				}
			} else {
				prepareFonts();
			}
		} else {
			prepareFonts();
		}
	}

	/**
	 * Shows the progress views and disables editing.
	 */
	public final void showLoadingState() {
		// Unlike showErrorState, this does not disable frontCard, and it needs only four of the
		// views to be present.
		if (ActivityUtils.isContextAlive(this)) {
			if (progressBar == null || disableView == null || retryLayout == null || editButton == null) {
				return;
			}
			progressBar.setVisibility(View.VISIBLE);
			disableView.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.GONE);
			editButton.setEnabled(false);
		}
	}

	/**
	 * Loads a local design directly, otherwise fetches the template from the server.
	 */
	public final void retryLoad() {
		// Local designs and re-edited designs already hold designData, so they skip the network.
		// Both do nothing when designData is null.
		boolean local = isOffline == 1;
		if (local) {
			if (designData != null) {
				// From Android 13 (TIRAMISU) the READ_EXTERNAL_STORAGE request is skipped, and the
				// scan starts directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					scanMediaAndShare();
				} else {
					requestStoragePermission();
				}
			}
		} else {
			if (hasReEditId()) {
				if (designData != null) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						scanMediaAndShare();
					} else {
						requestStoragePermission();
					}
				}
			} else {
				// A new server template is fetched by its id; the loading state stays up until a
				// response listener moves it on.
				showLoadingState();
				fetchTemplateFromServer(jsonId);
			}
		}
	}

	/**
	 * Counts a finished download; once all succeeded, points the design at the local files and loads them.
	 */
	public final void onDownloadFinished(boolean success) {
		// Called once for each file in the download pass, with success false for a failed
		// download.
		if (success) {
			completedItem++;
			// The local rewrite and image pass run only once, when the last successful download
			// arrives; a single failure keeps completedItem below totalItem forever.
			if (totalItem == completedItem) {
				if (this.designData != null) {

					// Each remote name is replaced with a file URI under storageDir/jsonId. For
					// example, storageDir "/r/t", jsonId 42 and name "bg.jpg" become the URI of
					// "/r/t/42/bg.jpg". Empty names are left alone.
					if (designData.getBackgroundJson() != null && designData.getBackgroundJson().getBackgroundImage() != null
							&& !designData.getBackgroundJson().getBackgroundImage().equals("")) {
						String bgName = designData.getBackgroundJson().getBackgroundImage();
						designData.getBackgroundJson().setBackgroundImage(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + bgName));
					}

					if (designData.getImageStickerJson() != null) {

						for (ImageStickerJson s : designData.getImageStickerJson()) {
							if (s.getImageStickerImage() != null) {
								if (!s.getImageStickerImage().equals("")) {
									String image = s.getImageStickerImage();
									s.setImageStickerImage(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + image));
								}
							}
						}
					}
					if (designData.getFrameVideoStickerJson() != null) {

						for (FrameImageSticker s : designData.getFrameVideoStickerJson()) {
							if (s.getVideoStickerUrl() != null) {
								if (!s.getVideoStickerUrl().equals("")) {
									String image = s.getVideoStickerUrl();
									s.setVideoStickerUrl(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + image));
								}
							}
						}
					}
					if (designData.getStickerJson() != null) {

						for (StickerJson s : designData.getStickerJson()) {
							if (s.getStickerImage() != null) {
								if (!s.getStickerImage().equals("")) {
									String image = s.getStickerImage();
									s.setStickerImage(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + image));
								}
							}
						}
					}
					if (designData.getFrameJson() != null && designData.getFrameJson().getFrameImage() != null && !designData.getFrameJson().getFrameImage().equals("")) {
						String frame = designData.getFrameJson().getFrameImage();
						designData.getFrameJson().setFrameImage(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + frame));
					}

					if (designData.getSampleImg() != null) {
						if (!designData.getSampleImg().equals("")) {
							String imageUrl = designData.getSampleImg();
							String img = designData.getSampleImg();
							designData.setSampleImg(FileUtils2.toFileUriString(storageDir + File.separator + jsonId + File.separator + img));
							imageUrl = designData.getSampleImg();
						}
					}
					// Designs without video stickers reuse the local background as their sample
					// image, so the preview shows the background file.
					if (designData.getFrameVideoStickerJson() == null) {
						if (designData.getBackgroundJson() != null && designData.getBackgroundJson().getBackgroundImage() != null && !designData.getBackgroundJson().getBackgroundImage().equals("")) {
							if (designData.getSampleImg() != null) {
								String sampleImg = designData.getBackgroundJson().getBackgroundImage();
								designData.setSampleImg(sampleImg);
							}
						}
					}


					// urlList is refilled with local URIs for a second pass that loads the images.
					// The background image is not added itself; for designs without video stickers
					// it enters the list as the sample image.
					if (urlList != null) {
						urlList.clear();
						// The image counters are reset before loading starts, so onImageLoaded
						// compares against this pass only.
						totalImages = 0;
						completedCount = 0;
						completedImages = 0;
						loadedImages = 0;
						if (designData != null) {
							// Image stickers are added without an empty check, while the other
							// sticker kinds skip empty values.
							if (designData.getImageStickerJson() != null) {
								for (ImageStickerJson s : designData.getImageStickerJson()) {
									urlList.add(s.getImageStickerImage());
								}
							}
							if (designData.getFrameVideoStickerJson() != null) {
								for (FrameImageSticker s : designData.getFrameVideoStickerJson()) {
									if (s.getVideoStickerUrl() != null && !s.getVideoStickerUrl().isEmpty()) {
										// Spaces in video sticker URIs are encoded as %20 before
										// loading.
										String url = s.getVideoStickerUrl().replace(" ", "%20");
										urlList.add(url);
									}
								}
							}
							if (designData.getStickerJson() != null) {
								for (StickerJson s : designData.getStickerJson()) {
									if (!s.getStickerImage().equals("")) {
										urlList.add(s.getStickerImage());
									}
								}
							}
							if (designData.getFrameJson() != null && designData.getFrameJson().getFrameImage() != null && !designData.getFrameJson().getFrameImage().equals("")) {
								urlList.add(designData.getFrameJson().getFrameImage());
							}
							if (designData.getSampleImg() != null) {
								if (designData.getSampleImg() != null && !designData.getSampleImg().equals("")) {
									urlList.add(designData.getSampleImg());
								}
							}
						}
						// totalImages must be set before the first load starts, because
						// onImageLoaded compares against it.
						totalImages = urlList.size();
						for (String url : urlList) {
							if (imageLoader == null) {
								imageLoader = new ImageLoader(this);
							}
							// Each image is loaded at Glide's IMMEDIATE priority, with a success
							// listener and an error listener bound to this activity.
							imageLoader.load(url, new ImageLoadListener(this, 0), new ImageErrorListener(this, 0), Priority.IMMEDIATE);
						}
					}
				}
			}
		}
		// completedCount counts every report, successful or not. With totalItem 4 and one failure,
		// completedItem ends at 3 and completedCount at 4, which shows the error state.
		completedCount++;
		if (completedCount == totalItem) {
			if (totalItem != completedItem) {
				showErrorState();
			}
		}
	}

	/**
	 * Maps the text layers to known font URLs and queues unknown fonts for download.
	 */
	public final void prepareFonts() {
		// Same name normalisation as resolveFontUrl, but matching here is exact equality on the
		// font file, and unmatched fonts are queued for download instead of replaced.
		JsonFactory jsonFactory = JsonFactory.getInstance();
		FontResponse2 res = jsonFactory.getGson().fromJson(
				MultiTypeHolder2.getDefault().getFontListJson(), FontResponse2.class);
		// An unparsable or empty catalog leaves fontList empty, so every named font is queued.
		ArrayList<FontCategory> fontList = new ArrayList<>();
		if (res != null && res.getData() != null
				&& res.getData().getFontFamily() != null && ErrorUtils.count(res) > 0) {
			fontList.addAll(res.getData().getFontFamily());
		}

		ArrayList<FontItem2> fonts = new ArrayList<>();

		if (this.designData != null) {
			ArrayList<TextJson> textJson = this.designData.getTextJson();
			if (textJson != null && textJson.size() > 0) {
				outer:
				for (TextJson rg : textJson) {
					String layerName = rg.toString();
					// Layers with a null or empty font name are left untouched and queue nothing.
					if (rg.getFontName() != null && !rg.getFontName().isEmpty()) {
						String fontNm = rg.getFontName().substring(rg.getFontName().lastIndexOf("/") + 1);
						String ext = fontNm.substring(fontNm.lastIndexOf(".") + 1);
						String name = fontNm.contains(".") ? fontNm.substring(0, fontNm.lastIndexOf(".")) : fontNm;

						if (ext != null && !ext.isEmpty() && name != null && !name.isEmpty()) {
							fontNm = ErrorUtils.prefixWith(name, ".")
									.append(ext.toLowerCase()).toString();
						}
						String textFontName = rg.getFontName();

						for (FontCategory fontCategory : fontList) {
							String categoryName = fontCategory.getName();

							for (FontItem2 jsonBean : fontCategory.getFontList()) {

								String name1 = "";
								// A catalog hit swaps the layer's font name for the catalog URL
								// and moves to the next layer, so it is never queued.
								if (jsonBean.getFontFile().equals(fontNm)) {
									name1 = jsonBean.getFontUrl();
									rg.setFontName(jsonBean.getFontUrl());
									continue outer;
								}
							}
						}
						// The font file is requested from FONT_BASE_URL under its normalised name;
						// fontName is fixed to "Text".
						FontItem2 bean = new FontItem2();
						bean.setFontUrl(Constants.FONT_BASE_URL + fontNm);
						bean.setFontFile(fontNm);
						bean.setFontName("Text");
						fonts.add(bean);
					}
				}
			}
			// Two layers using the same missing file produce equal fontFile values, and
			// removeDuplicateFonts leaves a single download.
			if (fonts.size() > 0) {
				JsonFactory.getInstance().loadFonts(removeDuplicateFonts(fonts), this);
			} else {
				// With nothing to download, the follow-up task runs on the UI thread.
				runOnUiThread(new EditSaveRunnable(this, 0));
			}
			return;
		}
		// Reached only when designData is null.
		showErrorState();
	}

	/**
	 * Only raises the flag; the reward type and amount are not used.
	 */
	@Override
	public final void onUserEarnedReward(RewardItem item) {
		String type = item.getType();
		int amt = item.getAmount();
		rewardEarned = true;
	}

	/**
	 * Shows the spinner inside the purchase dialog; the spinner exists only after that dialog has
	 * been inflated.
	 */
	@Override
	public final void showRewardProgress() {
		if (rewardProgress != null) {
			rewardProgress.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The error is read but otherwise ignored; no UI changes here.
	 */
	@Override
	public final void onRewardAdFailedToLoad(LoadAdError error) {
		if (error != null && error.toString() != null && error.toString().length() > 0) {
			error.toString();
		}
	}

	/**
	 * Grants the reward: stores the reward time, unlocks this template and starts loading it.
	 */
	@Override
	public final void onRewardAdClosed() {
		// Clearing the flag first means a second close callback cannot grant the reward twice.
		if (rewardEarned) {
			rewardEarned = false;

			AppPrefs prefTime = AppPrefs.getInstance();
			// The current date is committed synchronously under "reward_time", the key
			// isRewardExpired reads, so later checks see the new reward at once.
			String strCurrDate = ActivityUtils.getCurrentDate();
			((SharedPreferences.Editor) prefTime.editor).putString("reward_time", strCurrDate);
			((SharedPreferences.Editor) prefTime.editor).commit();

			if (proLabel != null) {
				proLabel.setVisibility(View.GONE);
			}

			// Marks this template id as unlocked through AppPrefs before loading starts.
			AppPrefs.getInstance().addStickerFreeId(String.valueOf(jsonId));
			if (rewardProgress != null) {
				rewardProgress.setVisibility(View.GONE);
			}

			if (purchaseDialog != null) {
				purchaseDialog.dismiss();
			}
			// Starts the same loading path as an unlocked edit tap.
			retryLoad();
			// The edit button stays disabled until showPreview enables it again.
			editButton.setEnabled(false);
		}
	}

	/**
	 * Only two request codes are handled; results with other codes are ignored.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// A template returned under "bg_image_res" opens the editor directly, with no selected
			// video.
			case 223:
				if (resultCode == RESULT_OK && data != null) {
					if (data.hasExtra("bg_image_res")) {
						FlyerTemplate cardDesign = (FlyerTemplate) data.getSerializableExtra("bg_image_res");
						openEditor(cardDesign, null);
					}
				}
				break;
			// The MediaExporter is created once and reused, and resultCallback is attached before
			// the first result is passed to it.
			case 5333:
				if (resultCode == RESULT_OK) {

					if (null == mediaPickerHelper) {
						mediaPickerHelper = new MediaExporter(this, 1);
						mediaPickerHelper.callback = resultCallback;
					}
					mediaPickerHelper.handleResult(data);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// The share buttons share one rule. When the design has video stickers and previewOriginal
		// is exactly FALSE, sharing is refused. A null previewOriginal passes. An empty
		// previewPath is refused as well.
		switch (v.getId()) {
			case R.id.btnClose:
				finish();
				break;
			case R.id.btnFB:
				if (designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
					showMessageDialog("Share unavailable!","Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
				} else {
					if (!previewPath.isEmpty()) {
						// Each share button hands ActivityUtils.shareImage a target package name;
						// an empty package is used for the generic share buttons.
						ActivityUtils.shareImage(EditActivity.this, previewPath, "com.facebook.katana");
					} else {
						showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
					}
				}
				break;
			case R.id.btnWP:
				if (designData!=null && designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
					showMessageDialog("Share unavailable!","Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
				} else {
					if (!previewPath.isEmpty()) {
						ActivityUtils.shareImage(EditActivity.this, previewPath, "com.whatsapp");
					} else {
						showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
					}
				}
				break;
			case R.id.btnInsta:
				if (designData!=null && designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
					showMessageDialog("Share unavailable!","Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
				} else {
					if (!previewPath.isEmpty()) {
						ActivityUtils.shareImage(EditActivity.this, previewPath, "com.instagram.android");
					} else {
						showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
					}
				}
				break;
			case R.id.btnShare:
				if (designData!=null &&designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
					showMessageDialog("Share unavailable!","Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
				} else {
					if (!previewPath.isEmpty()) {
						ActivityUtils.shareImage(EditActivity.this, previewPath, "");
					} else {
						showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
					}
				}
				break;
			case R.id.btnTextShare:
				if (designData!=null && designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
					showMessageDialog("Share unavailable!","Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
				} else {
					if (!previewPath.isEmpty()) {
						ActivityUtils.shareImage(EditActivity.this, previewPath, "");
					} else {
						showMessageDialog("Share unavailable!", "Video preview was not generated so you can't share it.\nPlease save again to generate a new preview.");
					}
				}
				break;
			// The loading state is shown before retryLoad, so the retry layout disappears even on
			// paths that return early.
			case R.id.btnReTry:
				showLoadingState();
				retryLoad();
				break;
			case R.id.btnEdit:
				// A template is locked when both free flags are 0 and AppPrefs is not ready;
				// otherwise the template loads at once.
				if (isFree == 0 && sampleFree == 0 && !AppPrefs.getInstance().isReady()) {
					if (rewardHelper != null) {
						// While a reward is still active, or without a rewardHelper, the user is
						// sent to the purchase screen, not the dialog.
						if (isRewardExpired()) {
							rewardHelper.getItems();
							// Fewer than 15 items in rewardHelper shows the reward/purchase
							// dialog; otherwise the purchase screen opens.
							if (rewardHelper.getItems().size() < 15) {
								// Purchase dialog offering a rewarded video or the purchase screen
								String wallpaper = sampleImage;
								try {

									// Breaking out of the switch here keeps repeated taps from
									// stacking a second purchase dialog.
									if (purchaseDialog != null && purchaseDialog.isShowing()) {
										break;
									}

									LayoutInflater inflater = LayoutInflater.from(this);
									View view = inflater.inflate(R.layout.dialog_purchase, null);
									RelativeLayout btnReward = view.findViewById(R.id.btnWatchVideo);
									LinearLayout btnPurchase = view.findViewById(R.id.btnPurchase);
									ImageView btnCloseDesc = view.findViewById(R.id.btnClose);
									ProgressBar progressBarForBanner = view.findViewById(R.id.bannerProgressBar);
									// The dialog's own spinner and image replace the fields, so
									// reward callbacks can reach views inside this dialog.
									rewardProgress = view.findViewById(R.id.progressRewardRetry);
									wallpaperImage = view.findViewById(R.id.imgWallpaper);
									TextView txtTerms = view.findViewById(R.id.txtTerms);

									String string = getString(R.string.terms_n_cond_for_sample);
									SpannableString spannableString = new SpannableString(string);
									if (spannableString.length() > 0) {
										try {
											// The red span runs from the index of "*Note:" to
											// index 6, which covers exactly "*Note:" when the
											// string starts with it. If the marker is missing,
											// indexOf returns -1, setSpan throws, and the catch
											// shows the plain text.
											spannableString.setSpan(
													new ForegroundColorSpan(Color.RED),
													string.indexOf("*Note:"), 6
													, DEFAULT_FLAG);

											// Colours the five characters of "1 PRO" with the
											// accent colour.
											spannableString.setSpan(
													new ForegroundColorSpan(ColorCompat.getColor(this, R.color.colorAccent)),
													string.indexOf("1 PRO"), string.indexOf("1 PRO") + 5
													, DEFAULT_FLAG);
											txtTerms.setText(spannableString);
										} catch (Exception e) {
											txtTerms.setText(string);
											e.printStackTrace();
										}
									} else {
										txtTerms.setText(string);
									}

									AlertDialog.Builder alert = new AlertDialog.Builder(this);
									alert.setView(view);
									purchaseDialog = alert.create();
									purchaseDialog.show();

									// A transparent window background lets the inflated layout
									// supply the dialog's visible shape.
									if (purchaseDialog.getWindow() != null) {
										purchaseDialog.getWindow().setBackgroundDrawable(
												new ColorDrawable(Color.TRANSPARENT)
										);
									}

									// Touching outside does not dismiss the dialog; it closes only
									// through its buttons or the flows that dismiss it.
									purchaseDialog.setCanceledOnTouchOutside(false);
									if (wallpaper != null && !wallpaper.isEmpty()) {
										try {
											// The banner spinner is shown before the wallpaper
											// load and handed to ProgressHider together with the
											// load.
											progressBarForBanner.setVisibility(View.VISIBLE);
											imageLoader.loadWithProgress(wallpaperImage, wallpaper,
													new ProgressHider(progressBarForBanner, 1), Priority.IMMEDIATE);
										} catch (Throwable t) {
											t.printStackTrace();
										}
									}

									// Listener codes 0 and 1 go to the close and purchase buttons;
									// the reward button gets a GradientClickListener that also
									// holds the close button.
									btnCloseDesc.setOnClickListener(new PurchaseDialogClickListener(this, 0));
									btnPurchase.setOnClickListener(new PurchaseDialogClickListener(this, 1));
									btnReward.setOnClickListener(new GradientClickListener(2, EditActivity.this, btnCloseDesc));
								} catch (Throwable t) {
									t.printStackTrace();
								}
							} else {
								Intent intent = new Intent(EditActivity.this, BaseFragmentActivity.class);
								intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
								startActivity(intent);
							}
						} else {
							Intent intent = new Intent(EditActivity.this, BaseFragmentActivity.class);
							intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
							startActivity(intent);
						}
					} else {
						Intent intent = new Intent(EditActivity.this, BaseFragmentActivity.class);
						intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
						startActivity(intent);
					}
				} else {
					// An unlocked template loads immediately; a second follow-up task is posted
					// one second later.
					retryLoad();
					editButton.setEnabled(false);
					new Handler().postDelayed(new EditSaveRunnable(this, 2), 1000);
				}
				break;
			case R.id.frontCard:
				// For a fresh template the card only re-enables itself; previews open only for
				// re-edited designs.
				if (reEditId == -1) {
					frontCard.setEnabled(true);
				} else {
					designData.getPreviewOriginal();
					// Same rule as the share buttons: a design with video stickers whose
					// previewOriginal is FALSE, or an empty previewPath, shows a message instead.
					if (designData.getFrameVideoStickerJson() != null && !designData.getFrameVideoStickerJson().isEmpty() && Boolean.FALSE.equals(designData.getPreviewOriginal())){
						showMessageDialog("Preview unavailable!","Video preview was not generated so you can't preview it.\nPlease save again to generate a new preview.");
					}else{
						if (previewPath.isEmpty()){
							showMessageDialog("Preview unavailable!","Video preview was not generated so you can't preview it.\nPlease save again to generate a new preview.");
						}else{
							try {
								if(designData != null) {
									// The full-screen view receives the orientation computed in
									// showPreview, which is still the PORTRAIT default if that
									// method has not run.
									Intent intent1 = new Intent(EditActivity.this, FullScreenActivity.class);
									intent1.putExtra("orientation", orientation);
									intent1.putExtra("img_path", previewPath);
									intent1.putExtra("image_ratio_width", designData.getWidth());
									intent1.putExtra("image_ratio_height", designData.getHeight());
									startActivity(intent1);
								}
							}catch (Throwable t){
								t.printStackTrace();
							}
						}
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * previewPath is the design's sample image, or "" when there is none; the share and preview
	 * handlers test it for emptiness.
	 */
	public String previewPath = "";
	/**
	 * Forwarded into the editor bundle by openEditor.
	 */
	public boolean comeFromMyDesign;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The helpers are created before setContentView, and storageDir is derived from the
		// FileManager root, so downloads have a target folder from the start.
		networkHelper = new DesignDao(this);
		DatabaseUtils helper = new DatabaseUtils();
		helper.contentResolver = getContentResolver();
		contentResolverHelper = helper;
		imageLoader = new ImageLoader(getApplicationContext());
		fileHelper = new FileManager(getApplicationContext());
		rewardHelper = new BackgroundCatalogHelper(this);
		// Builds the shared Gson early so the JSON parsing below uses the Expose-only
		// configuration.
		getGson();
		storageDir = fileHelper.getRootDir() + File.separator + BusinessCardApplication.appTemplatesDir;

		setContentView(R.layout.activity_aspect_edit_card);
		disableView = findViewById(R.id.layDisableView);
		editButton = findViewById(R.id.btnEdit);
		proLabel = findViewById(R.id.proLabel);
		closeButton = findViewById(R.id.btnClose);
		progressBar = findViewById(R.id.progressBar);
		frontCard = findViewById(R.id.frontCard);
		frontHostCard = findViewById(R.id.layoutFHostFront);
		playVideoIcon = findViewById(R.id.icPlayVideo);
		retryLayout = findViewById(R.id.btnReTry);
		textShareButton = findViewById(R.id.btnTextShare);
		bannerAdView = findViewById(R.id.bannerAdView);
		clickView = findViewById(R.id.clickView);
		previewFailedLayout = findViewById(R.id.imgPreviewFailed);
		noPreviewLayout = findViewById(R.id.layPreviewNotGenerate);
		previewFailedIcon = findViewById(R.id.ic_preview_failed);
		previewFailedText = findViewById(R.id.txt_preview_failed);
		shareMenu = findViewById(R.id.btnFabShare);
		FloatingActionButton btnFB = findViewById(R.id.btnFB);
		FloatingActionButton btnWP = findViewById(R.id.btnWP);
		FloatingActionButton btnInsta = findViewById(R.id.btnInsta);
		FloatingActionButton btnShare = findViewById(R.id.btnShare);
		// All view setup that depends on the extras runs only when an intent is present.
		Intent intent = getIntent();
		if (intent != null) {
			jsonObj = intent.getStringExtra("json_obj");
			intent.getFloatExtra("aspec_ratio", 1f);
			jsonId = intent.getIntExtra("json_id", DEFAULT_FLAG);
			isOffline = intent.getIntExtra("is_offline", DEFAULT_FLAG);
			sampleImage = intent.getStringExtra("sample_img");
			sampleWidth = intent.getFloatExtra("sample_width", 0);
			sampleHeight = intent.getFloatExtra("sample_height", 0);
			reEditId = intent.getIntExtra("re_edit_id", -1);
			intent.getBooleanExtra("notification_id", false);
			isFree = intent.getIntExtra("is_free", DEFAULT_FLAG);
			sampleFree = intent.getIntExtra("sample_free", DEFAULT_FLAG);
			comeFromMyDesign = intent.getBooleanExtra("is_come_from_my_design",false);

			// Caps the click area at the window height.
			clickView.setMaxHeight(this, DebugLog.getWindowHeight(this));
			// The host card takes the sample's width-to-height ratio: 1080 by 1920 gives 0.5625.
			frontHostCard.setAspectRatio(sampleWidth / sampleHeight, sampleWidth, sampleHeight);

			// Sharing is offered only for re-edited designs; new templates hide both share
			// controls.
			if (reEditId == -1) {
				shareMenu.setVisibility(View.GONE);
				textShareButton.setVisibility(View.GONE);
			} else {
				shareMenu.setVisibility(View.VISIBLE);
				textShareButton.setVisibility(View.VISIBLE);
				try {
					wobbleAnimation = YoYo.with(Techniques.Wobble).duration(700L).repeat(YoYo.INFINITE).playOn(shareMenu.menuButton);
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}

			// Offline designs always carry their JSON; server templates carry it only when
			// re-edited, so a new server template leaves designData null until fetched.
			if (isOffline == 1) {
				FlyerTemplate cardDesign = getGson().fromJson(
						jsonObj, FlyerTemplate.class);
				if (cardDesign != null) {
					designData = cardDesign;
					cardDesign.toString();
				}
			} else {
				if (reEditId != -1) {
					FlyerTemplate cardDesign = getGson().fromJson(
							jsonObj, FlyerTemplate.class);
					if (cardDesign != null) {
						designData = cardDesign;
						cardDesign.toString();
					}
				}
			}

			// With a sample image, the spinner shows while it loads into the card; without one,
			// the no-preview views are shown instead.
			if (sampleImage != null && !sampleImage.equals("")) {
				if (noPreviewLayout != null && previewFailedIcon != null
						&& previewFailedText != null && progressBar != null) {
					noPreviewLayout.setVisibility(View.GONE);
					previewFailedIcon.setVisibility(View.GONE);
					previewFailedText.setVisibility(View.GONE);
					progressBar.setVisibility(View.VISIBLE);
				}
				imageLoader.loadImage(frontCard, sampleImage, new ImageLoadListener(this, 1));
			} else {

				if (noPreviewLayout != null && previewFailedIcon != null
						&& previewFailedText != null && progressBar != null) {
					noPreviewLayout.setVisibility(View.VISIBLE);
					previewFailedIcon.setVisibility(View.VISIBLE);
					previewFailedText.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.GONE);
				}
			}

			// The pro label uses INVISIBLE rather than GONE, so it keeps its space in the layout.
			if (isFree == 0 && sampleFree == 0 && !AppPrefs.getInstance().isReady()) {
				proLabel.setVisibility(View.VISIBLE);
			} else {
				proLabel.setVisibility(View.INVISIBLE);
			}
		}


		// Ads are requested only while AppPrefs is not ready.
		if (!AppPrefs.getInstance().isReady()) {

			// A rewarded ad is preloaded only when the reward has expired and no rewarded ad is
			// loaded yet.
			boolean val = isRewardExpired();
			if (val) {
				if (!AdManager.getInstance().isAdLoadedRewardedAd()) {
					AdManager.getInstance().loadRewardedVideoAd(this);
				}
			}

			if (ActivityUtils.isContextAlive(this)) {
				if (bannerAdView != null) {
					AdManager.getInstance().loadAdaptiveBannerAd(
							bannerAdView
							, this, AdPosition.BOTTOM);
				}
			}
		}

		// The play icon is shown for re-edited designs, then hidden below when the sample image is
		// a png or jpeg.
		if(hasReEditId()) {
			playVideoIcon.setVisibility(View.VISIBLE);
		}else {
			playVideoIcon.setVisibility(View.GONE);
		}

		if(designData!=null){
			String sampleImg = designData.getSampleImg();
			String fileExtension = FileUtils2.getFileExtension(sampleImg);
			switch (fileExtension) {
				case "png":
				case "jpeg":
					playVideoIcon.setVisibility(View.GONE);
					break;
			}

			// Only an explicit false previewOriginal shows the preview-failed layout; null hides
			// it.
			if (designData.getPreviewOriginal()!=null && !designData.getPreviewOriginal()){
				previewFailedLayout.setVisibility(View.VISIBLE);
			}else {
				previewFailedLayout.setVisibility(View.GONE);
			}
		}

		// Falls back to "" when there is no design or no sample image.
		previewPath = designData!=null && designData.getSampleImg()!=null && designData.getSampleImg().length()>0 ?designData.getSampleImg():"";

		// The listeners are attached last, after designData and previewPath have been set.
		editButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		retryLayout.setOnClickListener(this);
		frontCard.setOnClickListener(this);
		btnInsta.setOnClickListener(this);
		btnWP.setOnClickListener(this);
		btnFB.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		textShareButton.setOnClickListener(this);
	}

	/**
	 * Releases the views and shared state so callbacks arriving after destruction find null fields
	 * and return early.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The wobble repeats indefinitely, so it has to be stopped here.
		if (wobbleAnimation != null) {
			wobbleAnimation.stop();
			wobbleAnimation = null;
		}

		// Nulling these views is what makes showPreview, showErrorState and showLoadingState
		// return early for late callbacks.
		if (frontCard != null) {
			frontCard = null;
		}
		if (closeButton != null) {
			closeButton.setOnClickListener(null);
			closeButton = null;
		}
		if (frontHostCard != null) {
			frontHostCard = null;
		}
		if (retryLayout != null) {
			retryLayout.setOnClickListener(null);
			retryLayout = null;
		}
		if (textShareButton != null) {
			textShareButton.setOnClickListener(null);
			textShareButton = null;
		}
		if (editButton != null) {
			editButton.setOnClickListener(null);
			editButton = null;
		}
		if (disableView != null) {
			disableView = null;
		}
		if (progressBar != null) {
			progressBar = null;
		}
		if (previewFailedIcon != null) {
			previewFailedIcon = null;
		}
		if (noPreviewLayout != null) {
			noPreviewLayout = null;
		}
		if (previewFailedLayout != null) {
			previewFailedLayout = null;
		}
		if (previewFailedText != null) {
			previewFailedText = null;
		}
		if (wallpaperImage != null) {
			wallpaperImage.setImageDrawable(null);
			wallpaperImage = null;
		}
		if (proLabel != null) {
			proLabel = null;
		}
		if (imageLoader != null) {
			imageLoader = null;
		}
		if (gson != null) {
			gson = null;
		}
		if (fileHelper != null) {
			fileHelper = null;
		}
		// JsonFactory is a shared instance, so its font listener and in-progress download lists
		// are cleared here to stop them pointing back at this activity.
		AdManager.getInstance().removeRewardedCallbacks();
		JsonFactory jsonFactory = JsonFactory.getInstance();
		if (jsonFactory.fontListener != null) {
			jsonFactory.fontListener = null;
		}
		if (jsonFactory.isDownloadingFontList != null) {
			jsonFactory.isDownloadingFontList.clear();
		}

		if (jsonFactory.isDownloadingFontList2 != null) {
			jsonFactory.isDownloadingFontList2.clear();
		}
		if (jsonObj != null) {
			jsonObj = null;
		}
		if (previewPath != null) {
			previewPath = null;
		}
		if (designData != null) {
			designData = null;
		}
		if (jsonObj != null) {
			jsonObj = null;
		}

		// urlList becomes null; downloadImages and onDownloadFinished check for that before using
		// it.
		if (urlList != null) {
			urlList.clear();
			urlList = null;
		}
		storageDir = "";
	}

	@Override
	public final void onResume() {
		super.onResume();
		// When AppPrefs reports ready, for example after returning from the purchase screen, the
		// banner and pro label are hidden, and any open purchase dialog is dismissed.
		if (AppPrefs.getInstance().isReady()) {
			if (bannerAdView != null && proLabel != null) {
				bannerAdView.setVisibility(View.GONE);
				proLabel.setVisibility(View.GONE);
			}
			if (purchaseDialog != null) {
				purchaseDialog.dismiss();
			}
		}
	}

	/**
	 * Counts every download report, success or failure; it is reset in downloadImages and compared
	 * with totalItem in onDownloadFinished.
	 */
	public int completedCount = 0;

	/**
	 * Requests the storage read permission before loading local media.
	 */
	public final void requestStoragePermission() {
		// Only READ_EXTERNAL_STORAGE is requested; retryLoad calls this only below Android 13.
		if (ActivityUtils.isContextAlive(this)) {
			ArrayList<String> permission;
			permission = PermissionList.of(
					Manifest.permission.READ_EXTERNAL_STORAGE);

			// Dexter delivers results to a PermissionResultListener and errors to a
			// BorderTouchHolder. onSameThread makes it call back on the requesting thread.
			Dexter.withContext(this)
					.withPermissions(permission)
					.withListener(new PermissionResultListener(this, 2))
					.withErrorListener(new BorderTouchHolder(this, 9))
					.onSameThread()
					.check();
		}
	}

	/**
	 * Opens the editor activity based on template type and orientation.
	 */
	public final void openEditor(FlyerTemplate cardDesign, String selected_video) {
		if (cardDesign != null) {
			// Computes orientation like showPreview but as 1 or 0: width not larger than height
			// gives 1.
			int or = (cardDesign.getWidth() - cardDesign.getHeight()) <= 0 ? 1 : 0;
			// Designs with video stickers are marked template type 2 and go to the feature-layout
			// editors; the rest go to the plain editors. Orientation picks the portrait or
			// landscape class.
			if (cardDesign.getFrameVideoStickerJson() != null && !cardDesign.getFrameVideoStickerJson().isEmpty()) {
				cardDesign.setTemplateType(2);
				if (or == Constants.PORTRAIT) {
					Intent intent = new Intent(this, FeatureLayoutEditorActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("orientation", or);
					bundle.putInt("re_edit_id", reEditId);
					bundle.putString("selected_video", selected_video);
					bundle.putSerializable("json_obj", cardDesign);
					intent.putExtra("bundle", bundle);
					// The flag is put into the bundle after it was attached to the intent, before
					// startActivity.
					bundle.putBoolean("is_come_from_my_design",comeFromMyDesign);
					startActivity(intent);
					// finish() removes this screen, so going back from the editor skips the
					// preview.
					finish();
				} else {
					Intent intent = new Intent(this, LandScapFeatureLayoutEditorActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("orientation", or);
					bundle.putInt("re_edit_id", reEditId);
					bundle.putString("selected_video", selected_video);
					bundle.putSerializable("json_obj", cardDesign);
					intent.putExtra("bundle", bundle);
					bundle.putBoolean("is_come_from_my_design",comeFromMyDesign);
					startActivity(intent);
					finish();
				}
			} else {
				if (or == Constants.PORTRAIT) {
					Intent intent = new Intent(this, EditorActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("orientation", or);
					bundle.putInt("re_edit_id", reEditId);
					bundle.putString("selected_video", selected_video);
					bundle.putSerializable("json_obj", cardDesign);
					intent.putExtra("bundle", bundle);
					bundle.putBoolean("is_come_from_my_design",comeFromMyDesign);
					startActivity(intent);
					finish();
				} else {
					Intent intent = new Intent(this, LandScapEditorActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("orientation", or);
					bundle.putInt("re_edit_id", reEditId);
					bundle.putString("selected_video", selected_video);
					bundle.putSerializable("json_obj", cardDesign);
					intent.putExtra("bundle", bundle);
					bundle.putBoolean("is_come_from_my_design",comeFromMyDesign);
					startActivity(intent);
					finish();
				}
			}
		}
	}

	/**
	 * Requests the template without a session token.
	 */
	public final void fetchTemplate(int catId) {
		try {
			String url = Constants.TEMPLATE_URL;
			// Sends an empty JSON body to TEMPLATE_URL and expects a SessionResponse; the success
			// listener keeps catId for the follow-up request.
			Request strReq = new ApiRequest(
					url, "{}", SessionResponse.class, null,
					new SessionTokenListener3(this, catId),
					new FetchErrorListener(this));
			strReq.setShouldCache(false);
			// Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, a retry count
			// and a backoff multiplier. Here those are RETRY_COUNT, one retry, and a multiplier of
			// 1.
			strReq.setRetryPolicy(new DefaultRetryPolicy(
					Constants.RETRY_COUNT, 1, 1.0f));
			// Request creation and queuing failures are caught and printed, leaving the screen in
			// its current state.
			MultiTypeHolder.getInstance(getApplicationContext()).addRequest(strReq);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Downloads the design's media files that are not stored locally yet.
	 */
	public final void downloadImages() {
		// Offline and re-edited designs already point at local media, so they go straight to the
		// preview.
		if (isOffline == 1 || hasReEditId()) {
			showPreview();
		} else {
			FlyerTemplate designData = this.designData;
			// All download counters are reset before the list is rebuilt, so reports from this
			// pass are counted from zero.
			if (urlList != null) {
				urlList.clear();
				totalItem = 0;
				completedCount = 0;
				completedImages = 0;
				completedItem = 0;
				if (designData != null) {
					// The background URL base depends on the design: IMAGE_BASE_URL when it has
					// video stickers, VIDEO_BASE_URL when it has none.
					if (designData.getFrameVideoStickerJson() != null
							&& !designData.getFrameVideoStickerJson().isEmpty()) {
						if (designData.getBackgroundJson() != null
								&& designData.getBackgroundJson().getBackgroundImage() != null
								&& !designData.getBackgroundJson().getBackgroundImage().equals("")) {
							// Spaces are encoded as %20 in each remote URL; the local file name
							// later turns them back into spaces.
							String bgImage = Constants.IMAGE_BASE_URL
									+ designData.getBackgroundJson().getBackgroundImage();
							bgImage = bgImage.replace(" ", "%20");
							urlList.add(bgImage);
						}
					} else {
						if (designData.getBackgroundJson() != null
								&& designData.getBackgroundJson().getBackgroundImage() != null
								&& !designData.getBackgroundJson().getBackgroundImage().equals("")) {
							String bgImage = Constants.VIDEO_BASE_URL
									+ designData.getBackgroundJson().getBackgroundImage();
							bgImage = bgImage.replace(" ", "%20");
							urlList.add(bgImage);
						}
					}
					if (designData.getImageStickerJson() != null) {
						for (ImageStickerJson s : designData.getImageStickerJson()) {
							// Image stickers are added without an empty check; stickers, video
							// stickers, the frame and the sample skip empty names.
							String imgSt = Constants.IMAGE_BASE_URL + s.getImageStickerImage();
							imgSt = imgSt.replace(" ", "%20");
							urlList.add(imgSt);
						}
					}

					if (designData.getStickerJson() != null) {
						for (StickerJson s : designData.getStickerJson()) {
							if (!s.getStickerImage().equals("")) {
								String sticker = Constants.IMAGE_BASE_URL + s.getStickerImage();
								sticker = sticker.replace(" ", "%20");
								urlList.add(sticker);
							}
						}
					}
					if (designData.getFrameVideoStickerJson() != null) {
						for (FrameImageSticker s : designData.getFrameVideoStickerJson()) {
							if (s.getVideoStickerUrl() != null && !s.getVideoStickerUrl().isEmpty()) {
								String vidSt = Constants.VIDEO_BASE_URL + s.getVideoStickerUrl();
								vidSt = vidSt.replace(" ", "%20");
								urlList.add(vidSt);
							}
						}
					}
					if (designData.getFrameJson() != null
							&& designData.getFrameJson().getFrameImage() != null
							&& !designData.getFrameJson().getFrameImage().equals("")) {
						String frame = Constants.IMAGE_BASE_URL
								+ designData.getFrameJson().getFrameImage();
						frame = frame.replace(" ", "%20");
						urlList.add(frame);
					}
					if (designData.getSampleImg() != null) {
						if (designData.getSampleImg() != null
								&& !designData.getSampleImg().equals("")) {
							String sampleImage = Constants.IMAGE_BASE_URL
									+ designData.getSampleImg();
							sampleImage = sampleImage.replace(" ", "%20");
							urlList.add(sampleImage);
						}
					}
				}
				// totalItem is fixed before any report arrives. With an empty list it stays 0, and
				// onDownloadFinished is not called from here.
				totalItem = urlList.size();
				// A copy: the last report, which may come inside this loop, refills urlList.
				for (String url : new ArrayList<>(urlList)) {
					// Without a fileHelper, no download starts and no report is made for the URL.
					if (fileHelper != null) {
						// The file name comes from the URL with %20 turned back into spaces,
						// matching the names onDownloadFinished later joins to storageDir/jsonId.
						String name = ActivityUtils.getFileNameFromUrl(url);
						name = name.replace("%20", " ");

						// The templates folder is created if needed before existence checks and
						// downloads use it.
						FileManager.ensureDir(storageDir);
						String filePath = ErrorUtils.buildPath(
								new StringBuilder().append(storageDir).append(File.separator), jsonId, File.separator);
						// Files already on disk skip the download and are reported as successes
						// immediately. For example, with 3 URLs of which 2 exist, two reports
						// arrive inside this loop and the third comes from the download callback.
						if (!FileManager.exists(filePath + name)) {
							// Each download is built for the URL, folder and name, and its
							// DownloadCallback reports back with the same folder and name.
							final DownloadRequest request = Logger2.createRequest(url, filePath, name).build();
							request.controller = new EmptyHolder(29);
							request.enqueue(new DownloadCallback(this,
									filePath, name, 10, false));
						} else {
							String fileUrl = filePath + name;
							FileUtils2.toFileUriString(fileUrl);
							onDownloadFinished(true);
						}
					}
				}
			}
		}
	}

	/**
	 * Lazy Gson accessor following single-init pattern.
	 */
	public final Gson getGson() {
		// Built lazily and reused. onDestroy nulls it, so a later call builds a fresh instance.
		if (gson == null) {
			final GsonBuilder builder = new GsonBuilder();
			// Only fields marked with Expose are read or written, and NaN or infinite floats are
			// allowed when serialising.
			builder.excludeFieldsWithoutExposeAnnotation()
					.serializeSpecialFloatingPointValues();
			gson = builder.create();
		}
		return gson;
	}

	/**
	 * Requests the template with the session token, or without it when no token is stored.
	 */
	public final void fetchTemplateFromServer(int jsonId) {
		try {

			String token = AppPrefs.getInstance().getSessionToken();
			// Without a stored session token, the request goes out through fetchTemplate, with
			// jsonId passed as its catId.
			if (token == null || token.length() == 0) {
				fetchTemplate(jsonId);
				return;
			}
			CatalogRequest rq = new CatalogRequest();
			rq.setJsonId(jsonId);
			// The cache flag is sent as 1 or 0, following the AppPrefs caching setting.
			rq.setIsCacheEnable(AppPrefs.getInstance().isApiCachingEnabled() ? 1 : 0);
			String jsonReq = getGson().toJson(rq, CatalogRequest.class);
			HashMap<String, String> params = new HashMap<>();
			// The session token travels as a Bearer token in the Authorization header.
			params.put("Authorization", "Bearer " + token);
			String url = Constants.JSON_URL;
			// The success listener receives the serialised request body, and the error listener
			// receives the template id.
			Request strReq = new ApiRequest(
					url, jsonReq, TemplateResponse.class, params,
					new TemplateSuccessListener(this, jsonReq),
					new TemplateErrorListener(this, jsonId));
			strReq.setShouldCache(false);
			strReq.setRetryPolicy(new DefaultRetryPolicy(
					Constants.RETRY_COUNT, 1, 1.0f));
			MultiTypeHolder.getInstance(this).addRequest(strReq);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * -1 is the default for the "re_edit_id" extra, so any other value marks a re-edited design.
	 */
	public final boolean hasReEditId() {
		return reEditId != -1;
	}

	/**
	 * Hides the reward spinner, then, while the activity is alive, asks AdManager to show the
	 * rewarded ad, passing this activity as both arguments.
	 */
	@Override
	public final void onAdDismissed() {
		if (rewardProgress != null) {
			rewardProgress.setVisibility(View.GONE);
		}
		if (ActivityUtils.isContextAlive(this)) {
			AdManager.getInstance().showRewardedAd(this, this);
		}
	}

	/**
	 * Same handling as onAdFailed, without an AdError: the spinner is hidden and a non-empty
	 * fallback text is shown as a toast.
	 */
	@Override
	public final void onRewardError(String szFallback) {
		if (rewardProgress != null) {
			rewardProgress.setVisibility(View.GONE);
		}
		if (ActivityUtils.isContextAlive(this)) {
			if (null != szFallback && szFallback.length() > 0) {
				Toast.makeText(this, szFallback, Toast.LENGTH_SHORT).show();
			}
		}
	}

}

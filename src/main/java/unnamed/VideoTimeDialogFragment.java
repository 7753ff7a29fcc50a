/*
 * Bottom sheet for setting a whole-number trim length, picking or replacing a music track and
 * toggling original versus external audio, then writing the choices back to the VideoMusicSettings
 * singleton. onCreateDialog loads the current values from that singleton, rounding each to an
 * integer, and routes every button to onClick. Choosing music first needs a session token: with
 * none stored it is fetched over Volley, and with one stored openTrimmer configures AdsManager and
 * launches the trimmer with request code 27112, whose result arrives in onActivityResult. Yes
 * commits the fields and then calls the editor callback; back calls the callback and closes
 * without writing anything back.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.activity.BaseFragmentActivity;
import com.ui.feature_layout.view.CustomSeekBar;
import com.videoflyermaker.R;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class VideoTimeDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, AdsCallback {

    /**
     * Path of the chosen track; null or empty counts as no music, which shows the add-music layout
     * instead of the change layout.
     */
    public String musicPath;
    /**
     * Music length as loaded or as returned by the trimmer; on Yes, P is called only when this
     * differs from selectedDuration.
     */
    public float musicDuration;
    public ImageView plusButton;
    public ImageView minusButton;
    public ImageView backButton;
    public ImageView externalMusicButton;
    public ImageView originalMusicButton;
    public TextView durationText;
    public LinearLayout musicChangeLayout;
    public RelativeLayout addMusicLayout;
    /**
     * Integer-valued length limit used as the seek bar maximum. Plus steps it up by 1 only while
     * below 60 and minus steps it down only while above 5, but a loaded value outside that range
     * is not clamped.
     */
    public float trimDuration;
    /**
     * Both flags are overwritten from VideoMusicSettings in onCreateDialog, which may load both as
     * false; onClick and onActivityResult never set both to false.
     */
    public boolean externalMusicOn = true;

    public boolean originalMusicOn = true;

    public CustomSeekBar seekBar;
    public EditorCallbacks2 callback;

    /**
     * Wherever this class sets the seek bar, progress and label show the smaller of this value and
     * trimDuration.
     */
    public float selectedDuration;
    /**
     * Created on the first token fetch and reused; later taps only reshow it when hidden.
     */
    public ProgressDialog progressDialog;
    /**
     * Built lazily on the first openTrimmer call that finds in-house ads.
     */
    public Gson gson;

    /**
     * AdsCallback hook; does nothing once the host activity is no longer alive.
     */
    @Override
    public void openInHouseAdsLibraryCallback() {
        if (AppUtils.isContextAlive(getActivity()))
            AdLauncher.getInstance().openInHouseAdsLibrary(getActivity());
    }

    /**
     * Hands AdsManager the session token, a readiness flag from AppPrefs, this fragment as its
     * callback and one in-house ad as JSON, then opens the trimmer screen. The request code 27112
     * must match the check in onActivityResult for the trimmed track to be applied.
     */
    public void openTrimmer(String sessionToken) {
        ArrayList<AppInfo> tempList = AdLauncher.getInstance().getInHouseAds();
        String json = "";
        if (tempList.size() > 0) {
            // Shuffling the returned list in place and taking index 0 picks a random ad; with an
            // empty list the JSON stays the empty string.
            Collections.shuffle(tempList);
            if (gson == null)
                gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .serializeSpecialFloatingPointValues()
                        .create();
            json = gson.toJson(tempList.get(0));
        }

        if (AppUtils.isContextAlive(getActivity())) {

            // These singleton fields are all assigned before openTrimmerScreen is called on the
            // same instance.
            AdsManager adsManager = AdsManager.getInstance();
            adsManager.sessionToken = sessionToken;
            adsManager.ready = AppPrefs.getInstance().isReady();
            adsManager.adsCallback = this;
            adsManager.inHouseAdJson = json;

            if (AppUtils.isContextAlive(getActivity())) {
                AdsManager.getInstance().openTrimmerScreen(getActivity(), this
                        , 27112);
            }
        }
    }

    /**
     * mScreen is not used; each call opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to
     * 4, only while the fragment is attached to a live activity.
     */
    @Override
    public void openPurchaseScreenCallback(String mScreen) {
        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
            startActivity(intent);
        }
    }

    /**
     * Maps the two flags to button looks. Both on gives both buttons the gray background and mute
     * icon. Exactly one off gives that flag's button the gradient background and volume icon and
     * the other button the gray mute look. Both off matches no branch and leaves the buttons as
     * they were.
     */
    public void updateMusicButtons() {
        // Does nothing when detached or when the activity is gone, so it is safe to call from any
        // callback.
        if (!AppUtils.isContextAlive(getActivity()) || !isAdded()) {
            return;
        }

        if (originalMusicOn && externalMusicOn) {
            if (externalMusicButton != null) {
                externalMusicButton.setBackgroundResource(R.drawable.gray_5_per_rouded_corner);
                externalMusicButton.setImageResource(R.drawable.ic_vs_music_mute);
            }
            if (originalMusicButton != null) {
                originalMusicButton.setBackgroundResource(R.drawable.gray_5_per_rouded_corner);
                originalMusicButton.setImageResource(R.drawable.ic_vs_music_mute);
            }
        } else if (!externalMusicOn && originalMusicOn) {

            if (externalMusicButton != null) {
                externalMusicButton.setBackgroundResource(R.drawable.app_gradient_5_per_rouded_corner);
                externalMusicButton.setImageResource(R.drawable.ic_vs_music_volume);
            }
            if (originalMusicButton != null) {
                originalMusicButton.setBackgroundResource(R.drawable.gray_5_per_rouded_corner);
                originalMusicButton.setImageResource(R.drawable.ic_vs_music_mute);
            }
        } else if (!originalMusicOn && externalMusicOn) {

            if (originalMusicButton != null) {
                originalMusicButton.setBackgroundResource(R.drawable.app_gradient_5_per_rouded_corner);
                originalMusicButton.setImageResource(R.drawable.ic_vs_music_volume);
            }
            if (externalMusicButton != null) {
                externalMusicButton.setBackgroundResource(R.drawable.gray_5_per_rouded_corner);
                externalMusicButton.setImageResource(R.drawable.ic_vs_music_mute);
            }
        }
    }

    /**
     * Only request 27112 is handled. Result 44444 adopts the trimmed track, 66666 clears the
     * stored token, and any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // activity result code - music screen
        if (requestCode == 27112) {
            if(resultCode == 44444) {
                if (data != null && data.hasExtra("TRIM_FILE_PATH")) {
                    String filePath = data.getStringExtra("TRIM_FILE_PATH");
                    int fileDuration = 0;
                    // A missing duration extra leaves 0, which skips the whole update below, as
                    // does a null or empty path.
                    if (data.hasExtra("TRIM_FILE_DURATION"))
                        fileDuration = data.getIntExtra("TRIM_FILE_DURATION", 0);

                    if (fileDuration != 0 && seekBar != null && filePath != null && !filePath.isEmpty()) {
                        seekBar.setMusicName(MediaFileUtils.getFileName(filePath));
                        // The integer goes through the same rounding as in onCreateDialog and
                        // comes back unchanged, e.g. 37 parses back to 37.0.
                        float appliedTime = (float) Double.parseDouble(
                                new DecimalFormat("##.", DecimalFormatSymbols.getInstance(Locale.US)).format(fileDuration));
                        // musicDuration is set equal to selectedDuration here, so Yes calls P only
                        // if the two differ later.
                        selectedDuration = appliedTime;
                        musicPath = filePath;
                        musicDuration = selectedDuration;

                        if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                            // Progress and label take the smaller of the two, e.g. a 30 trim
                            // length with a 45 track shows 30, and a 45 trim length with a 30
                            // track shows 30.
                            if (trimDuration > selectedDuration) {
                                seekBar.setProgress((int) selectedDuration);
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), selectedDuration));
                            } else if (trimDuration < selectedDuration) {
                                seekBar.setProgress((int) trimDuration);
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            } else if (trimDuration == selectedDuration) {
                                seekBar.setProgress((int) trimDuration);

                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            }
                        }

                        // Adopting a track switches to the change-music layout, enables the
                        // external toggle and sets original on and external off, so
                        // updateMusicButtons gives the external button the gradient and volume
                        // icon.
                        musicChangeLayout.setVisibility(View.VISIBLE);
                        addMusicLayout.setVisibility(View.GONE);
                        externalMusicButton.setEnabled(true);
                        originalMusicOn = true;
                        externalMusicOn = false;
                        updateMusicButtons();
                    }
                }
            }else if (resultCode == 66666) {
                // An empty token makes the next add or change tap request a fresh one before the
                // trimmer can open.
                AppPrefs.getInstance().setSessionToken("");
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Builds the sheet from fragment_video_time, reads the current settings and installs every
     * listener. The view and value fields that onClick and onActivityResult use are assigned only
     * here, so those handlers depend on this having run.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View contentView = View.inflate(getContext(), R.layout.fragment_video_time, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        try {
            // The behavior is read by reflection from a field named behavior declared on the
            // dialog's runtime class; if that field is missing or inaccessible, the exception is
            // printed and the sheet keeps its default behavior.
            Field mBehaviorField = dialog.getClass().getDeclaredField("behavior");

            mBehaviorField.setAccessible(true);

            BottomSheetBehavior behavior = (BottomSheetBehavior) mBehaviorField.get(dialog);

            BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback
                    = new BottomSheetStateCallback(behavior);

            behavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            // The sheet opens fully expanded, with collapsing skipped and hiding disabled, so it
            // cannot be swiped away; BottomSheetStateCallback receives its state changes.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(false);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        plusButton = contentView.findViewById(R.id.btnPlusValue);
        minusButton = contentView.findViewById(R.id.btnMinusValue);
        backButton = contentView.findViewById(R.id.btnBack);
        externalMusicButton = contentView.findViewById(R.id.btnPlayExternalMusic);
        originalMusicButton = contentView.findViewById(R.id.btnPlayOriginalMusic);
        TextView btnYes = contentView.findViewById(R.id.btnHeaderYes);
        TextView btnNo = contentView.findViewById(R.id.btnHeaderNo);
        durationText = contentView.findViewById(R.id.max_value);
        musicChangeLayout = contentView.findViewById(R.id.btn_music_change);
        addMusicLayout = contentView.findViewById(R.id.btn_addMusic);
        // Rounds the stored value to a whole number: the pattern has no fraction digits and
        // DecimalFormat rounds half-even, so 12.6 becomes 13.0 and 12.5 becomes 12.0. Locale.US
        // keeps '.' as the decimal separator, so parseDouble can read the text.
        trimDuration = (float) Double.parseDouble(
                new DecimalFormat("##.", DecimalFormatSymbols.getInstance(Locale.US))
                        .format(VideoMusicSettings.getInstance().trimDuration));

        seekBar = contentView.findViewById(R.id.seekDuration1);
        durationText.setText(String.format(getString(R.string.value_time_duration), trimDuration));


        double temp = Double.parseDouble(
                new DecimalFormat("##.", DecimalFormatSymbols.getInstance(Locale.US))
                        .format(VideoMusicSettings.getInstance().trimDuration));

        musicPath = VideoMusicSettings.getInstance().musicPath;
        // musicDuration and selectedDuration get the same rounding, so the three durations
        // compared below are all whole numbers.
        musicDuration = (float) Double.parseDouble(
                new DecimalFormat("##.", DecimalFormatSymbols.getInstance(Locale.US))
                        .format(VideoMusicSettings.getInstance().musicDuration));

        selectedDuration = (float) Double.parseDouble(
                new DecimalFormat("##.", DecimalFormatSymbols.getInstance(Locale.US))
                        .format(VideoMusicSettings.getInstance().selectedDuration));

        seekBar.setPadding(0, 0, 0, 0);
        // The seek bar maximum tracks trimDuration and is reset on every plus or minus step.
        seekBar.setMax((int) trimDuration);

        // Initial progress is the smaller of trimDuration and selectedDuration.
        if (trimDuration > selectedDuration) {
            seekBar.setProgress((int) selectedDuration);

        } else if (trimDuration < selectedDuration) {
            seekBar.setProgress((int) trimDuration);

        } else if (trimDuration == selectedDuration) {
            seekBar.setProgress((int) trimDuration);

        }


        // A track counts as present only with a non-empty path and a non-zero selected duration;
        // otherwise the add-music layout shows and the external toggle is disabled.
        if (musicPath != null && !musicPath.isEmpty() && selectedDuration != 0) {
            musicChangeLayout.setVisibility(View.VISIBLE);
            addMusicLayout.setVisibility(View.GONE);
            externalMusicButton.setEnabled(true);

        } else {
        if (musicChangeLayout != null && addMusicLayout != null) {
            musicChangeLayout.setVisibility(View.GONE);
            addMusicLayout.setVisibility(View.VISIBLE);
        }
        externalMusicButton.setEnabled(false);
        }

        boolean isOriginal = VideoMusicSettings.getInstance().originalMusicOn;
        boolean isExternal = VideoMusicSettings.getInstance().externalMusicOn;

        if (VideoMusicSettings.getInstance().originalMusicOn) {
            originalMusicOn = true;
        } else {
            originalMusicOn = false;
        }
        if (VideoMusicSettings.getInstance().externalMusicOn) {
            externalMusicOn = true;
        } else {
            externalMusicOn = false;
        }

        if (seekBar != null) {
            // With a track, the bar shows its file name and the smaller duration; with no track
            // the name and duration labels are not touched.
            if (musicPath != null && !musicPath.isEmpty()) {
                seekBar.setMusicName(MediaFileUtils.getFileName(musicPath));
                if (trimDuration > selectedDuration) {
                    seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), selectedDuration));
                } else if (trimDuration < selectedDuration) {
                    seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                } else if (trimDuration == selectedDuration) {
                    seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                }
            }
        }
        updateMusicButtons();
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        // All nine views share onClick, which dispatches on the view id.
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        addMusicLayout.setOnClickListener(this);
        musicChangeLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        originalMusicButton.setOnClickListener(this);
        externalMusicButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Cycles the pair: external on becomes external off with original on; external off
            // with original on turns both on; both off becomes external only.
            case R.id.btnPlayExternalMusic: {
                try {
                    if (externalMusicOn) {
                        externalMusicOn = false;
                        originalMusicOn = true;
                    } else if (originalMusicOn) {
                        externalMusicOn = true;
                    } else {
                        externalMusicOn = true;
                        originalMusicOn = false;
                    }
                    updateMusicButtons();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            // Mirror of the external toggle with the roles swapped: original on becomes original
            // off with external on; original off with external on turns both on; both off becomes
            // original only.
            case R.id.btnPlayOriginalMusic: {
                try {
                    if (originalMusicOn) {
                        originalMusicOn = false;
                        externalMusicOn = true;
                    } else if (externalMusicOn) {
                        originalMusicOn = true;
                    } else {
                        originalMusicOn = true;
                        externalMusicOn = false;
                    }
                    updateMusicButtons();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            // Commits the local values to VideoMusicSettings before dismissing, then calls the
            // callback in order: m0, then P only when musicDuration differs from selectedDuration,
            // then r0 with the external and original flags. Nothing is called when callback is
            // null.
            case R.id.btnHeaderYes: {

                VideoMusicSettings.getInstance().musicPath = musicPath;
                VideoMusicSettings.getInstance().selectedDuration = selectedDuration;

                VideoMusicSettings.getInstance().externalMusicOn = externalMusicOn;
                VideoMusicSettings.getInstance().originalMusicOn = originalMusicOn;
                VideoMusicSettings.getInstance().trimDuration = trimDuration;

                dismiss();

                if (callback != null)
                    callback.m0();

                if (musicDuration != selectedDuration) {
                    if (callback != null)
                        callback.P();
                }
                if (callback != null)
                    callback.r0(externalMusicOn, originalMusicOn);
                break;
            }
            case R.id.btnPlusValue: {
                // Steps up only while below 60, e.g. 59 becomes 60 and later taps do nothing. The
                // max, progress and labels are then refreshed as in onCreateDialog.
                if (60 > trimDuration) {
                    trimDuration = trimDuration + 1;
                    seekBar.setMax((int) trimDuration);
                    if (trimDuration > selectedDuration) {
                        seekBar.setProgress((int) selectedDuration);
                    } else if (trimDuration < selectedDuration) {
                        seekBar.setProgress((int) trimDuration);
                    } else if (trimDuration == selectedDuration) {
                        seekBar.setProgress((int) trimDuration);
                    }

                    // Same refresh as in onCreateDialog: the file name and the smaller duration,
                    // only when a track is set.
                    if (seekBar != null) {
                        if (musicPath != null && !musicPath.isEmpty()) {
                            seekBar.setMusicName(MediaFileUtils.getFileName(musicPath));
                            if (trimDuration > selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), selectedDuration));
                            } else if (trimDuration < selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            } else if (trimDuration == selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            }
                        }
                    }

                    durationText.setText(String.format(getString(R.string.value_time_duration), trimDuration));
                }
                break;

            }
            case R.id.btnMinusValue: {
                // Steps down only while above 5, e.g. 6 becomes 5 and later taps do nothing.
                if (5 < trimDuration) {
                    trimDuration = trimDuration - 1;
                    seekBar.setMax((int) trimDuration);
                    if (trimDuration > selectedDuration) {
                        seekBar.setProgress((int) selectedDuration);
                    } else if (trimDuration < selectedDuration) {
                        seekBar.setProgress((int) trimDuration);
                    } else if (trimDuration == selectedDuration) {
                        seekBar.setProgress((int) trimDuration);
                    }


                    if (seekBar != null) {
                        if (musicPath != null && !musicPath.isEmpty()) {
                            seekBar.setMusicName(MediaFileUtils.getFileName(musicPath));
                            if (trimDuration > selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), selectedDuration));
                            } else if (trimDuration < selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            } else if (trimDuration == selectedDuration) {
                                seekBar.setMusicDuration(String.format(getString(R.string.value_time_duration), trimDuration));
                            }
                        }
                    }
                    durationText.setText(String.format(getString(R.string.value_time_duration), trimDuration));

                }
                break;

            }

            case R.id.btn_music_change:
            // Both music buttons first show the add-music layout and then need a session token.
            // With none stored, a spinner appears and a Volley request goes out whose outcome
            // reaches MusicLoadListener or MusicErrorListener. With a token, the trimmer opens at
            // once.
            case R.id.btn_addMusic: {
                if (musicChangeLayout != null && addMusicLayout != null) {
                    musicChangeLayout.setVisibility(View.GONE);
                    addMusicLayout.setVisibility(View.VISIBLE);
                }


                String mSessionToken = AppPrefs.getInstance().getSessionToken();
                // A null or empty stored token, including one cleared by result 66666, triggers
                // the fetch.
                if (mSessionToken == null || mSessionToken.length() <= 0) {
                    try {
                        if (AppUtils.isContextAlive(getActivity())) {
                            if (progressDialog == null) {
                                // The dialog is built once, non-cancelable with an indeterminate
                                // spinner; any error while showing it is logged and the request
                                // still goes out.
                                progressDialog = new ProgressDialog(getActivity(), R.style.RoundedProgressDialog);
                                progressDialog.setMessage(getString(R.string.please_wait));
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                progressDialog.setIndeterminate(true);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                            } else if (!progressDialog.isShowing()) {
                                progressDialog.setMessage(getString(R.string.please_wait));
                                progressDialog.show();
                            }
                        }
                    } catch (Throwable e) {
                        AppUtils.logException(e);
                        e.printStackTrace();
                    }

                    Request mRequest = new ApiRequest(ApiConstants.SESSION_TOKEN_URL, "{}", SessionResponse.class, null,
                            new MusicLoadListener(this), new MusicErrorListener(this));

                    // Responses are not cached, so each tap asks again. The timeout comes from
                    // ApiConstants, with Volley's default retry count of 1 and backoff multiplier
                    // of 1.
                    mRequest.setShouldCache(false);
                    mRequest.setRetryPolicy(new DefaultRetryPolicy(
                            ApiConstants.REQUEST_TIMEOUT.intValue(),
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MultiTypeHolder.getInstance(getActivity()).addRequest(mRequest);
                    // This break skips openTrimmer, so opening after the fetch is left to the
                    // listeners.
                    break;
                }
                openTrimmer(mSessionToken);
                break;
            }
            case R.id.btnBack: {
                // If x0 throws, dismiss is skipped and the error is only printed.
                try {
                    if (callback != null)
                        callback.x0();
                    dismiss();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

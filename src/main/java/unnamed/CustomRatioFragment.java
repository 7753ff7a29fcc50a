/*
 * Shows a set of ratio cards and turns a tap into a launch of the background editor with that
 * ratio's width and height. onCreate parses custom_ratio.json from assets with Gson into
 * customRatioArrayList. onClick maps each card id to a fixed index into that list, stores it in
 * position and calls selectRatioAt, which reads the entry and hands its size to
 * openBackgroundEditor. The ad callbacks replay selectRatioAt with the stored position, so
 * position must be set before an interstitial is requested. Lifecycle methods pause, resume and
 * cancel the AdManager timer and show or hide the banner and pro label depending on
 * AppPrefs.isReady().
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.videoflyermaker.R;

import java.util.ArrayList;

/**
 * Acts as the click listener for every card and is passed as the listener to
 * AdManager.showInterstitialAd in showItemClickAd.
 */
public class CustomRatioFragment extends BaseFragment2 implements View.OnClickListener, AdListener2 {
    private BaseFragmentActivity Activity;
    private CardView btn_custom_size;
    private CardView btn_fb_horizontal_16_9;
    private CardView btn_fb_portrait_9_16;
    private CardView btn_fb_square_1_1;
    private CardView btn_fb_vertical_2_3;
    private CardView btn_fb_vertical_4_5;
    private CardView btn_gen_horizontal_16_9;
    private CardView btn_gen_portrait_9_16;
    private CardView btn_gen_square_1_1;
    private CardView btn_gen_vertical_2_3;
    private CardView btn_gen_vertical_4_5;
    private CardView btn_insta_portrait_9_16;
    private CardView btn_insta_square_1_1;
    private CardView btn_insta_vertical_4_5;
    private CardView btn_link_horizontal_16_9;
    private CardView btn_link_portrait_9_16;
    private CardView btn_link_square_1_1;
    private CardView btn_link_vertical_2_3;
    private CardView btn_link_vertical_4_5;
    private CardView btn_twi_horizontal_16_9;
    private CardView btn_twi_square_1_1;
    private CardView btn_youtube_horizontal_16_9;
    /**
     * Ratio presets in asset order; stays null when onCreate ran without a valid activity, and
     * then every selection is ignored.
     */
    private ArrayList<RatioEntry> customRatioArrayList;
    private DatabaseUtils databaseUtils;
    private FrameLayout frameLayout;
    private RecyclerView listAllCustomRatio;
    private TextView proLable;
    /**
     * Created on first use by showDefaultProgressBarWithoutHide and kept after dismiss, so later
     * calls reuse the same dialog.
     */
    private ProgressDialog progress;
    private DesignDao reEditDAO;
    private final String TAG = "CustomRatioFragment";
    /**
     * Index of the last tapped preset, -1 until a card is tapped; the ad callbacks read it to
     * finish the selection.
     */
    private int position = -1;
    /**
     * Orientation last sent to the editor, overwritten by each openBackgroundEditor call.
     */
    int ori_type = ApiConstants.PORTRAIT;

    /**
     * Launches the editor for width f and height f2, and does nothing if the host activity is not
     * valid. The same pair goes under both the sample_* and image_ratio_* keys, and the result
     * comes back under request code 3112.
     */
    public final void openBackgroundEditor(float f, float f2) {
        if (AppUtils.isValidActivity(this.baseActivity)) {
            int i;
            // Width not larger than height counts as portrait, otherwise 0 is sent: 16 by 9 gives
            // 7 > 0 and so 0, 9 by 16 gives -7 and 1 by 1 gives 0, both PORTRAIT; the custom-size
            // call with 0 and 0 also lands on PORTRAIT.
            if (f - f2 <= 0.0f) {
                i = ApiConstants.PORTRAIT;
            } else {
                i = 0;
            }
            this.ori_type = i;
            Intent intent = new Intent(this.baseActivity, BackgroundActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", this.ori_type);
            bundle.putFloat("sample_width", f);
            bundle.putFloat("sample_height", f2);
            bundle.putFloat("image_ratio_width", f);
            bundle.putFloat("image_ratio_height", f2);
            bundle.putBoolean("selected_create_your_own", true);
            bundle.putBoolean("bg_video", true);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 3112);
        }
    }

    /**
     * Looks up preset i and opens the editor with its size. A null list or an i of -1 does
     * nothing; i must still be below the list size, since ArrayList.get throws otherwise, and
     * intValue() keeps only the whole part of each dimension.
     */
    public final void selectRatioAt(int i) {
        if (this.customRatioArrayList != null && i != -1 && this.customRatioArrayList.get(i) != null) {
            openBackgroundEditor(this.customRatioArrayList.get(i).getWidth().intValue(), this.customRatioArrayList.get(i).getHeight().intValue());
        }
    }

    @Override
    public void hideProgressBar() {
        // Only dismisses; the dialog object stays in progress so it can be shown again.
        Dialog dialog = this.progress;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // Uses the stored position rather than a parameter, so the index chosen before the ad
        // request is the one opened.
        selectRatioAt(this.position);
    }

    @Override
    public void onAdClosed() {
        // As in notLoadedYetGoAhead, the selection goes on once the interstitial is closed.
        selectRatioAt(this.position);
    }

    @Override
    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
    }

    @Override
    public void onClick(View view) {
        // Card ids map to fixed list indices: btn_gen_* cards 1 to 5, btn_fb_* 6 to 10,
        // btn_insta_* 11 to 13, btn_twi_* 14 and 15, btn_youtube_* 16 and btn_link_* 17 to 21;
        // index 0 is never picked here. Tapping btn_fb_square_1_1, for example, sets position to 8
        // and opens customRatioArrayList.get(8), so the JSON order must match this table.
        switch (view.getId()) {
            case R.id.btn_custom_size:
                // When isReady() is true the editor opens with 0 by 0; otherwise, given a valid
                // activity, BaseFragmentActivity opens with EXTRA_FRAGMENT_SIGNUP set to 4.
                if (AppPrefs.getInstance().isReady()) {
                    openBackgroundEditor(0.0f, 0.0f);
                    return;
                } else if (AppUtils.isValidActivity(this.baseActivity)) {
                    Intent intent = new Intent(this.baseActivity, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                    return;
                } else {
                    return;
                }
            case R.id.btn_fb_horizontal_16_9:
                this.position = 10;
                selectRatioAt(10);
                return;
            case R.id.btn_fb_portrait_9_16:
                this.position = 9;
                selectRatioAt(9);
                return;
            case R.id.btn_fb_square_1_1:
                this.position = 8;
                selectRatioAt(8);
                return;
            case R.id.btn_fb_vertical_2_3:
                this.position = 7;
                selectRatioAt(7);
                return;
            case R.id.btn_fb_vertical_4_5:
                this.position = 6;
                selectRatioAt(6);
                return;
            case R.id.btn_gen_horizontal_16_9:
                this.position = 4;
                selectRatioAt(4);
                return;
            case R.id.btn_gen_portrait_9_16:
                this.position = 3;
                selectRatioAt(3);
                return;
            case R.id.btn_gen_square_1_1:
                this.position = 2;
                selectRatioAt(2);
                return;
            case R.id.btn_gen_vertical_2_3:
                this.position = 1;
                selectRatioAt(1);
                return;
            case R.id.btn_gen_vertical_4_5:
                // btn_gen_vertical_4_5 takes 5 while btn_gen_vertical_2_3 takes 1, so the gen
                // indices do not follow card order.
                this.position = 5;
                selectRatioAt(5);
                return;
            case R.id.btn_insta_portrait_9_16:
                this.position = 13;
                selectRatioAt(13);
                return;
            case R.id.btn_insta_square_1_1:
                this.position = 12;
                selectRatioAt(12);
                return;
            case R.id.btn_insta_vertical_4_5:
                this.position = 11;
                selectRatioAt(11);
                return;
            case R.id.btn_link_horizontal_16_9:
                this.position = 21;
                selectRatioAt(21);
                return;
            case R.id.btn_link_portrait_9_16:
                this.position = 20;
                selectRatioAt(20);
                return;
            case R.id.btn_link_square_1_1:
                this.position = 19;
                selectRatioAt(19);
                return;
            case R.id.btn_link_vertical_2_3:
                this.position = 18;
                selectRatioAt(18);
                return;
            case R.id.btn_link_vertical_4_5:
                this.position = 17;
                selectRatioAt(17);
                return;
            case R.id.btn_twi_horizontal_16_9:
                // The twi 16:9 card takes 14 and the 1:1 card 15, the reverse of the descending
                // order the fb and link groups use.
                this.position = 14;
                selectRatioAt(14);
                return;
            case R.id.btn_twi_square_1_1:
                this.position = 15;
                selectRatioAt(15);
                return;
            case R.id.btn_youtube_horizontal_16_9:
                this.position = 16;
                selectRatioAt(16);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.drawer_custom_ratio);
        this.databaseUtils = new DatabaseUtils(this.baseActivity);
        this.reEditDAO = new DesignDao(this.baseActivity);
        ArrayList<RatioEntry> customRatio = null;
        // The asset is read and parsed on the calling thread during onCreate; without a valid
        // activity the list stays null.
        if (AppUtils.isValidActivity(this.baseActivity)) {
            Gson gson = new Gson();
            String json = DebugLog.readAssetFile(this.baseActivity, "custom_ratio.json");
            RatioResponse customRatioData = gson.fromJson(json, RatioResponse.class);
            if (customRatioData.getCustomRatio() != null) {
                customRatioData.getCustomRatio().size();
            }
            customRatio = customRatioData.getCustomRatio();
        }
        this.customRatioArrayList = customRatio;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Each card id below must exist in fragment_custom_ratio_new, since findViewById returns
        // null otherwise and onViewCreated would throw when it sets the listener.
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_ratio_new, viewGroup, false);
        this.frameLayout = (FrameLayout) inflate.findViewById(R.id.bannerAdView);
        this.proLable = (TextView) inflate.findViewById(R.id.proLabel);
        this.btn_gen_horizontal_16_9 = (CardView) inflate.findViewById(R.id.btn_gen_horizontal_16_9);
        this.btn_gen_portrait_9_16 = (CardView) inflate.findViewById(R.id.btn_gen_portrait_9_16);
        this.btn_gen_square_1_1 = (CardView) inflate.findViewById(R.id.btn_gen_square_1_1);
        this.btn_gen_vertical_2_3 = (CardView) inflate.findViewById(R.id.btn_gen_vertical_2_3);
        this.btn_gen_vertical_4_5 = (CardView) inflate.findViewById(R.id.btn_gen_vertical_4_5);
        this.btn_link_horizontal_16_9 = (CardView) inflate.findViewById(R.id.btn_link_horizontal_16_9);
        this.btn_link_portrait_9_16 = (CardView) inflate.findViewById(R.id.btn_link_portrait_9_16);
        this.btn_link_square_1_1 = (CardView) inflate.findViewById(R.id.btn_link_square_1_1);
        this.btn_link_vertical_2_3 = (CardView) inflate.findViewById(R.id.btn_link_vertical_2_3);
        this.btn_link_vertical_4_5 = (CardView) inflate.findViewById(R.id.btn_link_vertical_4_5);
        this.btn_youtube_horizontal_16_9 = (CardView) inflate.findViewById(R.id.btn_youtube_horizontal_16_9);
        this.btn_twi_square_1_1 = (CardView) inflate.findViewById(R.id.btn_twi_square_1_1);
        this.btn_twi_horizontal_16_9 = (CardView) inflate.findViewById(R.id.btn_twi_horizontal_16_9);
        this.btn_custom_size = (CardView) inflate.findViewById(R.id.btn_custom_size);
        this.btn_insta_portrait_9_16 = (CardView) inflate.findViewById(R.id.btn_insta_portrait_9_16);
        this.btn_insta_square_1_1 = (CardView) inflate.findViewById(R.id.btn_insta_square_1_1);
        this.btn_insta_vertical_4_5 = (CardView) inflate.findViewById(R.id.btn_insta_vertical_4_5);
        this.btn_fb_horizontal_16_9 = (CardView) inflate.findViewById(R.id.btn_fb_horizontal_16_9);
        this.btn_fb_portrait_9_16 = (CardView) inflate.findViewById(R.id.btn_fb_portrait_9_16);
        this.btn_fb_square_1_1 = (CardView) inflate.findViewById(R.id.btn_fb_square_1_1);
        this.btn_fb_vertical_2_3 = (CardView) inflate.findViewById(R.id.btn_fb_vertical_2_3);
        this.btn_fb_vertical_4_5 = (CardView) inflate.findViewById(R.id.btn_fb_vertical_4_5);
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Cancels the AdManager timer before teardown; onPause and onResume only pause and resume
        // it.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused after super.onPause and resumed in onResume, so the timer is stopped while this
        // fragment is paused.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any Throwable here is printed and swallowed, so a failed timer resume or visibility
        // change does not end onResume with an exception.
        try {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().resumeTimer();
            }
            // Checked on every resume so the banner area and pro label follow a change in
            // isReady() made while the fragment was away: hidden when true, shown when false.
            if (AppPrefs.getInstance().isReady()) {
                FrameLayout frameLayout = this.frameLayout;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                TextView textView = this.proLable;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            FrameLayout frameLayout2 = this.frameLayout;
            if (frameLayout2 != null) {
                frameLayout2.setVisibility(View.VISIBLE);
            }
            TextView textView2 = this.proLable;
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.btn_gen_horizontal_16_9.setOnClickListener(this);
        this.btn_gen_portrait_9_16.setOnClickListener(this);
        this.btn_gen_square_1_1.setOnClickListener(this);
        this.btn_gen_vertical_2_3.setOnClickListener(this);
        this.btn_gen_vertical_4_5.setOnClickListener(this);
        this.btn_link_horizontal_16_9.setOnClickListener(this);
        this.btn_link_portrait_9_16.setOnClickListener(this);
        this.btn_link_square_1_1.setOnClickListener(this);
        this.btn_link_vertical_2_3.setOnClickListener(this);
        this.btn_link_vertical_4_5.setOnClickListener(this);
        this.btn_youtube_horizontal_16_9.setOnClickListener(this);
        this.btn_twi_square_1_1.setOnClickListener(this);
        this.btn_twi_horizontal_16_9.setOnClickListener(this);
        this.btn_custom_size.setOnClickListener(this);
        this.btn_insta_portrait_9_16.setOnClickListener(this);
        this.btn_insta_square_1_1.setOnClickListener(this);
        this.btn_insta_vertical_4_5.setOnClickListener(this);
        this.btn_fb_horizontal_16_9.setOnClickListener(this);
        this.btn_fb_portrait_9_16.setOnClickListener(this);
        this.btn_fb_square_1_1.setOnClickListener(this);
        this.btn_fb_vertical_2_3.setOnClickListener(this);
        this.btn_fb_vertical_4_5.setOnClickListener(this);
        // A banner is requested only when isReady() is false, the activity is valid and the frame
        // exists; onResume then toggles the frame's visibility.
        if (!AppPrefs.getInstance().isReady() && AppUtils.isValidActivity(getActivity()) && this.frameLayout != null) {
            AdManager.getInstance().loadAdaptiveBannerAd(this.frameLayout, getActivity(), AdPosition.TOP);
        }
    }

    /**
     * Shows an indeterminate spinner with message i in three cases: with no dialog yet one is
     * created and shown, a showing dialog only gets its message changed, and a hidden one gets the
     * new message and is shown again. Any Throwable is printed.
     */
    public void showDefaultProgressBarWithoutHide(@StringRes int i) {
        try {
            if (AppUtils.isValidActivity(this.baseActivity)) {
                Dialog dialog = this.progress;
                if (dialog == null) {
                    ProgressDialog progressDialog = new ProgressDialog(this.baseActivity, R.style.RoundedProgressDialog);
                    this.progress = progressDialog;
                    progressDialog.setMessage(getString(i));
                    // Style 0 is ProgressDialog.STYLE_SPINNER; with setCancelable(false) back
                    // cannot close it, so within this class only hideProgressBar dismisses it.
                    this.progress.setProgressStyle(0);
                    this.progress.setIndeterminate(true);
                    this.progress.setCancelable(false);
                    this.progress.show();
                } else if (dialog.isShowing()) {
                    this.progress.setMessage(getString(i));
                } else if (!this.progress.isShowing()) {
                    this.progress.setMessage(getString(i));
                    this.progress.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * With isReady() true the preset opens at once; otherwise an interstitial is requested and the
     * selection resumes in onAdClosed or notLoadedYetGoAhead, which use position rather than i, so
     * callers must set position to i first.
     */
    public void showItemClickAd(int i) {
        if (AppPrefs.getInstance().isReady()) {
            selectRatioAt(i);
        } else if (AppUtils.isValidActivity(this.baseActivity)) {
            AdManager.getInstance().showInterstitialAd(this.baseActivity, this, AdPlacement.CARD_CLICK, true);
        }
    }

    @Override
    public void showProgressDialog() {
        // Shows the shared dialog with the loading_ad text; hideProgressDialog closes it.
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }
}

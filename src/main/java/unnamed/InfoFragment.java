/*
 * Shows a tag field above a list of stock videos and searches for videos by tag. The fragment
 * builds its view in code. The arguments give the orientation and the first tag, and onCreateView
 * runs the first search with that tag. Each editor action stores the trimmed text in selectedTag
 * and searches again. Search results replace the contents of the videos list and the list adapter
 * is told to refresh. Every ad callback ends in proceedWithSelection, which starts the preview for
 * selectedHit on the host activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.util.ArrayList;

/**
 * The stock video search list that ObStockVidListPortraitActivity / -LandscapeActivity host
 * (bundle: "orientation", "stockTag"). A tag typed or tapped (PdfParserAdapter kind 6,
 * WebMessagePort2) starts a search; tapping a video shows its info (CallbackAdapter2) or, after
 * the interstitial, opens its preview (proceedWithSelection), whose result goes back to the
 * caller of the list. Taps are locked for 500 ms (ClickUnlockRunnable).
 */
public class InfoFragment extends Fragment implements AdListener2 {
    /**
     * Request code for startActivityForResult on the host activity, so the preview's result
     * reaches that activity under 1902.
     */
    public static final int REQUEST_PREVIEW = 1902;
    public Activity activity;
    public View rootView;
    public View controlView;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whatever thread
     * posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isClickLocked;
    public ClickUnlockRunnable unlockRunnable;
    public EditText tagEditText;
    public RecyclerView listVideos;
    public RecyclerView listTags;
    public TextTagAdapter tagAdapter;
    public TextView txtSource;
    public TextView txtBy;
    public MediaHit selectedHit;
    public String selectedTag = "";
    /**
     * A value of 1 picks the portrait preview in proceedWithSelection; any other value picks the
     * landscape one.
     */
    public int orientation = 1;
    /**
     * Filled in place by onTagApplied, which then notifies the list's adapter; that adapter was
     * built on this same list.
     */
    public final ArrayList<MediaHit> videos = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the search context, the error toast and starting the preview.
        this.activity = getActivity();
        this.unlockRunnable = new ClickUnlockRunnable(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to 1, the portrait value.
            this.orientation = args.getInt("orientation", 1);
            String tag = args.getString("stockTag");
            // A null tag keeps the empty default, so the text field and the first search get ""
            // rather than null.
            if (tag != null) {
                this.selectedTag = tag;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        this.tagEditText = new EditText(inflater.getContext());
        this.tagEditText.setSingleLine(true);
        this.tagEditText.setText(this.selectedTag);
        // Any editor action, including Enter, applies the text; trimming turns " cats " into
        // "cats". Returning true consumes the action.
        this.tagEditText.setOnEditorActionListener((view, action, event) -> {
            this.selectedTag = view.getText().toString().trim();
            onTagApplied();
            return true;
        });
        root.addView(this.tagEditText);
        this.listVideos = new RecyclerView(inflater.getContext());
        this.listVideos.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        MediaHitAdapter adapter = new MediaHitAdapter(this.videos);
        adapter.listener = new CallbackAdapter2(this, 0);
        this.listVideos.setAdapter(adapter);
        // Must follow setAdapter, because both search callbacks call
        // listVideos.getAdapter().notifyDataSetChanged().
        onTagApplied();
        // Height 0 with weight 1 lets the list take all the space below the tag field.
        root.addView(this.listVideos, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.controlView = this.tagEditText;
        this.rootView = root;
        return root;
    }

    /** Remembers the tag for the stock list and searches with it. */
    public void onTagApplied() {
        // The tag is stored before the search starts, so it is kept even when the search fails.
        AdsConfigHolder.getInstance().setSearchTag(this.selectedTag);
        StockVideoResponse.search(this.activity, this.selectedTag, response -> {
            this.videos.clear();
            this.videos.addAll(response.hits);
            this.listVideos.getAdapter().notifyDataSetChanged();
        }, error -> {
            error.printStackTrace();
            this.videos.clear();
            this.listVideos.getAdapter().notifyDataSetChanged();
            // The toast is skipped when the fragment is no longer added to its activity by the
            // time the error arrives.
            if (isAdded()) {
                Toast.makeText(this.activity, "Could not load videos", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Opens the preview of the chosen video; its result comes back to the list activity. */
    public void proceedWithSelection() {
        // All three ad callbacks end here, possibly after the fragment has left its activity, so a
        // missing selection or activity ends the call without doing anything.
        if (this.selectedHit == null || this.activity == null || !isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("stockObj", this.selectedHit);
        bundle.putInt("orientation", this.orientation);
        // An orientation of 1 opens the portrait preview; any other value opens the landscape one.
        Intent intent = new Intent(this.activity, this.orientation == 1
                ? ObStockVidPreviewPortraitActivity.class : ObStockVidPreviewLandscapeActivity.class);
        intent.putExtra("bundle", bundle);
        // Started on the activity, not the fragment, so the result arrives in the activity's
        // onActivityResult.
        this.activity.startActivityForResult(intent, REQUEST_PREVIEW);
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    /**
     * Whether the ad was not loaded, was closed or failed to load, the chosen video still opens.
     */
    @Override
    public void notLoadedYetGoAhead() {
        proceedWithSelection();
    }

    @Override
    public void onAdClosed() {
        proceedWithSelection();
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        proceedWithSelection();
    }
}

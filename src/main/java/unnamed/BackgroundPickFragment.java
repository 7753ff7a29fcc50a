package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The stock video list that the background pickers load into their child container: the videos
 * of the stock catalog for the current search tag (AdsConfigHolder). A tap shows a video's info
 * (MultiCallback2) or opens its preview for REQUEST_STOCK_PREVIEW; clearing the tag refreshes the
 * list; the "pick your own" row (ClickDispatcher2 kind 18) opens the device's videos. Results go
 * to the hosting picker.
 */
public class BackgroundPickFragment extends Fragment {
    public static final int REQUEST_STOCK_PREVIEW = 1901;
    public static final int REQUEST_PICK_VIDEO = 1903;
    public Activity activity;
    public int orientation = 1;
    public TextView txtSource;
    public TextView txtBy;
    public RecyclerView tagList;
    public TextTagAdapter tagAdapter;
    public String searchTag = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.orientation = AdsConfigHolder.getInstance().orientation;
    }

    public void refreshVideos() {
        this.searchTag = AdsConfigHolder.getInstance().searchTag;
    }

    public void onPickRequested() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_PICK_VIDEO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment parent = getParentFragment();
        if (parent != null) {
            parent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshVideos();
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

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
    public final ArrayList<MediaHit> videos = new ArrayList<>();
    public RecyclerView listVideos;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.orientation = AdsConfigHolder.getInstance().orientation;
    }

    public void refreshVideos() {
        this.searchTag = AdsConfigHolder.getInstance().searchTag;
        StockVideoResponse.search(activity, searchTag, response -> {
            videos.clear();
            videos.addAll(response.hits);
            if (listVideos != null) {
                listVideos.getAdapter().notifyDataSetChanged();
            }
        }, Throwable::printStackTrace);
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listVideos = new RecyclerView(inflater.getContext());
        listVideos.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        MediaHitAdapter adapter = new MediaHitAdapter(videos);
        StockVideoClickListener clickListener = new MultiCallback2(this, 0);
        adapter.listener = clickListener::onVideoClick;
        listVideos.setAdapter(adapter);
        return listVideos;
    }
}

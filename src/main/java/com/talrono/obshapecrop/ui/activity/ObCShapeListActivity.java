package com.talrono.obshapecrop.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The shape crop library's list of shapes, loaded from the server page by page: the loading view
 * (b) and the progress view (g) are driven by MultiPurposeHolder; the adapter's "load more" drops
 * the loading row and asks for the next page (DispatchRunnable2).
 */
public class ObCShapeListActivity extends AppCompatActivity {
    public static int A = 0;
    public View b;
    public View g;
    public RecyclerView listShapes;
    public final ArrayList shapeList = new ArrayList();
    public RecyclerView.Adapter shapeAdapter;
    public PageLoader pageLoader;

    /** Loads one page of shapes. */
    public interface PageLoader {
        void load(int page, Boolean showProgress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        this.listShapes = new RecyclerView(this);
        this.listShapes.setLayoutManager(new GridLayoutManager(this, 3));
        root.addView(this.listShapes);
        ProgressBar loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        this.b = loading;
        root.addView(loading);
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setVisibility(View.GONE);
        this.g = progress;
        root.addView(progress);
        setContentView(root);
    }

    public void onLoadMore(int page, Boolean showProgress) {
        if (this.pageLoader != null) {
            this.pageLoader.load(page, showProgress);
        }
    }
}

/*
 * Shows the server's shapes in a three-column grid and fetches them 24 at a time. The first page
 * loads in onCreate. A scroll listener adds a null loading row at the bottom and posts the next
 * page through the pager. Each request needs a session token: when none is stored, one is fetched
 * first and the same page is asked for again. Success appends items and records whether more pages
 * exist. Failure clears the token and shows a message. The loading flag, set on every request and
 * cleared on each reply, keeps the scroll listener from starting a second request.
 */
package com.talrono.obshapecrop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.videoflyermaker.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiConstants;
import unnamed.ApiRequest;
import unnamed.AppConfigHolder;
import unnamed.AppPrefs;
import unnamed.CatalogRequest;
import unnamed.ImageLoader;
import unnamed.LoadMoreListener;
import unnamed.MultiPurposeHolder;
import unnamed.MultiTypeHolder;
import unnamed.ProgressCallback;
import unnamed.SessionResponse;
import unnamed.ShapeImageAdapter;
import unnamed.ShapeListResponse;
import unnamed.ShareHandler;

/**
 * The shape crop library's list of shapes: the catalog server's shapes (AppConfigHolder's list
 * path and shape sub category), page by page in ShapeImageAdapter. MultiPurposeHolder drives the
 * loading view (b) and, posted on the list (g), the next page (DispatchRunnable2 drops the loading
 * row and calls onLoadMore). A tapped shape goes back to the caller: "shape_img" (its image
 * address) and "shape_position".
 */
public class ObCShapeListActivity extends AppCompatActivity implements ShareHandler, LoadMoreListener {
    public static int A = 0;
    /**
     * 24 items fill 8 rows of the 3-column grid.
     */
    public static final int PAGE_SIZE = 24;
    public View b;
    /**
     * g is the same view as listShapes.
     */
    public View g;
    public RecyclerView listShapes;
    /**
     * This holds shape items plus, while a page loads, a null at the end for the loading row.
     */
    public final ArrayList shapeList = new ArrayList();
    public ShapeImageAdapter shapeAdapter;
    public final ProgressCallback pager = new MultiPurposeHolder(this, 0);
    /**
     * The last page received, which is 0 until the first reply arrives; the next request asks for
     * page + 1.
     */
    public int page;
    /**
     * This is false until a reply says more pages exist.
     */
    public boolean nextPage;
    /**
     * This is true from the start of a request until its success or failure handler runs.
     */
    public boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_cs_activity_shape_list);
        this.listShapes = findViewById(R.id.listShapes);
        this.b = findViewById(R.id.layLoading);
        this.g = this.listShapes;
        this.listShapes.setLayoutManager(new GridLayoutManager(this, 3));
        this.shapeAdapter = new ShapeImageAdapter();
        this.shapeAdapter.activity = this;
        this.shapeAdapter.items = this.shapeList;
        this.shapeAdapter.imageLoader = new ImageLoader(getApplicationContext());
        this.shapeAdapter.shareHandler = this;
        this.shapeAdapter.loadMoreListener = this;
        this.listShapes.setAdapter(this.shapeAdapter);
        // At the end of the list a loading row stands in for the next page while it is asked for.
        this.listShapes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only when the list cannot scroll further down,
                // so the next page is asked for at the bottom, once, and only when the server
                // reported more.
                if (nextPage && !loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    // The null is the loading row; the adapter is told of its position, size - 1.
                    shapeList.add(null);
                    shapeAdapter.notifyItemInserted(shapeList.size() - 1);
                    pager.postProgress(page + 1);
                }
            }
        });
        // The first page is page 1 and shows the full loading view.
        onLoadMore(1, Boolean.TRUE);
    }

    /** Asks the server for a page of shapes, with a session token first when there is none. */
    @Override
    public void onLoadMore(int page, Boolean showProgress) {
        // loading is set before the token check, so a scroll while the session request runs cannot
        // start another request.
        this.loading = true;
        if (showProgress) {
            this.pager.setLoadingVisible(true);
        }
        String token = AppPrefs.getInstance().getSessionToken();
        // An empty string counts as no token, which matches what onPageFailed stores.
        if (token == null || token.isEmpty()) {
            ApiRequest<SessionResponse> session = new ApiRequest<>(ApiConstants.SESSION_URL, "{}", SessionResponse.class, null,
                    response -> {
                        if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null) {
                            AppPrefs.getInstance().setSessionToken(response.getResponse().getSessionToken());
                            // With a token now stored, the same page is requested again, so the
                            // token branch is skipped on this second call.
                            onLoadMore(page, showProgress);
                        } else {
                            onPageFailed();
                        }
                    }, error -> onPageFailed());
            session.setShouldCache(false);
            MultiTypeHolder.getInstance(this).addRequest(session);
            return;
        }
        CatalogRequest request = new CatalogRequest();
        request.setSubCategoryId(AppConfigHolder.getInstance().shapeSubCatId);
        request.setPage(page);
        request.setItemCount(PAGE_SIZE);
        HashMap<String, String> headers = new HashMap<>();
        // The session token is sent as a bearer token.
        headers.put("Authorization", "Bearer " + token);
        ApiRequest<ShapeListResponse> shapes = new ApiRequest<>(ApiConstants.SERVER_URL + AppConfigHolder.getInstance().listPath,
                new Gson().toJson(request, CatalogRequest.class), ShapeListResponse.class, headers,
                response -> onPageLoaded(page, response), error -> onPageFailed());
        shapes.setShouldCache(false);
        // One retry is allowed, and the 1.0 multiplier keeps the retry's timeout equal to the
        // first one.
        shapes.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS, 1, 1.0f));
        MultiTypeHolder.getInstance(this).addRequest(shapes);
    }

    public void onPageLoaded(int page, ShapeListResponse response) {
        this.loading = false;
        this.pager.setLoadingVisible(false);
        // page advances even when the reply has no result list.
        this.page = page;
        // This resets to false first, so a reply without data stops further paging.
        this.nextPage = false;
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            int start = this.shapeList.size();
            this.shapeList.addAll(response.getData().getResult());
            // With 24 items before and 24 received, this inserts range start 24, count 24.
            this.shapeAdapter.notifyItemRangeInserted(start, this.shapeList.size() - start);
            this.nextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
        }
    }

    /** A page that fails is told; the token is dropped, so that a next try asks for a new one. */
    public void onPageFailed() {
        this.loading = false;
        this.pager.setLoadingVisible(false);
        // Storing an empty token makes the next onLoadMore fetch a new session first.
        AppPrefs.getInstance().setSessionToken("");
        Toast.makeText(this, R.string.ob_cs_err_no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShapeSelected(int position, ShapeListResponse.ShapeItem item) {
        // The caller reads "shape_img" and "shape_position" in onActivityResult.
        Intent result = new Intent();
        result.putExtra("shape_img", item.getOriginalImg());
        result.putExtra("shape_position", position);
        setResult(RESULT_OK, result);
        finish();
    }
}

package unnamed;

import com.android.volley.Response;

/**
 * The first page of the synced sub category's templates arrived: its templates are kept for the
 * sync, and the next page is asked for while there is one.
 */
public final class FirstPageListener implements Response.Listener<ApiResponse> {
    public final CatalogSyncManager manager;

    public FirstPageListener(CatalogSyncManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (manager.appContext == null || response == null || response.getData() == null) {
            return;
        }
        if (response.getData().getResult() != null && manager.results != null) {
            manager.results.addAll(response.getData().getResult());
        }
        Boolean nextPage = response.getData().getIsNextPage();
        if (nextPage != null && nextPage) {
            manager.page++;
            manager.loadFirstPage();
        }
    }
}

package unnamed;

import com.android.volley.Response;

/**
 * The sticker screen's public catalogs (asked without a session) arrived: they fill the catalog
 * list and the tabs are rebuilt, as with the signed-in answer.
 */
public final class PublicCatalogResponseListener implements Response.Listener {
    public final StickerFragment fragment;

    public PublicCatalogResponseListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        PickerResponses.onCatalogResponse(fragment, obj);
    }
}

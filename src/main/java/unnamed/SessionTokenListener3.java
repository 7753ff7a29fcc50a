/*
 * Handles a Volley session response for an EditActivity. A non-empty token is saved to AppPrefs,
 * and then the template at the stored position is requested from the server.
 */
package unnamed;

import com.android.volley.Response;
import com.ui.activity.EditActivity;

public final class SessionTokenListener3 implements Response.Listener {

    public final int position;
    public final EditActivity activity;

    public SessionTokenListener3(EditActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object obj) {
        // Throws ClassCastException if the response is not a SessionResponse.
        SessionResponse catalogsResponse = (SessionResponse) obj;
        EditActivity editActivity = activity;
        // A null or empty token stores nothing and triggers no fetch.
        if (catalogsResponse.getResponse().getSessionToken() != null && catalogsResponse.getResponse().getSessionToken().length() > 0) {
            AppPrefs.getInstance().setSessionToken(catalogsResponse.getResponse().getSessionToken());
            // The token is saved before this fetch starts.
            editActivity.fetchTemplateFromServer(this.position);
        }
    }

}

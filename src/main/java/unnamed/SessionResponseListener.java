/*
 * Handles a successful Volley session reply. It takes the session token from the response and,
 * when the fragment is still added and the token is non-empty, saves it to AppPrefs and tells the
 * fragment.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener implements Response.Listener {
   public final CatalogFragment fragment;

   public SessionResponseListener(CatalogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Object res) {
      SessionResponse response = (SessionResponse)res;
      String sessionToken = response.getResponse().getSessionToken();
      CatalogFragment fragment = this.fragment;
      // A detached fragment, or a null or empty token, drops the reply and leaves the stored token
      // as it was.
      if (fragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
         AppPrefs.getInstance().setSessionToken(response.getResponse().getSessionToken());
         fragment.onSessionTokenUpdated();
      }

   }
}

package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.EditActivity;

/**
 * Error of the editor screen's session request: logged, and the screen shows its retry state.
 */
public final class FetchErrorListener implements Response.ErrorListener {
    public final EditActivity activity;

    public FetchErrorListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.logError(error);
        if (ActivityUtils.isContextAlive(activity)) {
            activity.showErrorState();
        }
    }
}

package unnamed;

import com.android.volley.Response;
import com.ui.activity.EditActivity;

/**
 * Answer of the editor screen's template request: the design becomes the screen's design and its
 * fonts and images are loaded; no design shows the retry state.
 */
public final class TemplateSuccessListener implements Response.Listener {
    public final EditActivity activity;
    public final String request;

    public TemplateSuccessListener(EditActivity activity, String request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(Object obj) {
        TemplateResponse response = (TemplateResponse) obj;
        if (!ActivityUtils.isContextAlive(activity)) {
            return;
        }
        if (response != null && response.getData() != null) {
            activity.designData = response.getData();
            activity.scanMediaAndShare();
        } else {
            activity.showErrorState();
        }
    }
}

package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one page of the stock video service's search (ApiConstants.STOCK_VIDEO_URL): the
 * videos (MediaHit) whose tags hold the searched word.
 */
public class StockVideoResponse {
    @SerializedName("totalHits")
    @Expose
    public Integer totalHits;
    @SerializedName("hits")
    @Expose
    public ArrayList<MediaHit> hits = new ArrayList<>();

    /** Asks for the first page of videos tagged with tag ("" for all); the answer comes on the main thread. */
    public static void search(Context context, String tag, Response.Listener<StockVideoResponse> listener, Response.ErrorListener errorListener) {
        String url = ApiConstants.STOCK_VIDEO_URL + "?q=" + Uri.encode(tag == null ? "" : tag) + "&page=1&per_page=20";
        StringRequest request = new StringRequest(Request.Method.GET, url,
                json -> listener.onResponse(new Gson().fromJson(json, StockVideoResponse.class)), errorListener);
        request.setShouldCache(false);
        MultiTypeHolder.getInstance(context.getApplicationContext()).addRequest(request);
    }
}

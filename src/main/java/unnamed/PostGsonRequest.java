/*
 * Posts a JSON body and maps the reply onto SampleResponse, whose fields Gson binds by the names
 * data, result and is_next_page. After the base class parses the reply, parseNetworkResponse can
 * stretch the life of the cache entry so that Volley serves the stored page instead of fetching it
 * again.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * POST of a template search: the answer is one page of templates. extraParams name the cache
 * entry (api_name, request_json); with forceCache the answer is kept for cacheTtl ms.
 */
public final class PostGsonRequest extends ApiRequest<PostGsonRequest.SampleResponse> {
    /**
     * extraParams is the same map object as the inherited params, so an entry put in through
     * either name is seen by both.
     */
    public final HashMap<String, String> extraParams = params;
    /**
     * Read only in parseNetworkResponse, so a change takes effect if it is made before the reply
     * is parsed.
     */
    public long cacheTtl = CACHE_TTL_MS;

    public PostGsonRequest(String url, String jsonBody, Map<String, String> headers,
                           Response.Listener<SampleResponse> listener, Response.ErrorListener errorListener) {
        super(url, jsonBody, SampleResponse.class, headers, listener, errorListener);
    }

    @Override
    protected Response<SampleResponse> parseNetworkResponse(NetworkResponse response) {
        Response<SampleResponse> result = super.parseNetworkResponse(response);
        // With forceCache, softTtl and ttl are both set to now + cacheTtl (now T and cacheTtl
        // 60000 give T + 60000), so the entry is fresh until then and expired after, with no stale
        // window. When the base parse built no cache entry, nothing is changed.
        if (forceCache && result.cacheEntry != null) {
            long now = System.currentTimeMillis();
            result.cacheEntry.softTtl = now + cacheTtl;
            result.cacheEntry.ttl = now + cacheTtl;
        }
        return result;
    }

    /** One page of found templates and whether another follows. */
    public static class SampleResponse implements Serializable {
        @Expose
        @SerializedName("data")
        private Data data;

        public Data getData() {
            return data;
        }
    }

    public static class Data implements Serializable {
        @Expose
        @SerializedName("result")
        private ArrayList<FlyerTemplate> result;

        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<FlyerTemplate> getResult() {
            return result;
        }

        /**
         * Gson leaves this null when is_next_page is absent from the reply, so a caller must check
         * for null before unboxing.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }
    }
}

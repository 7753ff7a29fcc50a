/*
 * Volley request that POSTs a UTF-8 JSON body with the caller's headers and reads the answer into
 * a T with Gson. Callers fill params before queueing. getCacheKey reads api_name and request_json
 * from params, so posts to one URL with different bodies are cached apart. enableCache and its
 * five aliases all set forceCache, and parseNetworkResponse then stretches the cache entry to a
 * day. Error answers pass through parseNetworkError and reach the error listener as ApiError.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST to the catalog server with a JSON body. The answer is read by Gson into the given class.
 * The extra params ("api_name", "request_json") name the request in its cache key, since every
 * catalog call posts to a few URLs with different bodies.
 */
public class ApiRequest<T> extends Request<T> {
    // Cached answers live a day: 24 h = 86400000 ms.
    public static final long CACHE_TTL_MS = 86400000L;

    private final Gson gson = new Gson();
    private final String jsonBody;
    private final Class<T> responseClass;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    /**
     * getCacheKey reads only the api_name and request_json entries, so set both before the request
     * is added to the queue.
     */
    public final HashMap<String, String> params = new HashMap<>();
    // With forceCache the answer is kept for CACHE_TTL_MS whatever the server's headers say.
    public boolean forceCache;

    public ApiRequest(String url, String jsonBody, Class<T> responseClass, Map<String, String> headers,
                      Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.jsonBody = jsonBody;
        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void putParam(String key, String value) {
        addParam(key, value);
    }

    public void putExtra(String key, String value) {
        addParam(key, value);
    }

    public void enableCache() {
        forceCache = true;
    }

    public void useCache() {
        enableCache();
    }

    public void enableCaching() {
        enableCache();
    }

    public void enableResponseCache() {
        enableCache();
    }

    public void applyCachePolicy() {
        enableCache();
    }

    public void fetchFromNetwork() {
        enableCache();
    }

    @Override
    public String getCacheKey() {
        String apiName = params.get("api_name");
        String requestJson = params.get("request_json");
        // Both entries are needed. Without either one, Volley's key is built from the method and
        // URL, so different bodies sent to one URL would share a cache entry.
        if (apiName != null && requestJson != null) {
            // For example, api_name "catalogs" with request_json {"catalog_id":5} gives the key
            // catalogs{"catalog_id":5}.
            return apiName + requestJson;
        }
        return super.getCacheKey();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // A null map falls back to Volley's default, which has no headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null or empty body sends nothing at all, not an empty JSON document.
        return jsonBody == null || jsonBody.isEmpty() ? null : jsonBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; UTF-8 is used when the header names
            // none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Null when the server's headers forbid caching; without forceCache, Volley then
            // stores nothing.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            if (forceCache) {
                long now = System.currentTimeMillis();
                // Builds an entry when the headers gave none, so forced answers are cached even
                // then.
                if (entry == null) {
                    entry = new Cache.Entry();
                    entry.data = response.data;
                    entry.responseHeaders = response.headers;
                }
                // Both TTLs are absolute times. With now = 1000 ms, both become 86401000, so the
                // entry is served without revalidation for one day.
                entry.softTtl = now + CACHE_TTL_MS;
                entry.ttl = now + CACHE_TTL_MS;
            }
            // Gson returns null for an empty body, and that null is delivered as a success.
            return Response.success(gson.fromJson(json, responseClass), entry);
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // A body that is not valid JSON for T reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    /** An HTTP error answer becomes an ApiError: code, message and cause from its JSON body. */
    @Override
    protected com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // A missing response means a network-level failure with no body to read. An error that is
        // already an ApiError is returned as is, so it is not wrapped twice.
        if (response == null || error instanceof ApiError) {
            return error;
        }
        int code = response.statusCode;
        String message = error.getMessage();
        String cause = null;
        try {
            com.google.gson.JsonObject body = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), com.google.gson.JsonObject.class);
            if (body != null) {
                // Body fields override the HTTP values one by one. For example, a 401 with body
                // {"message":"expired"} keeps code 401, takes that message and leaves cause null.
                if (body.has("code")) code = body.get("code").getAsInt();
                if (body.has("message")) message = body.get("message").getAsString();
                if (body.has("cause")) cause = body.get("cause").getAsString();
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the HTTP status alone is kept.
        }
        return new ApiError(response, code, message, cause);
    }

    @Override
    protected void deliverResponse(T response) {
        // With a null listener the answer is still parsed and cached, but it is handed to no one.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}

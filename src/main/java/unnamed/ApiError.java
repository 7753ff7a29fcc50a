package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * An error answer of the catalog server: its status code ("code"), its message ("message") and,
 * for 401, the new session token or cause ("cause").
 */
public class ApiError extends VolleyError {
    private final int code;
    private final String errCause;

    public ApiError(NetworkResponse response, int code, String message, String errCause) {
        super(message);
        this.code = code;
        this.errCause = errCause;
    }

    public int getCode() {
        return code;
    }

    public String getErrCause() {
        return errCause;
    }
}

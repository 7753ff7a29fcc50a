package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the catalog server's session answer: "code" is the answer's status code and
 * "response" holds the session token that later catalog requests send as their bearer token.
 */
public class SessionResponse implements Serializable {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("response")
    private SessionData response;

    public SessionData getResponse() {
        return response;
    }

    public void setResponse(SessionData response) {
        this.response = response;
    }

    public Integer getSessionCode() {
        return code;
    }

    /** The session token of "response", or null when there is none. */
    public String getSessionToken() {
        return response != null ? response.getSessionToken() : null;
    }

    public static class SessionData implements Serializable {
        @Expose
        @SerializedName("session_token")
        private String sessionToken;

        public String getSessionToken() {
            return sessionToken;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }
    }
}

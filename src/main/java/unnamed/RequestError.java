package unnamed;

/**
 * Why a download failed: networkError is true when the connection could not be made (no
 * internet), false when the server answered with an error.
 */
public class RequestError {
    public boolean networkError;

    public RequestError(boolean networkError) {
        this.networkError = networkError;
    }
}

package unnamed;

/**
 * What an ad request answered: the ad network that served it (ads load none here).
 */
public final class AdResponse {
    public final String adapterClassName;

    public AdResponse(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }
}

package unnamed;

/**
 * Handler of the banner ads that the ads manager keeps.
 */
public class BannerAdHandler extends AdHostFragment {
}

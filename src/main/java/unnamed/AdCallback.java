package unnamed;

/**
 * Screens and holders that take part in the rewarded-ad flow; nothing calls a method through this type.
 */
public interface AdCallback {
    void onAdClicked(AppInfo appInfo);
}

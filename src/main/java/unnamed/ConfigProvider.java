package unnamed;

/**
 * The app's shared configuration; the home screen reads it once so that it is made early.
 */
public final class ConfigProvider {
    public static final AppConfig config = new AppConfig();

    private ConfigProvider() {
    }
}

package unnamed;

/**
 * Settings shared by the shape crop screens: the tracker their events go to.
 */
public final class ShapeCropManager {
    private static ShapeCropManager instance;

    public AnalyticsTracker analytics = new AnalyticsTracker();

    public static synchronized ShapeCropManager getInstance() {
        if (instance == null) {
            instance = new ShapeCropManager();
        }
        return instance;
    }
}

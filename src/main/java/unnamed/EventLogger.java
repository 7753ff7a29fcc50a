package unnamed;

/**
 * Reports an event of a shape crop screen to the tracker that ShapeCropManager holds.
 */
public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(String event, String screen) {
        AnalyticsTracker tracker = ShapeCropManager.getInstance().analytics;
        if (tracker != null) {
            tracker.logEvent(event, screen);
        }
    }
}

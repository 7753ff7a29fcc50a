package unnamed;

/**
 * Where an animation stands when a value callback is asked for a value: the keyframe's frames
 * and values, the progress through it (linear and eased) and through the whole animation
 * (Dispatcher kind 19 fills it before each getValue).
 */
public final class popNotificationData {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}

package unnamed;

/**
 * What an AnimationHolder runs on: the progress of one window insets animation, from 0 to 1.
 */
public interface AnimationBackend {
    void setFraction(float fraction);

    float getFraction();
}

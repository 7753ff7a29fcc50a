package unnamed;

/**
 * What a BorderTouchImageView's listener points at: it records whether the last touch fell outside
 * the view's circle.
 */
public class BorderTouchTarget {
    public boolean isTouchOutside;
}

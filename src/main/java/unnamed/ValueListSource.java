package unnamed;

import java.util.List;

/**
 * An animated value of an animation file: its keyframes, whether it is one unchanging value, and
 * the animation that plays it.
 */
public interface ValueListSource {
    List getList();

    boolean isSingleItem();

    KeyframeAnimation createAnimation();
}

package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ratio label that the video trim and crop screens show for a video's size. */
@RunWith(RobolectricTestRunner.class)
public class AspectRatioUtilsTest {

    @Test
    public void reducesBothSidesAndKeepsTheirOrder() {
        assertEquals("16 : 9", AspectRatioUtils.formatRatio(1920, 1080));
        assertEquals("9 : 16", AspectRatioUtils.formatRatio(1080, 1920));
        assertEquals("1:1", AspectRatioUtils.formatRatio(0, 0));
    }
}

/*
 * Reduces a width and height to lowest terms with their greatest common divisor and formats them
 * as a ratio string, working with the smaller side first and restoring the original order at the
 * end.
 */
package unnamed;

import android.os.Environment;

import java.math.BigInteger;

public abstract class AspectRatioUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Environment.getExternalStorageDirectory().toString();
    }

    public static String formatRatio(int width, int height) {
        if (width == height) {
            return "1:1";
        }
        boolean isLandscape = width > height;
        if (isLandscape) {
            // Three XORs swap width and height without a temporary, so width holds the smaller
            // side; for example, 1920x1080 becomes 1080x1920.
            width ^= height;
            height ^= width;
            width ^= height;
        }
        // gcd(1080, 1920) is 120, which gives 9 and 16; the landscape branch then returns "16 :
        // 9".
        int divisor = gcd(width, height);
        width /= divisor;
        height /= divisor;
        // the original order is only restored when the original width was not zero
        if (isLandscape && height != 0) {
            return height + " : " + width;
        } else {
            return width + " : " + height;
        }
    }

    private static int gcd(int width, int height) {
        BigInteger b1 = BigInteger.valueOf(width);
        BigInteger b2 = BigInteger.valueOf(height);
        return b1.gcd(b2).intValue();
    }
}

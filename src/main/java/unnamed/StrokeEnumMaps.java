/*
 * Lookup tables from Lottie's stroke join and cap enums to fixed codes 1 to 3, indexed by ordinal.
 * A switch can then branch on these numbers whatever order the enum constants have. Each entry has
 * its own try, so a constant missing at runtime leaves its slot 0 instead of failing class setup.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke.LineCapType;
import com.airbnb.lottie.model.content.ShapeStroke.LineJoinType;

public abstract class StrokeEnumMaps {
    /**
     * Indexed by LineJoinType ordinal: BEVEL maps to 1, MITER to 2 and ROUND to 3. An ordinal
     * without an entry reads 0.
     */
    public static final int[] $SwitchMap$unnamed$LineJoinType = new int[LineJoinType.values().length];
    public static final int[] $SwitchMap$unnamed$LineCapType;

    static {
        try {
            $SwitchMap$unnamed$LineJoinType[LineJoinType.BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LineJoinType[LineJoinType.MITER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LineJoinType[LineJoinType.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Indexed by LineCapType ordinal: BUTT maps to 1, ROUND to 2 and UNKNOWN to 3.
        $SwitchMap$unnamed$LineCapType = new int[LineCapType.values().length];
        try {
            $SwitchMap$unnamed$LineCapType[LineCapType.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LineCapType[LineCapType.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$LineCapType[LineCapType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

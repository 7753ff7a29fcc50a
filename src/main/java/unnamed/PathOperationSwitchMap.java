/*
 * Builds a lookup from each MergePathsMode constant's ordinal to a fixed case number from 1 to 5,
 * for switching over the mode. A constant missing at run time raises NoSuchFieldError, which is
 * caught, so its slot keeps the default 0.
 */
package unnamed;

import com.airbnb.lottie.model.content.MergePaths.MergePathsMode;

public abstract class PathOperationSwitchMap {

    /**
     * Sized by the enum's run-time constant count, so each ordinal has an index.
     */
    public static final int[] $SwitchMap$unnamed$JI = new int[MergePathsMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$JI[MergePathsMode.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$JI[MergePathsMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$JI[MergePathsMode.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$JI[MergePathsMode.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$JI[MergePathsMode.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}

/*
 * Maps each ToggleMode constant's ordinal to a branch number: On to 1, Off to 2, Auto to 3.
 */
package unnamed;

public abstract class ModeSwitchMapping {
    /**
     * Entries whose constant is missing at runtime are skipped through the caught NoSuchFieldError
     * and stay 0.
     */
    public static final int[] $SwitchMap$unnamed$ToggleMode = new int[ToggleMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ToggleMode[ToggleMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Builds a lookup table from the ordinal of each android.graphics.BlendMode constant to a fixed
 * number from 1 to 29, filled once when the class is first initialized. Callers index the table
 * with a mode's ordinal and switch on the stored number, which stays the same even if the platform
 * enum orders its constants differently. Slots for constants not listed below stay at 0.
 */
package unnamed;

import android.graphics.BlendMode;

public abstract class BlendModeSwitchMap {
    /**
     * Sized by the runtime enum, so every ordinal has a slot, and Java zero-fills it, so 0 means
     * no listed case. For example, whatever ordinal SRC_OVER has, its slot holds 4.
     */
    public static final int[] $SwitchMap$unnamed$BlendMode = new int[BlendMode.values().length];

    static {
        // Each assignment sits in its own try so that a constant absent from the enum at run time
        // throws NoSuchFieldError only for that entry. The catch leaves that slot at 0 and the
        // remaining entries still get filled, instead of the class failing to initialize.
        try {
            // CLEAR gets 1. The order of these blocks sets the number stored, while the slot
            // always comes from ordinal().
            $SwitchMap$unnamed$BlendMode[BlendMode.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BlendMode[BlendMode.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers run from 1 to 29 in listing order with no gaps or repeats, so a new
            // entry needs 30 to leave every existing number unchanged.
            $SwitchMap$unnamed$BlendMode[BlendMode.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}

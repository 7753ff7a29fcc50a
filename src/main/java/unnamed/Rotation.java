package unnamed;

/**
 * The rotation of a video frame in degrees clockwise.
 */
public enum Rotation {
    NORMAL(0),
    ROTATION_90(90),
    ROTATION_180(180),
    ROTATION_270(270);

    private final int rotation;

    Rotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    /**
     * The rotation for a number of degrees, taken modulo 360: 450 gives ROTATION_90. Angles that
     * are not a multiple of 90 give NORMAL.
     */
    public static Rotation fromInt(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        for (Rotation value : values()) {
            if (value.rotation == normalized) {
                return value;
            }
        }
        return NORMAL;
    }
}

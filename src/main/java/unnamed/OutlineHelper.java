package unnamed;

/**
 * Small layout arithmetic shared by list screens.
 */
public final class OutlineHelper {
    private OutlineHelper() {
    }

    /**
     * Width of one grid cell: the screen width less marginDp of spacing (in dp, scaled by
     * density), split over the columns. 1080 px, 48 dp at density 3 and 2 columns give 468 px.
     */
    public static float gridItemSize(float marginDp, float density, float screenWidth, float columns) {
        return (screenWidth - marginDp * density) / columns;
    }
}

/*
 * Integer ids for three array resources, one of them assigned in a static initializer instead of
 * inline.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static final int exo_controls_playback_speeds = 2130903045;
    public static final int obadmob_test_device_ids_array = 2130903047;
    public static final int obstockvideo_stock_tag_list;

    static {
        obstockvideo_stock_tag_list = 2130903049;
    }
}

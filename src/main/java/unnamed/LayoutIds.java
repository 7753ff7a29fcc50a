package unnamed;

import com.videoflyermaker.R;

/**
 * Layout ids of the stock-video screens, the same values as the app's R.layout.
 */
public final class LayoutIds {
    public static final int ob_stock_vid_activity_landscape_preview = R.layout.ob_stock_vid_activity_landscape_preview;
    public static final int ob_stock_vid_activity_preview = R.layout.ob_stock_vid_activity_preview;
    // Layouts of the shape crop screens.
    public static final int ob_cs_shape_image_item = R.layout.ob_cs_shape_image_item;
    public static final int ob_cs_view_loading_item = R.layout.ob_cs_view_loading_item;
    public static final int ob_cs_view_refresh_item = R.layout.ob_cs_view_refresh_item;
    public static final int ob_cs_fragment_background_gradient = R.layout.ob_cs_fragment_background_gradient;
    public static final int ob_cs_zoom_ui_control_fragment = R.layout.ob_cs_zoom_ui_control_fragment;
}

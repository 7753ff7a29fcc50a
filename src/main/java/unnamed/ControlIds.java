/*
 * Gathers these ids under short names. Each field only reads its R.id counterpart when the class
 * is initialised, so callers can pass them to findViewById. A renamed or removed layout id stops
 * this class from compiling.
 */
package unnamed;

import com.videoflyermaker.R;

/**
 * View ids of the shape crop and colour picker screens, the same values as the app's R.id.
 */
public final class ControlIds {
    public static final int btnCancel = R.id.btnCancel;
    public static final int btnLoadMore = R.id.btnLoadMore;
    public static final int btnZoomIn = R.id.btnZoomIn;
    public static final int btnZoomOut = R.id.btnZoomOut;
    public static final int cardCanvasColorPicker = R.id.cardCanvasColorPicker;
    public static final int cardColorPicker = R.id.cardColorPicker;
    public static final int cardGradient = R.id.cardGradient;
    public static final int cardTrans = R.id.cardTrans;
    public static final int laySelectTransColor = R.id.laySelectTransColor;
    public static final int layStaticOption = R.id.layStaticOption;
    public static final int layTransBorder = R.id.layTransBorder;
    public static final int listAllColor = R.id.listAllColor;
    public static final int loadMore = R.id.loadMore;
    public static final int proLabelCanvasColorPicker = R.id.proLabelCanvasColorPicker;
    public static final int proLabelSolidColorPicker = R.id.proLabelSolidColorPicker;
    public static final int sbControl = R.id.sbControl;

    /**
     * Private because the class holds constants only and is never instantiated.
     */
    private ControlIds() {
    }
}

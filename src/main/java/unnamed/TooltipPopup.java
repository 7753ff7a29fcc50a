package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * A tooltip shown in a popup window beside a target view (parentView). anchorView is the
 * tooltip's own content, arrowView (optional) its arrow. It follows the target when the target
 * scrolls or is laid out again (TooltipLayoutListener kinds 0 and 1); a click runs clickAction and
 * dismisses it when dismissOnClick is set (ClickDispatcher kind 24).
 */
public class TooltipPopup {
    public final View parentView;
    public final View anchorView;
    public final View arrowView;
    public final int gravity;
    public final PopupWindow popupWindow;
    public final PopupWindow window;
    public CacheContext clickAction;
    public boolean dismissOnClick = true;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public final ViewTreeObserver.OnScrollChangedListener scrollListener;

    public TooltipPopup(View parentView, View anchorView, View arrowView, int gravity) {
        this.parentView = parentView;
        this.anchorView = anchorView;
        this.arrowView = arrowView;
        this.gravity = gravity;
        this.popupWindow = new PopupWindow(anchorView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.window = this.popupWindow;
        this.globalLayoutListener = new TooltipLayoutListener(this, 1);
        this.scrollListener = () -> {
            if (popupWindow.isShowing()) {
                PointF point = computePosition(TooltipPopup.this);
                popupWindow.update((int) point.x, (int) point.y, popupWindow.getWidth(), popupWindow.getHeight());
            }
        };
        anchorView.setOnClickListener(new ClickDispatcher(this, 24));
    }

    public void show() {
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new TooltipLayoutListener(this, 0));
        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        ViewTreeObserver observer = parentView.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnScrollChangedListener(scrollListener);
        }
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        popupWindow.dismiss();
    }

    /**
     * Screen position of the tooltip's top-left corner: beside the target on the side given by
     * gravity, centred on it along the other axis.
     */
    public static PointF computePosition(TooltipPopup tooltip) {
        PointF point = new PointF();
        int[] location = new int[2];
        tooltip.parentView.getLocationOnScreen(location);
        RectF target = new RectF(location[0], location[1],
                location[0] + tooltip.parentView.getWidth(), location[1] + tooltip.parentView.getHeight());
        PointF center = new PointF(target.centerX(), target.centerY());
        int width = tooltip.anchorView.getWidth();
        int height = tooltip.anchorView.getHeight();
        switch (tooltip.gravity) {
            case Gravity.START:
            case Gravity.LEFT:
                point.x = target.left - width;
                point.y = center.y - height / 2f;
                break;
            case Gravity.END:
            case Gravity.RIGHT:
                point.x = target.right;
                point.y = center.y - height / 2f;
                break;
            case Gravity.TOP:
                point.x = center.x - width / 2f;
                point.y = target.top - height;
                break;
            case Gravity.BOTTOM:
                point.x = center.x - width / 2f;
                point.y = target.bottom;
                break;
            default:
                point.x = center.x - width / 2f;
                point.y = center.y - height / 2f;
                break;
        }
        return point;
    }
}

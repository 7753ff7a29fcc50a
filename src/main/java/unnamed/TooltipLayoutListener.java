/*
 * One-shot global-layout listener for a TooltipPopup. Each run first unregisters itself from the
 * anchor view, so it reacts to a single layout pass. Kind 0 hooks up scroll tracking, registers
 * the popup's own layout listener when an arrow exists, and moves the window to
 * TooltipPopup.computePosition. Any other kind places the arrow along the anchor's edge.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class TooltipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final TooltipPopup tooltip;

    public TooltipLayoutListener(final TooltipPopup tooltip, final int kind) {
        this.kind = kind;
        this.tooltip = tooltip;
    }

    @Override public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                final TooltipPopup tooltip = this.tooltip;
                tooltip.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Scroll changes on the parent are forwarded to the popup's scrollListener; a null
                // observer skips this.
                final ViewTreeObserver viewTreeObserver = tooltip.parentView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.addOnScrollChangedListener(tooltip.scrollListener);
                }
                if (tooltip.arrowView != null) {
                    tooltip.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.globalLayoutListener);
                }
                final PointF computePosition = TooltipPopup.computePosition(tooltip);
                final PopupWindow popupWindow = tooltip.popupWindow;
                // Clipping is enabled and the window is moved to the computed point, keeping its
                // current width and height.
                popupWindow.setClippingEnabled(true);
                popupWindow.update((int) computePosition.x, (int) computePosition.y, popupWindow.getWidth(), popupWindow.getHeight());
                return;

            default:
                final TooltipPopup tooltip1 = this.tooltip;
                tooltip1.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final RectF viewRect = Analytics.getViewRect(tooltip1.parentView);
                final RectF viewRect2 = Analytics.getViewRect(tooltip1.anchorView);
                final int gravity = tooltip1.gravity;
                float n;
                float centerX;
                // Centre the arrow on the target, kept inside the padded bounds
                if (Gravity.isVertical(gravity)) {
                    // For top or bottom gravity, the arrow slides horizontally. The minimum offset
                    // is the anchor's left padding plus 2dp. n2 is the offset that lines up the
                    // arrow's centre with the parent's centre, and it is used only if it exceeds
                    // the minimum. It is clamped so the arrow plus that margin stays inside the
                    // anchor's width. Example: anchor width 200, arrow width 20 and equal centres
                    // give n2 = 90; with a minimum of 10 the largest allowed offset is 170.
                    centerX = tooltip1.anchorView.getPaddingLeft() + Resources.getSystem().getDisplayMetrics().density * 2.0F;
                    final float n2 = viewRect2.width() / 2.0f - tooltip1.arrowView.getWidth() / 2.0f - (viewRect2.centerX() - viewRect.centerX());
                    if (n2 > centerX) {
                        if (n2 + tooltip1.arrowView.getWidth() + centerX > viewRect2.width()) {
                            centerX = viewRect2.width() - tooltip1.arrowView.getWidth() - centerX;
                        } else {
                            centerX = n2;
                        }
                    }
                    // y keeps the arrow's current top, nudged by 1 pixel: up for gravity 48
                    // (Gravity.TOP), down otherwise.
                    n = tooltip1.arrowView.getTop() + ((gravity == 48) ? -1 : 1);
                } else {
                    // Side gravities mirror the vertical case. n starts at the top padding plus
                    // 2dp, and n3 lines up the arrow's centre with the parent's vertical centre
                    // and is clamped to the anchor's height. x is the arrow's left, moved 1 pixel
                    // left for gravity 3 (Gravity.LEFT) and right otherwise.
                    n = tooltip1.anchorView.getPaddingTop() + Resources.getSystem().getDisplayMetrics().density * 2.0F;
                    final float n3 = viewRect2.height() / 2.0f - tooltip1.arrowView.getHeight() / 2.0f - (viewRect2.centerY() - viewRect.centerY());
                    if (n3 > n) {
                        if (n3 + tooltip1.arrowView.getHeight() + n > viewRect2.height()) {
                            n = viewRect2.height() - tooltip1.arrowView.getHeight() - n;
                            centerX = tooltip1.arrowView.getLeft() + ((gravity == 3) ? -1 : 1);
                        } else {
                            n = n3;
                            centerX = tooltip1.arrowView.getLeft() + ((gravity == 3) ? -1 : 1);
                        }
                    } else {
                        centerX = tooltip1.arrowView.getLeft() + ((gravity == 3) ? -1 : 1);
                    }
                }
                tooltip1.arrowView.setX(centerX);
                tooltip1.arrowView.setY(n);
        }

    }

}

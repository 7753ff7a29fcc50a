/*
 * ForwardingListener that lets a drag on an app-compat menu view reach its popup, working in two
 * modes. Mode 0 works on an ActionMenuItemView and mode 1 on an overflow button. In mode 1 it
 * opens and hides the presenter's overflow popup. In mode 0 it invokes the item through its
 * package-private invoker and reports the popup from its callback. The base class calls
 * onForwardingStarted, getPopup and onForwardingStopped as the touch moves.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemViewHolder extends androidx.appcompat.widget.ForwardingListener {

    public final int mode;
    public final View view;

    public MenuItemViewHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    /**
     * The touch listener is bound to view, while the overflow button stored in this.view supplies
     * the presenter.
     */
    public MenuItemViewHolder(OverflowButton overflowButton, View view) {
        super(view);
        this.mode = 1;
        this.view = overflowButton;
    }

    @Override
    public final androidx.appcompat.view.menu.ShowableListMenu getPopup() {
        if (this.mode != 0) {
            androidx.appcompat.view.menu.MenuPopupHelper overflowPopup = ((OverflowButton) this.view).presenter.overflowPopup;
            // Returns null while the overflow popup has not been created.
            return overflowPopup == null ? null : overflowPopup.getPopup();
        }
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
        ActionMenuItemView.PopupCallback popupCallback = (ActionMenuItemView.PopupCallback) readField(actionMenuItemView, "mPopupCallback");
        androidx.appcompat.view.menu.ShowableListMenu popup = null;
        if (popupCallback != null) {
            // The presenter's callback answers its action-button popup's list, or null.
            popup = popupCallback.getPopup();
        }
        return popup;
    }

    @Override
    protected boolean onForwardingStopped() {
        if (this.mode != 1) {
            return super.onForwardingStopped();
        }
        MenuPopupHolder menuPopupHolder = ((OverflowButton) this.view).presenter;
        // While an open is still pending, forwarding stops without hiding and returns false.
        // Otherwise the overflow is hidden and true is returned.
        if (menuPopupHolder.pendingOpen != null) {
            return false;
        }
        menuPopupHolder.hideOverflow();
        return true;
    }

    @Override
    protected final boolean onForwardingStarted() {
        if (this.mode != 0) {
            ((OverflowButton) this.view).presenter.showOverflow();
            return true;
        }
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
        androidx.appcompat.view.menu.MenuBuilder.ItemInvoker invoker = (androidx.appcompat.view.menu.MenuBuilder.ItemInvoker) readField(actionMenuItemView, "mItemInvoker");
        // Forwarding starts only if an invoker exists, it accepts the item, and the resulting
        // popup is now showing; any other outcome returns false.
        if (invoker == null || !invoker.invokeItem(actionMenuItemView.getItemData())) {
            return false;
        }
        androidx.appcompat.view.menu.ShowableListMenu popupItem = getPopup();
        if (popupItem == null || !popupItem.isShowing()) {
            return false;
        }
        return true;
    }

    // The item view keeps its invoker and popup callback in package-private fields.
    private static Object readField(ActionMenuItemView view, String name) {
        // Lookup failures become IllegalStateException, so a missing field raises an error instead
        // of yielding null.
        try {
            java.lang.reflect.Field field = ActionMenuItemView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

/**
 * Mode 0 wraps an action item view and mode 1 the overflow button, and view is cast to match.
 */
public final class MenuItemViewHolder extends PopupTouchForwarder {

    public final int mode;
    public final View view;

    public MenuItemViewHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    public MenuItemViewHolder(OverflowButton overflowButton, View view) {
        super(view);
        this.mode = 1;
        this.view = overflowButton;
    }

    @Override
    public final ShowablePopup getPopupItem() {
        // For the overflow button, returns the presenter's overflow popup, or null when there is
        // none.
        if (this.mode != 0) {
            PopupHelper overflowPopup = ((OverflowButton) this.view).presenter.overflowPopup;
            return overflowPopup == null ? null : overflowPopup.getPopup();
        }
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
        ItemPopupCallback popupCallback = actionMenuItemView.g;
        ListMenuPopup popup = null;
        // Returns null when there is no callback or no action-button popup.
        if (popupCallback != null) {
            PopupHelper actionButtonPopup = ((PresenterPopupCallback) popupCallback).presenter.actionButtonPopup;
            if (actionButtonPopup != null) {
                popup = actionButtonPopup.getPopup();
            }
        }
        return popup;
    }

    @Override
    public boolean onItemLongClick() {
        if (this.mode != 1) {
            return super.onItemLongClick();
        }
        // Returns false while an open is pending. Otherwise hides the overflow and reports the
        // event as handled.
        MenuPopupHolder menuPopupHolder = ((OverflowButton) this.view).presenter;
        if (menuPopupHolder.pendingOpen != null) {
            return false;
        }
        menuPopupHolder.hideOverflow();
        return true;
    }

    @Override
    public final boolean onItemClick() {
        if (this.mode != 0) {
            ((OverflowButton) this.view).presenter.showOverflow();
            return true;
        }
        ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
        MenuItemInvoker invoker = actionMenuItemView.d;
        // Counts as handled only when the item was invoked and its popup is now showing.
        if (invoker == null || !invoker.invokeItem(actionMenuItemView.a)) {
            return false;
        }
        ShowablePopup popupItem = getPopupItem();
        if (popupItem == null || !popupItem.isShowing()) {
            return false;
        }
        return true;
    }
}

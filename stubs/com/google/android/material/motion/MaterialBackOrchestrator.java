// Stand-in for com.google.android.material.motion.MaterialBackOrchestrator (material 1.10+, newer
// than the served 1.4.0): with only the member the app calls. From API 33 on it registers the
// view's back callback with the window's back dispatcher at overlay priority, ahead of the
// activity's own.
package com.google.android.material.motion;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class MaterialBackOrchestrator {
    private final View view;
    private final OnBackInvokedCallback callback;

    public MaterialBackOrchestrator(View view, Runnable onBack) {
        this.view = view;
        this.callback = Build.VERSION.SDK_INT >= 33 ? onBack::run : null;
    }

    public void startListeningForBackCallbacksWithPriorityOverlay() {
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
            }
        }
    }
}

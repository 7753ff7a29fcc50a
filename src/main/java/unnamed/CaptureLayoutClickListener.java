/*
 * Click listener that forwards a tap to a CaptureLayout according to an action code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.cjt2325.cameralibrary.CaptureLayout;

public final class CaptureLayoutClickListener implements View.OnClickListener {
    public final int action;
    public final CaptureLayout layout;

    public CaptureLayoutClickListener(CaptureLayout captureLayout, int i) {
        this.action = i;
        this.layout = captureLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CaptureLayout captureLayout = this.layout;
        // Codes 0 and 1 both call captureLayout.a(). Codes 2, 3 and any other value return at
        // once, so a listener built with those codes ignores clicks.
        switch (this.action) {
            case 0:
                captureLayout.a();
                return;
            case 1:
                captureLayout.a();
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}

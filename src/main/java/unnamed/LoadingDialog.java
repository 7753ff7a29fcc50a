/*
 * Builds a small non-cancelable dialog in code: a horizontal row holding a spinner and a message
 * text, padded on all sides; the second constructor also sets the message text.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small non-cancelable dialog with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels by the screen density; at density 2.0 the padding is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        // Left padding only, so the text sits one padding away from the spinner.
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
        // The back key and outside taps do not close it, so the caller must dismiss it.
        setCancelable(false);
    }

    public LoadingDialog(Context context, String message) {
        this(context);
        messageView.setText(message);
    }
}

package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * The state behind an alert dialog's three buttons: each button, the message sent when it is
 * clicked, and the handler that dismisses the dialog after any click.
 */
public class AlertController {
    public DialogInterface dialog;
    public Handler handler;

    public View firstButton;
    public Message firstMessage;
    public View secondButton;
    public Message secondMessage;
    public View thirdButton;
    public Message thirdMessage;
}

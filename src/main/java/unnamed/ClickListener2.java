/*
 * Defines the dialog button callback that receives the dialog and the pressed button's id.
 */
package unnamed;

import android.content.DialogInterface;

public interface ClickListener2 {
    void onButtonClick(DialogInterface dialog, int which);
}

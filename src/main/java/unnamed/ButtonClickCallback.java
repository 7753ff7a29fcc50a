/*
 * Single-method callback that receives a DialogInterface and an int for button clicks.
 */
package unnamed;

import android.content.DialogInterface;

public interface ButtonClickCallback {
    void onButtonClick(DialogInterface dialogInterface, int i);
}

package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   public final int mode;

   public BackKeyListener(int mode) {
      this.mode = mode;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      // Modes 0 and 1 behave alike. Any other mode swallows Back but leaves the dialog open. Other
      // keys pass through.
      switch (this.mode) {
         case 0:
         case 1:
            // Back cancels the dialog and is consumed.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
               dialog.cancel();
               return true;
            }
            return false;
         default:
            // Back is consumed without closing the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK;
      }
   }
}

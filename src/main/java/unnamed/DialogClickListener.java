/*
 * Handles a dialog button click. It dismisses the dialog, runs DialogHooks.onDismiss, then passes
 * the stored target string to ActivityUtils.open, in that order, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final Host host;
   public final String target;

   public DialogClickListener(Host host, String target) {
      this.host = host;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      DialogHooks.onDismiss();
      ActivityUtils.open(this.target);
   }
}

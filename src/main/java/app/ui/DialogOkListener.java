/*
 * Handles buttons of dialogs raised by the mixer. Kind 0 dismisses the whole mixer fragment. Any
 * other kind stores "notifiedMix" as true and then closes only the dialog that was clicked.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final MixerDialogFragment owner;

   public DialogOkListener(MixerDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         this.owner.dismiss();
         break;
      default:
         Context context = this.owner.requireContext();
         // The flag is written before the dialog closes, so it is stored even though the dismiss
         // follows.
         AlarmUtils.addProperty(context, "notifiedMix", Boolean.TRUE);
         dialog.dismiss();
      }

   }
}

/*
 * Turns the keyboard's done action (action id 6, EditorInfo.IME_ACTION_DONE) into a button press.
 * Kinds 0 and 1 click the positive button of an AlertDialog kept in an ObjectRef, and other kinds
 * click the captcha fragment's send button. Every call returns true, so each editor action is
 * reported as handled, including ones other than done.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.challenge.CaptchaChallengeFragment;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
   public final int kind;
   public final Object payload;

   public EditorActionHandler(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      switch(this.kind) {
      case 0: {
         // The dialog is read from the ref when the action fires, so the ref must hold the shown
         // dialog by then.
         ObjectRef d = (ObjectRef) this.payload;
         if (actionId == 6) {
            ((AlertDialog) d.element).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
         }

         return true;
      }
      case 1: {
         ObjectRef d = (ObjectRef) this.payload;
         if (actionId == 6) {
            ((AlertDialog) d.element).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
         }

         return true;
      }
      default: {
         // The fragment's binding must exist when the action fires, since sendButton is read from
         // it.
         CaptchaChallengeFragment fragment = (CaptchaChallengeFragment) this.payload;
         if (actionId == 6) {
            fragment.binding.sendButton.performClick();
         }

         return true;
      }
      }
   }
}

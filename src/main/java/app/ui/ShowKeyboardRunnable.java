/*
 * Asks the input method manager to show the soft keyboard for the given text field. Both kinds
 * behave the same.
 */
package app.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardRunnable implements Runnable {
   public final int kind;
   public final ChallengeFragment owner;
   public final EditText editText;

   public ShowKeyboardRunnable(ChallengeFragment owner, EditText editText, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.editText = editText;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         // "input_method" is Context.INPUT_METHOD_SERVICE. requireContext throws if the fragment
         // is detached when the runnable runs, and a null manager means no keyboard is requested.
         InputMethodManager manager = (InputMethodManager) this.owner.requireContext().getSystemService("input_method");
         if (manager != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which leaves it to the system whether
            // the keyboard appears.
            manager.showSoftInput(this.editText, 1);
         }

         return;
      }
      default: {
         InputMethodManager manager = (InputMethodManager) this.owner.requireContext().getSystemService("input_method");
         if (manager != null) {
            manager.showSoftInput(this.editText, 1);
         }

         return;
      }
      }
   }
}

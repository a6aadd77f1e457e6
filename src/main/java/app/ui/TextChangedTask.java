package app.ui;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Ref;

/**
 * Posted by SearchTextWatcher after each edit of the minutes field: stores the typed minutes with
 * the sign the before/after label shows (before is negative) and refreshes the dialog's hint.
 */
public final class TextChangedTask implements Runnable {
   public final Ref.IntRef minutes;
   public final Editable text;
   public final ChallengeFragment owner;
   public final View dialogView;
   public final Ref.IntRef dynamicIndex;
   public final Ref.ObjectRef dialog;

   public TextChangedTask(Ref.IntRef minutes, Editable text, ChallengeFragment owner, View dialogView, Ref.IntRef dynamicIndex, Ref.ObjectRef dialog) {
      this.minutes = minutes;
      this.text = text;
      this.owner = owner;
      this.dialogView = dialogView;
      this.dynamicIndex = dynamicIndex;
      this.dialog = dialog;
   }

   @Override
   public final void run() {
      // parseInt below accepts only an optional sign and digits within int range; any other text
      // throws NumberFormatException.
      String typed = String.valueOf(this.text);
      // An empty field counts as 0 minutes.
      int value = typed.isEmpty() ? 0 : Integer.parseInt(typed);
      TextView method = (TextView) this.dialogView.findViewById(R.id.differenceMethod);
      // The sign follows the label's text, compared with the localized "before" string; any other
      // label counts as after.
      boolean before = method.getText().toString().equals(this.owner.getString(R.string.before));
      // For example, 15 typed under "before" is stored as -15, and under "after" as 15.
      this.minutes.element = before ? -value : value;
      // Called after minutes is stored, so the hint reads the new value.
      ChallengeFragment.bindHint(this.dialogView, this.owner, this.minutes, this.dynamicIndex, this.dialog);
   }
}

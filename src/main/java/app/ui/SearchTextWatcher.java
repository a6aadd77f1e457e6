/*
 * Watches the challenge fragment's text field and, after each edit, posts a TextChangedTask to the
 * main thread. The task gets the edited text, the fragment, the view and the three shared refs.
 * The refs keep their values between edits, so one task can leave values that the next one reads.
 * The before-change and during-change events are ignored.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref;

public final class SearchTextWatcher implements TextWatcher {
   public final Ref.IntRef onChangedCallback;
   public final ChallengeFragment owner;
   public final View view;
   public final Ref.IntRef onAfterChangedCallback;
   public final Ref.ObjectRef onSubmitCallback;

   public SearchTextWatcher(View view, ChallengeFragment owner, Ref.IntRef onChangedCallback, Ref.IntRef onAfterChangedCallback, Ref.ObjectRef onSubmitCallback) {
      this.onChangedCallback = onChangedCallback;
      this.owner = owner;
      this.view = view;
      this.onAfterChangedCallback = onAfterChangedCallback;
      this.onSubmitCallback = onSubmitCallback;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // The Editable is passed without copying, so the posted task reads the text as it is when
      // the task runs, which includes any later edits made before then.
      AlarmUtils.postToMainThread(new TextChangedTask(this.onChangedCallback, s, this.owner, this.view, this.onAfterChangedCallback, this.onSubmitCallback));
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}

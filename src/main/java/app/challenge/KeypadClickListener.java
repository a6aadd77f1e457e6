/*
 * Handles taps on the MathChallengeFragment keypad, editing the text in binding.answerText. Action
 * 0 removes the last character of an all-digit answer; any other action appends the tapped
 * Button's label, or replaces the text when it holds a non-digit character. The fragment's binding
 * is read at click time, so it must be set before any tap, or Kotlin's uninitialized-property
 * exception is thrown.
 */
package app.challenge;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.binding.KeypadBaseBinding;

public final class KeypadClickListener implements View.OnClickListener { 
     public KeypadClickListener(MathChallengeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
     }
    
    
    /**
     * Chooses the behaviour in onClick: 0 deletes, and every other value appends.
     */
    public final int action;
    public final MathChallengeFragment owner;
    

    @Override
    public final void onClick(View view) {

        switch (action){
            
            case 0: {

                int None = MathChallengeFragment.NONE;
                MathChallengeFragment fragment = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                KeypadBaseBinding binding = fragment.binding;
                // Binding is re-read and checked before each use;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached.
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text = binding.answerText.getText();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Empty text is left alone, and so is text with any non-digit character, such as a
                // minus sign.
                if (text.length() > 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    text = binding.answerText.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    if (TextUtils.isDigitsOnly(text)) {
                        // Backspace: drop the last digit
                        binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView answerView = binding.answerText;
                        CharSequence answer = answerView.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(answer, "getText(...)");
                        binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Start and end span only the final character, so "123" gives start 2 and
                        // end 3, and the builder keeps "12".
                        int start = binding.answerText.getText().length() - 1;
                        binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int end = binding.answerText.getText().length();
                        if (end < start) {
                            throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                        }
                        CharSequence remaining;
                        // Equal indices remove nothing and copy the whole text unchanged.
                        if (end == start) {
                            remaining = answer.subSequence(0, answer.length());
                        } else {
                            StringBuilder builder = new StringBuilder(answer.length() - (end - start));
                            builder.append(answer, 0, start);
                            builder.append(answer, end, answer.length());
                            remaining = builder;
                        }
                        answerView.setText(remaining);
                    }
                }
                return;
            }




            default: {
                     MathChallengeFragment fragment = owner;

                     int None = MathChallengeFragment.NONE;
                     kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                     // A null view fails here with a NullPointerException before any text is
                     // touched.
                     kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                     // Digit key: append to a numeric answer, otherwise replace it
                     if (view instanceof Button) {
                        KeypadBaseBinding binding = fragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            CharSequence text = binding.answerText.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            TextView answerView = binding.answerText;
                            CharSequence newText;
                            // isDigitsOnly is true for empty text, so a first key starts the
                            // answer; "12" with key 3 becomes "123", while text containing a
                            // letter is replaced by "3".
                            if (TextUtils.isDigitsOnly(text)) {
                                newText = text + ((Button)view).getText().toString();
                            } else {
                                newText = ((Button)view).getText();
                            }

                            answerView.setText(newText);
                        }
                     }
            }
        }    

        
    }
}

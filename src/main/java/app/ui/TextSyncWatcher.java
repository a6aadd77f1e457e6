package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Copies every text change into holder.element as a String. Both modes do the same thing, so mode has no
 * effect on behavior.
 */
public final class TextSyncWatcher implements TextWatcher {
    public final int mode;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        switch (this.mode) {
            case 0: {
                // String.valueOf turns a null sequence into the text "null" instead of throwing.
                holder.element = String.valueOf(charSequence);
                return;
            }
            default: {
                holder.element = String.valueOf(charSequence);
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    public TextSyncWatcher(final int n, final kotlin.jvm.internal.Ref.ObjectRef holder) {
        mode = n;
        this.holder = holder;
    }
}

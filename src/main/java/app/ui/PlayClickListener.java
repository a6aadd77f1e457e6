/*
 * Shared click listener whose kind decides what to do with the value in a Ref.ObjectRef holder.
 * Kind 2 dismisses the AlertDialog held there. Every other kind calls the Function1 held there
 * with the clicked view.
 */
package app.ui;

import android.view.View;

/**
 * Click listener that reads its target from the shared holder at click time, so later reassignment
 * of play.element takes effect.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.internal.Ref.ObjectRef play;

    public PlayClickListener(int kind, kotlin.jvm.internal.Ref.ObjectRef play) {
        this.kind = kind;
        this.play = play;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        kotlin.jvm.internal.Ref.ObjectRef play = this.play;
        switch (i) {
            case 0: {
                // The holder must contain a Function1 by the time of the click; a null element
                // throws here.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) play.element;
                callback.invoke(view);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) play.element;
                callback.invoke(view);
                return;
            }
            case 2: {
                // The dialog may not exist yet, so a null element is ignored.
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) play.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) play.element;
                // This path reads the holder at click time, just like kinds 0 and 1.
                callback.invoke(view);
                return;
            }
            default: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) play.element;
                callback.invoke(view);
                return;
            }
        }
    }
}

package app.ui;

import android.view.View;

/**
 * Click listener that reads its target from the shared holder at click time, so later reassignment
 * of play.a takes effect.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int kind;
    public final k9.p_2 play;

    public PlayClickListener(int kind, k9.p_2 play) {
        this.kind = kind;
        this.play = play;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        k9.p_2 play = this.play;
        switch (i) {
            case 0: {
                j9.l_2 callback = (j9.l_2) play.a;
                callback.invoke(view);
                return;
            }
            case 1: {
                j9.l_2 callback = (j9.l_2) play.a;
                callback.invoke(view);
                return;
            }
            case 2: {
                // Kind 2 dismisses the held dialog; a null holder value is allowed and does
                // nothing.
                h.q0_2 dialog = (h.q_2) play.a;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                // Every kind other than 2 invokes the held view callback with the clicked view.
                j9.l_2 callback = (j9.l_2) play.a;
                callback.invoke(view);
                return;
            }
            default: {
                j9.l_2 callback = (j9.l_2) play.a;
                callback.invoke(view);
                return;
            }
        }
    }
}

package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Bridges success and error results to one callback; an error reports Boolean.FALSE.
 */
public final class SuccessListener implements OnSuccessListener, t3.n_2 {
    public final int kind;
    public final j9.l_2 callBack;

    public SuccessListener(int kind, j9.l_2 callBack) {
        this.kind = kind;
        this.callBack = callBack;
    }

    @Override
    public final void b(t3.p_2 error) {
        j9.l_2 callBack = this.callBack;
        callBack.invoke(Boolean.FALSE);
        Log.e("MA", "Error fetching data");
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        j9.l_2 callBack = this.callBack;
        switch (i) {
            case 0:
                // Both kinds pass the success value through unchanged.
                callBack.invoke(obj);
                return;
            default:
                callBack.invoke(obj);
                return;
        }
    }
}

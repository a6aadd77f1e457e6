/*
 * Routes a Play services task success and a Volley error to one Function1. A success passes the
 * result object unchanged; an error passes false and logs it.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessListener implements OnSuccessListener, com.android.volley.Response.ErrorListener {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callBack;

    public SuccessListener(int kind, kotlin.jvm.functions.Function1 callBack) {
        this.kind = kind;
        this.callBack = callBack;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        kotlin.jvm.functions.Function1 callBack = this.callBack;
        // The callback can receive either a task result or Boolean.FALSE through the same
        // parameter.
        callBack.invoke(Boolean.FALSE);
        Log.e("MA", "Error fetching data");
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        kotlin.jvm.functions.Function1 callBack = this.callBack;
        switch (i) {
            case 0:
                callBack.invoke(obj);
                return;
            default:
                callBack.invoke(obj);
                return;
        }
    }
}

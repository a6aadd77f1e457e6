/*
 * Adapts four callback interfaces (Volley errors, Play services task failure and cancellation, and
 * rewarded-ad rewards) onto one Kotlin no-argument action. An error response, a failed or
 * cancelled task and an earned reward all end in the same invoke call. The index is stored beside
 * the action, but in every method here each switch branch runs the same action, so the index does
 * not change what happens.
 */
package app.ui;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.sellefen.deLate.app.MainActivity;

import kotlin.jvm.functions.Function0;

public final class AdCallbackListener implements OnFailureListener, OnCanceledListener, com.android.volley.Response.ErrorListener, OnUserEarnedRewardListener {
    public final int index;
    /**
     * Invoked only for its side effect; every callback here ignores its return value.
     */
    public final Function0 action;

    public AdCallbackListener(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError result) {
        final Function0 action = this.action;
        action.invoke();
    }

    @Override
    public final void onCanceled() {
        final int index = this.index;
        final Function0 action = this.action;
        switch (index) {
            case 1:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        final int index = this.index;
        final Function0 action = this.action;
        switch (index) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        final int initialCode = MainActivity.initialCode;
        final Function0 action = this.action;
        action.invoke();
    }
}

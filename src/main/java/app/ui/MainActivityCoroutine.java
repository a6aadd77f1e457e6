/*
 * Continuation object for MainActivity.queryProducts. Its fields keep that method's locals and
 * resume point across suspensions, and invokeSuspend hands the resumed value back by calling
 * queryProducts again with this object.
 */
package app.ui;

import com.sellefen.deLate.app.MainActivity;

import java.util.List;

import com.android.billingclient.api.QueryProductDetailsParams;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityCoroutine extends ContinuationImpl {
    public MainActivity savedActivity;
    public List savedList;
    public QueryProductDetailsParams savedQuery;
    public MainActivity savedReceiver;
    public Object result;
    /**
     * Resume point inside queryProducts, which reads and updates it.
     */
    public int label;
    public final MainActivity owner;

    public MainActivityCoroutine(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.owner = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.queryProducts(this);
    }
}

/*
 * Holds either a pending CompletableResultImpl, which completeDeferred later completes with a
 * ListQueryResult, or a list built from a JSON array; the single result field serves both.
 */
package billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import async.CompletableResult;
import async.CompletableResultImpl;

public final class DeferredResult {
    public final Object result;

    public DeferredResult(CompletableResultImpl deferred) {
        this.result =  deferred;
    }

    /**
     * Wraps each object entry of the array; a null array gives an empty list.
     */
    public DeferredResult(JSONArray array) {
        // Entries that are not JSON objects are skipped because optJSONObject returns null for
        // them; for [{...}, 5, {...}] the list gets two items.
        ArrayList<Object> list = new ArrayList();
        if (array != null) {
            int index = 0;

            while(index < array.length()) {
                JSONObject object = array.optJSONObject(index);
                if (object != null) {
                    list.add(new Mood(object));
                }

                ++index;
            }
        }

        this.result = list;
    }

    public final void completeDeferred(final BillingResult billingResult, final List purchases) {
        // Valid only for an instance built from a CompletableResultImpl; a list-backed instance
        // makes this cast throw.
        CompletableResult deferred = (CompletableResult) this.result;
        final ListQueryResult queryResult = new ListQueryResult(billingResult, purchases);
        ((CompletableResultImpl) deferred).complete(queryResult);
    }
}

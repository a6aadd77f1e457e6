/*
 * Receives the result of a Volley text request for a motivational quote and fills two text views
 * with it. onResponse parses the body as a JSON array, shows the quote card and animates the
 * author and quote from the first element; a body that fails to parse is routed to
 * onErrorResponse. onErrorResponse logs the error, shows the card and instead shows a random
 * morning greeting from resources, split at '|' into quote and author. Fields are held as Object
 * and cast at use, so the constructor must get a Context, a PanelFragment, the author TextView and
 * the quote TextView, in that order.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import java.util.Random;

import org.json.JSONArray;

public final class MotivationQuoteLoader implements com.android.volley.Response.Listener<String>, com.android.volley.Response.ErrorListener {
    public final Object context;
    public final Object fragment;
    public final Object quoteAuthorTextView;
    public final Object quoteTextView;

    public MotivationQuoteLoader(Object obj, Object obj2, TextView textView, TextView textView2) {
        this.context = obj;
        this.fragment = obj2;
        this.quoteAuthorTextView = textView;
        this.quoteTextView = textView2;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String obj) {
        try {
            PanelFragment panelFragment = (PanelFragment) this.fragment;
            TextView textView = (TextView) this.quoteAuthorTextView;
            TextView textView2 = (TextView) this.quoteTextView;
            JSONArray jSONArray = new JSONArray(obj);
            int i = PanelFragment.$stable;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelFragment, "");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$quoteAuthorTextView");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView2, "$quoteTextView");
            // The card is made visible only when the fragment holds one; 0 is View.VISIBLE. The
            // text views are filled either way.
            View quoteLayout = panelFragment.quoteCard;
            if (quoteLayout != null) {
                quoteLayout.setVisibility(0);
            }
            // Only element 0 is used. An empty array or a missing key throws JSONException, which
            // leads to the greeting path.
            String author = jSONArray.getJSONObject(0).getString("author");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(author, "getString(...)");
            AlarmUtils.animateText(textView, author, 600L, 0L, 8);
            String quote = jSONArray.getJSONObject(0).getString("quote");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(quote, "getString(...)");
            AlarmUtils.animateText(textView2, quote, 600L, 0L, 8);
        } catch (Throwable throwable) {
            // An answer that is not a list of quotes shows a greeting, as a failed request does.
            if (throwable instanceof org.json.JSONException) {
                onErrorResponse(new com.android.volley.ParseError(throwable));
                return;
            }
            // Any other throwable propagates unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Context context = (Context) this.context;
        PanelFragment panelFragment = (PanelFragment) this.fragment;
        TextView textView = (TextView) this.quoteAuthorTextView;
        TextView textView2 = (TextView) this.quoteTextView;
        int i = PanelFragment.$stable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelFragment, "");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "$quoteAuthorTextView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView2, "$quoteTextView");
        Log.e("quote", "fetchMotivationQuote: " + error.getMessage());
        View quoteLayout = panelFragment.quoteCard;
        if (quoteLayout != null) {
            quoteLayout.setVisibility(0);
        }
        // Greeting path: each array entry is read as "quote|author". Part 0 goes to the quote view
        // and part 1 to the author view, e.g. "A|B" shows A as the quote and B as the author; an
        // entry without '|' throws IndexOutOfBoundsException.
        String[] stringArray = context.getResources().getStringArray(R.array.morning_greetings);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        // nextInt(length) yields an index from 0 to length-1; an empty array makes nextInt throw
        // IllegalArgumentException.
        String greeting = stringArray[new Random().nextInt(stringArray.length)];
        kotlin.jvm.internal.Intrinsics.checkNotNull(greeting);
        AlarmUtils.animateText(textView, (String) kotlin.text.StringsKt.split(greeting, new char[]{'|'}, false, 0).get(1), 0L, 0L, 12);
        AlarmUtils.animateText(textView2, (String) kotlin.text.StringsKt.split(greeting, new char[]{'|'}, false, 0).get(0), 0L, 0L, 12);
    }

    // Rethrows checked exceptions from JSON parsing without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown. The RuntimeException return type is never produced; it only lets callers write
        // throw rethrow(t).
        throw (T) thrown;
    }
}

package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;

public final class MotivationQuoteLoader implements t3.o_2, t3.n_2, h4.i_2 {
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

    @Override // t3.o_2
    public final void a(Object obj) {
        try {
            PanelFragment panelFragment = (PanelFragment) this.fragment;
            TextView textView = (TextView) this.quoteAuthorTextView;
            TextView textView2 = (TextView) this.quoteTextView;
            JSONArray jSONArray = (JSONArray) obj;
            int i = PanelFragment.$stable;
            i9.a_2.n(panelFragment, "");
            i9.a_2.n(textView, "$quoteAuthorTextView");
            i9.a_2.n(textView2, "$quoteTextView");
            View quoteLayout = panelFragment.quoteLayout;
            if (quoteLayout != null) {
                quoteLayout.setVisibility(0);
            }
            String author = jSONArray.getJSONObject(0).getString("author");
            i9.a_2.m(author, "getString(...)");
            CommonUtilKt.animateText(textView, author, 600L, 0L, 8);
            String quote = jSONArray.getJSONObject(0).getString("quote");
            i9.a_2.m(quote, "getString(...)");
            CommonUtilKt.animateText(textView2, quote, 600L, 0L, 8);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override // h4.i_2
    public final Object apply(Object obj) {
        h4.k_2 eventStore = (h4.k_2) this.context;
        String str = (String) this.fragment;
        Map map = (Map) this.quoteAuthorTextView;
        x2.h_2 builder = (x2.h_2) this.quoteTextView;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        y3.b_2 encoding = h4.k_2.f;
        eventStore.getClass();
        return (e4.a_2) h4.k_2.H(database.rawQuery(str, new String[0]), new f4.b_2(eventStore, map, builder, 4));
    }

    @Override // t3.n_2
    public final void b(t3.p_2 error) {
        Context context = (Context) this.context;
        PanelFragment panelFragment = (PanelFragment) this.fragment;
        TextView textView = (TextView) this.quoteAuthorTextView;
        TextView textView2 = (TextView) this.quoteTextView;
        int i = PanelFragment.$stable;
        i9.a_2.n(panelFragment, "");
        i9.a_2.n(textView, "$quoteAuthorTextView");
        i9.a_2.n(textView2, "$quoteTextView");
        Log.e("quote", "fetchMotivationQuote: " + error.getMessage());
        View quoteLayout = panelFragment.quoteLayout;
        if (quoteLayout != null) {
            quoteLayout.setVisibility(0);
        }
        String[] stringArray = context.getResources().getStringArray(R.array.morning_greetings);
        i9.a_2.m(stringArray, "getStringArray(...)");
        String greeting = stringArray[new Random().nextInt(stringArray.length)];
        i9.a_2.k(greeting);
        CommonUtilKt.animateText(textView, (String) r9.i_2.B0(greeting, new char[]{}).get(1), 0L, 0L, 12);
        CommonUtilKt.animateText(textView2, (String) r9.i_2.B0(greeting, new char[]{}).get(0), 0L, 0L, 12);
    }

    // Rethrows checked exceptions from JSON parsing without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

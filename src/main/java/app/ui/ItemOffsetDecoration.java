package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemOffsetDecoration extends androidx.recyclerview.widget.t0_2 {
    @Override
    public final void f(Rect outRect, View view, RecyclerView parent, androidx.recyclerview.widget.k1_2 state) {
        i9.a_2.n(outRect, "outRect");
        i9.a_2.n(view, "view");
        i9.a_2.n(parent, "parent");
        i9.a_2.n(state, "state");
    }
}

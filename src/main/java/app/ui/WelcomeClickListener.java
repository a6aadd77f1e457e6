/*
 * Next and back click listener for the Welcome screen. Kind 0 moves pageIndex forward by one and
 * any other kind moves it back by one. Either way, the page is then redrawn through
 * Welcome.updatePage with the shared titles, subtitles and motions lists.
 */
package app.ui;

import android.view.View;

import com.sellefen.deLate.app.Welcome;

import java.util.List;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.internal.Ref.BooleanRef switchEnabled;
    public final Welcome welcome;
    public final List titles;
    public final List subTitles;
    public final List motions;

    public WelcomeClickListener(kotlin.jvm.internal.Ref.BooleanRef switchEnabled, Welcome welcome, List titles, List subTitles, List motions, int kind) {
        this.kind = kind;
        this.switchEnabled = switchEnabled;
        this.welcome = welcome;
        this.titles = titles;
        this.subTitles = subTitles;
        this.motions = motions;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        List motions = this.motions;
        List subTitles = this.subTitles;
        List titles = this.titles;
        Welcome welcome = this.welcome;
        kotlin.jvm.internal.Ref.BooleanRef switchEnabled = this.switchEnabled;
        switch (i) {
            case 0:
                // Clicks do nothing while the shared switchEnabled flag is false. The flag is read
                // through a Ref at click time, and updatePage receives the same holder.
                if (switchEnabled.element) {
                    // The index changes before the redraw and is not bounded here.
                    welcome.pageIndex++;
                    Welcome.updatePage(welcome, switchEnabled, titles, subTitles, motions);
                }
                return;
            default:
                if (switchEnabled.element) {
                    welcome.pageIndex--;
                    Welcome.updatePage(welcome, switchEnabled, titles, subTitles, motions);
                }
                return;
        }
    }
}

/*
 * Supplies a ViewPager2 with five pages, made once per adapter, in the order alarms, timer, sound,
 * panel and profile.
 */
package app.todo;

import java.util.ArrayList;

import app.ui.AlarmsFragment;
import app.ui.TimerFragment;
import app.ui.SoundFragment;
import app.ui.PanelFragment;
import app.ui.ProfileFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {

    /**
     * Pages in position order; getItemCount reports this list's size.
     */
    public final ArrayList pages;

    public HomePagerAdapter(FragmentActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        pages = new ArrayList(java.util.Arrays.asList(new Fragment[]{new AlarmsFragment(), new TimerFragment(), new SoundFragment(), new PanelFragment(), new ProfileFragment()}));
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    /**
     * A position outside the list makes get throw IndexOutOfBoundsException.
     */
    @Override
    public final Fragment createFragment(int position) {
        // The five home pages are made once in the constructor; each position hands back its own.
        return (Fragment) pages.get(position);
    }
}

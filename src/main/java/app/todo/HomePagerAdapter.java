package app.todo;

import java.util.ArrayList;

import app.ui.AlarmsFragment;
import app.ui.TimerFragment;
import app.ui.SoundFragment;
import app.ui.PanelFragment;
import app.ui.ProfileFragment;

import i9.a_2;

public final class HomePagerAdapter extends n2.f_2 {

    public final ArrayList pages;

    public HomePagerAdapter(h.t_2 activity) {
        super(activity);
        a_2.n(activity, "activity");
        pages = a_2.f(new androidx.fragment.app.b0_2[]{new AlarmsFragment(), new TimerFragment(), new SoundFragment(), new PanelFragment(), new ProfileFragment()});
    }

    @Override
    public final int a() {
        return pages.size();
    }
}

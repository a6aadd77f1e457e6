package app.ui;

import android.content.Context;

import app.data.Alarm;

/**
 * Coroutine body that disables an alarm and saves it through the view model.
 */
public final class LoadItemTask extends c9.h_2 implements j9.p_2 {
    public final AlarmsFragment fragment;
    public final Alarm item;

    public LoadItemTask(AlarmsFragment fragment, Alarm item, a9.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 continuation) {
        return new LoadItemTask(fragment, item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadItemTask task = (LoadItemTask) a((t9.z_2) obj, (a9.d_2) obj2);
        x8.l_2 unit = x8.l_2.a;
        task.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        // Throws if the resumed result carries a failure, before any work is done.
        z6.a_2.Y(result);
        AlarmsFragment fragment = this.fragment;
        AlarmsViewModel viewModel = fragment.getViewModel();
        Alarm item = this.item;
        // Changes the passed alarm object itself, so anyone holding it sees enabled false.
        item.enabled = false;
        Context context = fragment.requireContext();
        viewModel.update(item, context);
        return x8.l_2.a;
    }
}

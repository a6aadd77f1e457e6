package app.ui;

import android.view.View;

import com.google.android.material.slider.Slider;

public final class HijriOffsetChangeListener implements j5.a_2 {
    public final k9.o_2 hijriOffset;

    public final SettingsFragment settings;

    public final View view;

    public HijriOffsetChangeListener(
        k9.o_2 hijriOffset,
        SettingsFragment settings,
        View view
    ) {
        this.hijriOffset = hijriOffset;
        this.settings = settings;
        this.view = view;
    }

    @Override
    public final void a(Object slider, float value, boolean fromUser) {
        Slider sliders = (Slider) slider;

        final int index = SettingsFragment.DEFAULT_FLAGS;

        k9.o_2 offset = this.hijriOffset;
        SettingsFragment settings = this.settings;

        i9.a_2.n(offset,"$hijriOffset");
        i9.a_2.n(settings,"");
        i9.a_2.n(sliders,"<unused var>");

        if (fromUser) {
            offset.a = (int) value;
            SettingsFragment.showHijriDate(offset, settings, view);
        }
    }
}

/*
 * Slider listener for the Hijri date offset. When the user moves the slider, it stores the
 * whole-number value in the shared IntRef and redraws the Hijri date through
 * SettingsFragment.showHijriDate. Value changes made in code are skipped, so setting the slider's
 * initial value does not trigger a redraw.
 */
package app.ui;

import android.view.View;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HijriOffsetChangeListener implements Slider.OnChangeListener {
    public final Ref.IntRef hijriOffset;

    public final SettingsFragment settings;

    public final View view;

    public HijriOffsetChangeListener(
        Ref.IntRef hijriOffset,
        SettingsFragment settings,
        View view
    ) {
        this.hijriOffset = hijriOffset;
        this.settings = settings;
        this.view = view;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        Slider sliders = (Slider) slider;

        final int index = SettingsFragment.DEFAULT_FLAGS;

        Ref.IntRef offset = this.hijriOffset;
        SettingsFragment settings = this.settings;

        Intrinsics.checkNotNullParameter(offset,"$hijriOffset");
        Intrinsics.checkNotNullParameter(settings,"");
        Intrinsics.checkNotNullParameter(sliders,"<unused var>");

        if (fromUser) {
            // The cast truncates toward zero: -2.0 gives -2, and a fractional 1.7 would give 1.
            offset.element = (int) value;
            SettingsFragment.showHijriDate(offset, settings, view);
        }
    }
}

/*
 * Reacts to the prayer-time offset slider. When the user moves it, the new offset is written into
 * the shared integer holder. SettingsFragment.showPrayerOffsetExample is then called with the
 * stored location and city name, so the example reflects the offset.
 */
package app.ui;

import android.view.View;

import com.google.android.material.slider.Slider;
import kotlin.jvm.internal.Ref;
import com.google.android.material.slider.Slider;

public final class PrayerOffsetSliderListener implements Slider.OnChangeListener {
    public final Ref.IntRef prayersOffset;
    public final String location;
    public final View view;
    public final SettingsFragment owner;
    public final String cityName;

    public PrayerOffsetSliderListener(View view, SettingsFragment owner, String location, String cityName, Ref.IntRef prayersOffset) {
        this.prayersOffset = prayersOffset;
        this.location = location;
        this.view = view;
        this.owner = owner;
        this.cityName = cityName;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        int defaultFlags = SettingsFragment.DEFAULT_FLAGS;
        // Only react to changes made by the user
        if (fromUser) {
            // The cast truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3.
            this.prayersOffset.element = (int) value;
            // Called after the holder is written, so the example reads the new offset.
            SettingsFragment.showPrayerOffsetExample(
                    this.view,
                    this.owner,
                    this.location,
                    this.cityName,
                    this.prayersOffset
            );
        }
    }

}

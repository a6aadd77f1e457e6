/*
 * Turns a slider value into its label text. Kind 0 returns the bare signed number; any other kind
 * wraps it in the minutes string resource.
 */
package app.ui;

public final class SliderTouchListener implements com.google.android.material.slider.LabelFormatter {
    public final int kind;

    public final SettingsFragment settings;

    public SliderTouchListener(SettingsFragment settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }

    /** Slider label: the signed offset, in days (kind 0, hijri) or minutes (kind 1, prayers). */
    @Override
    public final String getFormattedValue(float value) {
        int offset = (int) value;
        // The cast truncates before formatting: 2.0 gives "+2", 2.9 gives "+2", 0 gives "0" and
        // -3.0 gives "-3", since only positives get a "+".
        String signed = offset > 0 ? "+" + offset : String.valueOf(offset);
        return this.kind == 0 ? signed : this.settings.getString(com.sellefen.deLate.app.R.string.minutes, signed);
    }
}

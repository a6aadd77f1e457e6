package app.ui;

public final class SliderTouchListener implements j5.e_2 {
    public final int kind;

    public final SettingsFragment settings;

    public SliderTouchListener(SettingsFragment settings, int kind) {
        this.kind = kind;
        this.settings = settings;
    }
}

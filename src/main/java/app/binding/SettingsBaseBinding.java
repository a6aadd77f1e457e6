package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import binding.PopupBinding;

/**
 * Shared base for settings-style sheet layouts; fields come from the subclass and may be null.
 */
public abstract class SettingsBaseBinding extends PopupBinding {

    public static final int sentinelValue = 0;
    public final android.support.v4.media.d_2 bottomSheet;
    public final content.ContentHolder contentHolder;
    public final ImageView icon;
    public final QuickAlarmDialogBinding headerHolder;
    public final ScrollView scrollView;
    public final TextView messageText;
    public final TextView titleText;
    public final SoundCardBinding soundCardHolder;

    /**
     * The parameter order differs from the field order; callers must follow the parameter list,
     * where the two TextViews are title and then message.
     */
    public SettingsBaseBinding(View view, content.ContentHolder contentHolder, SoundCardBinding soundCardBinding, ImageView imageView, QuickAlarmDialogBinding quickAlarmDialogBinding, android.support.v4.media.d_2 sheet, ScrollView scrollView, TextView textView, TextView textView2) {
        // Called with no component and 0, as the other base bindings do.
        super(null, view, 0);
        this.contentHolder = contentHolder;
        this.soundCardHolder = soundCardBinding;
        this.icon = imageView;
        this.headerHolder = quickAlarmDialogBinding;
        this.bottomSheet = sheet;
        this.scrollView = scrollView;
        this.titleText = textView;
        this.messageText = textView2;
    }
}

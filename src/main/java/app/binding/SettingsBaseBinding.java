package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for settings-style sheet layouts; fields come from the subclass and may be null.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

    public static final int sentinelValue = 0;
    public final PanelIncludeBinding bottomSheet;
    /** The panel settings card under the name delayedClickSuspend uses. */
    public final PanelIncludeBinding settingItem;
    /** Where the hidden full-screen popup is anchored: the settings scroll view. */
    public final View anchor;
    /** The expandable sections under the names their header listener uses: prayer and hijri offsets
     *  (the calendar card), sound (the alarm card) and notify (the panel card). */
    public final SoundCardBinding prayerHeader;
    public final SoundCardBinding hijriHeader;
    public final holder.ContentHolder soundHeader;
    public final PanelIncludeBinding notifyHeader;
    public final holder.ContentHolder contentHolder;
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
    public SettingsBaseBinding(View view, holder.ContentHolder contentHolder, SoundCardBinding soundCardBinding, ImageView imageView, QuickAlarmDialogBinding quickAlarmDialogBinding, PanelIncludeBinding sheet, ScrollView scrollView, TextView textView, TextView textView2) {
        // Called with no component and 0, as the other base bindings do.
        super(null, view, 0);
        this.contentHolder = contentHolder;
        this.soundCardHolder = soundCardBinding;
        this.icon = imageView;
        this.headerHolder = quickAlarmDialogBinding;
        this.bottomSheet = sheet;
        this.settingItem = sheet;
        this.prayerHeader = soundCardBinding;
        this.hijriHeader = soundCardBinding;
        this.soundHeader = contentHolder;
        this.notifyHeader = sheet;
        this.scrollView = scrollView;
        this.anchor = scrollView;
        this.titleText = textView;
        this.messageText = textView2;
    }
}

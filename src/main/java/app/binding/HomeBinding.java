/*
 * Builds the home binding. mapBindings walks the layout into fifty slots, with the root
 * RelativeLayout at slot 0 and each id from idToIndex at its listed slot. The private constructor
 * then casts chosen slots into HomeBaseBinding's parameters. Views such as top_bar, title, stats,
 * mood and updateDot are found but never passed on. No expressions are bound, so a rebind only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class HomeBinding extends HomeBaseBinding {

    /**
     * Slots 22 to 28 run from Saturday to Friday, and slots 29 to 35 hold w1 to w7, which become
     * dayLabel1 to dayLabel7.
     */
    public static final SparseIntArray idToIndex;

    static {
        final SparseIntArray sparseArray = new SparseIntArray();
        idToIndex = sparseArray;
        sparseArray.put(R.id.top_bar, 1);
        sparseArray.put(R.id.title, 2);
        sparseArray.put(R.id.setting, 3);
        sparseArray.put(R.id.upgrade, 4);
        sparseArray.put(R.id.upgradeTV, 5);
        sparseArray.put(R.id.upgradeButton, 6);
        sparseArray.put(R.id.confetti, 7);
        sparseArray.put(R.id.dndCaution, 8);
        sparseArray.put(R.id.dont_show_dnd, 9);
        sparseArray.put(R.id.stats, 10);
        sparseArray.put(R.id.daysContainer, 11);
        sparseArray.put(R.id.daysStats, 12);
        sparseArray.put(R.id.include, 13);
        sparseArray.put(R.id.sleepIcon, 14);
        sparseArray.put(R.id.sleepStats, 15);
        sparseArray.put(R.id.include2, 16);
        sparseArray.put(R.id.image, 17);
        sparseArray.put(R.id.ringedStats, 18);
        sparseArray.put(R.id.upgraded, 19);
        sparseArray.put(R.id.confetti2, 20);
        sparseArray.put(R.id.mood, 21);
        sparseArray.put(R.id.saturday_image, 22);
        sparseArray.put(R.id.sunday_image, 23);
        sparseArray.put(R.id.monday_image, 24);
        sparseArray.put(R.id.tuesday_image, 25);
        sparseArray.put(R.id.wednesday_image, 26);
        sparseArray.put(R.id.thursday_image, 27);
        sparseArray.put(R.id.friday_image, 28);
        sparseArray.put(R.id.w1, 29);
        sparseArray.put(R.id.w2, 30);
        sparseArray.put(R.id.w3, 31);
        sparseArray.put(R.id.w4, 32);
        sparseArray.put(R.id.w5, 33);
        sparseArray.put(R.id.w6, 34);
        sparseArray.put(R.id.w7, 35);
        sparseArray.put(R.id.bedtime, 36);
        sparseArray.put(R.id.bedtimeReminder, 37);
        sparseArray.put(R.id.bedtimeSwitch, 38);
        sparseArray.put(R.id.location, 39);
        sparseArray.put(R.id.cityName, 40);
        sparseArray.put(R.id.enhance, 41);
        sparseArray.put(R.id.rate, 42);
        sparseArray.put(R.id.feedback, 43);
        sparseArray.put(R.id.about, 44);
        sparseArray.put(R.id.updateDot, 45);
        sparseArray.put(R.id.log, 46);
        sparseArray.put(R.id.discord, 47);
        sparseArray.put(R.id.telegram, 48);
        sparseArray.put(R.id.instagram, 49);
    }

    public long dirtyFlags;

    public HomeBinding(final View view) {
        // The size 50 is one more than the highest slot, 49, because slot 0 is kept for the root.
        this(view, mapBindings(null, view, 50, null, HomeBinding.idToIndex));
    }

    private HomeBinding(final View view, final Object[] map) {
        // The mapping is by position: slot 3 (setting) goes to the parameter stored as
        // settingIcon, titleImage and calendarButton, and slot 44 (about) becomes aboutCard. The
        // FAB parameter receives null, so upgradeFab and calendarFallback are null in this
        // binding.
        super(view, (MaterialCardView) map[44], (MaterialCardView) map[36], (TextView) map[37], (MaterialSwitch) map[38], (TextView) map[40], (KonfettiView) map[7], (KonfettiView) map[20], (TextView) map[12], (ImageView) map[47], (MaterialCardView) map[8], (MaterialButton) map[9], (MaterialCardView) map[41], (MaterialCardView) map[43], (ImageView) map[28], (ImageView) map[49], (MaterialCardView) map[39], (MaterialCardView) map[46], (ImageView) map[24], (MaterialCardView) map[42], (TextView) map[18], (ImageView) map[22], (ImageView) map[3], null, (TextView) map[15], (ImageView) map[23], (ImageView) map[48], (ImageView) map[27], (ImageView) map[25], (MaterialCardView) map[4], (MaterialButton) map[6], (MaterialCardView) map[19], (TextView) map[29], (TextView) map[30], (TextView) map[31], (TextView) map[32], (TextView) map[33], (TextView) map[34], (TextView) map[35], (ImageView) map[26])
        ;
        this.dirtyFlags = (long) -1;
        ((RelativeLayout) map[0]).setTag(null);
        // Tags the root with this binding so the framework can find the binding again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings; until that runs, hasPendingBindings reports
        // true because dirtyFlags is 0x1.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so clearing the flags is the whole rebind.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }
}

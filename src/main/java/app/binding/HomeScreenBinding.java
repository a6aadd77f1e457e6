/*
 * Binds the home screen layout without inflating it. The public constructor has mapBindings walk
 * the tree into a 49-slot array: slot 0 is a LinearLayout and slots 1 to 48 are the views listed
 * in sViewsWithIds. The private constructor casts the needed slots and passes them to the base
 * class in its parameter order. It then clears the tag on the slot 0 view, tags the root with this
 * binding and schedules a rebind. The layout has no variables, so a rebind only resets the dirty
 * flags that hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Extends HomeBaseBinding, whose constructor fixes the order of the views passed below.
 */
public final class HomeScreenBinding extends HomeBaseBinding {

    /**
     * Id-to-slot table. Each slot number is used once, and the slots run from 1 to 48 with slot 0
     * left out.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Stays -1 until the constructor sets it to 1; executeBindings resets it to 0, always under
     * this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.title, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.alarmNextRing, 2);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.settingFAB, 3);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.upgrade, 4);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.upgradeTV, 5);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.upgradeButton, 6);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.confetti, 7);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dndCaution, 8);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dont_show_dnd, 9);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.stats, 10);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.daysContainer, 11);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.daysStats, 12);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.include, 13);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.sleepIcon, 14);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.sleepStats, 15);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.include2, 16);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.image, 17);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.ringedStats, 18);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.upgraded, 19);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.confetti2, 20);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.mood, 21);
        // The seven day images take slots 22 to 28, Saturday first. The base constructor receives
        // them in a different order, so slot order and argument order differ.
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.saturday_image, 22);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.sunday_image, 23);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.monday_image, 24);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.tuesday_image, 25);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.wednesday_image, 26);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.thursday_image, 27);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.friday_image, 28);
        // w1 to w7 are slots 29 to 35 and are passed one after another near the end of the
        // argument list.
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w1, 29);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w2, 30);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w3, 31);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w4, 32);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w5, 33);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w6, 34);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.w7, 35);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.bedtime, 36);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.bedtimeReminder, 37);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.bedtimeSwitch, 38);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.location, 39);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.cityName, 40);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.enhance, 41);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.rate, 42);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.feedback, 43);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.about, 44);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.log, 45);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.discord, 46);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.telegram, 47);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.instagram, 48);
    }

    public HomeScreenBinding(View root) {
        // 49 is the highest slot, 48, plus one; a new id above 48 needs this count raised.
        this(root, mapBindings(null, root, 49, null, sViewsWithIds));
    }

    // The views are looked up once and then handed to the base class by position.
    private HomeScreenBinding(View root, Object[] bindings) {
        // Each slot is cast to the class the base constructor expects; if the layout changes a
        // view's class, the cast fails with ClassCastException while the screen is built. For
        // example, bindings[44], id about, is the first argument after root. The literal null in
        // the list leaves that base parameter null for this layout, and slots that are not named
        // here reach no field.
        super(root
                , (com.google.android.material.card.MaterialCardView) bindings[44]
                , (com.google.android.material.card.MaterialCardView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[38]
                , (android.widget.TextView) bindings[40]
                , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[7]
                , (nl.dionsegijn.konfetti.xml.KonfettiView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[46]
                , (com.google.android.material.card.MaterialCardView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[41]
                , (com.google.android.material.card.MaterialCardView) bindings[43]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[48]
                , (com.google.android.material.card.MaterialCardView) bindings[39]
                , (com.google.android.material.card.MaterialCardView) bindings[45]
                , (android.widget.ImageView) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[42]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , null
                , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[47]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[25]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[19]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[26]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the data binding library find this binding from the root view later.
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
                // Marks the first rebind as pending before it is scheduled, so hasPendingBindings
                // is already true.
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than calling it inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; it is true only until the first
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

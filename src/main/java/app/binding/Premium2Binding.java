/*
 * Binds the premium plans dialog's views by id and passes them to the superclass, with no data
 * variables of its own. The static id table gives each of 23 child ids a slot in the array that
 * mapBindings fills, and the private constructor casts each slot to its view type in that same
 * order. mDirtyFlags is the only state: the constructor sets it to 1 so hasPendingBindings reports
 * work, and executeBindings clears it, both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Binding for the premium plans dialog (fragment_premium2); it binds no data, so executeBindings
 * only clears the dirty flags.
 */
public final class Premium2Binding extends ConfettiChoiceBinding {

    /**
     * Keys are view ids and values are indexes into the array mapBindings returns; changing a
     * value here without changing the matching cast in the private constructor hands the wrong
     * view, or a ClassCastException, to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 to 23 map these ids.
        sViewsWithIds.put(R.id.lottieHeader, 1);
        sViewsWithIds.put(R.id.optionOneCard, 2);
        sViewsWithIds.put(R.id.optionOneTitle, 3);
        sViewsWithIds.put(R.id.optionOneRadio, 4);
        sViewsWithIds.put(R.id.optionOneSubtitle, 5);
        sViewsWithIds.put(R.id.optionOneIcon, 6);
        sViewsWithIds.put(R.id.confetti, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.optionTwoIcon, 9);
        sViewsWithIds.put(R.id.optionTwoCard, 10);
        sViewsWithIds.put(R.id.optionTwoTitle, 11);
        sViewsWithIds.put(R.id.optionTwoRadio, 12);
        sViewsWithIds.put(R.id.optionThreeCard, 13);
        sViewsWithIds.put(R.id.optionThreeRadio, 14);
        sViewsWithIds.put(R.id.optionThreeTitle, 15);
        sViewsWithIds.put(R.id.optionThreeSubtitle, 16);
        sViewsWithIds.put(R.id.optionThreeIcon, 17);
        sViewsWithIds.put(R.id.optionGroup, 18);
        sViewsWithIds.put(R.id.footerText, 19);
        sViewsWithIds.put(R.id.lottieFooter, 20);
        sViewsWithIds.put(R.id.animationView, 21);
        sViewsWithIds.put(R.id.priceContainer, 22);
        sViewsWithIds.put(R.id.purchaseButton, 23);
    }

    /**
     * Starts at -1 (every bit set), so the binding counts as pending even before the constructor
     * narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public Premium2Binding(View root) {
        // 24 is the array size: slot 0 for the root plus slots 1 to 23 from the id table.
        this(root, mapBindings(null, root, 24, null, sViewsWithIds));
    }

    private Premium2Binding(View root, Object[] bindings) {
        super(root, (LottieAnimationView) bindings[1], (MaterialCardView) bindings[2], (TextView) bindings[3], (RadioButton) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (KonfettiView) bindings[7], (View) bindings[8], (ImageView) bindings[9], (MaterialCardView) bindings[10], (TextView) bindings[11], (RadioButton) bindings[12], (MaterialCardView) bindings[13], (RadioButton) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (ImageView) bindings[17], (RadioGroup) bindings[18], (TextView) bindings[19], (LottieAnimationView) bindings[20], (LottieAnimationView) bindings[21], (LinearLayout) bindings[22], (MaterialButton) bindings[23]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the tag the data binding library
        // uses to find a view's binding.
        root.setTag(R.id.dataBinding, this);
        // Marks the single flag dirty before requestRebind, so the rebind it schedules sees
        // pending work; executeBindings only has to clear it, as nothing is bound.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

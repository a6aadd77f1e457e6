/*
 * Reacts to ViewPager2 page changes; only the variant built from MainActivity does any work, and
 * only in onPageSelected. On each selection it re-enables the pager and uses the first-run flag to
 * map the new position to a tab case. It compares that case with the previous page held in a
 * shared IntRef. From that comparison it either slides the banner card out or in with a rotation,
 * or rotates the center and right icons by 31.9 degrees. The new position is stored at the end
 * unless an early return skips that step.
 */
package ui.animation;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.MainScreenBaseBinding;

import app.ui.AnimationEndHandler;
import app.ui.RotationAnimatorListener;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import java.util.List;

import kotlin.jvm.internal.Ref;

import androidx.viewpager2.widget.ViewPager2;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    /**
     * 0 for the layout-manager constructor and 1 for the MainActivity one; the callbacks treat any
     * nonzero value the way they treat 1.
     */
    public final int variant;
    /**
     * Holds the LinearLayoutManager or the MainActivity; onPageSelected casts it back according to
     * variant.
     */
    public final Object host;
    public Object pageState;

    /**
     * Variant 0 keeps only the layout manager; its page callbacks do nothing.
     */
    public TabPageChangeListener(final LinearLayoutManager linearLayoutManager) {
        super();
        this.variant = 0;
        this.host = linearLayoutManager;

    }

    /**
     * Caller and listener share this IntRef object, so the page written at the end of
     * onPageSelected is also visible to the caller.
     */
    public TabPageChangeListener(final MainActivity mainActivity, final Ref.IntRef position) {
        super();
        this.variant = 1;
        this.host = mainActivity;
        // pageState holds an IntRef whose element records the previously selected page.
        this.pageState = position;
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Scroll progress is ignored in both variants.
        switch (this.variant) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(final int position) {
        switch (this.variant) {
            case 0:
                break;
            default:
                final MainActivity mainActivity = (MainActivity) this.host;
                // Swiping is re-enabled on every selection, before any branch can return.
                mainActivity.getBinding().viewPager.setEnabled(true);
                // The list has five entries, so a position outside 0 to 4 makes list.get throw
                // before any animation runs.
                final List<Integer> list = CollectionUtils.listOf(
                        R.id.alarmsFragment,
                        R.id.sleepFragment,
                        R.id.soundFragment,
                        R.id.panelFragment,
                        R.id.profileFragment
                );

                final Integer itemId = list.get(position);

                // With no left icon in the binding nothing is animated, but the position is still
                // recorded.
                if (mainActivity.getBinding().leftIcon != null) {
                    // Holds the page stored by the last call that reached the end of this method;
                    // the two early returns below leave it unchanged.
                    final int currentTabSearchIndex = ((Ref.IntRef) this.pageState).element;
                    Log.e("MA", "onPageSelected: " + mainActivity.isFirstRun + " " + position);
                    final boolean firstRun = mainActivity.isFirstRun;

                    final int tabId;
                    // After the first run, page 1 is handled as case 2. Example: position 1 with
                    // isFirstRun false gives tabId 2, so case 1 occurs only during the first run.
                    if(!firstRun && position == 1){
                        tabId = 2;
                    }else{
                        tabId = position;
                    }

                    if (tabId != 0) {
                        if (tabId != 1) {
                            final MainScreenBaseBinding binding1 = mainActivity.getBinding();
                            // Arriving at case 2 or later from page 0 or 1 slides the banner card
                            // down 350 pixels and rotates it to -90 over 500 ms; coming from page
                            // 1 after the first run returns early, and any other previous page
                            // only re-enables the pager.
                            if (currentTabSearchIndex >= 0 && currentTabSearchIndex < 2) {
                                if (currentTabSearchIndex == 1 && !mainActivity.isFirstRun) {
                                    return;
                                }
                                final MaterialCardView card = binding1.bannerCard;
                                // The slide-in branches reverse these values, 350 to 0 and -90 to
                                // 0, but give the rotation 600 ms against 500 ms for the slide.
                                final ObjectAnimator translationY = ObjectAnimator.ofFloat(card, "translationY", new float[]{0.0f, 350.0f});
                                translationY.setDuration(500L);
                                // Each animation registers a handler with its own code: 2 for
                                // sliding out, 1 and 4 for sliding in, and 0, 1 and 3 for the icon
                                // rotations.
                                translationY.addListener(new AnimationEndHandler(mainActivity, 2));
                                translationY.start();
                                final ObjectAnimator rotation = ObjectAnimator.ofFloat(card, "rotation", new float[]{0.0f, -90.0f});
                                rotation.setDuration(500L);
                                rotation.start();
                            } else {
                                mainActivity.getBinding().viewPager.setEnabled(true);
                            }
                        } else if (currentTabSearchIndex != 0) {
                            if (!firstRun) {
                                return;
                            }
                            final View v = mainActivity.getBinding().bannerCard;
                            if (v != null) {
                                final View vcen = mainActivity.getBinding().centerIcon;
                                if (vcen != null) vcen.setRotation(-1 * 31.9F);
                                final View vright = mainActivity.getBinding().rightIcon;
                                if (vright != null) vright.setRotation(31.9F);
                                // The card is made visible before the slide-in starts, so the
                                // motion can be seen.
                                v.setVisibility(View.VISIBLE);
                                final ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationY", new float[]{350.0f, 0.0f});
                                translationY.setDuration(500L);
                                translationY.addListener(new AnimationEndHandler(mainActivity, 1));
                                translationY.start();
                                final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", new float[]{-90.0f, 0.0f});
                                rotation.setDuration(600L);
                                rotation.start();
                            }
                        } else {
                            final MainScreenBaseBinding binding = mainActivity.getBinding();
                            final ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(
                                    binding.centerIcon,
                                    "rotation",
                                    new float[]{0.0f, -1 * 31.9F}
                            );
                            objectAnimator2.addListener(new RotationAnimatorListener(mainActivity, 1));
                            objectAnimator2.setDuration(200L);
                            objectAnimator2.start();

                            final ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(mainActivity.getBinding().rightIcon, "rotation", new float[]{0.0f, 31.9F});
                            objectAnimator3.addListener(new RotationAnimatorListener(mainActivity, 0));
                            objectAnimator3.setDuration(200L);
                            objectAnimator3.start();
                        }
                    } else if (currentTabSearchIndex != 1 || !firstRun) {
                        final View v = mainActivity.getBinding().bannerCard;
                        if (v != null) {
                            final View vcen = mainActivity.getBinding().centerIcon;
                            if (vcen != null) vcen.setRotation(0.0f);
                            final View vright = mainActivity.getBinding().rightIcon;
                            if (vright != null) vright.setRotation(0.0f);
                            v.setVisibility(View.VISIBLE);
                            final ObjectAnimator translationY = ObjectAnimator.ofFloat(v, "translationY", new float[]{350.0f, 0.0f});
                            translationY.setDuration(500L);
                            translationY.addListener(new AnimationEndHandler(mainActivity, 4));
                            translationY.start();
                            final ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", new float[]{-90.0f, 0.0f});
                            rotation.setDuration(600L);
                            rotation.start();
                        }
                    } else {
                        final MainScreenBaseBinding binding = mainActivity.getBinding();
                        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                                binding.centerIcon,
                                "rotation",
                                new float[]{-1 * 31.9F, 0.0F}
                        );
                        objectAnimator.addListener(new AnimationEndHandler(mainActivity, 0));
                        objectAnimator.setDuration(200L);
                        objectAnimator.start();

                        final ObjectAnimator rightRotation = ObjectAnimator.ofFloat(mainActivity.getBinding().rightIcon, "rotation", new float[]{31.9F, 0.0F});
                        rightRotation.addListener(new AnimationEndHandler(mainActivity, 3));
                        rightRotation.setDuration(200L);
                        rightRotation.start();
                    }
                }
                ((Ref.IntRef) this.pageState).element = position;
                break;
        }
    }

    /**
     * Scroll state changes are ignored in both variants.
     */
    @Override
    public final void onPageScrollStateChanged(final int state) {
    }
}

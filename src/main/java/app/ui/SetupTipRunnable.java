/*
 * Runs one of three panel onboarding steps on a PanelFragment, chosen by mode. Modes 0 and 1 each
 * record a tip flag in preferences and then show a Balloon tooltip, either above the
 * cards-management control or below the week calendar. Both call requireContext, which throws once
 * the fragment is detached. Any other mode may slide the weather card away, then grows the reveal
 * view and starts the pulsator.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import java.util.List;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.Balloon;

public final class SetupTipRunnable implements Runnable {
    public final int mode;
    public final PanelFragment owner;
    public SetupTipRunnable(PanelFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                { int member = PanelFragment.defaultIndex;
                    PanelFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Context context = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // The flag is written before the tooltip is built, so it is recorded even if
                    // showing fails or the user never sees the tip.
                    AlarmUtils.savePreference(context, "tipManagement", Boolean.TRUE);
                    Context context2 = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                    Balloon.Builder builder = new Balloon.Builder(context2);
                    // Width is 80% of the screen width, and the arrow sits at the middle of the
                    // anchor.
                    builder.setWidthRatio(0.8F);
                    String text = owner.getString(R.string.cards_management_bubble_tip);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    builder.setText(text);
                    Context context4 = owner.requireContext();
                    Intrinsics.checkNotNullParameter(context4, "<this>");
                    builder.setTextColor(ContextCompat.getColor(context4, R.color.colorOnPrimary));
                    builder.setTextSize(15.0F);
                    builder.setIconDrawableResource(R.drawable.ic_sort);
                    builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
                    builder.setArrowSize(10);
                    // Touching outside the balloon or tapping it dismisses it.
                    builder.setDismissWhenTouchOutside(true);
                    builder.setArrowPosition(0.5F);
                    builder.setPadding(12);
                    builder.setCornerRadius(8F);
                    builder.setMarginVertical(2);
                    builder.setDismissWhenClicked(true);
                    builder.setBalloonAnimation(com.skydoves.balloon.BalloonAnimation.FADE);
                    builder.setCircularDuration(100L);
                    Intrinsics.checkNotNullParameter(context4, "<this>");
                    builder.setBackgroundColor(ContextCompat.getColor(context4, R.color.colorPrimary));
                    builder.setMarginHorizontal(4);
                    // Tying the balloon to the view lifecycle lets the library dismiss it when the
                    // fragment's view is destroyed.
                    builder.setLifecycleOwner(owner.getViewLifecycleOwner());
                    Balloon tooltip = builder.build();
                    View managementView = owner.getBinding().cardsManagement;
                    Intrinsics.checkNotNullExpressionValue(managementView, "cardsManagement");
                    // Shown above the cards-management view, pointing at it.
                    tooltip.showAlignTop(managementView);
                }
                break;
            case 1:
                { int member = PanelFragment.defaultIndex;
                    PanelFragment owner = this.owner;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Context context = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Same pattern as the management tip, but for the calendar: the flag first,
                    // then the balloon.
                    AlarmUtils.savePreference(context, "tipCalendar", Boolean.TRUE);
                    Context context_ = owner.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context_, "requireContext(...)");
                    Balloon.Builder builder = new Balloon.Builder(context_);
                    // Wider than the management tip, at 90% of the screen width.
                    builder.setWidthRatio(0.9F);
                    String text = owner.getString(R.string.notify_weekend_hilight);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    builder.setText(text);
                    Context context4 = owner.requireContext();
                    Intrinsics.checkNotNullParameter(context4, "<this>");
                    builder.setTextColor(ContextCompat.getColor(context4, R.color.colorOnPrimary));
                    builder.setTextSize(15.0F);
                    // 8388611 is Gravity.START, so the tip text aligns to the start edge.
                    builder.setTextGravity(8388611);
                    // Only outside touches are set to dismiss this balloon; unlike the management
                    // tip, a tap on the balloon itself is not.
                    builder.setDismissWhenTouchOutside(true);
                    builder.setIconDrawableResource(R.drawable.ic_calendar);
                    builder.setArrowPositionRules(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR);
                    builder.setArrowSize(10);
                    builder.setArrowPosition(0.5F);
                    builder.setPadding(12);
                    builder.setCornerRadius(8F);
                    builder.setMarginVertical(2);
                    Intrinsics.checkNotNullParameter(context4, "<this>");
                    builder.setBackgroundColor(ContextCompat.getColor(context4, R.color.colorPrimary));
                    builder.setMarginHorizontal(4);
                    builder.setLifecycleOwner(owner.getViewLifecycleOwner());
                    Balloon tooltip = builder.build();
                    WeekCalendarView calendarView = owner.getBinding().calendarView;
                    Intrinsics.checkNotNullExpressionValue(calendarView, "calendarView");
                    // Shown below the week calendar.
                    tooltip.showAlignBottom(calendarView);
                }
                break;
            default:
                { PanelFragment owner = this.owner;
                    List frameLayouts = owner.frameLayoutsList;
                    // Throws UninitializedPropertyAccessException, as a lateinit property would,
                    // when the list has not been set yet.
                    if (frameLayouts == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameLayoutsList");
                        throw null;
                    }
                    // weatherLocation serves as the index of the weather card among the frame
                    // layouts, and an out-of-range value throws.
                    FrameLayout item = (FrameLayout) frameLayouts.get(owner.weatherLocation);
                    MoodViewModel viewModel = owner.panelViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("panelViewModel");
                        throw null;
                    }

                    // The card slides away only when the mood data prints as "{}", the form an
                    // empty map or JSON object takes.
                    if (Intrinsics.areEqual(viewModel.getMoodData().toString(), "{}")) {
                        // The card moves 800 px left over 750 ms while its alpha drops between 600
                        // ms and 750 ms, so both end together.
                        ObjectAnimator translation = ObjectAnimator.ofFloat(item, "translationX", 0.0F, -800.0F);
                        translation.setDuration(750L);
                        translation.start();
                        // The listener is added after start, which is still in time because the
                        // end callback comes only when the animation finishes.
                        translation.addListener(new PulsatorAnimatorListener(item, 0));
                        ObjectAnimator fade = ObjectAnimator.ofFloat(item, "alpha", 1.0F, 0.0F);
                        fade.setDuration(150L);
                        fade.setStartDelay(600L);
                        fade.start();
                    }

                    // The reveal grows in both axes from 800 ms to 1300 ms, after the slide has
                    // ended.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(owner.getBinding().revealView, "scaleX", 0.0F, 1.0F);
                    animation.setStartDelay(800L);
                    animation.setDuration(500L);
                    animation.start();
                    animation = ObjectAnimator.ofFloat(owner.getBinding().revealView, "scaleY", 0.0F, 1.0F);
                    animation.setStartDelay(800L);
                    animation.setDuration(500L);
                    animation.start();
                    // The view is made visible and the pulsator started at once, without waiting
                    // for the delayed scale-up.
                    owner.getBinding().revealView.setVisibility(View.VISIBLE);
                    owner.getBinding().pulsator.start();
                }
        }

    }
}

package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sellefen.deLate.app.R;

import checks.NullChecks;
import compat.ColorCompat;
import java.util.List;
import tooltip.Tooltip;
import tooltip.TooltipBuilder;

/**
 * Runnable picked by mode: 0 shows the cards-management tip, 1 shows the weekend calendar tip,
 * others play the reveal animation.
 */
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
                    NullChecks.checkParameterNotNull(owner, "this$0");
                    Context context = owner.requireContext();
                    NullChecks.checkResultNotNull(context, "requireContext(...)");
                    // Saved before showing the tip, so the tip counts as seen even if display
                    // fails.
                    AlarmUtils.savePreference(context, "tipManagement", Boolean.TRUE);
                    Context context2 = owner.requireContext();
                    NullChecks.checkResultNotNull(context2, "requireContext(...)");
                    TooltipBuilder builder = new TooltipBuilder(context2);
                    builder.widthRatio = 0.8F;
                    builder.applyWidthRatio();
                    String text = owner.getString(R.string.cards_management_bubble_tip);
                    NullChecks.checkResultNotNull(text, "getString(...)");
                    builder.text = text;
                    Context context4 = builder.context;
                    NullChecks.checkParameterNotNull(context4, "<this>");
                    builder.textColor = ColorCompat.getColor(context4, R.color.colorOnPrimary);
                    builder.textSize = 15.0F;
                    builder.setIconResource(R.drawable.ic_sort);
                    // Width ratio, arrow, padding, corner and margin apply calls follow their
                    // values so each applies the value just set.
                    builder.arrowOrientation = 2;
                    builder.applyArrowSize();
                    builder.dismissOnClickOutside = true;
                    builder.arrowPosition = 0.5F;
                    builder.applyPadding();
                    builder.applyCornerRadius();
                    builder.applyMargin(2);
                    builder.dismissOnClick = true;
                    builder.animationType = 3;
                    builder.animationDelay = 100L;
                    NullChecks.checkParameterNotNull(context4, "<this>");
                    builder.backgroundColor = ColorCompat.getColor(context4, R.color.colorPrimary);
                    builder.applyMargin(4);
                    // Bound to the view lifecycle so the tooltip goes away with the fragment's
                    // view.
                    builder.lifecycleOwner = owner.getViewLifecycleOwner();
                    Tooltip tooltip = new Tooltip(context4, builder);
                    View managementView = owner.getBinding().cardsManagement;
                    NullChecks.checkResultNotNull(managementView, "cardsManagement");
                    Tooltip.showAbove(tooltip, managementView);
                }
                break;
            case 1:
                { int member = PanelFragment.defaultIndex;
                    PanelFragment owner = this.owner;
                    NullChecks.checkParameterNotNull(owner, "this$0");
                    Context context = owner.requireContext();
                    NullChecks.checkResultNotNull(context, "requireContext(...)");
                    AlarmUtils.savePreference(context, "tipCalendar", Boolean.TRUE);
                    Context context_ = owner.requireContext();
                    NullChecks.checkResultNotNull(context_, "requireContext(...)");
                    TooltipBuilder builder = new TooltipBuilder(context_);
                    builder.widthRatio = 0.9F;
                    builder.applyWidthRatio();
                    String text = owner.getString(R.string.notify_weekend_hilight);
                    NullChecks.checkResultNotNull(text, "getString(...)");
                    builder.text = text;
                    Context context4 = builder.context;
                    NullChecks.checkParameterNotNull(context4, "<this>");
                    builder.textColor = ColorCompat.getColor(context4, R.color.colorOnPrimary);
                    builder.textSize = 15.0F;
                    // 8388611 is Gravity.START, so text aligns to the reading-direction start.
                    builder.textGravity = 8388611;
                    builder.dismissOnClickOutside = true;
                    builder.setIconResource(R.drawable.ic_calendar);
                    builder.arrowOrientation = 2;
                    builder.applyArrowSize();
                    builder.arrowPosition = 0.5F;
                    builder.applyPadding();
                    builder.applyCornerRadius();
                    builder.applyMargin(2);
                    NullChecks.checkParameterNotNull(context4, "<this>");
                    builder.backgroundColor = ColorCompat.getColor(context4, R.color.colorPrimary);
                    builder.applyMargin(4);
                    builder.lifecycleOwner = owner.getViewLifecycleOwner();
                    Tooltip tooltip = new Tooltip(context4, builder);
                    WeekCalendarView calendarView = owner.getBinding().calendarView;
                    NullChecks.checkResultNotNull(calendarView, "calendarView");
                    Tooltip.showBelow(tooltip, calendarView);
                }
                break;
            default:
                { PanelFragment owner = this.owner;
                    List frameLayouts = owner.frameLayoutsList;
                    // Throws if the list was never initialized instead of continuing with null.
                    if (frameLayouts == null) {
                        NullChecks.throwUninitialized("frameLayoutsList");
                        throw null;
                    }
                    // weatherLocation indexes frameLayoutsList and must be within its size.
                    FrameLayout item = (FrameLayout) frameLayouts.get(owner.weatherLocation);
                    MoodViewModel viewModel = owner.panelViewModel;
                    if (viewModel == null) {
                        NullChecks.throwUninitialized("panelViewModel");
                        throw null;
                    }

                    // The weather card slides out only when mood data renders as an empty map.
                    if (NullChecks.areEqual(viewModel.moodData.toString(), "{}")) {
                        ObjectAnimator translation = ObjectAnimator.ofFloat(item, "translationX", 0.0F, -800.0F);
                        translation.setDuration(750L);
                        translation.start();
                        translation.addListener(new PulsatorAnimatorListener(item, 0));
                        ObjectAnimator fade = ObjectAnimator.ofFloat(item, "alpha", 1.0F, 0.0F);
                        fade.setDuration(150L);
                        // Fade starts at 600 ms and lasts 150 ms, ending right as the 750 ms slide
                        // finishes.
                        fade.setStartDelay(600L);
                        fade.start();
                    }

                    ObjectAnimator animation = ObjectAnimator.ofFloat(owner.getBinding().revealView, "scaleX", 0.0F, 1.0F);
                    // The 800 ms delay starts the reveal just after the slide-out would end.
                    animation.setStartDelay(800L);
                    animation.setDuration(500L);
                    animation.start();
                    animation = ObjectAnimator.ofFloat(owner.getBinding().revealView, "scaleY", 0.0F, 1.0F);
                    animation.setStartDelay(800L);
                    animation.setDuration(500L);
                    animation.start();
                    owner.getBinding().revealView.setVisibility(View.VISIBLE);
                    owner.getBinding().pulsator.start();
                }
        }

    }
}

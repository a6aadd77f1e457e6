/*
 * Wraps the weather, to-do and panel-hiding steps of one PanelFragment as Function0 callbacks.
 * Each returns Unit after running on the fragment captured at construction. Ids 0 to 3 pick a
 * fixed action, and every other id falls through to the location-prompt case.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * One Function0 class whose behavior is picked by actionId; each case acts on the same
 * PanelFragment.
 */
public final class FragmentAction implements Function0 {
    public final int actionId;
    public final PanelFragment fragment;
    /**
     * The actionType argument is stored as actionId and never changes, so an instance always runs
     * the same case.
     */
    public FragmentAction(PanelFragment fragment, int actionType) {
        this.actionId = actionType;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int id = this.actionId;
        PanelFragment fragment = this.fragment;

        switch (id) {
            case 0: {
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setupWeatherCard(true, false);
                return unit;
            }
            case 1: {
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.setupTodosCard();
                return unit;
            }
            case 2: {
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Passes the view model's weather and air-pollution data as they are at call time,
                // not at construction.
                fragment.updateWeather(fragment.getPanelViewModel().getWeatherData(), fragment.getPanelViewModel().getAirPollutionData());
                return unit;
            }
            case 3: {
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Runs hidePanelCoroutine in the fragment's lifecycle scope, so it is cancelled if
                // that lifecycle is destroyed before the coroutine finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> HidePanelCoroutineKt.hidePanelCoroutine(fragment, continuation));
                return unit;
            }
            default: {
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 8 is View.GONE, so the prompt is removed from the layout before the weather card
                // is set up again with its second flag true.
                fragment.getBinding().locationPrompt.setVisibility(8);
                fragment.setupWeatherCard(true, true);
                return unit;
            }
        }
    }
}

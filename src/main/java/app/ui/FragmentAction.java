package app.ui;

import checks.NullChecks;
import functions.Callback0;
import results.UnitResult;
import tasks.SelectionIndex;

/**
 * One Callback0 class whose behavior is picked by actionId; each case acts on the same
 * PanelFragment.
 */
public final class FragmentAction implements Callback0 {
    public final int actionId;
    public final PanelFragment fragment;
    public FragmentAction(PanelFragment fragment, int actionType) {
        this.actionId = actionType;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;
        int id = this.actionId;
        PanelFragment fragment = this.fragment;

        switch (id) {
            case 0: {
                int index = PanelFragment.defaultIndex;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                fragment.setupWeatherCard(true, false);
                return unit;
            }
            case 1: {
                int index = PanelFragment.defaultIndex;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                fragment.setupTodosCard();
                return unit;
            }
            case 2: {
                int index = PanelFragment.defaultIndex;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // Refreshes weather with no explicit location argument.
                PanelFragment.updateWeather(fragment, null, 3);
                return unit;
            }
            case 3: {
                int index = PanelFragment.defaultIndex;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                // Launched in the fragment's lifecycle scope, so the coroutine ends with the
                // fragment's lifecycle.
                SelectionIndex.launch(NullChecks.lifecycleScope(fragment), null, new HidePanelCoroutine(fragment, null), 3);
                return unit;
            }
            // Any id other than 0 to 3 hides the location prompt (8 is View.GONE) and rebuilds the
            // weather card.
            default: {
                int index = PanelFragment.defaultIndex;
                NullChecks.checkParameterNotNull(fragment, "this$0");
                fragment.getBinding().locationPrompt.setVisibility(8);
                fragment.setupWeatherCard(true, true);
                return unit;
            }
        }
    }
}

/*
 * Configuration screen for placing a next-alarm widget. It binds its layout by hand, finding the
 * two alarm lists and the header and throwing if any one is missing. It gives both lists vertical
 * layouts and launches AlarmListLoader on a background coroutine to fill them. It reads the widget
 * id from the launching intent and finishes at once when none is given; the result stays cancelled
 * unless later code sets another.
 */
package com.sellefen.deLate.app;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;

import app.ui.clicks2.ClickDispatcher;

import kotlinx.coroutines.Dispatchers;

import com.sellefen.deLate.app.databinding.NextAlarmWidgetConfigureBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScopeKt;

import app.ui.AlarmListLoader;

public final class NextAlarmWidgetConfigureActivity extends Activity {
    public static final int $stable = 0;
    public int appWidgetId;
    public NextAlarmWidgetConfigureBinding binding;
    public int defaultCount = 2;
    /** The alarm picked in the list, saved for the widget when the choice is confirmed. */
    public int selectedConfig;
    /**
     * Shared click handler built with this activity and the integer 5; it is created as a field
     * initializer, before onCreate runs.
     */
    public final ClickDispatcher clickHandler = new ClickDispatcher(this, 5);

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is RESULT_CANCELED. Setting it first means any early exit, including the finish below,
        // reports cancellation to the widget host.
        setResult(0);
        View view = getLayoutInflater().inflate(R.layout.next_alarm_widget_configure, null, false);
        // missingId always holds the id about to be looked up, so the exception at the end names
        // the first view not found. For example, a layout without the header reports R.id.header.
        int missingId = R.id.disabled;
        RecyclerView disabledList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.disabled);
        if (disabledList != null) {
            missingId = R.id.enabled;
            RecyclerView enabledList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.enabled);
            if (enabledList != null) {
                missingId = R.id.header;
                TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    NextAlarmWidgetConfigureBinding holder = new NextAlarmWidgetConfigureBinding((RelativeLayout) view, disabledList, enabledList, header);
                    this.binding = holder;
                    RecyclerView recyclerView = (RecyclerView) holder.enabled;
                    // Orientation 1 is vertical, not reversed; the disabled list gets the same
                    // setup.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                    ((RecyclerView) holder.disabled).setLayoutManager(new LinearLayoutManager(this, 1, false));
                    // The loader runs on the default dispatcher in a new scope that this activity
                    // does not cancel. It receives the activity and starts before setContentView.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AlarmListLoader(this, null));
                    NextAlarmWidgetConfigureBinding current = this.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // root is the inflated RelativeLayout.
                    setContentView((RelativeLayout) current.root);
                    BaseBundle extras = getIntent().getExtras();
                    if (extras != null) {
                        // Missing extras or a missing key leave appWidgetId at its initial 0.
                        this.appWidgetId = extras.getInt("appWidgetId", 0);
                    }
                    // 0 equals AppWidgetManager.INVALID_APPWIDGET_ID, so a launch without a real
                    // id closes the screen; the coroutine launched above keeps running.
                    if (this.appWidgetId == 0) {
                        finish();
                    }
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, and the message carries that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

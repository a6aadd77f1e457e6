package com.sellefen.deLate.app;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import builders.CoroutineBuilders;

import app.ui.clicks2.ClickDispatcher;

import dispatch.AppDispatchers;

import holders.TimePickerHolder;

import runtime.Checks;

import scope.Scopes;

import ui.LoadWidgetChoicesTask;

public final class NextAlarmWidgetConfigureActivity extends Activity {
    public static final int $stable = 0;
    public int appWidgetId;
    public TimePickerHolder binding;
    public int defaultCount = 2;
    public final ClickDispatcher clickHandler = new ClickDispatcher(this, 5);

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(0);
        View view = getLayoutInflater().inflate(R.layout.next_alarm_widget_configure, null, false);
        int missingId = R.id.disabled;
        RecyclerView disabledList = (RecyclerView) Checks.findChildViewById(view, R.id.disabled);
        if (disabledList != null) {
            missingId = R.id.enabled;
            RecyclerView enabledList = (RecyclerView) Checks.findChildViewById(view, R.id.enabled);
            if (enabledList != null) {
                missingId = R.id.header;
                TextView header = (TextView) Checks.findChildViewById(view, R.id.header);
                if (header != null) {
                    TimePickerHolder holder = new TimePickerHolder((RelativeLayout) view, disabledList, enabledList, header);
                    this.binding = holder;
                    RecyclerView recyclerView = (RecyclerView) holder.third;
                    recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                    CoroutineBuilders.launch(Scopes.create(AppDispatchers.background), null, new LoadWidgetChoicesTask(this, null), 3);
                    TimePickerHolder current = this.binding;
                    if (current == null) {
                        Checks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    setContentView((RelativeLayout) current.first);
                    BaseBundle extras = getIntent().getExtras();
                    if (extras != null) {
                        this.appWidgetId = extras.getInt("appWidgetId", 0);
                    }
                    if (this.appWidgetId == 0) {
                        finish();
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

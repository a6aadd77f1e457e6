package com.sellefen.deLate.app.todoWidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.sellefen.deLate.app.R;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AlarmUtils;

import app.todo.widget.MarkTodoDoneAction;

/**
 * Implementation of App Widget functionality.
 */
public final class TodoWidget extends AppWidgetProvider {

    /**
     * Bundle key under which senders put the int array of widget ids to refresh; onReceive checks
     * for it before falling back to base dispatch.
     */
    public final String extraKey = "todowidget";

    public TodoWidget() {
        super();
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }


    /**
     * Called when widget action intent is received.
     *
     * Handles:
     * - single todo actions (keyed by TODO_ID)
     * - refresh of the widget ids passed under the widget's extra key
     * - system lifecycle events (delegated to super)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(intent,"intent");
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if(Intrinsics.areEqual(intent.getAction(), "doneTodo")){
            Log.e("TAG", "onReceive: "+intent.hasExtra("TODO_ID"));
            // When the extra is missing, this yields 0, and that 0 is passed on to
            // MarkTodoDoneAction unchanged.
            long id = intent.getLongExtra("TODO_ID",0L);
            CoroutineDispatcher coroutineDispatcher=Dispatchers.getDefault();
            // A new scope with no parent job is built for each call, so nothing here waits for the
            // action to finish.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),kotlin.coroutines.EmptyCoroutineContext.INSTANCE,kotlinx.coroutines.CoroutineStart.DEFAULT,(scope, continuation) -> new MarkTodoDoneAction(context,id).invoke(continuation));
            return;
        }
        if(intent.hasExtra(extraKey)){
            BaseBundle b = intent.getExtras();
            Intrinsics.checkNotNull(b);
            int[] appWidgets=b.getIntArray(extraKey);
            if(appWidgets!=null){
                for (int i : appWidgets) {
                    // Notifying the list id makes the collection's factory reload its data before
                    // updateWidget rebuilds the widget.
                    manager.notifyAppWidgetViewDataChanged(i, R.id.list);
                    AlarmUtils.updateWidget(context,manager,i);
                }
            }
        }
        else{
            // Only intents without extraKey reach this branch, so an intent carrying both extraKey
            // and a system action skips base handling such as onUpdate.
            super.onReceive(context, intent);
        }

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context,"context");
        Intrinsics.checkNotNullParameter(appWidgetManager,"appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds,"appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            AlarmUtils.updateWidget(context,appWidgetManager,appWidgetId);
        }
    }
}

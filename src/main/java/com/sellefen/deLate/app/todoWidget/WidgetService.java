package com.sellefen.deLate.app.todoWidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import app.todo.widget.TodoRemoteViewsFactory;

public final class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A new factory is built for every request; the incoming intent is not read.
        TodoRemoteViewsFactory factory = new TodoRemoteViewsFactory(this);
        return factory;
    }
}

package app.todo.widget

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.data.Todo
import app.ui.AlarmUtils
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.todoWidget.WidgetService
import kotlinx.coroutines.runBlocking

/**
 * Rows of the to-do home-screen widget: the open todos, each with its title and a tick that sends
 * the widget's "doneTodo" broadcast with the row's TODO_ID.
 */
class TodoRemoteViewsFactory(var widgetService: WidgetService?) : RemoteViewsService.RemoteViewsFactory {
    var items: MutableList<Todo> = mutableListOf()
    var lastCount = -1
    var loading = false

    override fun onCreate() {}

    // Runs on a binder thread, so the rows are read synchronously before the list is redrawn.
    override fun onDataSetChanged() {
        // Once the service reference is gone, a refresh keeps the rows already shown.
        val service = widgetService ?: return
        loading = true
        runBlocking {
            updateTodoCount(this@TodoRemoteViewsFactory) { AlarmUtils.notifyUpdate(service, "todo") }
        }
    }

    override fun onDestroy() {
        items.clear()
    }

    override fun getCount(): Int = items.size

    override fun getViewAt(position: Int): RemoteViews {
        val todo = items[position]
        val views = RemoteViews(widgetService!!.packageName, R.layout.todo_widget_item)
        views.setTextViewText(R.id.title, todo.todoName)
        views.setOnClickFillInIntent(R.id.checkbox, Intent().putExtra("TODO_ID", todo.todoId))
        return views
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = items[position].todoId

    override fun hasStableIds(): Boolean = true
}

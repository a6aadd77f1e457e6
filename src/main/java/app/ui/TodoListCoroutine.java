package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.todo.MixedListAdapter;
import app.ui.AlarmUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class TodoListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecyclerView todoList;
    public final PanelFragment owner;
    public final View contentView;
    public final RecyclerView emptyList;

    public TodoListCoroutine(RecyclerView todoList, PanelFragment owner, View contentView, RecyclerView emptyList, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair accepted by invoke.
        super(2, completion);
        this.todoList = todoList;
        this.owner = owner;
        this.contentView = contentView;
        this.emptyList = emptyList;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not used. Only the captured views and the completion are carried
        // into the new instance.
        return new TodoListCoroutine(todoList,
                owner,
                contentView,
                emptyList,
                completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TodoListCoroutine coroutine = (TodoListCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);

        Unit temp = Unit.INSTANCE;

        // The body runs right away, and its return value is dropped.
        coroutine.invokeSuspend(temp);
        return temp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons temp = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is passed to AlarmUtils.throwOnFailure before any UI work.
        AlarmUtils.throwOnFailure(result);

        PanelFragment fragment = owner;
        List completedTodos = fragment.completedTodos;
        // The property is expected to be set before this coroutine starts. If it is still null,
        // the Kotlin helper throws UninitializedPropertyAccessException naming it.
        if (completedTodos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completedTodos");
            throw null;
        }

        UiCallback uiCallback = new UiCallback(fragment, contentView, todoList, 5);
        // The toggle handler gets the emptyList view, and the delete handler gets the list that
        // receives the adapter.
        TodoListAction onToggle = new TodoListAction(fragment, emptyList, 0);
        TodoListAction onDelete = new TodoListAction(fragment, todoList, 1);
        MixedListAdapter mixedListAdapter = new MixedListAdapter(
                completedTodos,
                uiCallback,
                onToggle,
                onDelete,
                null,
                16
        );

        todoList.setAdapter(mixedListAdapter);
        return Unit.INSTANCE;
    }
}

package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import app.data.Todo;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.sellefen.deLate.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CalendarEventHandler implements Function1 {
    public final int $r8$classId;
    public final PanelFragment this$0;

    public CalendarEventHandler(PanelFragment panelFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = panelFragment;
    }

    @Override // functions.Callback1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CalendarMonth calendarMonth = (CalendarMonth) obj;
                int i = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(calendarMonth, "it");
                TextView monthName = this.this$0.getBinding().monthName;
                Intrinsics.checkNotNullExpressionValue(monthName, "monthName");
                Context context = this.this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                YearMonth yearMonth = calendarMonth.getYearMonth();
                // The day is fixed to 1, so the label depends only on the year and month;
                // calendarType chooses the format inside formatDate.
                AlarmUtils.setTextAnimated(monthName, AlarmUtils.formatDate(context, LocalDate.of(yearMonth.getYear(), yearMonth.getMonth(), 1), this.this$0.calendarType, 0, 0), 0L, 0L, 12);
                break;
            default:
                Todo todo = (Todo) obj;
                int i2 = PanelFragment.defaultIndex;
                AlarmUtils.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ((MainActivity) this.this$0.requireActivity()).getViewModel().updateTodo(Todo.copy$default(todo, null, null, null, true, 0, 47), continuation));
                // completedTodos is a late-initialized property, so reaching this before the
                // fragment sets it throws instead of adding.
                List list = this.this$0.completedTodos;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("completedTodos");
                    throw null;
                }
                list.add(Todo.copy$default(todo, null, null, null, true, 0, 47));
                View view = this.this$0.todoCard;
                if (view != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.todo);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.notifyItemRemoved(this.this$0.getTodos().indexOf(todo));
                        }
                    }
                }
                this.this$0.getTodos().remove(todo);
                View view2 = this.this$0.todoCard;
                if (view2 != null) {
                    View emptyView = view2.findViewById(R.id.emptyTodo);
                    if (emptyView != null) {
                        emptyView.setVisibility(this.this$0.getTodos().isEmpty() ? 0 : 8);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

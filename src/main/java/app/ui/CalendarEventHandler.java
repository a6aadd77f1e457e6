package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import app.data.Todo;
import calendar.MonthItem;
import common.UnitValue;
import functions.Callback1;
import runtime.KotlinSupport;
import tasks.SelectionIndex;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

public final class CalendarEventHandler implements Callback1 {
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
                MonthItem calendarMonth = (MonthItem) obj;
                int i = PanelFragment.defaultIndex;
                KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
                KotlinSupport.checkNotNullParameter(calendarMonth, "it");
                TextView monthName = this.this$0.getBinding().monthName;
                KotlinSupport.checkNotNullExpressionValue(monthName, "monthName");
                Context context = this.this$0.requireContext();
                KotlinSupport.checkNotNullExpressionValue(context, "requireContext(...)");
                YearMonth yearMonth = calendarMonth.yearMonth;
                // The title is formatted from the first day of the month in the fragment's
                // calendarType.
                AlarmUtils.setTextAnimated(monthName, AlarmUtils.formatDate(context, LocalDate.of(yearMonth.getYear(), yearMonth.getMonth(), 1), this.this$0.calendarType, 0, 0), 0L, 0L, 12);
                break;
            default:
                Todo todo = (Todo) obj;
                int i2 = PanelFragment.defaultIndex;
                SelectionIndex.runBlocking(new CompleteTodoTask(this.this$0, todo, null));
                List list = this.this$0.completedTodos;
                if (list == null) {
                    KotlinSupport.throwUninitializedPropertyAccessException("completedTodos");
                    throw null;
                }
                // Copied with completed set to true, so the finished list holds a completed
                // version while the original object is still used for the index and removal below.
                list.add(Todo.copy(todo, null, null, null, true, 0, 47));
                View view = this.this$0.todoCard;
                if (view != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.todo);
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            // The index has to be read before remove(); afterwards indexOf returns
                            // -1. If the card or list is gone, only the data changes.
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
        return UnitValue.INSTANCE;
    }
}

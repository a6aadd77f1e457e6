/*
 * Pages through months with no end in either direction by reporting Int.MAX_VALUE pages and
 * counting months from the middle one. Each bound page gets a fresh MonthGridAdapter for its
 * month, shown in a seven-column grid.
 */
package app.todo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2
import app.calendar.Calendar2.addMonths
import com.sellefen.deLate.app.R
import java.time.LocalDate

class MonthPagerAdapter(
    private val context: Context,
    private val currentDate: LocalDate,
    private val dayClicked: (Calendar2, Runnable) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = Int.MAX_VALUE
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.jalali_month_recyclerview, parent, false) as RecyclerView
        return RecyclerViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        // position Int.MAX_VALUE / 2 shows the month of currentDate
        val month = addMonths(currentDate, item - Int.MAX_VALUE / 2)
        val adapter = MonthGridAdapter(
            context,
            month,
            dayClicked,
            currentDate
        )
        holder as RecyclerViewHolder
        val recyclerView = holder.recyclerView
        // A new layout manager and adapter are set on every bind, so a recycled page drops the
        // previous month's grid.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 7)
        recyclerView.adapter = adapter
    }
}

/*
 * Serves three different lists with one adapter, and the public constructor used fixes which one.
 * Kind 0 is a grid of background icons, 1 is panel cards with on/off switches, and 2 is lap times.
 * The private constructor stores the kind together with a data object and an extra object whose
 * types depend on it, and each override casts them back by kind. Icons keep their drawable names
 * in extra and the click callback in data, cards keep pairs in data, and laps keep the times in
 * data.
 */
package app.todo

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as x_2
import app.ui.AlarmUtils
import app.ui.AlarmUtils.formatDuration
import com.sellefen.deLate.app.R

class PanelAdapter private constructor(
    private val viewType: Int,
    val context: Context,
    val data: Any,
    val extra: Any?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * data is the caller's ArrayList itself, so laps added to it appear once the caller notifies
     * the adapter; the LapScrollObserver receives those notifications.
     */
    constructor(
        context: Context,
        list: ArrayList<Long>,
        lm: LinearLayoutManager
    ) : this(2, context, list, lm) {
        registerAdapterDataObserver(LapScrollObserver(lm))
    }

    constructor(
        context: Context,
        cardsInformation: List<Pair<String, String>>,
        cardLayout: x_2
    ) : this(1, context, cardsInformation, cardLayout)

    constructor(
        context: Context,
        onIconClick: (String) -> Unit,
    ) : this(
        0, context, onIconClick, arrayOf(
            "bg_beach", "bg_rain", "bg_cafe", "bg_cave", "bg_fire", "bg_forest", "bg_train",
            "bg_underwater", "bg_keyboard", "bg_mountain"
        )
    )

    override fun getItemCount(): Int = when (viewType) {
        0 -> (extra as Array<*>).size
        1 -> (data as List<*>).size
        else -> (data as List<*>).size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val v = LayoutInflater.from(context).inflate(
                    R.layout.editor_reminder_icon,
                    parent, false
                )
                return ClickableViewHolder(v, data as (String) -> Unit)
            }

            1 -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.panel_card_management_item, parent, false)
                return TodoViewHolder(this, v)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.sw_lap_layout, parent, false)
                return ItemHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        when (viewType) {
            0 -> {
                holder as ClickableViewHolder
                // The label is a drawable name, looked up at bind time with getIdentifier, and the
                // same name is passed to the click callback.
                val label = (extra as Array<String>)[item]
                holder.view.apply {
                    findViewById<ImageView>(R.id.image)!!.setImageResource(
                        context.resources.getIdentifier(
                            label,
                            "drawable",
                            context.packageName
                        )
                    )
                    setOnClickListener {
                        holder.onClick.invoke(label)
                    }
                }
            }

            1 -> {
                holder as TodoViewHolder
                val cards = holder.adapter.data as List<Pair<String, String>>
                holder.titleView.text = cards[item].first

                // Each card's state is kept in a preference named by the pair's second value plus
                // "Active"; the first value is the title shown.
                val key = "${cards[item].second}Active"
                // Removing the old listener first means that restoring the stored state on a
                // recycled holder does not fire the previous row's listener.
                holder.toggleSwitch.setOnCheckedChangeListener(null)
                holder.toggleSwitch.isChecked =
                    AlarmUtils.getPreference(holder.adapter.context, key, true) as Boolean
                // but the quote card, which PanelFragment leaves off when nothing is stored.
                if (key == "panelQuoteLocationActive") holder.toggleSwitch.isChecked = AlarmUtils.getPreference(holder.adapter.context, key, false) as Boolean
                val ts =
                    AlarmUtils.getPreference(
                        holder.adapter.context,
                        "${cards[item].second}Active",
                        true
                    ) as Boolean
                Log.e(
                    "Fucked",
                    "bindData: ${cards[item]} $ts ${holder.toggleSwitch.isChecked}",
                )

                // The new listener gets this adapter and the position this row was bound at.
                holder.toggleSwitch.setOnCheckedChangeListener(SwitchCheckListener(holder.adapter, item))

            }

            else -> {
                holder as ItemHolder
                // The list holds cumulative times in lap order.
                val laps = data as List<Long>

                with(holder.itemView) {
                    findViewById<View>(R.id.margin)!!.visibility =
                        if (item == 0)
                            View.VISIBLE
                        else
                            View.GONE

                    findViewById<TextView>(R.id.lap)!!.text = "#${item + 1}"
                    // A lap's time is its difference from the previous cumulative value, and the
                    // first lap uses its own value: with [3000, 7500], row 2 shows #2, a lap of
                    // 4500 and an overall time of 7500.
                    findViewById<TextView>(R.id.lapTime)!!.text =
                        formatDuration(
                            if (item == 0)
                                laps[item]
                            else
                                laps[item] - laps[item - 1], true
                        )
                    findViewById<TextView>(R.id.overallTime)!!.text =
                        formatDuration(laps[item], true)
                }
            }
        }
    }

}

/*
 * Lists either Info records or event rows, and the kind is fixed once by the viewType given to the
 * constructor rather than chosen per item. Type 0 fills a TextViewBinding with an Info's id and
 * text. Any other type expects each item to be an Array and picks the row kind from its size. Two
 * elements make a day header, one makes a transparent title card, and more make an event card with
 * a colored divider and times.
 */
package app.todo

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBinding
import app.data.Info
import app.ui.AlarmUtils
import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.R

class MixedListAdapter2(
    private val items: List<Any>,
    private val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from the first card bound, before this bind changes it, so event rows can restore it
     * on holders that last showed a transparent header or title row.
     */
    private var defaultCardColor: ColorStateList? = null

    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * RecyclerView's viewType argument is ignored; this.viewType picks the layout for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (this.viewType) {
        0 -> {
            val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context))
            BoundHolder(binding)

        }

        else -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.calendar_event_item, parent, false)
            AlarmHolder(view)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {

        when (viewType) {
            0 -> {
                holder as BoundHolder
                val hh = holder.binding
                val info = items[item] as Info
                hh.id.text = info.id.toString()
                hh.display.text = info.text
            }

            else -> {
                holder as AlarmHolder
                // Event arrays need at least five elements: a String title at 1, an Int color at 2
                // and two time strings at 3 and 4.
                val mz = items[item] as Array<*>
                val alarmView = holder.itemView
                if (defaultCardColor == null) {
                    defaultCardColor = (alarmView as MaterialCardView).cardBackgroundColor
                }

                val rr = if (mz.size == 2) {
                    (alarmView as MaterialCardView).setCardBackgroundColor(Color.TRANSPARENT)
                    holder.dayContainer.visibility = View.VISIBLE
                    holder.eventLayout.visibility = View.GONE

                    holder.dayView.text = mz[0].toString()
                    mz[1].toString()

                } else {
                    if (mz.size == 1) {
                        (alarmView as MaterialCardView).setCardBackgroundColor(Color.TRANSPARENT)
                        holder.arrowIcon.visibility = View.GONE
                        mz[0].toString()

                    } else {

                        (alarmView as MaterialCardView).setCardBackgroundColor(defaultCardColor)
                        holder.dayContainer.visibility = View.GONE
                        holder.eventLayout.visibility = View.VISIBLE
                        holder.arrowIcon.visibility = View.VISIBLE
                        alarmView.setOnClickListener {
                        }
                        var clr = Color.CYAN
                        try {
                            // The Int is written out in hex and parsed, so 0xFF2196F3 becomes
                            // "#ff2196f3". A value without 6 or 8 hex digits, such as 0x123 giving
                            // "#123", throws and leaves the cyan default.
                            clr = Color.parseColor("#${Integer.toHexString(mz[2] as Int)}")
                        } catch (_: Exception) {
                        }
                        val cc = ColorStateList.valueOf(clr)

                        holder.divider.backgroundTintList = cc

                        val at = with(alarmView.context) {
                            AlarmUtils.formatTime(this, mz[3].toString())
                        }
                        Log.e(
                            "TAG",
                            "bindData: ${mz[3] as String == mz[4] as String} ${mz[3]} ${mz[4]}"
                        )
                        // The second time is added after a slash only when the two strings differ,
                        // so equal times show once.
                        val trail = if (mz[3] as String != mz[4] as String) with(alarmView.context) {
                            "/ ${
                                AlarmUtils.formatTime(
                                    this,
                                    mz[4].toString()
                                )
                            }"
                        } else ""
                        (mz[1] as String).let {
                            // An empty title falls back to the no_title string; the formatted
                            // first time and the trail follow it.
                            if (it.isEmpty())
                                alarmView.context.applicationContext.getString(R.string.no_title)
                            else
                                it
                        } + " $at $trail"
                    }

                }
                (if (mz.size == 2) holder.dayDiffView else holder.titleView).also {
                    // Day headers put this text in dayDiffView beside the day label; title and
                    // event rows put it in titleView.
                    it.text = rr
                }
            }
        }

    }
}

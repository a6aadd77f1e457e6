/*
 * Shows a row of icons from a list of integer codes, one ImageView per code. Each holder is
 * created with the adapter's highlighted flag, and binding maps the code to a drawable.
 */
package app.todo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sellefen.deLate.app.R
import androidx.core.content.ContextCompat

class IconAdapter(
    val context: Context,
    val icons: List<Int>,
    val highlighted: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = icons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.image_view, parent, false) as ImageView
        return IconViewHolder(v, context, highlighted)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) {
        val ind = icons[item]
        holder as IconViewHolder
        if (holder.itemView is ImageView) {
            // imageAlpha runs from 0 to 255, so 164 dims the icon to about two thirds; when
            // showIcon is false the alpha is left unchanged.
            if (holder.showIcon)
                (holder.itemView as ImageView).imageAlpha = 164
            with(holder.itemView as ImageView) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        holder.context, when (ind) {
                            0 -> R.drawable.ic_qr
                            1 -> R.drawable.ic_vibrate
                            2 -> R.drawable.ic_keyboard
                            3 -> R.drawable.ic_calc
                            4 -> R.drawable.ic_walk
                            5 -> R.drawable.ic_light
                            6 -> R.drawable.ic_pattern
                            7 -> R.drawable.ic_touch
                            else -> R.drawable.ic_close
                        }
                    )
                )
            }
        }
    }

}

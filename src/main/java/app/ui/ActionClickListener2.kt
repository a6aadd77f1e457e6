/*
 * Casts the clicked view to ImageView and passes it to the callback; every type value takes this
 * same path.
 */
package app.ui

import android.view.View
import android.widget.ImageView

class ActionClickListener2(private val type: Int, private val callback: (ImageView) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {

            0 -> callback.invoke(v as ImageView)

            else -> callback.invoke(v as ImageView)
        }
    }
}

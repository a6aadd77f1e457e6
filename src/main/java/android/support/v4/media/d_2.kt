package android.support.v4.media

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * View binding of the QR chooser popup (layout qr_chooser_popup), under the shrunk name the alarm
 * editor uses: [b] the root, [c] the button bar, [d] close, [e] the premium badge of the
 * multiple-selection row, [f] the multiple-selection (random) switch, [g] "new QR", [h] the list
 * of saved codes and [i] save. [a] is the kind the shrunk, merged binding class was built with.
 */
class d_2(
    @JvmField val b: LinearLayout,
    @JvmField val c: LinearLayout,
    @JvmField val d: MaterialButton,
    @JvmField val e: ImageView,
    @JvmField val f: MaterialSwitch,
    @JvmField val g: MaterialButton,
    @JvmField val h: RecyclerView,
    @JvmField val i: MaterialButton,
    @JvmField val a: Int
) {
    /**
     * root is the same view as b, exposed under the name bindings usually give their root.
     */
    val root: LinearLayout get() = b
}

package app.ui.clicks2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

// Short names ClickDispatcher tag 8 uses on the list's LinearLayoutManager.

/** The adapter position of the last visible item, or -1 when none is visible. */
fun LinearLayoutManager.x(): Int = findLastVisibleItemPosition()

/** The item view at adapter [position], or null when it is not laid out. */
fun LinearLayoutManager.w(position: Int): View? = findViewByPosition(position)

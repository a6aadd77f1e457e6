package app.util

import androidx.fragment.app.Fragment
import app.ui.getPref

/**
 * Orders the dashboard cards (pairs of title and position key) by their stored position; a card
 * never moved keeps its default slot (events 0, weather 1, diary 2, quote 3, todos 4).
 */
class PanelOrderComparator(private val fragment: Fragment, private val cards: Int) : Comparator<Pair<String, String>> {
    private fun position(key: String): Int {
        val default = listOf("panelEventsLocation", "panelWeatherLocation", "panelDiaryLocation", "panelQuoteLocation", "panelTodosLocation")
            .indexOf(key).coerceIn(0, cards)
        // Preferences are read on every comparison, and the stored value must be an Int.
        return getPref(fragment.requireContext(), key, default) as Int
    }

    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int = position(a.second).compareTo(position(b.second))
}

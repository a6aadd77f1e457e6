/*
 * Refreshes fragment panels one at a time, picking the refresh call from each pair's string key
 * and skipping unknown keys; only the second element of each pair is read. The panels view is
 * re-enabled last, after every panel is handled.
 */
package app.ui

import kotlinx.coroutines.delay

class PanelReloader(private val panels: List<Pair<*, String>>, private val panelFragment: PanelFragment) {
    suspend fun run() {

    for (panel in panels) {
        // Runs before each panel, so three panels take at least 600 ms in total.
        delay(200)
        when (panel.second) {
            "panelWeatherLocation" -> {
                panelFragment.setupWeatherCard(
                    true,
                    false
                )
            }

            "panelEventsLocation" -> {
                panelFragment.setupCalendars()
            }

            "panelTodosLocation" -> {
                panelFragment.setupTodosCard()
            }

            "panelQuoteLocation" -> {
                panelFragment.fetchQuote(panelFragment.requireContext())
            }

            "panelDiaryLocation" -> {
                val entry = panelFragment.panelViewModel.getEntryForDate(panelFragment.selectedDate)
                panelFragment.setupMoodCard(entry, true)
            }

        }
    }
    panelFragment.binding.panelsView.isEnabled = true
}
}

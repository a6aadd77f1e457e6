package app.ui

import android.view.View

/** The weather request failed: the panel's weather card is hidden. */
class WeatherErrorHandler(private val fragment: PanelFragment) : Coroutine {
    override suspend fun invoke() {
        // GONE frees the card's space as well, unlike INVISIBLE.
        fragment.frameLayoutsList[fragment.weatherLocation].visibility = View.GONE
    }
}

package app.ui

import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Setter-style calls on the Kotlin properties of CircularProgressBar, as the Timer page writes them
 * (`pomoProgress.setProgressMax(max)`, `pomoProgress.setProgress(1f)`).
 */
fun CircularProgressBar.setProgressMax(max: Float) {
    // Lets setter-style calls compile against the Kotlin property.
    progressMax = max
}

fun CircularProgressBar.setProgress(value: Float) {
    progress = value
}

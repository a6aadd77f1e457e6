package com.sellefen.deLate.app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import app.timer.TimerEntry
import java.util.Locale

/**
 * Wraps a context in the user's language (for attachBaseContext) and reads stored timers back.
 */
object JsonHelper {
    /** A ContextWrapper whose configuration has the locale of [language] ("en", "fa"...). */
    @JvmStatic
    fun wrapContext(context: Context, language: String): ContextWrapper {
        val locale = Locale(language)
        // This also changes the default locale for the whole process, not only for the returned
        // context.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }

    @JvmStatic
    fun wrap(context: Context, language: String): ContextWrapper = wrapContext(context, language)

    /** The inverse of TimerEntry.toString(): "id/nextIndex2/label/nextIndex2/duration/nextIndex2/elapsed"; not enabled. */
    @JvmStatic
    fun parseTimer(text: String): TimerEntry {
        // Fewer than four fields throws IndexOutOfBoundsException and a non-number throws
        // NumberFormatException; a label that contains the separator shifts the fields.
        val parts = text.split("/nextIndex2/")
        // The constructor order differs from the text order: duration (parts[2]) comes before the
        // label (parts[1]), and the label is not trimmed.
        return TimerEntry(false, parts[0].trim().toInt(), parts[2].trim().toInt(), parts[1], parts[3].trim().toInt())
    }
}

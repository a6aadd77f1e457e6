package ui

import android.content.Context

/** Starts the downloadable emoji font load for [context] (DeferredAction mode 0 does the work). */
class FontRequestInitializer(val context: Context)

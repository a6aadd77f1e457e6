package com.sellefen.deLate.app.binding

/** The settings screen's binding, under the package the weekend-days dialog names. */
typealias SettingsBinding = app.binding.SettingsBinding

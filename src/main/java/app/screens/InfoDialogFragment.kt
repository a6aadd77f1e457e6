package app.screens

/** The diary info dialog that ClickDispatcher tag 4 closes (DiariesFragment's close button). */
typealias InfoDialogFragment = app.ui.DiariesFragment

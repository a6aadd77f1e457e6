package app.ui

/** The add-timer dialog's pickers (hours, minutes, seconds and label), as the timer dialog names them. */
typealias TimePickerBinding = app.binding.TimePickerBinding

package app.challenges

/** Appends one password digit to the replay cell list (the pattern hint). */
typealias AddCellAction = app.challenge.PatternCellTask

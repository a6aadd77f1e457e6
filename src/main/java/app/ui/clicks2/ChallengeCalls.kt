package app.ui.clicks2

import app.challenge.CaptchaChallengeFragment
import app.todo.ItemViewHolder

// The names ClickDispatcher uses for the fields of the views it handles.

/** The captcha round being answered, counting from 1. */
var CaptchaChallengeFragment.round: Int
    get() = attempts
    set(value) {
        // Stored as given, with no range check, so callers keep it between 1 and rounds.
        attempts = value
    }

/** How many captcha rounds the challenge asks for. */
val CaptchaChallengeFragment.rounds: Int get() = repeats

/** The weekday row's click callback. */
@Suppress("UNCHECKED_CAST")
val ItemViewHolder.onItemClick: (Any?) -> Any? get() = onClick as (Any?) -> Any?

/** The row's binding (its badge is the weekday it shows), which the click callback (ListItemToggler) dims or selects. */
val ItemViewHolder.item: Any? get() = view

package app.adapters

/** The full alarm row holder (ClickDispatcher tag 9 comes from AlarmAdapter2). */
typealias AlarmViewHolder = app.todo.HomeFragment

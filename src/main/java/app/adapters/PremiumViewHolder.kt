package app.adapters

/** The sound-mix row holder (ClickDispatcher tag 10 comes from SoundAdapter's premium rows). */
typealias PremiumViewHolder = app.todo.PremiumFragment

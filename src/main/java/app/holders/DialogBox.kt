package app.holders

/** A mutable box one deferred action fills and another reads (`element`). */
typealias DialogBox = kotlin.jvm.internal.Ref.ObjectRef<Any?>

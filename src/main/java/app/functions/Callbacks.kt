package app.functions

/** A stored callback with no argument. */
typealias Callback0 = () -> Any?

/** A stored callback with one argument. */
typealias Callback1 = (Any?) -> Any?

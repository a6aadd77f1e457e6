package app.screens

/** Runs a deferred callback; kind 2 invokes [target] as a `() -> Unit`. */
class DeferredAction(
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    override fun run() {
        // Every kind, not only 2, runs target, which must be a () -> Unit.
        when (kind) {
            else -> (target as () -> Unit).invoke()
        }
    }
}

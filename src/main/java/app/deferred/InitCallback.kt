package app.deferred

/** Told whether the emoji font metadata finished loading. */
abstract class InitCallback {
    abstract fun onLoaded()

    /**
     * throwable may be null, so a failure can arrive with no cause.
     */
    abstract fun onFailed(throwable: Throwable?)
}

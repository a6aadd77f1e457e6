package ui

import app.deferred.InitCallback
import java.util.concurrent.ThreadPoolExecutor

/** Passes the load result on to [callback], then shuts down the loading [executor]. */
class ExecutorCallback(
    private val callback: InitCallback,
    private val executor: ThreadPoolExecutor,
) : InitCallback() {
    override fun onLoaded() {
        // The finally block shuts the executor down even if the callback throws, so the loading
        // threads never outlive the result.
        try {
            callback.onLoaded()
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

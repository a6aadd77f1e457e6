package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * A piece of suspending work that Java code hands to `BuildersKt.launch(scope, context, start, work)`:
 * it is the coroutine's block, and runs [invoke].
 */
interface Coroutine : suspend (CoroutineScope) -> Unit {
    suspend fun invoke()

    /**
     * The scope argument is dropped; implementers write only the no-argument invoke.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()
}

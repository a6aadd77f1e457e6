/*
 * Wraps a receiver-taking block and its receiver in a continuation with its own context. The first
 * resume starts the block, a second resume passes its result on, and any later resume throws.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // The label is set before the block runs, so a block that suspends resumes into
                // state 1.
                label = 1
                result.getOrThrow()
                return block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

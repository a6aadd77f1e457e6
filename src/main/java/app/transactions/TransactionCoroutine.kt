/*
 * Runs a block either straight on the raw connection or, when nested is true, inside a transaction
 * whose type is DEFERRED or IMMEDIATE depending on the deferred flag.
 */
package app.transactions

import androidx.room.coroutines.RawConnectionAccessor
import app.query.b1_2
import app.query.c1_2
import app.query.m0_2

public suspend fun <R> app.transactions.TransactionCoroutine(database: m0_2, block: (Any?) -> R, nested: Boolean, deferred: Boolean): R {
    return if (!nested) {
        // Without a transaction the block runs directly on the raw connection
        block((this as RawConnectionAccessor).rawConnection)
    } else {
        val t = if (deferred) b1_2.DEFERRED else b1_2.IMMEDIATE
        // Only an IMMEDIATE transaction with c() false calls into database.j() before the block
        // and again after it.
        if (!deferred && !c()) {
            database.j().d()
        }
        val ret = d(t, z1.l_2(null, block))
        if (!deferred && !c()) {
            val tracker = database.j()
            tracker.c.e(tracker.f, tracker.g)
        }
        ret
    }
}

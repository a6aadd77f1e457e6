package app.transaction

import app.connection.ConnectionSource
import app.connection.TransactionContext
import app.query.TransactionMode
import app.query.TransactionRunner
import app.sqlite.SqlConnection

class TransactionScope(
    val host: DatabaseHost
) : TransactionRunner,
    ConnectionSource {

    override fun getSession(): SqlConnection = host

    override suspend fun <T> withEntry(
        modelId: String,
        block: AlarmQueries.() -> T
    ): T {
        // The entry is closed by use even when block throws, and the return inside use still
        // closes it first.
        host.openEntry(modelId).use { queries ->
            return queries.block()
        }
    }

    override suspend fun flush(): Any = host.session.isOpen


    override suspend fun <R : Any> execute(
        level: TransactionMode,
        block: suspend (TransactionContext) -> R
    ): R {
        val session = host.session

        // The session state is read before the transaction starts; the result is not used.
        session.isOpen

        // The transaction is opened before the try, so a failing begin call never reaches commit
        // or close.
        when (level) {
            TransactionMode.READ -> session.beginRead()
            TransactionMode.WRITE -> session.beginWrite()
            TransactionMode.IMMEDIATE -> session.beginExclusive()
        }

        try {
            // If block throws, commit is skipped but the finally still closes the session.
            val result = block(TransactionContext(this, 2))

            session.commit()
            return result
        } finally {
            session.close()
            // Read again once the transaction has ended; the result is not used.
            session.isOpen
        }
    }
}

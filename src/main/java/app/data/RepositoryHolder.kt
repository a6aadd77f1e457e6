package app.data

/** The QR codes table (QrDataBase); implemented by [AppDatabase] built with 1. */
interface RepositoryHolder {
    /** Returns the new row's id. */
    suspend fun insert(qr: Qr): Long

    suspend fun delete(qr: Qr)

    /**
     * May return null; callers must handle that.
     */
    suspend fun getQrById(id: Int): Qr?

    suspend fun getAllQrs(): List<Qr>
}

package app.qr

import app.data.RepositoryHolder

/**
 * Holds the QR-code database's dao for the view model.
 */
class QrRepository(val dao: RepositoryHolder)

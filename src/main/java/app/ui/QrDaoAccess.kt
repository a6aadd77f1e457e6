package app.ui

import app.data.RepositoryHolder

/** The QR codes dao under the name the QR save coroutine uses: the repository holder is that dao. */
val RepositoryHolder.qrDao: RepositoryHolder get() = this

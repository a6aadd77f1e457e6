package app.mix

import app.data.MixDaoBase

/**
 * Holds the sound-mix database's dao for the view model.
 */
class MixRepository(val dao: MixDaoBase)

package com.sellefen.deLate.app.service

/**
 * The result codes of StatusBarManager.requestAddTileService (API 33), the request that offers
 * the app's quick-settings tile to the user.
 */
enum class TileServiceResult(@JvmField val code: Int) {
    /**
     * The numbers match the platform constants; fromCode relies on them, so they must not change.
     */
    TILE_ADD_REQUEST_RESULT_TILE_NOT_ADDED(0),
    TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED(1),
    TILE_ADD_REQUEST_RESULT_TILE_ADDED(2),
    TILE_ADD_REQUEST_ERROR_MISMATCHED_PACKAGE(1000),
    TILE_ADD_REQUEST_ERROR_REQUEST_IN_PROGRESS(1001),
    TILE_ADD_REQUEST_ERROR_BAD_COMPONENT(1002),
    TILE_ADD_REQUEST_ERROR_NOT_CURRENT_USER(1003),
    TILE_ADD_REQUEST_ERROR_APP_NOT_IN_FOREGROUND(1004),
    TILE_ADD_REQUEST_ERROR_NO_STATUS_BAR_SERVICE(1005);

    /**
     * Codes 3 to 999, and any other value not listed, give null, so callers must handle an unknown
     * result.
     */
    companion object {
        /** The result with [code], or null for a code the platform does not define. */
        fun fromCode(code: Int): TileServiceResult? = entries.firstOrNull { it.code == code }
    }
}

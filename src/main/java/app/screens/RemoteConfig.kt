package app.screens

import org.json.JSONObject

/** Holds the last JSON document fetched from the app's config endpoint (set by ResponseDispatcher). */
class RemoteConfig {
    /**
     * Stays null until the first fetch arrives, so readers must handle null.
     */
    var json: JSONObject? = null
}

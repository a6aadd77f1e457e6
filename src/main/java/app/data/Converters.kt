package app.data

/**
 * Reads back the list columns that the adapters store as text: repeats ("1,3,5", the inverse of
 * the comma join) and a mix ("rain,0.5|wind,1.0", the inverse of AlarmQueries 26 joined with "|").
 */
object Converters {
    /**
     * null or "" gives an empty list; "1, 3" gives [1, 3]; a part that is not a number throws
     * NumberFormatException.
     */
    @JvmStatic
    fun parseRepeats(value: String?): List<Int> =
        if (value.isNullOrEmpty()) ArrayList() else value.split(",").map { it.trim().toInt() }

    @JvmStatic
    fun parseMix(value: String?): List<Pair<String, Float>> =
        if (value.isNullOrEmpty()) ArrayList() else value.split("|").map {
            // An entry without a comma throws at parts[1]; a name containing a comma is cut at its
            // first comma.
            val parts = it.split(",")
            parts[0] to parts[1].toFloat()
        }
}

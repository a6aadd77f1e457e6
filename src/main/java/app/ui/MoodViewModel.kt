package app.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.AppDatabase
import app.data.Mood
import com.sellefen.deLate.app.databases.MoodDB
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONObject

class MoodViewModel(application: Application) : AndroidViewModel(application) {
    private val moodDao: AppDatabase =
        MoodDB.getInstance(application).getDao()

    var moodData: JSONObject = JSONObject()
    var diaryData: JSONObject = JSONObject()
    // Last weather forecast and air-pollution answers, kept across view rebuilds of the panel.
    // Fields for the Java listeners that store the answers (WeatherResponseListener); the getters
    // below serve the ones that read them.
    @JvmField
    var weatherData: JSONObject = JSONObject()
    @JvmField
    var airPollutionData: JSONObject = JSONObject()

    fun getWeatherData(): JSONObject = weatherData

    fun getAirPollutionData(): JSONObject = airPollutionData

    /** Makes sure today's diary row exists. */
    suspend fun loadInitialData() {
        getEntryForDate(LocalDate.now())
    }


    // Ensure entry exists or create new one
    suspend fun getOrCreateEntry(date: String): Mood {
        // Returns the stored row for the date, or inserts a placeholder with mood -1 and "N/A"
        // markers and returns it with its new id.
        val existingEntry = moodDao.getByDate(date)

        return existingEntry ?: saveEntry(
            Mood(
                moodId = 0,  // Autoincrement will handle this
                date = date,
                mood = -1,        // Default non-empty value
                alarmAt = "N/A",
                sleepAt = "N/A",  // Default non-empty value
                diary = "",
                weather = "",
                moodName = "",
                moodEmoji = "",
                attachedMedia = ""
            )
        )
    }


    // Get (or create) the entry for a specific date
    suspend fun getEntryForDate(date: LocalDate): Mood {
        // ISO_LOCAL_DATE gives "yyyy-MM-dd", e.g. 2024-03-07, matching LocalDate.toString used in
        // the filters below.
        val dateString = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        return getOrCreateEntry(dateString)
    }

    suspend fun getTodayEntries(): List<Mood> {
        return moodDao.getAll()
            .toList()
            .filter {
                // Drops untouched placeholders except today's; the last filter then drops today's
                // too when weather is also empty. Result is newest date first.
                !(it.mood == -1 && it.diary.isBlank() && it.alarmAt == "N/A") ||
                    it.date == LocalDate.now().toString()
            }
            .sortedBy { it.date }
            .reversed()
            .filterNot { it.date==LocalDate.now().toString() && it.weather == "" && it.mood == -1 && it.alarmAt == "N/A" && it.diary.isBlank() }

    }

    // Save entry (inserts if not exists, updates if exists)
    suspend fun saveEntry(mood: Mood): Mood {
        // moodId 0 from a new placeholder finds no row unless one has id 0, so it is inserted and
        // the returned copy carries the generated id.
        val existingEntry = moodDao.getById(mood.moodId)

        return if (existingEntry != null) {
            // Update existing entry
            moodDao.update(mood)
            mood
        } else {
            // Insert new entry and return the one with ID
            val id = moodDao.insert(mood)
            mood.copy(moodId = id.toInt())
        }
    }


    // Specific update methods that handle missing fields
    suspend fun addMoodData(moodValue: Int, date: LocalDate) {
        println("debug shit add mood data")

        // Each update loads or creates the day's entry first, so a field change on a new date also
        // creates that row.
        val entry = getEntryForDate(date)
        saveEntry(entry.copy(mood = moodValue))
    }

    suspend fun updateDiary(diaryText: String, date: LocalDate) {
        println("debug shit diary update")
        val entry = getEntryForDate(date)
        saveEntry(entry.copy(diary = diaryText))
    }

    suspend fun addAlarmAt(alarmTime: String, date: LocalDate) {
        println("debug shit add alarm at")
        val entry = getEntryForDate(date)
        saveEntry(entry.copy(alarmAt = alarmTime))
    }

    suspend fun addDiaryNote(weatherText: String, date: LocalDate) {
        val entry = getEntryForDate(date)
        saveEntry(entry.copy(weather = weatherText))
    }
}

/** Builds a diary row with named fields (Mood is a Java class). */
internal fun Mood(
    moodId: Int, date: String, mood: Int, alarmAt: String, sleepAt: String, diary: String,
    weather: String, moodName: String, moodEmoji: String, attachedMedia: String
) = app.data.Mood(moodId, date, mood, alarmAt, sleepAt, diary, weather, moodName, moodEmoji, attachedMedia)

/** A copy of the diary row with some fields changed. */
internal fun Mood.copy(
    moodId: Int = this.moodId, mood: Int = this.mood, alarmAt: String = this.alarmAt,
    diary: String = this.diary, weather: String = this.weather
) = app.data.Mood(moodId, date, mood, alarmAt, sleepAt, diary, weather, moodName, moodEmoji, attachedMedia)

/*
 * Room round trips on Robolectric, with one test per database. The @Before clears each database's
 * static instance so that getInstance builds a new one for every test. The alarms test also writes
 * through DaoRepository. The log test reaches the underlying RoomDatabase and runs AlarmQueries
 * blocks through Room's performSuspending instead of DAO methods.
 */
package app.data

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.databases.InfoDB
import com.sellefen.deLate.app.databases.MixDataBase
import com.sellefen.deLate.app.databases.MoodDB
import com.sellefen.deLate.app.databases.QrDataBase
import com.sellefen.deLate.app.databases.TodoDB
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.query.AlarmQueries
import androidx.room.util.performSuspending

/** Each of the six databases: write, read back, update and delete through the app's own DAO. */
@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** The databases are process-wide singletons; each test here starts from new, empty ones. */
    @org.junit.Before
    fun newDatabases() {
        DataBase.instance = null; InfoDB.instance = null; MixDataBase.instance = null
        MoodDB.instance = null; QrDataBase.instance = null; TodoDB.instance = null
    }

    /**
     * A fully filled Alarm. Rows are built with id 0 and the test then uses the id that insert
     * returns; the challenges string and the repeats [1, 3] are checked later to come back
     * unchanged.
     */
    private fun alarm(id: Int, name: String, enabled: Boolean) = Alarm(
        id, name, arrayListOf("1&^&2&^&3&^&4&^&x"), "07:30", listOf(1, 3), enabled, true, 3, 5, "content://tone", "Tone",
        10, false, false, 0, 0, false, false, "", "", 0, "", false, false, false
    )

    @Test
    fun alarms() = runBlocking {
        val dao = DataBase.getInstance(context).dao
        dao.insertAlarm(alarm(0, "keep-out", true)) // the first row gets id 1, which no list shows
        val id = dao.insertAlarm(alarm(0, "wake", true)).toInt()
        val stored = dao.getAlarmById(id)!!
        assertEquals("wake", stored.name)
        assertEquals(listOf(1, 3), stored.repeats)
        assertEquals(arrayListOf("1&^&2&^&3&^&4&^&x"), stored.challenges)
        // getAll must list only the wake row.
        assertEquals(listOf(id), dao.getAll().map { it.alarmId })
        // Inserting a copy with the same id through DaoRepository replaces the stored row, as the
        // read by id then shows.
        DaoRepository(dao).insert(stored.copy(enabled = false, name = "off"))
        assertEquals("off", DaoRepository(dao).getById(id)!!.name)
        // The mixes read through the alarm dao must be empty here.
        assertTrue(dao.mixes.isEmpty())
        dao.deleteAlarm(stored)
        assertNull(dao.getAlarmById(id))
        // clear removes the remaining rows, including the row with id 1 inserted first.
        dao.clear()
        assertNull(dao.getAlarmById(1))
    }

    @Test
    fun log() = runBlocking {
        val dao = InfoDB.getInstance(context).dao
        dao.insert(Info(0, 5L, "Alarm Init #2: x"))
        // The dao is cast to PatternLockHolder to reach its database, so that query blocks can run
        // directly.
        val database = (dao as app.lock.PatternLockHolder).database
        // The two flags of performSuspending are isReadOnly and inTransaction: AlarmQueries(20) is
        // a read that returns the single row, 19 a write in a transaction, and after it 18 reads
        // no rows.
        val rows = performSuspending(database, true, false, AlarmQueries(20)) as List<*>
        assertEquals("Alarm Init #2: x", (rows.single() as Info).text)
        performSuspending(database, false, true, AlarmQueries(19))
        assertTrue((performSuspending(database, true, false, AlarmQueries(18)) as List<*>).isEmpty())
    }

    @Test
    fun mixes() = runBlocking {
        val dao = MixDataBase.getInstance(context).dao
        // Sounds are stored as name-to-volume pairs and must compare equal after the round trip.
        dao.insertScene(SoundMix(0, arrayListOf("rain" to 1f, "wind" to 0.5f), 7, "Storm", "bg_rain"))
        val mix = dao.getAll().single()
        assertEquals(listOf("rain" to 1f, "wind" to 0.5f), mix.sounds)
        // update matches the row by the mixId read back from getAll, so only the name changes.
        dao.update(SoundMix(mix.mixId, mix.sounds, 7, "Calm", "bg_rain"))
        assertEquals("Calm", dao.getAll().single().mixName)
        dao.delete(mix)
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun moods() = runBlocking {
        val dao = MoodDB.getInstance(context).dao
        val id = dao.insert(Mood(0, "2024-03-07", 3, "07:00", "N/A", "", "", "", "", "")).toInt()
        assertEquals(3, dao.getByDate("2024-03-07")!!.mood)
        dao.update(Mood(id, "2024-03-07", 5, "07:00", "N/A", "good day", "", "", "", ""))
        assertEquals("good day", dao.getById(id)!!.diary)
        dao.insert(Mood(0, "2024-03-08", -1, "N/A", "N/A", "", "", "", "", ""))
        // deleteTheMood must remove the second mood, the one with mood -1 and no times, and keep
        // the edited one.
        dao.deleteTheMood()
        assertEquals(listOf("2024-03-07"), dao.getAll().map { it.date })
    }

    @Test
    fun qrs() = runBlocking {
        val dao = QrDataBase.getInstance(context).dao
        val id = dao.insert(Qr(0, "door", "https://example.org")).toInt()
        assertEquals("door", dao.getQrById(id)!!.qrName)
        // A size of 1 relies on the table holding no other rows.
        assertEquals(1, dao.getAllQrs().size)
        dao.delete(Qr(id, "door", "https://example.org"))
        assertNull(dao.getQrById(id))
    }

    @Test
    fun todos() = runBlocking {
        val dao = TodoDB.getInstance(context).dao
        dao.insertTodo(Todo(0, "first", "", "", false, 0))
        dao.insertTodo(Todo(0, "second", "", "", false, 0))
        // the newest todo is on top: the older one moved down (sort + 1)
        assertEquals(listOf("second", "first"), dao.getToDoList(false).map { it.todoName })
        val first = dao.getToDoList(false).last()
        dao.upsertTodo(Todo(first.todoId, first.todoName, "", "", true, first.sort))
        assertEquals(listOf("first"), dao.getToDoList(true).map { it.todoName })
        dao.deleteTodo(first)
        assertTrue(dao.getToDoList(true).isEmpty())
    }
}

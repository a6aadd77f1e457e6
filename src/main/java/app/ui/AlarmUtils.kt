package app.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.CalendarContract
import android.provider.Settings
import android.service.quicksettings.TileService
import android.text.format.DateFormat
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.data.Alarm
import app.data.CompositeKey
import app.data.DaoRepository
import app.data.Info
import app.generator.ChallengeGenerator
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.sellefen.deLate.app.DigitalClockTallWidget
import com.sellefen.deLate.app.DigitalClockWideWidget
import com.sellefen.deLate.app.NextAlarmWidget
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherWidget
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.databases.InfoDB
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import com.sellefen.deLate.app.todoWidget.TodoWidget
import com.sellefen.deLate.app.todoWidget.WidgetService
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The app's shared helpers: preferences, tasks, permissions, audio, formatting, animations and
 * widget updates. Java and Kotlin call them as AlarmUtils.x(...); Kotlin code in this package also
 * calls the top-level functions at the end of this file.
 */
object AlarmUtils {

    // ---------------------------------------------------------------------------------------------
    // Preferences: one store, read with a default whose type picks the getter

    /** The app's one preference file (the default SharedPreferences of the package). */
    @JvmStatic
    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** The stored value of [key], or [default] when unset; the default's type picks the getter. */
    @JvmStatic
    fun getPreference(context: Context, key: String, default: Any?): Any? {
        // contains is checked first, so an unset key returns the default as it is, including null
        // or a type the getters below don't take.
        val prefs = prefs(context)
        if (!prefs.contains(key)) return default
        return try {
            // The default's runtime type picks the getter. A null default falls to prefs.all[key],
            // the raw stored value of any type. Sets ignore the default because the key is known
            // to exist.
            when (default) {
                is Boolean -> prefs.getBoolean(key, default)
                is Int -> prefs.getInt(key, default)
                is Long -> prefs.getLong(key, default)
                is Float -> prefs.getFloat(key, default)
                is String -> prefs.getString(key, default)
                is Set<*> -> prefs.getStringSet(key, null)
                else -> prefs.all[key]
            }
        } catch (e: ClassCastException) {
            // Stored under another type than the default's: the stored value is returned as is.
            prefs.all[key]
        }
    }

    /**
     * All these names read the same store the same way as getPreference.
     */
    @JvmStatic fun getPref(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)
    @JvmStatic fun readPreference(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)
    @JvmStatic fun loadPreference(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)
    @JvmStatic fun loadPref(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)
    @JvmStatic fun readData(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)
    /**
     * Despite the name, this returns whatever type the default picks; callers cast the result.
     */
    @JvmStatic fun getInt(context: Context, key: String, default: Any?): Any? = getPreference(context, key, default)

    /** Stores [value] under [key] with the putter of its type; null removes the key. */
    @JvmStatic
    fun savePreference(editor: SharedPreferences.Editor, key: String, value: Any?) {
        // null removes the key, so a later read returns the caller's default. A Double is stored
        // as a Float, with lost precision (0.1 becomes 0.1f). A type not listed is stored as its
        // toString and reads back as a String.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        // apply changes the in-memory values at once and writes to disk later, so a read right
        // after this sees the new value.
        editor.apply()
    }

    /**
     * Each call opens its own editor, so two saves are two separate applies.
     */
    @JvmStatic
    fun savePreference(context: Context, key: String, value: Any?) = savePreference(prefs(context).edit(), key, value)

    /**
     * All these names store the same way as savePreference.
     */
    @JvmStatic fun setPreference(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun savePref(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun setPref(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun saveData(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun putPreference(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun putInt(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun putIntPreference(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun putBooleanPreference(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun saveBoolean(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun saveString(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun saveValue(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun addProperty(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun putFlag(context: Context, key: String, value: Any?) = savePreference(context, key, value)
    @JvmStatic fun setPrefValue(context: Context, key: String, value: Any?) = savePreference(context, key, value)

    @JvmStatic
    fun clearPref(context: Context, key: String) {
        // Same effect as saving null under the key.
        prefs(context).edit().remove(key).apply()
    }

    // ---------------------------------------------------------------------------------------------
    // Threads

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A cached pool: threads are created as needed and reused, so background tasks run in
     * parallel, in no set order.
     */
    private val background by lazy { Executors.newCachedThreadPool() }

    /** Runs [task] on the main thread after the current work. */
    @JvmStatic
    fun post(task: Runnable) {
        // Posting defers even on the main thread: the task runs after the current message
        // finishes.
        mainHandler.post(task)
    }

    /** Runs [task] on the main thread after the current work; a failure in it (a player or alarm not set yet) is only logged. */
    @JvmStatic fun runTask(task: Runnable) = post { failure { task.run() } }
    /**
     * Same as runTask.
     */
    @JvmStatic fun execute(task: Runnable) = post { failure { task.run() } }
    /**
     * These forms post without the failure wrapper, so an exception in the task reaches the main
     * looper.
     */
    @JvmStatic fun postTask(task: Runnable) = post(task)
    @JvmStatic fun postUpdate(task: Runnable) = post(task)
    @JvmStatic fun postToMainThread(task: Runnable) = post(task)

    /** Checks a captured listener value that the listener itself does not read further. */
    @JvmStatic fun consume(value: Any?) { kotlin.jvm.internal.Intrinsics.checkNotNull(value) }

    /** Rethrows the exception of a failed coroutine result handed to a hand-written coroutine body. */
    @JvmStatic fun throwOnFailure(result: Any?) { Result.success(result).getOrThrow() }
    /**
     * runAsync also runs on the main thread; runInBackground is the form that leaves it.
     */
    @JvmStatic fun runOnUiThread(task: Runnable) = post(task)
    @JvmStatic fun runAsync(task: Runnable) = post(task)

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun runInBackground(task: Runnable) {
        // Returns at once; the task's result and failure never reach the caller.
        background.execute(task)
    }

    /** Runs [task] now; a failure in it is logged and does not reach the caller. */
    @JvmStatic
    fun safeRun(task: Runnable) {
        try {
            task.run()
        } catch (e: Exception) {
            // Only Exception is caught; an Error still propagates.
            Log.e("AlarmUtils", "safeRun: ${e.message}", e)
        }
    }

    /** Closes [closeable]; a close failure is added to [cause] when there is one. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        // With no pending cause, a close failure is thrown to the caller. With a cause, it is
        // attached to the cause, so the original failure is the one that surfaces.
        if (cause == null) closeable.close() else try {
            closeable.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }

    /** Orders null after every value. */
    @JvmStatic
    fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)

    // ---------------------------------------------------------------------------------------------
    // Logging

    /** Writes one row to the alarm log (InfoDB), e.g. "Volume Raise #-1: 1". */
    @JvmStatic
    fun logAlarm(context: Context, title: String, id: Int, text: String) {
        // The application context is what the coroutine keeps, since the write can outlive an
        // activity or receiver passed in.
        val appContext = context.applicationContext
        // Log line and row share the text: title "Volume Raise", id -1 and text "1" give "Volume
        // Raise #-1: 1".
        Log.i("Alarm Log", "$title #$id: $text")
        // The row is written on the IO dispatcher; logAlarm returns before it is written.
        CoroutineScope(Dispatchers.IO).launch {
            InfoDB.getInstance(appContext).getDao().insert(Info(0, System.currentTimeMillis(), "$title #$id: $text"))
        }
    }

    // ---------------------------------------------------------------------------------------------
    // System

    /**
     * Whether [permission] is granted. Besides runtime permissions: "battery" (battery
     * optimisation ignored), "miLockScreen" and "autoStart" (only Xiaomi needs these; elsewhere true).
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = when (permission) {
        "battery" -> (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)
        "miLockScreen", "autoStart" -> !Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for [permission]; "battery" opens the battery-optimisation request instead. */
    @JvmStatic
    fun requestPermission(context: Context?, activity: Activity?, permission: String, requestCode: Int = 55) {
        // Without an activity nothing is asked and no result arrives.
        if (activity == null) return
        // "battery" is not a runtime permission. It opens the system's request screen, and no
        // onRequestPermissionsResult follows.
        if (permission == "battery") {
            activity.startActivity(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.packageName))
            )
            return
        }
        // The result comes back to the activity's onRequestPermissionsResult with requestCode, 55
        // by default.
        activity.requestPermissions(arrayOf(permission), requestCode)
    }

    /** Whether a service of [serviceClass] of this app is running. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Since Android O this list holds only the caller's own services. Int.MAX_VALUE asks for
        // all of them.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    /**
     * VibratorManager exists from API 31 (S); older versions get the Vibrator service directly.
     */
    @JvmStatic
    fun getVibrator(context: Context): Vibrator =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    @JvmStatic
    fun vibrate(context: Context, millis: Long) {
        getVibrator(context).vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** A short buzz for each step counted. */
    @JvmStatic
    fun throttle(context: Context, millis: Long) = vibrate(context, millis)

    /** [timings] alternate off/on in ms; [repeat] is the index to loop from, -1 plays once. */
    @JvmStatic
    fun vibratePattern(context: Context, timings: LongArray, repeat: Int) {
        // timings start with an off time: [0, 500, 300] waits 0 ms, vibrates 500 and pauses 300.
        // repeat 0 loops from the start.
        getVibrator(context).vibrate(VibrationEffect.createWaveform(timings, repeat))
    }

    /**
     * Brings a ringing-type screen (the alarm, the "still awake?" recheck) up over the lock screen:
     * shown when locked, screen turned on and kept on while it is shown.
     */
    @JvmStatic
    fun updateRingScreen(activity: Activity) {
        // Keep-screen-on lasts while this window is shown; nothing here clears it.
        activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // setShowWhenLocked and setTurnScreenOn exist from API 27 (O_MR1); older versions use the
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            activity.window.addFlags(
                android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    /** Opens the app, as its launcher icon does, from a widget. */
    @JvmStatic
    fun createPendingIntent(context: Context, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context, requestCode,
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    @JvmStatic
    fun getPendingIntent(context: Context, requestCode: Int): PendingIntent = createPendingIntent(context, requestCode)

    /**
     * Arms the app's own repeating checks (at boot): the bedtime reminder ("bedtime", every 5
     * minutes, which ActionReceiver shows within 6 minutes of bedtime) and the restart of a ringing
     * alarm killed by a force-stop ("bypassForceStop", every 15 minutes).
     */
    @JvmStatic
    fun startAlarms(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Fixed request codes and FLAG_UPDATE_CURRENT reuse the same two PendingIntents. Each call
        // therefore replaces the two repeating alarms instead of adding more.
        for ((code, action, interval) in listOf(
            Triple(5901, "bedtime", 5 * 60_000L),
            Triple(5902, "bypassForceStop", AlarmManager.INTERVAL_FIFTEEN_MINUTES)
        )) {
            val intent = Intent(context, ActionReceiver::class.java).setAction(action)
            val pending = PendingIntent.getBroadcast(
                context, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The first run is one interval from now, e.g. 5 minutes. Inexact repeating lets the
            // system batch and shift the runs, and RTC_WAKEUP wakes the device for them.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pending)
        }
    }

    /** Records that today's bedtime reminder was shown ("bedtimeNotified" = the date). */
    @JvmStatic
    fun markBedtimeNotified(context: Context) = savePreference(context, "bedtimeNotified", LocalDate.now().toString())

    /**
     * The bedtime was changed: today's reminder may show again at the new time (its check is
     * armed), and the main screen reloads what it shows.
     */
    @JvmStatic
    fun updateMain(activity: com.sellefen.deLate.app.MainActivity) {
        // Cleared first, so the date stored for today doesn't hold back the reminder at the new
        // bedtime.
        clearPref(activity, "bedtimeNotified")
        // Re-arming restarts the 5-minute check from now.
        startAlarms(activity)
        activity.refresh()
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    @JvmStatic
    fun showKeyboard(view: EditText) {
        view.requestFocus()
        // Posted, so the keyboard is asked for after requestFocus has taken effect.
        view.post {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @JvmStatic
    fun showMessage(context: Context, title: String, message: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    // ---------------------------------------------------------------------------------------------
    // Audio

    /** Whether the ringtone plays through MediaPlayer.create ("silentVibrateDBG" off, the default). */
    @JvmStatic
    fun useDefaultPlayer(context: Context): Boolean = getPreference(context, "silentVibrateDBG", false) != true

    /**
     * Both names give useDefaultPlayer's answer: true unless "silentVibrateDBG" holds true.
     */
    @JvmStatic
    fun isSoundAvailable(context: Context): Boolean = useDefaultPlayer(context)

    @JvmStatic
    fun isAudioReady(context: Context): Boolean = useDefaultPlayer(context)

    /**
     * Prepares [audioManager] for an alarm sound: normal mode, speaker on, so the alarm stream is
     * heard over the loudspeaker even when a headset or call routing is active.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun configureAudio(context: Context, audioManager: AudioManager) {
        audioManager.mode = AudioManager.MODE_NORMAL
        // Nothing here undoes this; the mode and speaker route stay after the sound ends.
        audioManager.isSpeakerphoneOn = true
    }

    /**
     * Both names do exactly what configureAudio does.
     */
    @JvmStatic fun setAlarmStreamAsSonificationStream(context: Context, audioManager: AudioManager) = configureAudio(context, audioManager)
    @JvmStatic fun applyAudioMode(context: Context, audioManager: AudioManager) = configureAudio(context, audioManager)

    // ---------------------------------------------------------------------------------------------
    // Sounds: bundled (res/raw), downloaded (app files) or remote

    private const val SOUNDS_SERVER = "https://ringtones.example/"

    /**
     * Where sound [name] of [folder] ("sound", "ringtone") plays from: a bundled raw resource, the
     * downloaded file, or else its address on the sounds server (an http Uri: not downloaded yet),
     * whose base address is the setting that serverAddress reads for SOUNDS_SERVER.
     */
    @JvmStatic
    fun resolveUri(context: Context, name: String, folder: String): Uri {
        // getIdentifier returns 0 when no raw resource has this name; a bundled sound wins over a
        // downloaded one.
        val raw = context.resources.getIdentifier(name, "raw", context.packageName)
        if (raw != 0) return Uri.parse("android.resource://${context.packageName}/$raw")
        // This is the same folder that downloadMp3File writes to, so a finished download is found
        // here.
        val file = File(context.getExternalFilesDir(folder), "$name.mp3")
        if (file.exists()) return Uri.fromFile(file)
        // The result is an http(s) Uri, which isLocalUri rejects. For "ocean" in "sound" it is the
        // base followed by "sound/ocean.mp3".
        return Uri.parse("${serverAddress(context, SOUNDS_SERVER)}$folder/$name.mp3")
    }

    /**
     * All these names resolve the same way as resolveUri(context, name, folder).
     */
    @JvmStatic fun resolveFile(context: Context, name: String, folder: String): Uri = resolveUri(context, name, folder)
    @JvmStatic fun getSoundUri(context: Context, name: String, folder: String): Uri = resolveUri(context, name, folder)
    @JvmStatic fun resolveSoundUri(context: Context, name: String, folder: String): Uri = resolveUri(context, name, folder)
    @JvmStatic fun resolveSoundRes(context: Context, name: String, folder: String): Uri = resolveUri(context, name, folder)

    /** The app's sleep sounds: the file name each is stored and downloaded under, its title and icon. */
    @JvmField
    val sounds: List<data.SoundInfo> = listOf(
        data.SoundInfo("ocean", R.string.sound_ocean, R.drawable.ic_musics),
        data.SoundInfo("seagull", R.string.sound_seagull, R.drawable.ic_musics),
        data.SoundInfo("nature_rain", R.string.sound_rain, R.drawable.ic_musics),
        data.SoundInfo("nature_wind", R.string.sound_wind, R.drawable.ic_musics),
        data.SoundInfo("cafe", R.string.cafe, R.drawable.ic_musics),
        data.SoundInfo("crowd", R.string.sound_crowd, R.drawable.ic_musics),
        data.SoundInfo("instrument_train", R.string.trainTravel, R.drawable.ic_musics),
        data.SoundInfo("nature_dripping", R.string.sound_dripping, R.drawable.ic_musics),
        data.SoundInfo("nature_firewood", R.string.sound_firewood, R.drawable.ic_musics),
        data.SoundInfo("snow", R.string.sound_snow, R.drawable.ic_musics),
        data.SoundInfo("under_water", R.string.sound_under_water, R.drawable.ic_musics)
    )

    /** The sounds only premium users may add to a mix. */
    @JvmField
    val premiumSounds: List<String> = listOf("instrument_train", "nature_dripping", "snow", "under_water")

    /** [premiumSounds] under the name the mixer's rows use. */
    @JvmField
    val premiumSoundIds: List<String> = premiumSounds

    /** [sounds] as (icon, title, file name) triples, in the same order. */
    @JvmStatic
    val soundList: List<Triple<Int, Int, String>> get() = sounds.map { Triple(it.iconRes, it.nameRes, it.name) }

    /**
     * The app's own ringtones, the chooser's first section: the list the sounds server sent
     * (cached as "ringtoneCache2" by ResponseDispatcher 5, items {"id", "name", "nameEn"}), each
     * bundled, downloaded or still on the server under its file name nameEn (see resolveUri).
     */
    @JvmStatic
    fun loadRingtones(context: Context): List<app.ringtone.Ringtone> {
        // An empty cache reads as "[]", which gives an empty list.
        val list = org.json.JSONArray(getPreference(context, "ringtoneCache2", "[]") as String)
        return (0 until list.length()).map {
            val item = list.getJSONObject(it)
            // Each item needs "nameEn", "name" and "id"; a missing one throws JSONException and no
            // list is returned.
            val nameEn = item.getString("nameEn")
            // nameEn serves both as the file looked up and as the Ringtone's name argument.
            app.ringtone.Ringtone(item.getString("name"), resolveUri(context, nameEn, "ringtone"), item.getInt("id"), nameEn, 0)
        }
    }

    /** A tone Uri that can be played: [uri] itself when readable, else the default alarm tone. */
    @JvmStatic
    fun resolveUri(context: Context, uri: Uri): Uri = try {
        // Opening a stream proves the Uri readable; a null stream counts as a failure.
        context.contentResolver.openInputStream(uri)?.close() ?: throw IllegalStateException()
        uri
    } catch (e: Exception) {
        // The default ringtone is used when no default alarm tone is set.
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    }

    @JvmStatic fun resolveSoundUri(context: Context, uri: Uri): Uri = resolveUri(context, uri)

    /** Sets [player]'s source to [uri], falling back to the default alarm tone when it can't be read. */
    @JvmStatic
    fun setSoundDataSource(player: MediaPlayer, context: Context, uri: Uri) {
        player.setDataSource(context, resolveUri(context, uri))
    }

    /**
     * An http(s) address is not local: that sound has yet to be downloaded.
     */
    @JvmStatic
    fun isLocalUri(url: String): Boolean = url.startsWith("file:") || url.startsWith("android.resource:") || url.startsWith("content:")

    /** Whether a download of [name] is still pending or running. */
    @JvmStatic
    fun isDownloadFinished(context: Context, name: String): Boolean {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
            .setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
        // The status flags are combined, so the query matches pending, running and paused
        // downloads. The result is true while one described as name is among them.
        manager.query(query)?.use {
            // The description is the sound name that downloadMp3File sets, so it is what is
            // matched.
            val column = it.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION)
            while (it.moveToNext()) if (column >= 0 && it.getString(column) == name) return true
        }
        return false
    }

    /**
     * Downloads [url] as [name].mp3 into the app's files (folder "sound" or "ringtone", from the
     * address) and calls [onDone] with the file's Uri when it is there.
     */
    @JvmStatic
    fun downloadMp3File(context: Context, url: String, name: String, onDone: (Any?) -> Any?) {
        // "/sound/" in the address means a sleep sound; anything else is stored as a ringtone.
        val folder = if (url.contains("/sound/")) "sound" else "ringtone"
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(url))
            .setDescription(name)
            .setTitle(name)
            .setDestinationInExternalFilesDir(context, folder, "$name.mp3")
        // The completion receiver is given this id along with the name and folder.
        val id = manager.enqueue(request)
        // Registered on the application context so it outlives the calling screen.
        // ACTION_DOWNLOAD_COMPLETE comes from the system's download manager, another process, so
        // the receiver has to be exported to get it.
        ContextCompat.registerReceiver(
            context.applicationContext,
            app.ringtone.DownloadCompleteReceiver(id, name, context, folder) { onDone(it) },
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /** Hands the downloaded file [name] of [folder] to [onFileExists]. */
    @JvmStatic
    fun openDownloadedFile(context: Context, name: String, folder: String, onFileExists: (Any?) -> Any?) {
        // The Uri is built whether or not the file exists.
        onFileExists(Uri.fromFile(File(context.getExternalFilesDir(folder), "$name.mp3")))
    }

    // ---------------------------------------------------------------------------------------------
    // Numbers, dates and times

    private const val PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹"
    private const val ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩"

    @JvmStatic
    fun toPersianDigits(text: String): String =
        text.map { if (it in '0'..'9') PERSIAN_DIGITS[it - '0'] else it }.joinToString("")

    /** Digits as the current language writes them (Persian digits for "fa"). */
    @JvmStatic
    fun localizeDigits(text: String): String = if (Locale.getDefault().language == "fa") toPersianDigits(text) else text

    @JvmStatic
    fun toDisplayText(text: String): String = localizeDigits(text)

    /** Persian or Arabic digits back to 0-9 (for parsing). */
    @JvmStatic
    fun normalizeDigits(text: String): String = text.map {
        // Both digit sets map back by position, e.g. "۷" gives "7"; other characters such as ':'
        // stay as they are.
        when (it) {
            in PERSIAN_DIGITS -> '0' + PERSIAN_DIGITS.indexOf(it)
            in ARABIC_DIGITS -> '0' + ARABIC_DIGITS.indexOf(it)
            else -> it
        }
    }.joinToString("")

    private fun localeOf(context: Context): Locale = context.resources.configuration.locales[0]

    /** A "HH:mm" time as the user reads it: 24-hour or 12-hour (e.g. "7:30 PM"), in local digits. */
    @JvmStatic
    fun formatTime(context: Context, time: String): String {
        // Digits are normalised first, so a time written in Persian digits parses: "۰۷:۳۰" gives 7
        // and 30.
        val parts = normalizeDigits(time).split(":")
        // take(2) drops anything after the minutes, so "07:30 AM" gives 30. A time without ':' has
        // no parts[1] and throws.
        val localTime = LocalTime.of(parts[0].trim().toInt(), parts[1].trim().take(2).toInt())
        // 19:30 shows as "19:30" on a 24-hour device and as "7:30 PM" otherwise.
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return localizeDigits(localTime.format(DateTimeFormatter.ofPattern(pattern, localeOf(context))))
    }

    @JvmStatic fun formatWakeTime(context: Context, time: String): String = formatTime(context, time)

    /** The time [minutes] from now as "day, time", e.g. "Tue, 07:30". */
    @JvmStatic
    fun formatTime(minutes: Int?, context: Context): String {
        // A null minutes means now.
        val at = LocalDateTime.now().plusMinutes((minutes ?: 0).toLong())
        val day = at.dayOfWeek.getDisplayName(TextStyle.SHORT, localeOf(context))
        // Going back through formatTime makes the time follow the device's 12/24-hour setting and
        // local digits.
        return "$day, " + formatTime(context, at.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")))
    }

    /**
     * [seconds] as a countdown, "M:SS" or "H:MM:SS"; below zero it is shown as overtime ("-0:05")
     * when [overtime] is on, else as "0:00".
     */
    @JvmStatic
    fun formatSeconds(seconds: Int, overtime: Boolean): String {
        // -5 with overtime gives "-0:05"; without overtime it gives "0:00".
        if (seconds < 0 && !overtime) return "0:00"
        val total = abs(seconds)
        val sign = if (seconds < 0) "-" else ""
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        // Locale.US keeps ASCII digits. 3725 s gives "1:02:05" and 65 s gives "1:05".
        return if (h > 0) "%s%d:%02d:%02d".format(Locale.US, sign, h, m, s) else "%s%d:%02d".format(Locale.US, sign, m, s)
    }

    @JvmStatic fun formatTimer(seconds: Int, overtime: Boolean): String = formatSeconds(seconds, overtime)
    @JvmStatic fun formatTime(seconds: Int, overtime: Boolean): String = formatSeconds(seconds, overtime)

    /** A stopwatch reading, "MM:SS.cc" (hours added in front when reached); [hundredths] false drops ".cc". */
    @JvmStatic
    fun formatDuration(millis: Long, hundredths: Boolean): String {
        // 3,723,450 ms gives h 1, m 2, s 3, cs 45 and so "1:02:03.45". 83,450 ms gives "01:23.45".
        val h = millis / 3_600_000
        val m = millis % 3_600_000 / 60_000
        val s = millis % 60_000 / 1000
        val cs = millis % 1000 / 10
        val base = if (h > 0) "%d:%02d:%02d".format(Locale.US, h, m, s) else "%02d:%02d".format(Locale.US, m, s)
        return if (hundredths) base + ".%02d".format(Locale.US, cs) else base
    }

    /** A count in local digits. */
    @JvmStatic
    fun formatCount(count: String): String = localizeDigits(count)

    /**
     * Java's Calendar value of the first day of the week: the one chosen in the settings
     * ("firstDayOfWeek", a java.time.DayOfWeek value), else Saturday for the Persian calendar, else
     * the locale's.
     */
    @JvmStatic
    fun firstDayOfWeek(context: Context): Int =
        (getPreference(context, "firstDayOfWeek", 0) as Int).takeIf { it in 1..7 }?.let { it % 7 + 1 }
            ?: if (alarm.PreferenceReader(context).getCalendarType() == "shamsi") Calendar.SATURDAY
        else Calendar.getInstance(localeOf(context)).firstDayOfWeek

    /**
     * firstDayOfWeek turns a stored DayOfWeek into Calendar's numbering by it % 7 + 1: Monday 1
     * gives 2 (MONDAY), Saturday 6 gives 7 and Sunday 7 gives 1. A 0, the unset value, falls
     * through to the calendar type.
     */
    @JvmStatic fun getFirstDayOfWeek(context: Context): Int = firstDayOfWeek(context)

    /** ISO day (Monday 1 .. Sunday 7) of the week's first day. */
    private fun isoFirstDay(context: Context): Int {
        val first = firstDayOfWeek(context)
        // Calendar to ISO: SUNDAY (1) becomes 7 and the others one less, e.g. SATURDAY (7) becomes
        // 6.
        return if (first == Calendar.SUNDAY) 7 else first - 1
    }

    /** The app's day number (1..7 from the week's first day) of ISO day [isoDay] (Monday 1 .. Sunday 7). */
    @JvmStatic
    fun dayOfWeekIndex(context: Context, isoDay: Int): Int = (isoDay - isoFirstDay(context) + 7) % 7 + 1

    /** The name of the [index]th day of the week (0 = the week's first day); [style] 0 full, else short. */
    @JvmStatic
    fun dayName(context: Context, index: Int, style: Int): String {
        // With the week starting Saturday (ISO 6), index 0 gives (5 + 0) % 7 + 1 = 6, Saturday,
        // and index 2 gives 1, Monday.
        val day = java.time.DayOfWeek.of((isoFirstDay(context) - 1 + index) % 7 + 1)
        return day.getDisplayName(if (style == 0) TextStyle.FULL else TextStyle.SHORT, localeOf(context))
    }

    @JvmStatic fun dayLabel(context: Context, index: Int, style: Int): String = dayName(context, index, style)

    /** The name of the day [offset] days from today, short or full. */
    @JvmStatic
    fun getDayName(context: Context, offset: Int, short: Boolean): String =
        LocalDate.now().plusDays(offset.toLong()).dayOfWeek
            .getDisplayName(if (short) TextStyle.SHORT else TextStyle.FULL, localeOf(context))

    /** Repeat days (1..7 from the week's first day) as names, e.g. "Sat, Mon"; all seven as the full list. */
    @JvmStatic
    fun formatDays(context: Context, days: List<Int>, short: Boolean): String =
        days.sorted().joinToString(", ") { dayName(context, it - 1, if (short) 1 else 0) }

    /**
     * formatDays passes day - 1 because dayName counts from 0. Days are sorted by number, so they
     * appear in order from the week's first day.
     */
    @JvmStatic fun formatRepeats(context: Context, days: List<Int>, short: Boolean): String = formatDays(context, days, short)

    /** Today's date (or [millis] when not 0) as "EEE, d MMM", in local digits. */
    @JvmStatic
    fun formatDate(context: Context, millis: Long, withYear: Boolean): String {
        // millis 0 means today; other values are read in the device's time zone.
        val date = if (millis == 0L) LocalDate.now() else Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
        val pattern = if (withYear) "EEE, d MMM yyyy" else "EEE, d MMM"
        return localizeDigits(date.format(DateTimeFormatter.ofPattern(pattern, localeOf(context))))
    }

    /** The month of [date] as a title, e.g. "March 2025". */
    @JvmStatic
    fun formatDate(context: Context, date: LocalDate, calendarType: String?, unused: Int, mask: Int): String =
        if (calendarType == "shamsi") app.calendar.Calendar2(toInstant(date).toEpochMilli()).let { shamsi ->
            // the Shamsi month and year: Persian names in Persian, transliterated otherwise
            localizeDigits((if (localeOf(context).language == "fa") shamsi.monthName else app.calendar.Calendar2.monthNames[shamsi.month - 1]) + " " + shamsi.year)
        } else
        localizeDigits(date.format(DateTimeFormatter.ofPattern("LLLL yyyy", localeOf(context))))

    /**
     * A calendarType of "shamsi" gives the Persian month title; unused and mask are never read.
     */
    @JvmStatic
    fun monthTitle(context: Context, date: LocalDate, calendarType: String?, unused: Int, mask: Int): String =
        formatDate(context, date, calendarType, unused, mask)

    /**
     * plusMonths keeps the day where it exists and otherwise uses the month's last day: 31 January
     * plus 1 gives 28 or 29 February.
     */
    @JvmStatic
    fun addMonths(date: LocalDate, months: Int): LocalDate = date.plusMonths(months.toLong())

    /** "Today", "Tomorrow" or the date of the day [offset] days away. */
    @JvmStatic
    fun formatDayOffset(context: Context, offset: Long, short: Boolean): String =
        LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern(if (short) "EEE d" else "EEEE d MMMM", localeOf(context)))

    /**
     * ISO "yyyy-MM-dd", the form that getEvents(context, dateKey) parses back.
     */
    @JvmStatic
    fun toDateKey(date: LocalDate): String = date.toString()

    /**
     * The start of the day in the system zone, not midnight UTC. On a clock-change day this can be
     * a time other than 00:00.
     */
    @JvmStatic
    fun toInstant(date: LocalDate): Instant = date.atStartOfDay(ZoneId.systemDefault()).toInstant()

    @JvmStatic
    fun toCalendar(date: LocalDate): Calendar = Calendar.getInstance().apply { timeInMillis = toInstant(date).toEpochMilli() }

    /** Start and end (ms) of [date]. */
    @JvmStatic
    fun dayBounds(date: LocalDate): Pair<Long, Long> =
        Pair(toInstant(date).toEpochMilli(), toInstant(date.plusDays(1)).toEpochMilli())

    /**
     * The bounds are two day starts, so [start, next start) covers a 23- or 25-hour day exactly.
     */
    @JvmStatic fun dayRange(date: LocalDate): Pair<Long, Long> = dayBounds(date)

    /** The device calendar's events on the day of [day] (the calendar cell's event dot). */
    @JvmStatic
    fun eventsOn(context: Context, day: Calendar): List<Array<Any>> =
        getEvents(context, dayBounds(day.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()))

    /**
     * The app's weekday number of [date] (1..7 from the week's first day), as the weekend setting
     * "weekends2" stores the chosen days (the settings dialog lists the week from its first day).
     */
    @JvmStatic
    fun getDayNumber(context: Context, date: LocalDate): Int = dayOfWeekIndex(context, date.dayOfWeek.value)

    /** The week view's name for [getDayNumber]: the weekday number the weekend filter holds. */
    @JvmStatic
    fun getHijriDay(context: Context, date: LocalDate): Int = getDayNumber(context, date)

    /**
     * The device calendar's events between the bounds (empty without READ_CALENDAR), each as the
     * event list's row reads it: id, title, colour, start and end ("HH:mm").
     */
    @JvmStatic
    fun getEvents(context: Context, bounds: Pair<Long, Long>): List<Array<Any>> {
        // Without READ_CALENDAR the query is not made at all, and the result is an empty list.
        if (!hasPermission(context, Manifest.permission.READ_CALENDAR)) return emptyList()
        // The Instances URI takes begin and end in ms as path segments. Every instance overlapping
        // the range is returned, including one that began the day before.
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon()
        android.content.ContentUris.appendId(uri, bounds.first)
        android.content.ContentUris.appendId(uri, bounds.second)
        val events = ArrayList<Array<Any>>()
        val hhmm = { millis: Long -> Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")) }
        context.contentResolver.query(uri.build(), arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.TITLE,
            CalendarContract.Instances.DISPLAY_COLOR, CalendarContract.Instances.BEGIN, CalendarContract.Instances.END), null, null,
            CalendarContract.Instances.BEGIN)?.use {
            // Each row holds id (Long), title ("" when null), colour, then start and end as
            // "HH:mm", ordered by BEGIN.
            while (it.moveToNext()) events.add(arrayOf(it.getLong(0), it.getString(1) ?: "", it.getInt(2), hhmm(it.getLong(3)), hhmm(it.getLong(4))))
        }
        return events
    }

    /** Events on the day of [dateKey] ("yyyy-MM-dd"). */
    @JvmStatic
    fun getEvents(context: Context, dateKey: String): List<Array<Any>> = getEvents(context, dayBounds(LocalDate.parse(dateKey)))

    /** The holiday table read from res/raw/holidays ("month/day name" a line), with the language it was read in. */
    private var holidays: Pair<String, MutableMap<String, String>>? = null

    /** The fixed-date public holidays of the Shamsi calendar, by "month/day" (res/raw/holidays, in the app's language). */
    @JvmStatic
    fun holidayTable(context: Context): MutableMap<String, String> {
        // The cache is keyed by language, so a language change rereads the file, whose raw
        // resource can differ per language.
        val language = context.resources.configuration.locales[0].language
        holidays?.let { if (it.first == language) return it.second }
        // Each non-blank line splits at its first space: "1/13 Name of day" gives key "1/13" and
        // name "Name of day".
        val table = context.resources.openRawResource(R.raw.holidays).bufferedReader().readLines()
            .filter { it.isNotBlank() }.associate { it.substringBefore(' ') to it.substringAfter(' ').trim() }.toMutableMap()
        holidays = language to table
        return table
    }

    /**
     * The public holiday of the Persian calendar on [date] (a LocalDate or a Calendar2) as
     * "name (Holiday)", "" for a day that has none.
     */
    @JvmStatic
    fun getEventText(context: Context, date: Any?): String {
        // Any other type has no holiday.
        val day = when (date) {
            is app.calendar.Calendar2 -> date
            is LocalDate -> app.calendar.Calendar2(java.util.Date.from(toInstant(date)))
            else -> return ""
        }
        // The key is month/day without zero padding, e.g. month 1, day 13 gives "1/13", matching
        // the file's lines.
        val name = holidayTable(context)["${day.month}/${day.day}"] ?: return ""
        return "$name (${context.getString(R.string.holiday)})"
    }

    @JvmStatic fun toYearMonth(context: Context, date: LocalDate): String = getEventText(context, date)

    /** The holiday on [date], "" for none (see getEventText). */
    @JvmStatic
    fun getHolidayName(context: Context, date: LocalDate): String = getEventText(context, date)

    @JvmStatic fun loadTodaysEvents(context: Context, bounds: Pair<Long, Long>): List<Array<Any>> = getEvents(context, bounds)

    // ---------------------------------------------------------------------------------------------
    // Weather

    /** [kelvin] in the unit the user chose ("fahrenheit"), rounded. */
    @JvmStatic
    fun toDisplayTemperature(context: Context, kelvin: Double): Int {
        // 293.15 K gives 20 °C, or 68 °F with "fahrenheit" on.
        val celsius = kelvin - 273.15
        // roundToInt rounds halves up, so 20.5 becomes 21.
        return (if (getPreference(context, "fahrenheit", false) == true) celsius * 9 / 5 + 32 else celsius).roundToInt()
    }

    @JvmStatic fun toCelsius(context: Context, kelvin: Double): Int = toDisplayTemperature(context, kelvin)
    /**
     * Like toDisplayTemperature, in local digits.
     */
    @JvmStatic fun convertTemperature(context: Context, kelvin: Double): String = localizeDigits(toDisplayTemperature(context, kelvin).toString())

    /** The temperature in the user's unit (the "fahrenheit" setting) as a number; the callers add the degree sign. */
    @JvmStatic
    fun temperatureWithUnit(context: Context, kelvin: Double): String = convertTemperature(context, kelvin)

    /** The OpenWeatherMap air-quality index (1..5) of day [day] as a word. */
    @JvmStatic
    fun getAqiLabel(day: Int, context: Context, aqiResponse: Any?): String {
        // Takes either the parsed JSON or its text, as carried in the "aqiResponse" extra. A
        // string that isn't JSON throws JSONException.
        val json = when (aqiResponse) {
            is JSONObject -> aqiResponse
            is String -> JSONObject(aqiResponse)
            else -> return ""
        }
        // no air-quality answer (an empty object) gives no label
        val list = json.optJSONArray("list") ?: return ""
        // An empty list gives no label.
        if (list.length() == 0) return ""
        // The forecast list is hourly, so day d starts at entry d × 24. Past the end the last
        // entry is used: day 5 of 96 entries reads entry 95.
        val aqi = list.getJSONObject(minOf(day * 24, list.length() - 1)).getJSONObject("main").getInt("aqi")
        // aqi 1..5 picks one of the five words; any other value gives "".
        return listOf("Good", "Fair", "Moderate", "Poor", "Very Poor").getOrElse(aqi - 1) { "" }
    }

    @JvmStatic fun aqiLabel(day: Int, context: Context, aqiResponse: Any?): String = getAqiLabel(day, context, aqiResponse)

    /** The city name of an OpenWeatherMap forecast. */
    /** The base address of an outside server: the setting "server <address>", by default [address] (the one in the code). */
    @JvmStatic
    fun serverAddress(context: Context, address: String): String = getPreference(context, "server $address", address) as String

    /**
     * Throws JSONException when "city" or its "name" is missing.
     */
    @JvmStatic
    fun jsonCity(json: JSONObject): String = json.getJSONObject("city").getString("name")

    /**
     * One queue for the whole app, built on first use.
     */
    private var queue: RequestQueue? = null

    @JvmStatic
    @Synchronized
    fun requestQueue(context: Context): RequestQueue =
        queue ?: Volley.newRequestQueue(context.applicationContext).also { queue = it }

    /**
     * Starts the weather screen [intent] (which carries the forecast) with the saved location's
     * air-pollution forecast as "aqiResponse", asked of the weather proxy as the forecast was;
     * without it when the request fails.
     */
    @JvmStatic
    fun startWithAirQuality(activity: Activity, intent: Intent) {
        // "location" is "lat,lon". Without a comma the split gives one part, and the screen starts
        // without air quality.
        val location = (getPreference(activity, "location", "") as String).split(',')
        // The screen always starts: with the reply, or without it when the request fails.
        val start = { reply: String? -> if (reply != null) intent.putExtra("aqiResponse", reply); activity.startActivity(intent) }
        if (location.size < 2) return start(null)
        val url = "https://api.openweathermap.org/data/2.5/air_pollution/forecast?lat=${location[0]}&lon=${location[1]}&appid=YOUR_OPENWEATHERMAP_API_KEY"
        // The pollution address goes URL-encoded as the proxy's url parameter. Volley calls both
        // callbacks on the main thread.
        requestQueue(activity).add(com.android.volley.toolbox.StringRequest(
            serverAddress(activity, "https://weather-proxy.example/api?url=") + java.net.URLEncoder.encode(url, "UTF-8"),
            { start(it) }, { start(null) }))
    }

    // ---------------------------------------------------------------------------------------------
    // Theme colours and animations

    /** The colour of theme attribute [attr] in [context]'s theme. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        // resolveRefs true follows references to the final value. An attribute the theme lacks
        // leaves data at 0.
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @JvmStatic fun resolveColor(attr: Int, context: Context): Int = getThemeColor(attr, context)
    @JvmStatic fun resolveThemeColor(attr: Int, context: Context): Int = getThemeColor(attr, context)

    /** The accent colour: the theme's colorPrimary, or the one saved for contexts without the app theme. */
    private fun accentColor(context: Context): Int {
        val themed = getThemeColor(R.attr.colorPrimary, context)
        // 0 means the theme has no colorPrimary. The saved "colorPrimary" is then used, which is
        // itself 0 when unset.
        return if (themed != 0) themed else getPreference(context, "colorPrimary", themed) as Int
    }

    /** Tints a Lottie animation with the accent colour. */
    @JvmStatic
    fun loadAnimation(context: Context, view: LottieAnimationView?) {
        if (view == null) return
        val color = accentColor(context)
        // KeyPath("**") matches every layer, so the whole animation takes the colour.
        view.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            // SRC_ATOP replaces only the colour and keeps each layer's transparency.
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    @JvmStatic fun setupAnimation(context: Context, view: LottieAnimationView?) = loadAnimation(context, view)
    @JvmStatic fun applyAnimationTheme(context: Context, view: LottieAnimationView?) = loadAnimation(context, view)

    /** Tints the Welcome screen's status and navigation bars with the background of [activity]'s theme. */
    @JvmStatic
    fun applyTheme(mode: Int, activity: Activity) {
        val background = getThemeColor(android.R.attr.colorBackground, activity)
        activity.window.statusBarColor = background
        activity.window.navigationBarColor = background
    }

    /** Number pickers in the accent colour. */
    @JvmStatic
    fun setPickers(context: Context, pickers: Array<NumberPicker>) {
        val color = accentColor(context)
        for (picker in pickers) {
            picker.setSelectedTextColor(color)
            picker.setDividerColor(color)
        }
    }

    @JvmStatic
    fun applyPickerStyle(context: Context, vararg pickers: NumberPicker) = setPickers(context, arrayOf(*pickers))

    @JvmStatic
    fun styleNumberPickers(context: Context, vararg pickers: NumberPicker) = setPickers(context, arrayOf(*pickers))

    /**
     * A 12-hour clock's wheels: [hour] keeps its values 0-11 (0 is 12 o'clock, so "hour + 12 for
     * PM" stays right) and shows 12, 1 ... 11; [amPm] (0 and 1) shows AM and PM.
     */
    @JvmStatic
    fun showTwelveHourClock(context: Context, hour: NumberPicker, amPm: NumberPicker) {
        // Index 0 shows "12" while the wheel value stays 0–11, so 12:30 PM is hour 0 + 12 = 12.
        // The picker's range must hold these 12 values.
        hour.displayedValues = Array(12) { localizeDigits((if (it == 0) 12 else it).toString()) }
        // Index 0 is AM and 1 is PM, in the locale's words.
        amPm.displayedValues = java.text.DateFormatSymbols.getInstance(localeOf(context)).amPmStrings
    }

    private const val FADE_MS = 300L

    /** Bits of a call's default-argument mask: a set bit means "use the default" for that argument. */
    private fun Int.usesDefault(index: Int) = this and (1 shl index) != 0

    /** Fades [view] out, sets [text] and fades it back in; [mask] bits 2 and 3 pick the default duration and delay. */
    @JvmStatic
    @JvmOverloads
    fun animateText(view: TextView, text: String, duration: Long = FADE_MS, delay: Long = 0L, mask: Int = 0) {
        // Bit 2 set selects the default 300 ms and bit 3 the default delay of 0; mask 12 uses both
        // defaults.
        val d = if (mask.usesDefault(2)) FADE_MS else duration
        val wait = if (mask.usesDefault(3)) 0L else delay
        // Half the duration goes out and half comes back, so 300 ms is 150 + 150. The delay
        // applies only to the fade-out.
        view.animate().alpha(0f).setStartDelay(wait).setDuration(d / 2).withEndAction {
            // The text changes while the view is invisible.
            view.text = text
            // The view's ViewPropertyAnimator keeps its settings, so the fade-out's delay is reset
            // to 0 here.
            view.animate().alpha(1f).setStartDelay(0).setDuration(d / 2).start()
        }.start()
    }

    @JvmStatic @JvmOverloads
    fun setTextAnimated(view: TextView, text: String, duration: Long = FADE_MS, delay: Long = 0L, mask: Int = 0) =
        animateText(view, text, duration, delay, mask)

    @JvmStatic @JvmOverloads
    fun setText(view: TextView, text: String, duration: Long = FADE_MS, delay: Long = 0L, mask: Int = 0) =
        animateText(view, text, duration, delay, mask)

    /** Fades [view] out, shows image [resId] and fades it in. */
    @JvmStatic
    @JvmOverloads
    fun setImageResourceAnimated(view: ImageView, resId: Int, duration: Long = FADE_MS, mask: Int = 0) {
        // Only bit 2 is read here; there is no delay.
        val d = if (mask.usesDefault(2)) FADE_MS else duration
        view.animate().alpha(0f).setDuration(d / 2).withEndAction {
            view.setImageResource(resId)
            view.animate().alpha(1f).setDuration(d / 2).start()
        }.start()
    }

    @JvmStatic @JvmOverloads
    fun setImage(view: ImageView, resId: Int, duration: Long = FADE_MS, mask: Int = 0) = setImageResourceAnimated(view, resId, duration, mask)

    @JvmStatic @JvmOverloads
    fun setIconAnimated(view: ImageView, resId: Int, duration: Long = FADE_MS, mask: Int = 0) = setImageResourceAnimated(view, resId, duration, mask)

    /**
     * Animates [view]'s alpha to [alpha] (1 shows it, 0 hides it; [hide] then sets it GONE) and runs
     * [action] at the end.
     */
    @JvmStatic
    @JvmOverloads
    fun fade(view: View, action: (() -> Any?)? = null, hide: Boolean = false, alpha: Float = 1f, duration: Long = FADE_MS) {
        // A view already shown at that alpha needs no fade; a new one would cancel the animation it
        // runs (such as animateText's text change).
        if (action == null && !hide && view.visibility == View.VISIBLE && view.alpha == alpha) return
        // A hidden view is made visible at alpha 0 first, so it fades in instead of appearing at
        // once.
        if (alpha > 0f && view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate().alpha(alpha).setDuration(duration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The listener stays on the view's shared animator until cleared. Left in place,
                // it would run this end action again after a later animate() on the same view.
                view.animate().setListener(null)
                // The view goes GONE only once the fade-out has ended.
                if (hide) view.visibility = View.GONE
                action?.invoke()
            }
        }).start()
    }

    /** Fades [view] in (from the Java call form with a default mask). */
    @JvmStatic
    fun fadeIn(view: View, action: (() -> Any?)?, duration: Long, hide: Boolean, alpha: Float, mask: Int) =
        fade(view, action, false, 1f, if (mask.usesDefault(2)) FADE_MS else duration)

    /**
     * fadeIn ignores hide and alpha: it always goes to alpha 1 and never hides. Bit 2 selects the
     * default duration.
     */
    @JvmStatic
    fun fadeInView(view: View, action: (() -> Any?)?, duration: Long, hide: Boolean, alpha: Float, mask: Int) =
        fadeIn(view, action, duration, hide, alpha, mask)

    /** Fades [view] out and sets it GONE, then runs [action]. */
    @JvmStatic
    fun fadeOut(view: View, flag: Boolean, action: (() -> Any?)?, duration: Long, hide: Boolean, alpha: Float, delay: Long, mask: Int) =
        fade(view, action, true, 0f, if (mask.usesDefault(3)) FADE_MS else duration)

    /**
     * Bit 3 selects the default duration here; hide, alpha and delay are not read.
     */
    @JvmStatic
    fun animateVisibility(view: View, flag: Boolean, action: (() -> Any?)?, duration: Long, hide: Boolean, alpha: Float, delay: Long, mask: Int) =
        // flag true shows the view (fades in), false fades it out
        fade(view, action, !flag, if (flag) 1f else 0f, if (mask.usesDefault(3)) FADE_MS else duration)

    /** Fades [view] in, then runs [action]. */
    /** runBlocking for Java callers: Kotlin declares no checked InterruptedException on it. */
    @JvmStatic
    fun <T> runBlocking(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.runBlocking(context, block)

    /**
     * The default fade goes to alpha 1 over 300 ms, then runs action.
     */
    @JvmStatic
    fun animateThen(view: View, action: () -> Any?) = fade(view, action)

    /** A short press-like pulse: scales [view] to [scale] and back. */
    @JvmStatic
    @JvmOverloads
    fun animateScale(view: View, duration: Long = 200L, scale: Float = 0.95f) {
        // Half the duration down to scale, half back to 1: 200 ms is 100 + 100.
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
        }.start()
    }

    // ---------------------------------------------------------------------------------------------
    // Challenges

    /**
     * The challenge key "type&^&difficulty&^&count&^&...": CompositeKey.parse's inverse of toString.
     * A key split out of a printed list ("[a, b]", the ring screen's preview) keeps a leading space.
     */
    @JvmStatic
    fun parseKey(key: String): CompositeKey {
        // Split on the three-character separator "&^&". At least four parts are needed; fewer
        // throw an index error.
        val parts = key.split("&^&")
        // Only the type part is trimmed; the other three are parsed as they are, and a missing
        // fifth part becomes "".
        return CompositeKey(parts[0].trim().toInt(), parts[1].toInt(), parts[2].toInt(), parts[3].toInt(), parts.getOrElse(4) { "" })
    }

    @JvmStatic fun parseChallenge(key: String): CompositeKey = parseKey(key)

    /** A new alarm with the default settings (see createAlarm). */
    @JvmStatic
    fun createDefault(context: Context): Alarm = com.sellefen.deLate.app.alarms.createAlarm(context)

    @JvmStatic fun newAlarm(context: Context): Alarm = createDefault(context)

    /** A sample of the math problem at [difficulty], e.g. "12 + 7 = ?". */
    @JvmStatic
    fun mathPreview(difficulty: Int): String =
        ChallengeGenerator.generateMathProblem(difficulty).split('=')[0].trim() + " = ?"

    /** A sample of the text to type at [difficulty]. */
    @JvmStatic
    fun typingPreview(difficulty: Int): String = ChallengeGenerator.generateCaptcha(difficulty)

    @JvmStatic fun previewText(difficulty: Int): String = typingPreview(difficulty)

    /** The icon of a challenge type (0 QR, 1 shake, 2 typing, 3 math, 4 steps, 5 light, 6 pattern, 7 touch). */
    @JvmStatic
    fun challengeIcon(type: Int): Int = when (type) {
        // A type outside 0–7 gets ic_close.
        0 -> R.drawable.ic_qr
        1 -> R.drawable.ic_vibrate
        2 -> R.drawable.ic_keyboard
        3 -> R.drawable.ic_calc
        4 -> R.drawable.ic_walk
        5 -> R.drawable.ic_light
        6 -> R.drawable.ic_pattern
        7 -> R.drawable.ic_touch
        else -> R.drawable.ic_close
    }

    /** The type and icon of a stored challenge key. */
    @JvmStatic
    fun parseDay(key: String): ChallengeIcon {
        val type = parseKey(key).major
        return ChallengeIcon(type, challengeIcon(type))
    }

    // ---------------------------------------------------------------------------------------------
    // Widgets

    /** The next-alarm widget's alarm id, or -1 when the widget has none yet. */
    @JvmStatic
    fun widgetAlarmId(context: Context, appWidgetId: Int): Int =
        context.getSharedPreferences("com.sellefen.deLate.app.wakee.NextAlarmWidget", 0).getInt("appwidget_$appWidgetId", -1)

    /**
     * A separate preference file from prefs(), with one "appwidget_<id>" entry per placed widget.
     */
    @JvmStatic
    fun saveWidgetAlarmId(context: Context, appWidgetId: Int, alarmId: Int) {
        context.getSharedPreferences("com.sellefen.deLate.app.wakee.NextAlarmWidget", 0).edit()
            .putInt("appwidget_$appWidgetId", alarmId).apply()
    }

    @JvmStatic
    fun updateDigitalClockTallWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.digital_clock_tall_widget)
        // Request codes 7001, 7002 and 7003 give each widget kind its own PendingIntent.
        views.setOnClickPendingIntent(R.id.root, createPendingIntent(context, 7001))
        // The rest of the update runs off the main thread, on the RemoteViews built here.
        CoroutineScope(Dispatchers.IO).launch {
            WidgetUpdateCoroutine(context, views, manager, appWidgetId, null).invoke(this, null)
        }
    }

    @JvmStatic
    fun updateDigitalClockWideWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.digital_clock_wide_widget)
        views.setOnClickPendingIntent(R.id.root, createPendingIntent(context, 7002))
        CoroutineScope(Dispatchers.IO).launch {
            ClockWidgetUpdater(context, views, manager, appWidgetId, null).invoke(this, null)
        }
    }

    /** Fetches the forecast for the stored "location" ("lat,lon") and fills the weather widget. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun updateWeatherWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.weather_widget)
        val location = getPreference(context, "location", "") as String
        // With no saved location, the widget is pushed as the bare layout and no request is made.
        if (!location.contains(",")) {
            manager.updateAppWidget(appWidgetId, views)
            return
        }
        // Only the first two parts are used; any extra ones are ignored.
        val (lat, lon) = location.split(",")
        val language = alarm.PreferenceReader(context).getLanguage()
        // units=standard returns Kelvin, which toDisplayTemperature converts.
        val forecast = "https://api.openweathermap.org/data/2.5/forecast?lat=$lat&lon=$lon" +
            "&units=standard&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=$language"
        val url = serverAddress(context, "https://weather-proxy.example/api?url=") + Uri.encode(forecast)
        // A failed request is only logged; the widget keeps what it showed.
        val request = JsonObjectRequest(
            url, null,
            WeatherWidgetUpdater(context, views, manager, appWidgetId) as Response.Listener<JSONObject>,
        ) { error -> Log.e("weatherWidget", "update failed: ${error.message}") }
        requestQueue(context).add(request)
    }

    @JvmStatic
    fun updateNextAlarmWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        // The widget's alarm id is read here, before the IO work starts.
        val idHolder = kotlin.jvm.internal.Ref.IntRef().apply { element = widgetAlarmId(context, appWidgetId) }
        CoroutineScope(Dispatchers.IO).launch {
            AlarmWidgetUpdate(idHolder, context, appWidgetId, DaoRepository(DataBase.getInstance(context).getDao()), manager).run()
        }
    }

    /**
     * The to-do widget: its list is served by WidgetService, "empty" shows while it has no rows,
     * and a row's tick sends TodoWidget's "doneTodo" with the row's TODO_ID filled in.
     */
    @JvmStatic
    fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.todo_widget)
        views.setRemoteAdapter(R.id.list, Intent(context, WidgetService::class.java))
        // empty shows while the adapter has no rows.
        views.setEmptyView(R.id.list, R.id.empty)
        // The template uses appWidgetId as its request code, so each placed widget keeps its own
        // template.
        val done = Intent(context, TodoWidget::class.java).setAction("doneTodo")
        // Mutable, so each row's fill-in intent can add its TODO_ID.
        views.setPendingIntentTemplate(R.id.list, PendingIntent.getBroadcast(context, appWidgetId, done, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        views.setOnClickPendingIntent(R.id.root, createPendingIntent(context, 7003))
        manager.updateAppWidget(appWidgetId, views)
        // Makes the list's factory reload its rows; updateAppWidget alone doesn't refresh the list
        // data.
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list)
    }

    /**
     * Redraws the home-screen widgets of [type]: "clock", "weather", "todo", "alarm" (the next-alarm
     * and clock widgets and the quick-settings tile); any other type redraws all of them.
     */
    @JvmStatic
    fun updateWidget(context: Context, type: String) {
        // key is the extra under which that provider is sent its widget ids.
        val widgets = listOf(
            Triple("clock", DigitalClockTallWidget::class.java, "digitalclockwidget"),
            Triple("clock", DigitalClockWideWidget::class.java, "digitalclockwidewidget"),
            Triple("weather", WeatherWidget::class.java, "weatherwidget"),
            Triple("alarm", NextAlarmWidget::class.java, "alarmwidget"),
            Triple("todo", TodoWidget::class.java, "todowidget"),
        )
        // "alarm" also covers the clock widgets; an unknown type such as "x" covers all four
        // types.
        val types = when (type) {
            "clock", "weather", "todo" -> setOf(type)
            "alarm" -> setOf("alarm", "clock")
            else -> setOf("clock", "weather", "todo", "alarm")
        }
        val manager = AppWidgetManager.getInstance(context)
        for ((widgetType, provider, key) in widgets) {
            if (widgetType !in types) continue
            val ids = manager.getAppWidgetIds(ComponentName(context, provider))
            // With no widget of that kind placed, no broadcast is sent.
            if (ids.isEmpty()) continue
            // An explicit broadcast to the provider, not ACTION_APPWIDGET_UPDATE.
            context.sendBroadcast(Intent(context, provider).putExtra(key, ids))
        }
        if ("alarm" in types) {
            // Asks the system to bind the tile so it can show the next alarm.
            TileService.requestListeningState(
                context, ComponentName(context, com.sellefen.deLate.app.infrastructure.TileService::class.java)
            )
        }
    }

    /**
     * Both names redraw the same way as updateWidget(context, type).
     */
    @JvmStatic fun notify(context: Context, type: String) = updateWidget(context, type)
    @JvmStatic fun notifyUpdate(context: Context, type: String) = updateWidget(context, type)

    // ---------------------------------------------------------------------------------------------
    // Dialog state shared between screens

    /** The "download required" dialog of the sound mixes, while it is open. */
    @JvmField
    var dialog: Dialog? = null

    /** The sound-download progress dialog, while it is open. */
    @JvmField
    var downloadDialog: Dialog? = null

    /** A dialog kept open across screens (closed by the dialog listener's kind 21). */
    @JvmField
    var delegate: androidx.appcompat.app.AlertDialog? = null
}

/** A challenge's type and the drawable that shows it. */
class ChallengeIcon(@JvmField val type: Int, @JvmField val iconRes: Int)

// -------------------------------------------------------------------------------------------------
// Kotlin call forms: unqualified functions and Context extensions

fun getPreference(context: Context, key: String, default: Any?): Any? = AlarmUtils.getPreference(context, key, default)
/**
 * These forms call straight into AlarmUtils with the same behaviour.
 */
fun getPref(context: Context, key: String, default: Any?): Any? = AlarmUtils.getPreference(context, key, default)
fun readPreference(context: Context, key: String, default: Any?): Any? = AlarmUtils.getPreference(context, key, default)
fun setPreference(context: Context, key: String, value: Any?) = AlarmUtils.savePreference(context, key, value)
fun savePref(context: Context, key: String, value: Any?) = AlarmUtils.savePreference(context, key, value)
fun setPref(context: Context, key: String, value: Any?) = AlarmUtils.savePreference(context, key, value)
fun savePreference(context: Context, key: String, value: Any?) = AlarmUtils.savePreference(context, key, value)
fun clearPref(context: Context, key: String) = AlarmUtils.clearPref(context, key)

@JvmName("contextGetPreference")
fun Context.getPreference(key: String, default: Any?): Any? = AlarmUtils.getPreference(this, key, default)
fun Context.getSharedPreference(key: String, default: Any?): Any? = AlarmUtils.getPreference(this, key, default)
/**
 * Same reason: it would clash with the top-level setPreference.
 */
@JvmName("contextSetPreference")
fun Context.setPreference(key: String, value: Any?) = AlarmUtils.savePreference(this, key, value)
/**
 * Same reason: it would clash with the top-level formatTime.
 */
@JvmName("contextFormatTime")
fun Context.formatTime(time: String): String = AlarmUtils.formatTime(this, time)
/**
 * Same reason: it would clash with the top-level isServiceRunning.
 */
@JvmName("contextIsServiceRunning")
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean = AlarmUtils.isServiceRunning(this, serviceClass)
fun Context.updateWidget(type: String) = AlarmUtils.updateWidget(this, type)
fun Context.markBedtimeNotified() = AlarmUtils.markBedtimeNotified(this)

fun hasPermission(context: Context, permission: String): Boolean = AlarmUtils.hasPermission(context, permission)
fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean = AlarmUtils.isServiceRunning(context, serviceClass)
fun runInBackground(task: Runnable) = AlarmUtils.runInBackground(task)
/**
 * Posts without the failure wrapper, unlike AlarmUtils.runTask.
 */
fun postTask(task: Runnable) = AlarmUtils.post(task)

/** Runs [block]; a failure in it is logged and goes no further. */
fun failure(block: () -> Unit) {
    // Only Exception is caught; an Error still propagates.
    try {
        block()
    } catch (e: Exception) {
        Log.e("failure", e.message, e)
    }
}

fun formatTime(context: Context, time: String): String = AlarmUtils.formatTime(context, time)
fun formatDuration(millis: Long, hundredths: Boolean): String = AlarmUtils.formatDuration(millis, hundredths)
fun formatCount(count: String): String = AlarmUtils.formatCount(count)
fun toYearMonth(context: Context, date: LocalDate): String = AlarmUtils.toYearMonth(context, date)
fun String.normalizeDigits(): String = AlarmUtils.normalizeDigits(this)
/**
 * With the week starting Saturday, Monday (ISO 1) gives (1 - 6 + 7) % 7 + 1 = 3, and Saturday
 * gives 1.
 */
fun dayOfWeekIndex(context: Context, isoDay: Int): Int = AlarmUtils.dayOfWeekIndex(context, isoDay)
fun firstDayOfWeek(context: Context): Int = AlarmUtils.firstDayOfWeek(context)
fun getFirstDayOfWeek(context: Context): Int = AlarmUtils.firstDayOfWeek(context)
fun dayLabel(context: Context, index: Int, style: Int): String = AlarmUtils.dayName(context, index, style)
fun dayRange(date: LocalDate): Pair<Long, Long> = AlarmUtils.dayBounds(date)
fun addMonths(date: LocalDate, months: Int): LocalDate = AlarmUtils.addMonths(date, months)
/**
 * calendarType selects the Persian or Gregorian title; unused and mask are passed on and never
 * read.
 */
fun monthTitle(context: Context, date: LocalDate, calendarType: String?, unused: Int, mask: Int): String =
    AlarmUtils.formatDate(context, date, calendarType, unused, mask)
fun loadTodaysEvents(context: Context, bounds: Pair<Long, Long>): List<Array<Any>> = AlarmUtils.getEvents(context, bounds)
fun temperatureWithUnit(context: Context, kelvin: Double): String = AlarmUtils.temperatureWithUnit(context, kelvin)
fun aqiLabel(day: Int, context: Context, aqiResponse: Any?): String = AlarmUtils.getAqiLabel(day, context, aqiResponse)
fun jsonCity(json: JSONObject): String = AlarmUtils.jsonCity(json)
fun requestQueue(context: Context): RequestQueue = AlarmUtils.requestQueue(context)
fun resolveUri(context: Context, uri: Uri): Uri = AlarmUtils.resolveUri(context, uri)
fun resolveSoundUri(context: Context, uri: Uri): Uri = AlarmUtils.resolveUri(context, uri)
fun resolveSoundRes(context: Context, name: String, folder: String): Uri = AlarmUtils.resolveUri(context, name, folder)
fun setSoundDataSource(player: MediaPlayer, context: Context, uri: Uri) = AlarmUtils.setSoundDataSource(player, context, uri)
fun downloadMp3File(context: Context, url: String, name: String, onDone: (Any?) -> Any?) =
    AlarmUtils.downloadMp3File(context, url, name, onDone)
fun openDownloadedFile(context: Context, name: String, folder: String, onFileExists: (Any?) -> Any?) =
    AlarmUtils.openDownloadedFile(context, name, folder, onFileExists)

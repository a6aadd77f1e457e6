package app.ui

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.facebook.shimmer.ShimmerFrameLayout
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.WeekCalendarView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.binding.CalendarScreenBinding
import app.data.Mood
import app.data.Todo
import alarm.PreferenceReader as AppSettings
import app.todo.MonthPagerAdapter
import app.todo.MixedListAdapter2
import app.ui.dayLabel
import app.ui.requestQueue
import app.weather.jsonCity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every setup method here assumes onCreateView has already set binding, queue, panelViewModel and
 * frameLayoutsList; calling one earlier throws UninitializedPropertyAccessException.
 */
class PanelFragment: Fragment() {

    lateinit var panelViewModel: MoodViewModel
    lateinit var queue: RequestQueue
    /**
     * Holds the eight calendarFrame containers in order. Each *Location field below is an index
     * into this list, so a stored location outside 0..7 throws IndexOutOfBoundsException when a
     * card is placed.
     */
    lateinit var frameLayoutsList: List<FrameLayout>
    @JvmField
    var eventsLocation = 0
    @JvmField
    var weatherLocation = 0
    @JvmField
    var diaryLocation = 0
    @JvmField
    var quoteLocation = 0
    @JvmField
    var todosLocation = 0

    /**
     * Must be assigned before addTodo or the edit dialog's buttons run, because both index and
     * mutate it directly.
     */
    lateinit var todos: MutableList<Todo>
    // The open todos, as the todo card's list shows them.
    val items: List<Any> get() = todos
    lateinit var completedTodos: MutableList<Todo>

    /**
     * Each card view stays null while its "...Active" preference is off, so every lookup through
     * it is written null-safe or sits inside a try.
     */
    @JvmField
    var eventsCard: View? = null
    @JvmField
    var weatherCard: View? = null
    @JvmField
    var diaryCard: View? = null
    @JvmField
    var quoteCard: View? = null
    @JvmField
    var todoCard: View? = null

    /**
     * Compared against "gregorian" (month calendar view) and "shamsi" (event summaries in text);
     * any other value falls back to the month pager.
     */
    @JvmField
    var calendarType = ""

    lateinit var binding: CalendarScreenBinding
    lateinit var calendarView: WeekCalendarView

    @JvmField
    var monthCalendarView: CalendarView? = null

    /**
     * Day whose events, diary hint and weather the panel shows; selectDate is the one place that
     * moves it after setup.
     */
    @JvmField
    var selectedDate: LocalDate = LocalDate.now()
    @JvmField
    var note = ""
    /**
     * Created off the main thread from the audio note's URI; it stays null until that finishes, so
     * an early tap on the audio icon does nothing.
     */
    @JvmField
    var notePlayer: MediaPlayer? = null

    companion object {
        const val DEFAULT_POSITION = 0

        /** Back to today: the highlighted past day is cleared first, then today's entries load. */
        @JvmStatic
        fun clearSelection(
            appointmentsContainer: View?, empty: View?, appointments: TextView?, events: RecyclerView?,
            fragment: PanelFragment, clearPastSelected: kotlin.jvm.internal.Ref.ObjectRef<*>
        ) {
            (clearPastSelected.element as Runnable).run()
            // Passes today's date, so selectedDate returns to today and the today button hides
            // again.
            fragment.selectDate(appointments, events, appointmentsContainer, empty, LocalDate.now())
        }

        /** A vertical swipe on the calendar: the pending swipe action runs, then week/month view toggles. */
        @JvmStatic
        fun togglePanel(
            appointmentsContainer: View?, empty: View?, appointments: TextView?, events: RecyclerView?,
            fragment: PanelFragment, swipeAction: kotlin.jvm.internal.Ref.ObjectRef<*>
        ) {
            (swipeAction.element as Function0<*>).invoke()
            // Ends in the same toggle the gesture handle and month button use in setupCalendars,
            // so all three paths switch views identically.
            fragment.toggleCalendarMode(appointmentsContainer, empty, appointments, events)
        }
        // Read by listeners that only need the class initialised.
        @JvmField val defaultIndex = 0
        @JvmField val `$stable` = 0
    }

    /**
     * The order of steps matters: calendarType, the queue, the ViewModel and frameLayoutsList must
     * exist before the card setup calls below read them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Read first because setupCalendars and selectDate branch on it.
        calendarType = AppSettings(requireContext()).getCalendarType()

        binding = CalendarScreenBinding.inflate(inflater, container, false)

        // Created before setupWeatherCard and fetchQuote, which add their requests to it.
        queue = requestQueue(requireContext())


        // Scoped to the activity, so weather and air data cached here survive the fragment being
        // recreated and are shared with other screens of the same activity.
        panelViewModel = requireActivity().run { ViewModelProvider(this).get(MoodViewModel::class.java) }

        // Launched on the ViewModel's own scope, so the load continues even if this view is torn
        // down before it finishes.
        panelViewModel.viewModelScope.launch { panelViewModel.loadInitialData() }

        // Built before any setup call, because each card is placed with frameLayoutsList[index].
        frameLayoutsList = listOf(
            binding.calendarFrame1,
            binding.calendarFrame2,
            binding.calendarFrame3,
            binding.calendarFrame4,
            binding.calendarFrame5,
            binding.calendarFrame6,
            binding.calendarFrame7,
            binding.calendarFrame8,
        )

        // Fakes refresh progress over 500 ms: the timer ticks every 10 ms, adding 15 while the bar
        // is below 80 and 3 after that.
        binding.refreshButton.setOnClickListener {
            object : CountDownTimer(500, 10) {
                var progress = 0
                override fun onTick(p0: Long) {
                    // Worked numbers: the bar goes 15, 30, 45, 60, 75, 90, then 93, 96 and so on
                    // until the timer ends.
                    if (binding.refreshProgress.progress < 80) {
                        progress += 15
                        binding.refreshProgress.progress = progress
                    } else {
                        progress += 3
                        binding.refreshProgress.progress = progress
                    }
                }

                /**
                 * Resets the bar to 0; at about the same moment the delayed post below sets it to
                 * 100 and hides it.
                 */
                override fun onFinish() {
                    binding.refreshProgress.progress = 0
                }
            }.start()

            binding.refreshProgress.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.refreshProgress.progress = 100
                binding.refreshProgress.visibility = View.GONE
            }, 500)
        }

        // The management dialog gets the current card list; its save callback writes each entry's
        // preferences and then rebuilds the panel.
        binding.cardsManagement.setOnClickListener {
            showCardsManagementDialog(requireContext(), cardsList(requireContext()),
                { list ->
                    list.forEach { pref ->
                        pref.editPrefs(requireContext())
                    }
                    lifecycleScope.launch { PanelRefresh(this@PanelFragment) }
                }, {
                    // The reset path asks for confirmation first; on OK it resets the dashboard
                    // preferences and restarts MainActivity so every card is rebuilt from the
                    // defaults.
                    ui.customview.aleart
                        .createAlertDialog(binding.cardsManagement, binding.cardsManagement.context, getString(R.string.reset_personalise_note),
                            { _, _ ->
                                resetDashboardPref(binding.personaliseCards.context)
                                requireActivity().run {
                                    // finishAffinity closes this activity's task before the fresh
                                    // MainActivity starts.
                                    finishAffinity()
                                    startActivity(Intent(this, MainActivity::class.java))
                                }
                            }, { _, _ -> })
                }
            )
        }

        // Both flags true: the location checks run and the weather card is built or refreshed.
        setupWeatherCard(true, true)

        fetchQuote(requireContext())

        setupCalendars()

        setupTodosCard()

        // An empty saved note hides both the note card and its text; a non-empty one shows them.
        val savedNote = context?.let { getPref(it, "note", "") } as String

        if (savedNote == "") {
            binding.noteCard.visibility = View.GONE
            binding.noteText.visibility = View.GONE
        } else {
            binding.noteText.text = savedNote
            binding.noteText.visibility = View.VISIBLE
            binding.noteCard.visibility = View.VISIBLE
        }

        // An audio note shows the note card even when the text note above was empty and hid it.
        val audioNotePath = context?.let { getPref(it, "audioNote", "") }.toString()

        if (audioNotePath.isNotEmpty()) {
            binding.noteCard.visibility = View.VISIBLE
            binding.audioNotePlay.visibility = View.VISIBLE
            var uri = Uri.EMPTY

            val path = context?.let { getPref(it, "audioNote", "") }.toString()
            if (path.isEmpty()) {
                binding.audioNotePlay.visibility = View.GONE
            } else {
                uri = path.toUri()
                Log.e("TAG", "setUpNotePlayer: $uri")

                var onAudioClick: () -> Unit = {}
                // notePlayer is filled in the background; onAudioClick reads it at tap time, so it
                // finds the player once creation has finished.
                runInBackground { notePlayer = MediaPlayer.create(requireContext(), uri) }
                // Pausing and rewinding to 0 makes the next tap play from the start instead of
                // resuming.
                val stopAudio: () -> Unit = {
                    notePlayer?.pause()
                    notePlayer?.seekTo(0)
                }
                // Acts as a toggle: a playing note stops and rewinds, anything else starts
                // playback.
                onAudioClick = {
                    if (notePlayer?.isPlaying == true) stopAudio() else notePlayer?.start()
                }

                binding.audioNoteIcon.setOnClickListener {
                    onAudioClick()
                }

            }
        }

        // The note card's close button clears the note and the audio note.
        binding.dismissButton.setOnClickListener(PanelClickListener(this, 6))

        binding.personaliseCards.setOnClickListener {
            PersonaliseDashboard(requireActivity())
        }

        (activity as MainActivity).onRefresh = {
            onResume()
        }

        return binding.root
    }

    /**
     * Runs when the fragment is destroyed, not merely when its view is.
     */
    override fun onDestroy() {
        queue.cancelAll(RequestQueue.RequestFilter { false })

        // lifecycleScope is cancelled along with the fragment, so the final refresh runs on a new
        // scope of its own that this lifecycle does not end.
        CoroutineScope(Job() + Dispatchers.Main).launch(Dispatchers.IO) { PanelRefresh(this@PanelFragment) }
        super.onDestroy()
    }

    /**
     * Also reached through MainActivity.onRefresh, set in onCreateView, so a refresh request
     * reloads the events for the selected day the same way.
     */
    override fun onResume() {
        super.onResume()
        eventsCard?.apply {
            findViewById<RecyclerView>(R.id.events)?.apply {
                val events = loadTodaysEvents(requireContext(), dayRange(selectedDate))

                // A new adapter replaces the old list instead of updating it in place.
                adapter = MixedListAdapter2(events, 1)
            }
        }

    }

    @SuppressLint("InflateParams")
    fun showEditTodoDialog(todo: Todo?, adapter: RecyclerView.Adapter<*>?) {

        val v = layoutInflater.inflate(R.layout.edit_todo_layout, null)

        val newToDoName = v.findViewById<EditText>(R.id.text)
        val newToDoDescription = v.findViewById<EditText>(R.id.description)

        if (todo != null) {
            newToDoName.setText(todo.todoName)
            newToDoDescription.setText(todo.description)
        }

        AlertDialog.Builder(requireContext()).apply {
            setIcon(R.drawable.ic_keyboard)
            // The negative button reads Cancel when creating and Delete when editing; with no
            // context the label is null.
            setNegativeButton(if (this@PanelFragment.context != null) if (todo == null) getString(R.string.cancel) else getString(R.string.delete) else null)
            { _, _ ->
                if (todo != null) {
                    val index = todos.indexOf(todo)
                    todos.remove(todo)
                    if (index >= 0) adapter?.notifyItemRemoved(index)
                    // The database delete goes through the activity's ViewModel, separate from the
                    // in-memory removal above.
                    lifecycleScope.launch { (requireActivity() as MainActivity).viewModel.deleteTodo(todo) }
                    saveTodos()
                }
            }
            setPositiveButton(resources.getString(R.string.save)) { _, _ ->
                val name = newToDoName.text.toString()
                // An empty name saves nothing; the dialog still closes because this is a standard
                // button.
                if (name == "") return@setPositiveButton
                if (todo == null) {
                    addTodo(
                        Todo(
                            todoName = name,
                            timeStamp = System.currentTimeMillis(),
                            description = newToDoDescription.text.toString()
                        )
                    )
                } else {
                    val edited = todo.copy(todoName = name, description = newToDoDescription.text.toString())
                    todos[todos.indexOf(todo)] = edited
                    adapter?.notifyItemChanged(todos.indexOf(edited))
                    lifecycleScope.launch { TodoDbTask(this@PanelFragment, edited) }
                }
            }
            setView(v)
        }.show()
    }

    /**
     * Defaults to the ViewModel's cached JSON, so callers that only need a redraw pass nothing.
     */
    fun updateWeather(
        it: JSONObject = panelViewModel.weatherData,
        i: JSONObject? = panelViewModel.airPollutionData
    ) {
        // Day offset from today: 0 for today, 3 for three days ahead, negative for past days.
        val date = ChronoUnit.DAYS.between(LocalDate.now(), selectedDate).toInt()

        // An empty JSONObject prints as "{}", which marks forecast data that has not loaded yet.
        if (context != null && weatherCard != null && it.toString() != "{}") {
            // Offsets 0 to 4 are used directly as indexes into the forecast's "list" array, so day
            // 2 reads list[2].
            if (date in 0..4) {

                // !! means the card layout must contain content, shimmer, description, icon, temp
                // and aqi views, or these lookups throw.
                frameLayoutsList[weatherLocation].visibility = View.VISIBLE
                weatherCard?.findViewById<View>(R.id.content)!!.visibility = View.VISIBLE
                weatherCard?.findViewById<View>(R.id.shimmer)!!.visibility = View.GONE
                weatherCard?.findViewById<ShimmerFrameLayout>(R.id.shimmer)!!.startShimmer()
                val description =
                    weatherCard?.findViewById<TextView>(R.id.description)!!
                val weatherIcon =
                    weatherCard?.findViewById<ImageView>(R.id.icon)!!
                val temp =
                    weatherCard?.findViewById<TextView>(R.id.temp)!!

                val aqi =
                    weatherCard?.findViewById<TextView>(R.id.aqi)!!

                // Stores the raw forecast and the city name derived from it, so other screens can
                // read them from preferences.
                context?.let { c ->
                    savePref(
                        c,
                        "weatherResponse2",
                        it.toString()
                    )
                }
                context?.let { c ->
                    savePref(
                        c,
                        "cityName",
                        jsonCity(it)
                    )
                }
                val deg = temperatureWithUnit(
                    requireContext(),
                    it.getJSONArray("list").getJSONObject(date)
                        .getJSONObject("main").getDouble("temp")
                )

                // Air quality is labelled only for offsets 0 to 3. For offsets 1 to 3 the else
                // branch further down hides it again, so it stays visible only for today.
                if (panelViewModel.airPollutionData.toString() != "{}" && date in 0..3) {
                    val aqiText = getString(
                        R.string.aqi,
                        aqiLabel(
                            date,
                            requireContext(),
                            i
                        )
                    )
                    aqi.setTextAnimated(aqiText)
                    aqi.visibility = View.VISIBLE
                } else {
                    aqi.visibility = View.GONE
                }

                val descr = it.getJSONArray("list").getJSONObject(date).getJSONArray("weather")
                    .getJSONObject(0).getString("description")

                // Builds a drawable name from the icon code. For future days every 'n' becomes
                // 'd', so code 10n on day 2 gives w10d_2x; for day 0 the replaced character is
                // '~', so w10n_2x stays as is.
                val iconName = ("w" + it.getJSONArray("list").getJSONObject(date).getJSONArray("weather")
                    .getJSONObject(0).getString("icon") + "_2x")
                    .replace(if (date != 0) 'n' else '~', 'd')

                // getIdentifier returns 0 when no drawable has that name; the 0 is passed on to
                // setIconAnimated.
                val identifier = resources.getIdentifier(
                    iconName,
                    "drawable",
                    requireContext().packageName
                )

                // Only today's weather is saved with the mood entry through MoodSaver.
                if (date == 0) {
                    lifecycleScope.launch {
                        MoodSaver(
                            this@PanelFragment,
                            iconName,
                            deg,
                            descr
                        )
                    }
                } else {
                    aqi.visibility = View.GONE
                }

                weatherCard?.setOnClickListener {
                    MainActivity.openPremiumPage(requireActivity())
                }

                description.setTextAnimated(descr)

                temp.setTextAnimated("$deg°")

                weatherIcon.setIconAnimated(identifier)
                return
            }
            // For past days the bedtime coroutine runs and the method returns, leaving the frame's
            // visibility as it was.
            if (date < 0) {
                lifecycleScope.launch { BedtimeUpdateCoroutine(this@PanelFragment) }
                return
            }
        }
        // Reached when the context, card or data is missing, or when the offset is beyond 4, for
        // example a day 6 days ahead; the weather frame is hidden.
        frameLayoutsList[weatherLocation].visibility = View.GONE
    }



    @SuppressLint("InflateParams")
    fun setupWeatherCard(card: Boolean, force: Boolean) {

        // The setup label lets the location branch leave early and still reach the final
        // visibility line.
        run setup@{
            if (force || card) {
                // The location is stored as "lat,lon"; an empty string means none has been
                // obtained yet.
                val locationStr = getPref(requireContext(), "location", "") as String

                if (locationStr == "") {

                    if (hasPermission(requireContext(), ACCESS_COARSE_LOCATION)) {
                        if (getPref(requireContext(), "customLocation", false) == false) {
                            // Asks for the last known location only when the user has not chosen a
                            // custom location.
                            LocationFetcher(requireActivity()).requestLastLocation(false) { _ ->
                                (activity as MainActivity).locationRequested = true
                            }
                            (requireActivity() as MainActivity?)?.locationRequested = true
                            // During the first five app opens the permission card is not offered;
                            // the method exits here.
                            if ((getPref(requireContext(), "openTimes", 1) as Int) <= 5) {
                                return@setup
                            }
                            // Rechecked because the location request above may already have stored
                            // a location.
                            if (getPref(requireContext(), "location", "") != "") {
                                return@setup
                            }
                        }
                    }

                    // The permission card is shown until the user dismisses it with the hide
                    // button, which stores "locationAsk" as true.
                    if (getPref(requireContext(), "locationAsk", false) != true) {
                        binding.locationPermissionCard.visibility = View.VISIBLE

                        binding.fixPermissionButton?.setOnClickListener {
                            requestPermissions(
                                requireActivity(),
                                arrayOf(
                                    ACCESS_FINE_LOCATION,
                                    ACCESS_COARSE_LOCATION,
                                ),
                                LOCATION_PERMISSION_ID,
                                {
                                    binding.locationPermissionCard.visibility = View.GONE
                                    // Once permission is granted the method reruns itself, so the
                                    // location checks start over.
                                    setupWeatherCard(true, true)
                                },
                                {
                                    binding.locationPermissionCard.visibility = View.GONE
                                })
                        }

                        binding.hideLocationPermissionButton?.setOnClickListener {
                            binding.locationPermissionCard.visibility = View.GONE
                            savePref(
                                requireContext(),
                                "locationAsk",
                                true
                            )
                        }
                    }

                } else if (card) {

                    Log.e("DBG", "fun started")
                    if (context != null) {
                        // Read on each build, so a reordered dashboard places the card in its new
                        // frame.
                        weatherLocation =
                            getPref(requireContext(), "panelWeatherLocation", 1) as Int
                        if (getPref(
                                requireContext(),
                                "panelWeatherLocationActive",
                                true
                            ) as Boolean
                        ) {
                            weatherCard =
                                layoutInflater.inflate(R.layout.panel_card_weather, null)

                            frameLayoutsList[weatherLocation].apply {
                                visibility = View.VISIBLE
                                translationX = 0f
                                alpha = 1f
                                removeAllViews()
                                addView(weatherCard)
                            }
                            Log.e("DBG", "view added")

                            // Cached data is rendered at once; only a missing forecast triggers a
                            // network request.
                            if (panelViewModel.weatherData.toString() != "{}") {
                                updateWeather(panelViewModel.weatherData)

                            } else {

                                Log.e("DBG", "req started")
                                // The split below throws if the location has no comma; the catch
                                // then hides the weather frame.
                                try {

                                    // The forecast URL is escaped and passed to the proxy as a query parameter
                                    val weatherRequest = AlarmUtils.serverAddress(requireContext(), "https://proxy.example/api?url=").plus(
                                        "https%3A%2F%2Fapi.openweathermap.org%2Fdata%2F2.5%2Fforecast?lat=".plus(
                                            locationStr.split(',')[0]
                                        )
                                            .plus("&lon=")
                                            .plus(locationStr.split(',')[1])
                                            .plus("&units=standard&appid=YOUR_OPENWEATHERMAP_APP_ID&lang=")
                                            .plus(AppSettings(requireContext()).getLanguage())
                                            .replace(":", "%3A")
                                            .replace("/", "%2F")
                                            .replace("?", "%3F")
                                            .replace("&", "%26")
                                            .replace("=", "%3D")
                                    )

                                    Log.e("TAG", "weatherRequest: $weatherRequest")

                                    // The same listener class handles both success and error
                                    // responses.
                                    queue.add(
                                        StringRequest(
                                            weatherRequest,
                                            WeatherResponseListener(this@PanelFragment),
                                            WeatherResponseListener(this@PanelFragment)
                                        ))
                                } catch (e: Exception) {
                                    frameLayoutsList[weatherLocation].visibility = View.GONE
                                }
                            }

                            val viewModel = panelViewModel
                            val onAirPollutionLoaded = {
                                frameLayoutsList[weatherLocation].visibility = View.VISIBLE
                            }
                            // Built the same way as the forecast request but outside the try, with
                            // its own encoding of the target URL.
                            val airPollutionRequest = AlarmUtils.serverAddress(requireContext(), "https://proxy.example/api?url=").plus(
                                "https://api.openweathermap.org/data/2.5/air_pollution/forecast?lat=".plus(
                                    locationStr.split(',')[0]
                                )
                                    .plus("&lon=")
                                    .plus(
                                        locationStr.split(',')[1]
                                    ).plus(
                                        "&appid=YOUR_OPENWEATHERMAP_APP_ID"
                                    )
                                    .replace(":", "%3A")
                                    .replace("/", "%2F")
                                    .replace("?", "%3F")
                                    .replace("&", "%26")
                                    .replace("=", "%3D")
                            )
                            // Errors are ignored. On success the data is cached in the ViewModel,
                            // the frame shown, and the card redrawn if the forecast has already
                            // arrived, since either response can come first.
                            queue.add(StringRequest(
                                airPollutionRequest,
                                { response ->
                                    viewModel.airPollutionData = JSONObject(response)
                                    onAirPollutionLoaded()
                                    // the card shows the day's air quality once the forecast is there too
                                    if (viewModel.weatherData.toString() != "{}") updateWeather()
                                },
                                {}))
                        }
                    }
                }

            }
        }
        // Every path ends here, including the early returns from the setup label, so the weather
        // frame ends visible; in the no-location path weatherLocation still holds its earlier
        // value (0 at first).
        frameLayoutsList[weatherLocation].visibility = View.VISIBLE
    }

    /**
     * Builds the quote card only when "panelQuoteLocationActive" is set, which defaults to false,
     * unlike the other cards.
     */
    fun fetchQuote(c: Context?) {
        if (c == null) return
        quoteLocation = getPref(
            requireContext(),
            "panelQuoteLocation",
            3
        ) as Int
        val quoteActive = getPref(
            requireContext(),
            "panelQuoteLocationActive",
            false
        ) as Boolean
        Log.e("TAG", "fetchMotivationQuote: $quoteActive")
        if (quoteActive) {
            quoteCard = layoutInflater.inflate(R.layout.panel_card_quote, null)
            frameLayoutsList[quoteLocation].visibility = View.VISIBLE
            frameLayoutsList[quoteLocation].removeAllViews()
            frameLayoutsList[quoteLocation].addView(quoteCard)

            val guy =
                quoteCard?.findViewById<TextView>(R.id.dailyQuoteGuy)!!
            val quote =
                quoteCard?.findViewById<TextView>(R.id.dailyQuote)!!

            // English uses the quotes service address; other languages get a different fixed
            // address. MotivationQuoteLoader handles both success and error.
            queue.add(
                StringRequest(
                    if (AppSettings(c).getLanguage() == "en"
                    ) AlarmUtils.serverAddress(c, "https://api.api-ninjas.com") + "/v1/quotes?category=happiness"
                    else "https://test.com",

                    MotivationQuoteLoader(
                        c,
                        this@PanelFragment,
                        guy,
                        quote
                    ),
                    MotivationQuoteLoader(
                        c,
                        this@PanelFragment,
                        guy,
                        quote
                    )
                )
            )
            return
        }


    }

    fun setupCalendars() {
        // Both weekend preferences are passed unchanged to the week and month day binders.
        val highlightWeekends =
            getPref(requireContext(), "highlightWeekends", true) == true
        val weekends2 =
            getPref(requireContext(), "weekends2", "67") as String

        eventsLocation = getPref(requireContext(), "panelEventsLocation", 0) as Int

        // With the events card off, eventsCard stays null and every view looked up below is null,
        // so the listeners and binders get nulls.
        if (getPref(requireContext(), "panelEventsLocationActive", true) as Boolean) {

            eventsCard = layoutInflater.inflate(R.layout.panel_card_events, null)
            frameLayoutsList[eventsLocation].visibility = View.VISIBLE
            frameLayoutsList[eventsLocation].removeAllViews()
            frameLayoutsList[eventsLocation].addView(eventsCard)
        }

        val eventsContainer = eventsCard?.findViewById<View>(R.id.eventsContainer)
        val appointments = eventsCard?.findViewById<TextView>(R.id.appointments)
        val addEvent = eventsCard?.findViewById<TextView>(R.id.addEvent)
        val events = eventsCard?.findViewById<RecyclerView>(R.id.events)
        val empty = eventsCard?.findViewById<View>(R.id.empty)
        val showMore = eventsCard?.findViewById<View>(R.id.showMore)
        val appointmentsContainer = eventsCard?.findViewById<View>(R.id.appointmentsContainer)

        events?.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // Negative top padding pulls the list 10 px up under the card header.
        events?.setPadding(0, -10, 0, 0)


        // Without calendar permission, the prompt card is shown and the events frame hidden, but
        // only when the events card exists.
        if (context?.let {
                !hasPermission(
                    it, Manifest.permission.READ_CALENDAR
                )
            } == true && eventsContainer != null) {
            binding.calendarPermissionCard.visibility = View.VISIBLE

            frameLayoutsList[eventsLocation].visibility = View.GONE

            binding.fixCalendarPermissionButton?.setOnClickListener {
                requestPermissions(
                    requireActivity(),
                    Manifest.permission.READ_CALENDAR,
                    CALENDAR_PERMISSION_ID,
                    {
                        // Permission is checked again in the callback; the frame returns only if
                        // it was actually granted.
                        if (hasPermission(
                                requireContext(),
                                Manifest.permission.READ_CALENDAR
                            )
                        ) {
                            binding.calendarPermissionCard.visibility = View.GONE
                            frameLayoutsList[eventsLocation].visibility = View.VISIBLE
                        }
                    },
                    {})
            }

            binding.dismissCalendarButton.setOnClickListener {
                binding.calendarPermissionCard.visibility = View.GONE
            }

        } else {
            binding.calendarPermissionCard.visibility = View.GONE
            frameLayoutsList[eventsLocation].visibility = View.VISIBLE
        }

        // Starts as a no-op; handleGesture gets this value for the gesture handle's touches.
        var swipeAction: () -> Unit = {}

        binding.todayButton.setOnClickListener {
            selectDate(appointments, events, appointmentsContainer, empty, LocalDate.now())
        }

        addEvent?.setOnClickListener {
            val newFragment: DialogFragment =
                AddEventDialogFragment(this, selectedDate, {
                    lifecycleScope.launch { DayLoader(this@PanelFragment) }
                    Unit
                }, {})
            newFragment.show(requireActivity().supportFragmentManager, "addEventDialog")
        }

        showMore?.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container, CalendarFragment(this@PanelFragment)
                )
                .commit()
        }

        calendarView = binding.calendarView
        // Only the gregorian type gets the month calendar view; other types use the month pager.
        if (calendarType == "gregorian") {
            monthCalendarView = binding.calendarMonthView
        }
        calendarView.dayBinder =
            DayCellBinder(
                this@PanelFragment,
                highlightWeekends,
                weekends2,
                appointments,
                events,
                appointmentsContainer,
                empty
            )
        monthCalendarView?.dayBinder = MonthDayBinder(
            this@PanelFragment,
            highlightWeekends,
            weekends2,
            appointments,
            events,
            appointmentsContainer,
            empty
        )

        // Layouts without a gesture handle skip this; touches on it are handled by handleGesture,
        // which can toggle the calendar mode.
        binding.gestureHandleCard?.let { handle ->
            val gestureContext = requireContext()
            handle.setOnTouchListener { _, motionEvent ->
                handleGesture(gestureContext, motionEvent, swipeAction) {
                    toggleCalendarMode(appointmentsContainer, empty, appointments, events)
                }
            }
        }

        binding.monthView?.setOnClickListener {
            toggleCalendarMode(
                appointmentsContainer,
                empty,
                appointments,
                events
            )
        }

        // With no month button in the layout, the month view is shown at once, since there is no
        // way to toggle to it.
        if (binding.monthView == null) {
            if (calendarType == "gregorian") {
                monthCalendarView?.visibility = View.VISIBLE
            } else {
                setupMonthPager(
                    appointmentsContainer,
                    empty,
                    appointments,
                    events
                )
            }
        }

        val currentDate = LocalDate.now()

        // The week calendar covers five months on each side of today; for example a day in March
        // gives October of the previous year through August.
        val startDate =
            currentDate.minusMonths(5)
        val endDate =
            currentDate.plusMonths(5)
        // firstDayOfWeek must return 1..7 or DayOfWeek.of throws. minus(1) wraps around, so 1
        // (MONDAY) becomes SUNDAY.
        val firstDay =
            DayOfWeek.of(firstDayOfWeek(requireContext())).minus(1)

        calendarView.setup(startDate, endDate, firstDay)
        calendarView.scrollToDate(currentDate)
        // The month calendar gets the same range, cut to whole months.
        monthCalendarView?.setup(startDate.yearMonth, endDate.yearMonth, firstDay)

        (binding.monthNameContainer.root as ViewGroup).children
            .filterIsInstance<TextView>()
            .forEachIndexed { index, textView ->
                textView.text = dayLabel(requireContext(), index, 0)
            }

        // Each month scroll reloads the month title through MonthNameLoader.
        monthCalendarView?.monthScrollListener = { _ ->
            lifecycleScope.launch {
                MonthNameLoader(
                    this@PanelFragment
                )
            }
        }

        binding.monthName.text = monthTitle(
            requireContext(),
            selectedDate,
            calendarType,
            0,
            0
        )

        // Selecting the current selectedDate fills the events list, diary hint and weather for the
        // first time.
        selectDate(
            appointments,
            events,
            appointmentsContainer,
            empty,
            selectedDate
        )
    }

    fun setupTodosCard() {
        (activity as MainActivity).onTodoUpdated = { todo ->
            lifecycleScope.launch { TodoDbTask(this@PanelFragment, todo) }
        }

        todosLocation = getPref(requireContext(), "panelTodosLocation", 4) as Int


        if (getPref(requireContext(), "panelTodosLocationActive", true) as Boolean) {

            todoCard = layoutInflater.inflate(R.layout.panel_card_todo, null)
            frameLayoutsList[todosLocation].visibility = View.VISIBLE
            frameLayoutsList[todosLocation].removeAllViews()
            frameLayoutsList[todosLocation].addView(todoCard)

            val addTodo = todoCard?.findViewById<View>(R.id.addTodo)!!
            val showMoreTodo = todoCard?.findViewById<View>(R.id.showMoreTodo)!!
            val empty = todoCard?.findViewById<View>(R.id.emptyTodo)!!
            val todoList = todoCard?.findViewById<RecyclerView>(R.id.todo)!!

            todoList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

            // Negative top padding pulls the list up by 8 px.
            todoList.setPadding(0, -8, 0, 0)

            addTodo.setOnClickListener {
                showEditTodoDialog(
                    null,
                    todoList.adapter
                )
            }

            showMoreTodo.setOnClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(
                        R.id.fragment_container, TodoListFragment(this@PanelFragment)
                    )
                    .commit()
            }

            // The completed todos open in a sheet of their own.
            todoCard?.findViewById<View>(R.id.showCompleted)?.setOnClickListener(ActionClickListener4(this, empty, todoList, 4))

            val i = ItemTouchHelper(ReorderTouchCallback(this))

            i.attachToRecyclerView(todoList)

            // The list is filled asynchronously; until that finishes the RecyclerView has whatever
            // adapter it had, or none.
            lifecycleScope.launch {
                TodoListLoader(
                    this@PanelFragment,
                    empty,
                    todoList,
                    i
                )
            }
        }
    }

    fun addTodo(todo: Todo) {
        lifecycleScope.launch { TodoDbTask(this@PanelFragment, todo) }

        todos.add(0, todo)

        todoCard?.findViewById<RecyclerView>(R.id.todo)?.run {
            adapter?.notifyItemInserted(0)
        }
        todoCard?.findViewById<View>(R.id.emptyTodo)?.visibility = View.GONE

        saveTodos()
    }

    fun saveTodos() {
        clearPref(requireContext(), "todo")
    }

    @SuppressLint("InflateParams")
    suspend fun setupMoodCard(entry: Mood?, force: Boolean) {
        // The catch swallows every exception, including the !! lookups when the diary card is off
        // and a mood index outside the lists below.
        try {
            if (force || diaryCard == null) {
                diaryLocation = getPref(requireContext(), "panelDiaryLocation", 2) as Int
                if (getPref(requireContext(), "panelDiaryLocationActive", true) as Boolean) {
                    diaryCard = layoutInflater.inflate(R.layout.panel_card_diary, null)
                    frameLayoutsList[diaryLocation].visibility = View.VISIBLE
                    frameLayoutsList[diaryLocation].removeAllViews()
                    frameLayoutsList[diaryLocation].addView(diaryCard)

                    diaryCard?.findViewById<View>(R.id.edit)?.setOnClickListener {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, DiaryFragment(this@PanelFragment))
                            .commit()
                    }

                    val context = requireContext()
                    // Stores the number of today's entries under "diaryCount".
                    savePref(context, "diaryCount", panelViewModel.getTodayEntries().size)
                    Log.e("TAiG", "moodCardSetup: ${getPref(requireContext(), "diaryCount", 0)}")

                    diaryCard?.findViewById<View>(R.id.viewAll)?.setOnClickListener {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, DiariesFragment(panelViewModel, this@PanelFragment))
                            .commit()
                    }

                    val diaryEditText = diaryCard?.findViewById<EditText>(R.id.diaryEditText)!!
                    // Let the text field scroll inside the panel
                    diaryEditText.setOnTouchListener { view, _ ->
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    diaryEditText.addTextChangedListener(DiaryTextWatcher(this))
                    // A tap on the mood opens the mood picker.
                    diaryCard?.findViewById<View>(R.id.cardContent)?.setOnClickListener(PanelClickListener(this, 10))
                }
            }

            // These lookups run even when the card was not rebuilt, so they need a card built in
            // an earlier call.
            val wakeAt = diaryCard?.findViewById<TextView>(R.id.wakeAt)!!
            val sleepAt = diaryCard?.findViewById<TextView>(R.id.sleepAt)!!
            val description = diaryCard?.findViewById<TextView>(R.id.description)!!
            val icon = diaryCard?.findViewById<ImageView>(R.id.icon)!!

            Log.e("TAG", "moodCardSetup: $entry")
            // A null entry leaves the card with its current contents.
            if (entry == null) return

            // moodIndex -1 means no mood saved; 0..11 picks a drawable in order, so index 8 gives
            // mood_calm, and the names list below uses the same order (8 gives calm).
            val moodIcon = if (entry.moodIndex == -1) R.drawable.ic_q else listOf(
                R.drawable.mood_crying,
                R.drawable.mood_angry,
                R.drawable.mood_sick,
                R.drawable.mood_anxious,
                R.drawable.mood_sleepy,
                R.drawable.mood_poker,
                R.drawable.mood_worried,
                R.drawable.mood_confused,
                R.drawable.mood_calm,
                R.drawable.mood_glad,
                R.drawable.mood_happy,
                R.drawable.mood_excited
            )[entry.moodIndex]

            icon.setIconAnimated(moodIcon, duration = 200L)

            val moodName = getString(
                if (entry.moodIndex == -1) R.string.no_saved_mood else listOf(
                    R.string.crying,
                    R.string.angry,
                    R.string.sick,
                    R.string.anxious,
                    R.string.sleepy,
                    R.string.poker,
                    R.string.worried,
                    R.string.confused,
                    R.string.calm,
                    R.string.glad,
                    R.string.happy,
                    R.string.excited
                )[entry.moodIndex]
            )
            description.setTextAnimated(moodName, duration = 200L)

            // The sleep time view is hidden whenever the entry has a value other than "N/A".
            if (entry.sleepTime != "N/A") {
                sleepAt.visibility = View.GONE
            }
            wakeAt.setTextAnimated(entry.wakeUpTime, duration = 200L)
            sleepAt.setTextAnimated(entry.sleepTime, duration = 200L)

            // Overwrites whatever is in the diary field with the saved note.
            diaryCard?.findViewById<EditText>(R.id.diaryEditText)?.setText(entry.note)
        } catch (e: Exception) {
        }
    }

    /**
     * The order is fixed: the old date's cell is redrawn before selectedDate changes and the new
     * date's after, so the highlight moves from one cell to the other.
     */
    fun selectDate(
        appointments: TextView?,
        events: RecyclerView?,
        appointmentsContainer: View?,
        empty: View?,
        date: LocalDate
    ) {
        calendarView.notifyDateChanged(selectedDate)
        monthCalendarView?.notifyDateChanged(selectedDate)

        // Launched before selectedDate is assigned; MonthLoader runs later on the main thread, by
        // which time the new date is set.
        lifecycleScope.launch { MonthLoader(this@PanelFragment) }
        selectedDate = date

        // Without calendar permission, shamsi calendars show the day's event summary in the
        // screen-level text instead of the card.
        if (calendarType == "shamsi") if (!hasPermission(
                requireContext(), Manifest.permission.READ_CALENDAR
            )) {
            val event = eventsSummary(requireContext(), selectedDate)

            binding.appointmentsText.visibility =
                if (event.isNotEmpty()) View.VISIBLE else View.GONE

            binding.appointmentsText.text = event
        }

        diaryCard
            ?.run {
                // Future days get a different hint from today and past days.
                findViewById<EditText>(R.id.diaryEditText)?.hint =
                    getString(if (selectedDate.isAfter(LocalDate.now()))
                        R.string.empty_diary_note
                    else R.string.empty_diary_hint)
            }

        lifecycleScope.launch { DayLoader(this@PanelFragment) }

        // With the events card present, shamsi summaries fill the appointments row, which is
        // hidden when the summary is empty.
        if (calendarType == "shamsi" && appointments != null) {
            val event = eventsSummary(requireContext(), selectedDate)

            appointmentsContainer?.visibility = if (event.isNotEmpty()) View.VISIBLE else View.GONE
            appointments.text = event
        }

        binding.todayButton.visibility =
            if (selectedDate != LocalDate.now()) View.VISIBLE else View.GONE

        // The empty view shows only when there are no events and the appointments row is hidden,
        // so it must run after the shamsi branch above sets that row.
        events?.let {
            val eve = loadTodaysEvents(requireContext(), dayRange(selectedDate))

            empty?.visibility = if (
                eve.isEmpty().and(
                    appointmentsContainer?.visibility == View.GONE
                )
            ) View.VISIBLE else View.GONE
            it.adapter = MixedListAdapter2(eve, 1)
        }

        calendarView.notifyDateChanged(date)
        calendarView.scrollToDate(date)
        // The month calendar moves to the month holding the new date.
        monthCalendarView?.scrollToMonth(date.yearMonth)
        monthCalendarView?.notifyDateChanged(date)

        binding.monthName.setTextAnimated(
            monthTitle(
                requireContext(),
                selectedDate,
                calendarType,
                0,
                0
            )
        )

        lifecycleScope.launch { MonthNameLoader(this@PanelFragment) }

        // The weather card depends on the day offset, so a new date re-renders it from cached
        // data.
        if (panelViewModel.weatherData.toString() != "{}") updateWeather()
    }

    fun setupMonthPager(
        appointmentsContainer: View?,
        empty: View?,
        appointments: TextView?,
        events: RecyclerView?,
    ) {
        val monthPager = binding.monthPager
        monthPager?.visibility = View.VISIBLE
        // Picking a day in a page goes through selectDate like a tap on the week calendar.
        val pagerAdapter =
            MonthPagerAdapter(
                requireContext(),
                selectedDate
            ) { newDate ->
                selectDate(appointments, events, appointmentsContainer, empty, newDate)
            }
        monthPager?.adapter = pagerAdapter
        // Start in the middle so the pager can be scrolled both ways
        monthPager?.setCurrentItem(Int.MAX_VALUE / 2, false)
        monthPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The title follows the month paged to (pages count from the month of the day shown at setup).
            val start = selectedDate
            override fun onPageSelected(position: Int) {
                // Position minus the middle gives the month offset, so two pages forward adds 2
                // months to start.
                val month = app.calendar.Calendar2.addMonths(start, position - Int.MAX_VALUE / 2)
                binding.monthName.text = monthTitle(requireContext(), LocalDate.of(month.gregorianYear, month.gregorianMonth, month.gregorianDay), calendarType, 0, 0)
            }

        })
    }

    /**
     * Both calendars are scrolled to selectedDate first, so whichever view becomes visible opens
     * on that date.
     */
    fun toggleCalendarMode(
        appointmentsContainer: View?,
        empty: View?,
        appointments: TextView?,
        events: RecyclerView?
    ) {
        binding.monthName.text = monthTitle(
            requireContext(),
            selectedDate,
            calendarType,
            0,
            0
        )
        // Scroll the current calendar to the selected date
        calendarView.scrollToDate(selectedDate)
        monthCalendarView?.scrollToMonth(selectedDate.yearMonth)

        // A visible week calendar means the switch goes to the month view; otherwise back to the
        // week view.
        if (binding.calendarView.visibility == View.VISIBLE) {
            if (calendarType == "gregorian")
                monthCalendarView?.visibility = View.VISIBLE
            else
                setupMonthPager(
                    appointmentsContainer,
                    empty,
                    appointments,
                    events
                )
            binding.calendarView.visibility = View.GONE
            // The button icon shows the mode a tap switches to.
            binding.monthView?.setImageResource(R.drawable.calendar_svgrepo_com__1_)
        } else {
            monthCalendarView?.visibility = View.GONE
            binding.monthView?.setImageResource(R.drawable.ic_calendar)
            binding.calendarView.visibility = View.VISIBLE
            // Hides the pager too, since non-gregorian month views use it instead of the month
            // calendar.
            binding.monthPager?.visibility = View.GONE
        }
    }
}

// The diary card's names for the Mood row's fields.
private val Mood.moodIndex get() = mood
/**
 * setupMoodCard compares this with "N/A" to decide whether the sleep time view shows.
 */
private val Mood.sleepTime get() = sleepAt
private val Mood.wakeUpTime get() = alarmAt
/**
 * setupMoodCard puts this into the diary field with setText.
 */
private val Mood.note get() = diary

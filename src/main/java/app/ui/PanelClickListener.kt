/*
 * Handles clicks on the panel screen, with one listener per control and the constructor index
 * choosing the action. Most branches change the fragment's binding and preferences through
 * AlarmUtils. Others open dialogs or other activities, or pass the fragment on to
 * DialogClickListener4, FragmentAction or UiRunnable. Indexes 0 to 11 each map to a fixed action,
 * and any other index opens the weather website. The fragment must be attached, because
 * requireContext and requireActivity throw otherwise.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.async.UiRunnable
import app.todo.MixedListAdapter2 as ItemsAdapter
import app.todo.PanelAdapter
import app.util.PanelOrderComparator

import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class PanelClickListener(val fragment: PanelFragment, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // The prompt is hidden and its scale is reset to 0. Then the weather card is set
                // up with the arguments true and false.
                fragment.binding.locationPrompt.visibility = View.GONE
                fragment.binding.locationPrompt.scaleX = 0f
                fragment.binding.locationPrompt.scaleY = 0f
                fragment.setupWeatherCard(true, false)
            }

            1 -> {
                // The list is held in a Ref so the adapter, the drag callback and the save
                // listener all reach the same list object. A reorder made by dragging is therefore
                // what the save button sees.
                val settingsMenu = Ref.ObjectRef<MutableList<Pair<String, String>>>()
                // Each pair is a translated panel title and the key that the panel's preferences
                // are named from, as in panelEventsLocationActive. This order is only the starting
                // point before sorting.
                val menuItems = arrayListOf(
                    Pair(
                        fragment.requireContext().getString(R.string.calendar_events),
                        "panelEventsLocation"
                    ), Pair(
                        fragment.requireContext().getString(R.string.weather), "panelWeatherLocation"
                    ), Pair(
                        fragment.requireContext().getString(R.string.diary), "panelDiaryLocation"
                    ), Pair(
                        fragment.requireContext().getString(R.string.to_do), "panelTodosLocation"
                    ), Pair(
                        fragment.requireContext().getString(R.string.motivation_text), "panelQuoteLocation"
                    )
                )
                // The list is sorted with PanelOrderComparator(fragment, 4), then copied into a
                // mutable list so items can be moved in place.
                settingsMenu.element = menuItems.sortedWith(PanelOrderComparator(fragment, 4)).toMutableList()

                val alert = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                alert.setTitle(R.string.panel_setting)
                val dialogItems =
                    LayoutInflater.from(fragment.requireContext()).inflate(R.layout.panel_management_dialog, null)
                val innerRecyclerView = dialogItems.findViewById<RecyclerView>(R.id.recyclerView)
                innerRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
                val itemTouchHelper = ItemTouchHelper(DayReorderCallback(fragment, settingsMenu))
                innerRecyclerView.adapter = PanelAdapter(
                    fragment.requireContext(), settingsMenu.element,
                    itemTouchHelper
                )
                innerRecyclerView.setPadding(5, 0, 5, -3)

                itemTouchHelper.attachToRecyclerView(innerRecyclerView)
                alert.setView(dialogItems)
                alert.setPositiveButton(
                    R.string.save,
                    DialogClickListener4(
                        0, fragment, settingsMenu
                    )
                )
                alert.show()
            }

            2 -> {
                // The choice is stored as a preference, and the view is hidden at once without
                // rebuilding the panel.
                AppUtils.setPreference(
                    fragment.requireContext(),
                    "panelEventsLocationActive", false
                )
                fragment.binding.eventsPanel.visibility = View.GONE
            }

            3 -> {
                // Request code 780 links this request to the pair added next. MainActivity's
                // permissionCallbacks gets (780, FragmentAction(fragment, 3)), so a result with
                // that code can be matched back to this fragment.
                AppUtils.requestPermission(
                    fragment.requireContext(),
                    fragment.requireActivity(), Manifest.permission.READ_CALENDAR, 780
                )
                (fragment.activity as MainActivity).permissionCallbacks.add(
                    Pair(780,
                        FragmentAction(fragment, 3
                        )
                    )
                )
            }

            4 -> {
                // If the fragment has no context, nothing opens.
                fragment.context?.apply {
                    // Opens the calendar insert screen for a one-hour event on the selected date,
                    // from 9:00 to 10:00 in the device's time zone, with both times converted to
                    // epoch milliseconds. The end is 3,600,000 ms after the start unless a zone
                    // offset change falls in that hour.
                    val intent = Intent(Intent.ACTION_INSERT).apply {
                        type = "vnd.android.cursor.item/event"
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra(
                            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                            fragment.selectedDate.atTime(9, 0).atZone(ZoneId.systemDefault())
                                .toInstant().toEpochMilli()
                        )
                        putExtra(
                            CalendarContract.EXTRA_EVENT_END_TIME,
                            fragment.selectedDate.atTime(10, 0).atZone(ZoneId.systemDefault())
                                .toInstant().toEpochMilli()
                        )
                    }

                    startActivity(intent)
                }
            }

            5 -> {
                val eventDialog = com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext())
                val eventView = eventDialog.layoutInflater.inflate(R.layout.events, null, false)
                eventView.findViewById<TextView>(R.id.title).text = fragment.getString(R.string.calendar_events)
                val eventsRecyclerView = eventView.findViewById<RecyclerView>(R.id.events)
                // Orientation 1 is vertical, and the list is not reversed.
                eventsRecyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), 1, false)

                // This is a mixed list. Each day that has entries adds a header array, then one
                // array wrapping that day's due tasks, then each event as its own item.
                val items = ArrayList<Any>()
                // Covers today and the next 30 days, offsets 0 to 30. A day with neither events
                // nor due tasks adds nothing.
                for (dayOffset in 0L until 31L) {
                    val eventList = AppUtils.getEvents(
                        fragment.requireContext(),
                        AppUtils.dayBounds(LocalDate.now().plusDays(dayOffset))
                    )
                    val dueTasks = AppUtils.getDueTasks(
                        fragment.requireContext(),
                        LocalDate.now().plusDays(dayOffset)
                    )

                    if (eventList.isNotEmpty() || dueTasks.isNotEmpty()) {
                        val dateLabel = AppUtils.formatDayOffset(fragment.requireContext(), dayOffset, false)

                        // Offset 0 shows the today text and offset 1 the tomorrow text. Any other
                        // offset uses in_x_days, so offset 5 formats that string with 5.
                        val dayDifference = when (dayOffset.toInt()) {
                            0 -> fragment.getString(R.string.today)
                            1 -> fragment.getString(R.string.tomorrow)
                            else -> fragment.getString(R.string.in_x_days, dayOffset)
                        }

                        val dateHeader = arrayOf<Any>(
                            dateLabel,
                            dayDifference
                        )
                        items.add(dateHeader)
                        // The due-task item is added even when that list is empty, which happens
                        // when a day has only events.
                        items.add(arrayOf<Any>(dueTasks))
                        for (event in eventList) {
                            items.add(event)
                        }
                    }
                }

                eventsRecyclerView.adapter = ItemsAdapter(items, 1)
                eventDialog.setContentView(eventView)
                eventDialog.show()
            }

            6 -> {
                // Both the audio and the text note preferences are cleared to empty strings. Each
                // write is skipped if the fragment has lost its context.
                fragment.binding.notePanel.visibility = View.GONE
                fragment.context?.let {
                    AppUtils.setPreference(
                        it,
                        "audioNote", ""
                    )
                }
                fragment.context?.let {
                    AppUtils.setPreference(
                        it,
                        "note", ""
                    )
                }
            }

            7 -> {
                val activity = fragment.requireActivity() as MainActivity
                activity.runOnUiThread(
                    UiRunnable(
                        11,
                        activity, fragment
                    )
                )
            }

            8 -> {
                // Hiding weather also sets locationAsk to true, and the panel is hidden at once.
                AppUtils.setPreference(
                    fragment.requireContext(),
                    "panelWeatherLocationActive", false
                )
                AppUtils.setPreference(fragment.requireContext(), "locationAsk", true)
                fragment.binding.weatherPanel.visibility = View.GONE
            }

            9 -> {
                // The location permission dialog is given FragmentAction(fragment, 4) as its
                // follow-up action.
                LocationFetcher(fragment.requireActivity())
                    .showLocationPermissionDialog(
                        fragment.layoutInflater,
                        fragment.requireActivity(), FragmentAction(
                            fragment, 4
                        )
                    )
            }

            10 -> {
                // A mood can be set only for today or earlier. A future selected date does
                // nothing.
                if (!fragment.selectedDate.isAfter(LocalDate.now())) {
                    // The Ref lets every card listener be built before the dialog exists. Its
                    // element is filled before show, so a click on the shown dialog always finds
                    // it.
                    val moodDialog = Ref.ObjectRef<Dialog>()
                    val alert = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                    val moodView =
                        fragment.layoutInflater.inflate(R.layout.mood_list, null, false)
                    val moodIds: List<Int> = listOf(
                        R.id.crying,
                        R.id.angry,
                        R.id.sick,
                        R.id.anxious,
                        R.id.sleepy,
                        R.id.poker,
                        R.id.worried,
                        R.id.confused,
                        R.id.calm,
                        R.id.glad,
                        R.id.happy,
                        R.id.excited
                    )
                    // Each of the twelve cards gets its own listener, built with the full id list
                    // and that card's id.
                    moodIds.forEach { intValue ->
                        (
                                moodView.findViewById<View>(
                                    intValue
                                ) as MaterialCardView
                                ).setOnClickListener(
                                ReminderChallengeClickListener(
                                    fragment, moodDialog, moodIds, intValue
                                )
                            )
                    }
                    alert.setView(moodView)
                    alert.setTitle(R.string.how_was_your_morning)
                    alert.setMessage(R.string.how_you_felt_this_morning)
                    val dialog = alert.create()
                    moodDialog.element = dialog
                    dialog.show()
                }
            }

            11 -> {
                // Runs in the fragment's lifecycleScope, so the suspend call is cancelled when the
                // fragment is destroyed.
                fragment.lifecycleScope.launch { loadDiaries(fragment) }
            }

            else -> {
                // Any other index opens the weather website for the stored location. If no
                // location is saved, "31,50" is used.
                val url = "https://weather.com/weather/today/l/" + (AppUtils.getPreference(
                    fragment.requireContext(), "location", "31,50"
                ) as String)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}

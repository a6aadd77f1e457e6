/*
 * Packs many small deferred actions into one Runnable. kind selects a branch of run(), and target
 * and payload are the two captured objects that branch casts to its own types. Kinds 0 and 5 are
 * the wrappers SerialExecutor queues: they run a command and then advance that executor's queue.
 * The other kinds range from view updates and toasts to starting playback or activities, finishing
 * a job and saving preferences. A kind without its own case, such as 2 or any value above 21,
 * reaches the default branch, which expects a LogActivity and a list of strings.
 */
package app.async;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.hardware.SensorEvent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.NextAlarmWidgetConfigureActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.WeatherActivity;
import com.sellefen.deLate.app.tools.LogActivity;
import app.ui.ChallengeFragment;
import app.ui.AlarmUtils;
import app.ui.ContextFoldFunction;
import app.ui.PanelClickListener;
import app.ui.PanelFragment;
import app.ui.MoodViewModel;
import app.ui.ProfileFragment;
import app.ui.SoundMixer;
import app.ui.TimerFragment;
import app.todo.AlarmAdapter2;
import app.todo.CallbackMediaPlayer;
import app.challenge.QrChallengeFragment;
import app.query.AlarmQueries;
import app.query.IconSource;
import app.data.Mood;
import app.data.Qr;
import app.binding.FragmentTimerBinding;
import app.timer.StopwatchController;
import app.timer.SwitchCallback;

import com.sellefen.deLate.app.databinding.NextAlarmWidgetConfigureBinding;
import alarm.PreferenceReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class UiRunnable implements Runnable {
    /**
     * Fixed at construction. It decides which branch of run() executes and therefore which runtime
     * types target and payload must have.
     */
    public final int kind;
    /**
     * Never checked against kind: a mismatched pair fails with a ClassCastException only when
     * run() casts it.
     */
    public final Object target;
    public final Object payload;

    /**
     * Used by SerialExecutor in mode 0 with kind 0, and by other callers with their own kind and
     * object pair.
     */
    public UiRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always produces kind 5, the executor wrapper that skips the explicit null check on the
     * executor.
     */
    public UiRunnable(SerialExecutor executor, Runnable command) {
        this.kind = 5;
        this.target = executor;
        this.payload = command;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Assigned only in case 21; every other branch leaves it unused.
        boolean nightMode = false;
        Object payload = this.payload;
        Object target = this.target;

        switch (kind) {
            // Wrapper queued by SerialExecutor in mode 0. A throwing command still propagates its
            // exception to the delegate's thread, but only after the finally block has dispatched
            // the next task.
            case 0: {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable command = (Runnable) payload;

                // Throws a NullPointerException before the command runs if the executor is
                // missing, so no queue is left waiting on a wrapper that never advanced it.
                executor.getClass();
                try {
                    command.run();
                    return;
                } finally {
                    // Runs on every exit, including exceptions. Without it, one failing task would
                    // leave active set and stall every later submission.
                    executor.scheduleNext();
                }
            }
            // Applies the captured Typeface to the captured TextView. It is kept as a Runnable so
            // it can be posted to run later, for example on the UI thread.
            case 1: {
                ((TextView) target).setTypeface((Typeface) payload);
                return;
            }
            // Penalty handler for a fragment strict-mode violation. It logs the violation with the
            // fragment name and then rethrows it, so this branch never returns normally.
            case 3: {
                String name = (String) target;
                androidx.fragment.app.strictmode.Violation violation = (androidx.fragment.app.strictmode.Violation) payload;
                androidx.fragment.app.strictmode.FragmentStrictMode.Policy policy = androidx.fragment.app.strictmode.FragmentStrictMode.INSTANCE.getDefaultPolicy();

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation);
                // The violation is rethrown unchanged, which crashes whichever thread runs this
                // Runnable.
                throw violation;
            }
            // Schedules a profile write on the main looper after a randomised delay, then moves
            // the write itself onto a new thread.
            case 4: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) payload;
                int jitter;
                Handler handler;

                profileInstallerInitializer.getClass();
                // API 28 added Handler.createAsync, whose messages are not held back by
                // synchronisation barriers. Older levels use an ordinary main-looper Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                  handler = Handler.createAsync(Looper.getMainLooper());
                } else {
                  Looper mainLooper = Looper.getMainLooper();
                    handler = new Handler(mainLooper);
                  }

                // Math.max(1000, 1) is always 1000, so nextInt returns 0 to 999.
                final int maxJitter = Math.max(1000, 1);
                jitter = new Random().nextInt(maxJitter);

                // The total delay ranges from 5000 to 5999 ms. Example: a jitter of 437 gives a
                // delay of 5437 ms.
                final int totalDelay = jitter + 5000;
                // The delayed callback runs on the main thread and starts a separate thread, so
                // writeProfile's disk work stays off the main thread.
                handler.postDelayed(() -> new Thread(() -> androidx.profileinstaller.ProfileInstaller.writeProfile(context)).start(), (long) totalDelay);
                return;
            }
            // Wrapper built by the two-argument constructor for SerialExecutor modes other than 0.
            // It keeps the same finally rule as case 0, so a failing command still lets the queue
            // advance.
            case 5: {
                Runnable command = (Runnable) payload;
                SerialExecutor executor = (SerialExecutor) target;

                try {
                    command.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            // Marks the job as done. Passing false for wantsReschedule tells the scheduler not to
            // run it again.
            case 6: {
                JobService service = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) payload;

                service.jobFinished(parameters, false);
                return;
            }
            // Reports a scan failure on the challenge screen. A throwable without a message shows
            // as "Scan result: null", because StringBuilder appends null as text.
            case 7: {
                ChallengeFragment alarmEditorFragment = (ChallengeFragment) target;
                Throwable error = (Throwable) payload;

                int index;
                int duration;

                index = ChallengeFragment.defaultIndex;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmEditorFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "$it");

                Context requireContext = alarmEditorFragment.requireContext();
                StringBuilder sb = new StringBuilder();
                sb.append("Scan result: ");
                sb.append(((Throwable) error).getMessage());

                // 1 is Toast.LENGTH_LONG.
                duration = 1;

                android.widget.Toast.makeText(requireContext, sb.toString(), duration).show();

                // A popup that was never created is tolerated here, unlike the lateinit fields in
                // other branches.
                PopupWindow challengesPopup = alarmEditorFragment.challengesPopup;
                if (challengesPopup != null) {
                  challengesPopup.dismiss();
                }
                return;
            }
            // Appends the payload in parentheses to the view's current text. Example: "Alarm" with
            // "7:00" becomes "Alarm (7:00)". Each run appends again, so running it twice adds a
            // second suffix.
            case 8: {
                TextView textView = (TextView) target;
                String text = (String) payload;

                StringBuilder sb = new StringBuilder();
                sb.append((Object) textView.getText());
                sb.append(" (");
                sb.append(text);
                sb.append(')');

                textView.setText(sb.toString());
                return;
            }
            // Fills the widget-configuration list with a fresh AlarmAdapter2 over the given list.
            // Any adapter set earlier is replaced.
            case 9: {
                NextAlarmWidgetConfigureActivity activity = (NextAlarmWidgetConfigureActivity) target;
                List list = (List) payload;

                NextAlarmWidgetConfigureBinding timePickerHolder;

                timePickerHolder = activity.binding;

                // binding is a Kotlin lateinit property. If it is read before it is assigned, the
                // else branch throws UninitializedPropertyAccessException instead of continuing.
                if (timePickerHolder != null) {
                  RecyclerView recyclerView = (RecyclerView) timePickerHolder.recyclerView;

                  int iconResource;

                  IconSource iconSource = new IconSource(activity, 3);
                  ContextFoldFunction contextFoldFunction = new ContextFoldFunction(1);
                  AlarmQueries alarmQueries = new AlarmQueries(8);
                  AlarmQueries alarmQueries2 = new AlarmQueries(9);

                  iconResource = -2;

                  AlarmAdapter2 adapter = new AlarmAdapter2(iconResource, activity, list, iconSource, contextFoldFunction, alarmQueries, alarmQueries2);
                  recyclerView.setAdapter(adapter);
                } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                return;
            }
            // Loads the sound at the captured Uri into the fragment's notePlayer.
            // MediaPlayer.create returns null when the media cannot be prepared, so notePlayer can
            // end up null after this runs.
            case 10: {
                PanelFragment panelFragment = (PanelFragment) target;
                kotlin.jvm.internal.Ref.ObjectRef uri = (kotlin.jvm.internal.Ref.ObjectRef) payload;

                int index = PanelFragment.defaultIndex;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "$uri");

                Context requireContext = panelFragment.requireContext();

                panelFragment.notePlayer = MediaPlayer.create(requireContext, (Uri) uri.element);
                return;
            }
            // Opens WeatherActivity from the host activity, passing the view model's weather and
            // air-quality data as strings under "weatherResponse" and "aqiResponse".
            case 11: {
                Context hostContext = (MainActivity) target;
                PanelFragment panelFragment = (PanelFragment) payload;

                int index = PanelFragment.defaultIndex;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hostContext, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(panelFragment, "this$0");

                Context requireContext = panelFragment.requireContext();

                new WeatherActivity();
                Intent intent = new Intent(requireContext, WeatherActivity.class);
                MoodViewModel panelViewModel;

                // panelViewModel is checked on each read. An uninitialised model throws before
                // startActivity, so no half-filled intent is launched.
                panelViewModel = panelFragment.panelViewModel;
                if (panelViewModel != null) {
                  intent.putExtra("weatherResponse", panelViewModel.getWeatherData().toString());
                  MoodViewModel panelViewModel2 = panelFragment.panelViewModel;
                  if (panelViewModel2 != null) {
                    intent.putExtra("aqiResponse", panelViewModel2.getAirPollutionData().toString());
                    // Started from the host activity rather than from the fragment's context,
                    // which is only used to build the intent.
                    hostContext.startActivity(intent);
                    return;
                  } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("panelViewModel");
                    throw null;
                  }
                } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("panelViewModel");
                  throw null;
                }
            }
            // Shows or hides the weather card from a comma-separated string: field 0 is an icon
            // code, field 1 is the temperature and field 2 is the description. An empty string
            // only hides the card's frame.
            case 12: {
                String weather = (String) target;
                PanelFragment panelFragment = (PanelFragment) payload;

                // Any non-empty string must have at least three comma-separated fields; otherwise
                // the get(2) call below throws IndexOutOfBoundsException.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(weather, "")) {
                    List list = panelFragment.frameLayoutsList;
                    if (list != null) {
                      // weatherLocation indexes frameLayoutsList, so it must be a valid position
                      // in that list.
                      int location = panelFragment.weatherLocation;

                      ((FrameLayout) list.get(location)).setVisibility(0);
                      View weatherCard = panelFragment.weatherCard;
                      View content;

                      if (weatherCard != null) {
                        content = weatherCard.findViewById(R.id.content);
                      } else {
                        content = null;
                      }

                      // checkNotNull throws if weatherCard is null or lacks the view. In practice
                      // the card and each looked-up child must exist once the string is non-empty.
                      kotlin.jvm.internal.Intrinsics.checkNotNull(content);
                      content.setVisibility(0);

                      weatherCard = panelFragment.weatherCard;
                      View shimmer;

                      if (weatherCard != null) {
                        shimmer = weatherCard.findViewById(R.id.shimmer);
                      } else {
                        shimmer = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(shimmer);
                      // 8 is View.GONE and 0 is View.VISIBLE. The loading shimmer is hidden and
                      // the real content is shown.
                      shimmer.setVisibility(8);

                      weatherCard = panelFragment.weatherCard;
                      ShimmerFrameLayout shimmerLayout;

                      if (weatherCard != null) {
                        shimmerLayout = (ShimmerFrameLayout) weatherCard.findViewById(R.id.shimmer);
                      } else {
                        shimmerLayout = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(shimmerLayout);
                    // Stops the shimmer animation as well as hiding it.
                    shimmerLayout.stopShimmer();

                      weatherCard = panelFragment.weatherCard;
                      TextView aqi;

                      if (weatherCard != null) {
                        aqi = (TextView) weatherCard.findViewById(R.id.aqi);
                      } else {
                        aqi = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(aqi);
                      // The air-quality label is hidden on this card.
                      aqi.setVisibility(8);

                      weatherCard = panelFragment.weatherCard;
                      TextView description;

                      if (weatherCard != null) {
                        description = (TextView) weatherCard.findViewById(R.id.description);
                      } else {
                        description = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(description);

                      weatherCard = panelFragment.weatherCard;
                      TextView temp;

                      if (weatherCard != null) {
                        temp = (TextView) weatherCard.findViewById(R.id.temp);
                      } else {
                        temp = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(temp);

                      list = panelFragment.frameLayoutsList;
                      if (list != null) {
                        location = panelFragment.weatherLocation;

                        ((FrameLayout) list.get(location)).setVisibility(0);
                      } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frameLayoutsList");
                        throw null;
                      }

                      weatherCard = panelFragment.weatherCard;

                      ImageView weatherIcon;
                      if (weatherCard != null) {
                        weatherIcon = (ImageView) weatherCard.findViewById(R.id.icon);
                      } else {
                        weatherIcon = null;
                      }
                      kotlin.jvm.internal.Intrinsics.checkNotNull(weatherIcon);

                      // The string is split afresh for each field. Example: "c4n,21,Rain" puts
                      // "Rain" in the description.
                      AlarmUtils.setText(description, (String) kotlin.text.StringsKt.split(weather, new char[]{','}, false, 0).get(2), 0L, 0L, 12);

                      String tempText;
                      List weatherParts;

                      weatherParts = kotlin.text.StringsKt.split(weather, new char[]{','}, false, 0);
                      tempText = "°";

                      Object wrappedText = weatherParts.get(1);

                      StringBuilder sb = new StringBuilder();
                      sb.append((String) wrappedText);
                      sb.append(tempText);

                      // With the same example, the temperature view shows "21°".
                      AlarmUtils.setText(temp, sb.toString(), 0L, 0L, 12);

                      String weatherCode;
                      weatherCode = (String) kotlin.text.StringsKt.split(weather, new char[]{','}, false, 0).get(0);
                      char replaceChar, replacementChar;

                      replaceChar = 'n';
                      replacementChar = 'd';
                      // Replaces every 'n', not just a trailing one. Example: "c4n" becomes "c4d",
                      // and that name is looked up as a drawable.
                      String finalWeatherCode = weatherCode.replace(replaceChar, replacementChar);

                      String resourceName = "drawable";

                      int iconResource = 0;

                      // getIdentifier returns 0 when no drawable has that name, and that 0 is then
                      // passed on to setImage.
                      iconResource = panelFragment
                          .getResources()
                          .getIdentifier(
                              finalWeatherCode,
                              resourceName,
                          panelFragment.requireContext().getPackageName()
                          );

                      weatherCard = panelFragment.weatherCard;
                      if (weatherCard != null) {
                        int clickHandlerType = 12;
                        // Makes the card clickable through PanelClickListener with handler type
                        // 12.
                        weatherCard.setOnClickListener(new PanelClickListener(panelFragment, clickHandlerType));
                      }

                      AlarmUtils.setImage(weatherIcon, iconResource, 0L, 12);
                    } else {
                      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frameLayoutsList");
                      throw null;
                    }
                } else {
                    // Empty weather data only hides this frame. The card's inner views are left as
                    // they were.
                    List list2;

                    int location;
                    list2 = panelFragment.frameLayoutsList;

                    if (list2 != null) {
                      location = panelFragment.weatherLocation;

                      ((FrameLayout) list2.get(location)).setVisibility(8);
                    } else {
                      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("frameLayoutsList");
                      throw null;
                    }
                }
                return;
            }
            // Plays the second player only when the mixer is not looping.
            case 13: {
                SoundMixer soundMixer = (SoundMixer) target;
                CallbackMediaPlayer player = (CallbackMediaPlayer) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundMixer, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(player, "$mp2");

                if (!soundMixer.looping) {
                    player.start();
                }
                return;
            }
            // Shows the mood's label as a short toast (duration 0 is LENGTH_SHORT).
            case 14: {
                Fragment profileFragment = (ProfileFragment) target;
                Mood mood = (Mood) payload;

                Context requireContext = profileFragment.requireContext();
                // mood.mood indexes twelve labels, from 0 for crying to 11 for excited. Example: 9
                // gives R.string.glad. Any value outside 0 to 11 throws IndexOutOfBoundsException.
                Object label = java.util.Arrays.asList(new Integer[]{
                    R.string.crying, R.string.angry, R.string.sick, R.string.anxious,
                    R.string.sleepy, R.string.poker, R.string.worried, R.string.confused,
                    R.string.calm, R.string.glad, R.string.happy, R.string.excited
                }).get(mood.mood);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "get(...)");

                android.widget.Toast.makeText(requireContext, ((Number) label).intValue(), 0).show();
                return;
            }
            // Refreshes the stopwatch screen from the controller's state. Nothing happens if the
            // fragment has no context, which keeps a late tick after detach from touching the
            // binding.
            case 15: {
                TimerFragment timerFragment = (TimerFragment) target;
                StopwatchController controller = (StopwatchController) payload;

                int state = TimerFragment.INITIAL_STATE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "$it");

                if (timerFragment.getContext() != null) {
                  FragmentTimerBinding binding = timerFragment.getBinding();

                  binding.timeText.setText(AlarmUtils.formatDuration(controller.elapsedMillis, true));
                  ArrayList laps = controller.laps;

                  if (!laps.isEmpty()) {
                    FragmentTimerBinding binding2 = timerFragment.getBinding();

                    // The last list element is the most recent lap mark. Example: an elapsed time
                    // of 65000 with laps [20000, 50000] shows a lap time built from 15000 ms.
                    binding2.lapTimeText.setText(AlarmUtils.formatDuration(controller.elapsedMillis - ((Number) kotlin.collections.CollectionsKt.reversed(laps).get(0)).longValue(), true));
                  }

                  FragmentTimerBinding binding3 = timerFragment.getBinding();
                  int labelRes;
                  // Running shows pause. A stopped watch at zero shows start, and a stopped watch
                  // with time on it shows resume.
                  labelRes = controller.isRunning ? R.string.pause :
                              (controller.elapsedMillis == 0L ? R.string.start : R.string.resume);

                  int computedLabel = labelRes;
                  CharSequence label = timerFragment.getString(computedLabel);

                  binding3.startButton.setText(label);

                  boolean shouldSetupDisplay;
                  // True only when paused with time recorded. In that state, reset replaces the
                  // lap button.
                  shouldSetupDisplay = !controller.isRunning && (controller.elapsedMillis != 0L);

                  if (shouldSetupDisplay) {
                    timerFragment.getBinding().lapButton.setVisibility(8);
                    timerFragment.getBinding().resetButton.setVisibility(0);
                  } else {
                    // Restores the lap button only if it is currently hidden, so the visibilities
                    // are not reset on every tick.
                    if (timerFragment.getBinding().lapButton.getVisibility() == 8) {
                      timerFragment.getBinding().lapButton.setVisibility(0);
                      timerFragment.getBinding().resetButton.setVisibility(8);
                    }
                  }
                }
                return;
            }
            // Notifies the laps list adapter of changes. A null adapter does nothing.
            case 16: {
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
                StopwatchController controller = (StopwatchController) payload;

                int state = TimerFragment.INITIAL_STATE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "$it");

                ArrayList laps = controller.laps;
                boolean sameCount;

                // Example: three laps and an adapter count of 3 notify an insertion at position 3.
                // Any other count, or an empty list, falls back to a full refresh.
                sameCount = adapter != null && adapter.getItemCount() == laps.size();

                if (sameCount && !laps.isEmpty()) {
                  int oldSize = laps.size();

                  adapter.notifyItemInserted(oldSize);
                } else {
                  if (adapter != null) {
                    adapter.notifyDataSetChanged();
                  }
                }
                return;
            }
            // Passes the first value of the sensor event to the callback. The float is boxed
            // because Function1 takes an Object.
            case 17: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                SensorEvent event = (SensorEvent) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "$event");

                callback.invoke(event.values[0]);
                return;
            }
            case 18: {
                QrChallengeFragment qrChallengeFragment = (QrChallengeFragment) target;
                String value = (String) payload;

                int count = QrChallengeFragment.initialCount;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrChallengeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$value");

                com.budiyev.android.codescanner.CodeScanner codeScanner = qrChallengeFragment.codeScanner;

                // A scanner that was never initialised throws here, before any resource is
                // released or any window is dismissed.
                if (codeScanner == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                  throw null;
                }

                // The camera scanner is released first. If scannerWindow is then found
                // uninitialised, the release has already happened.
                codeScanner.releaseResources();

                PopupWindow scannerWindow;

                scannerWindow = qrChallengeFragment.scannerWindow;

                if (scannerWindow != null) {
                  scannerWindow.dismiss();
                  // Scanning restarts with the same expected value, and then a long invalid-QR
                  // toast is shown.
                  qrChallengeFragment.startScanning(value);

                  int msgRes = R.string.invalid_qr;
                  CharSequence message = qrChallengeFragment.getString(msgRes);
                  int duration = 1;

                  android.widget.Toast.makeText(qrChallengeFragment.requireContext(), message, duration).show();
                } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scannerWindow");
                  throw null;
                }
                return;
            }
            // Handles a scanner error. It shows the message in a long toast (a missing message
            // appears as "null"), closes the scanner window and calls advance().
            case 19: {
                QrChallengeFragment qrChallengeFragment = (QrChallengeFragment) target;
                Throwable error = (Throwable) payload;

                int count = QrChallengeFragment.initialCount;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qrChallengeFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "$it");

                Context requireContext = qrChallengeFragment.requireContext();
                StringBuilder sb = new StringBuilder();
                sb.append("Scan err: ");
                sb.append(((Throwable) error).getMessage());

                int toastDuration = 1;
                android.widget.Toast.makeText(requireContext, sb.toString(), toastDuration).show();

                PopupWindow scannerWindow = qrChallengeFragment.scannerWindow;
                if (scannerWindow != null) {
                  scannerWindow.dismiss();
                  qrChallengeFragment.advance();
                } else {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scannerWindow");
                  throw null;
                }
                return;
            }
            // Restarts scanning with the value stored in the Qr payload.
            case 20: {
                QrChallengeFragment qrChallengeFragment = (QrChallengeFragment) target;
                String value = ((Qr) payload).qrValue;
                int count = QrChallengeFragment.initialCount;

                qrChallengeFragment.startScanning(value);
                return;
            }
            // Saves the current night-mode state and the theme's primary colours to preferences.
            case 21: {
                Context activity = (Activity) target;
                PreferenceReader reader = (PreferenceReader) payload;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "this$0");

                // The night-mode check and its preference use the reader's context, while the
                // colours are resolved from and saved against the activity.
                Context context = reader.context;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

                // 48 (0x30) is Configuration.UI_MODE_NIGHT_MASK and 32 (0x20) is
                // UI_MODE_NIGHT_YES. Example: a uiMode of 0x21 masks to 0x20, which counts as
                // night mode.
                int flag = context.getResources().getConfiguration().uiMode & 48;
                int expectedFlag = 32;

                nightMode = flag == expectedFlag;

                AlarmUtils.savePreference(context, "savedColorsNightMode", nightMode);

                TypedValue typedValue = new TypedValue();
                // resolveRefs is true, so a reference is followed and data holds the final colour
                // value.
                activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);

                int colorPrimary = typedValue.data;

                // If colorPrimary resolves to 0, neither colour is saved. typedValue is reused for
                // colorOnPrimary only inside this branch.
                if (colorPrimary != 0) {
                    AlarmUtils.savePreference(activity, "colorPrimary", colorPrimary);

                    activity.getTheme().resolveAttribute(R.attr.colorOnPrimary, typedValue, true);

                    AlarmUtils.savePreference(activity, "colorOnPrimary", typedValue.data);
                }
                return;
            }
            // Shows the collected log lines in a message under the logs title. A joinToString
            // limit of -1 means no truncation, so "..." is never added; each entry passes through
            // SwitchCallback(4) before the lines are joined with newlines.
            default: {
                Context context = (LogActivity) target;
                List<String> logs = (List<String>) payload;

                String title = context.getString(R.string.logs);

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                AlarmUtils.showMessage(context, title, kotlin.collections.CollectionsKt.joinToString((Iterable) logs, "\n", "", "", -1, "...", new SwitchCallback(4)));
                return;
            }
        }
    }
}

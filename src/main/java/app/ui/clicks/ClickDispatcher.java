/*
 * Routes a view click to one of many small handlers picked by an integer code, and each handler
 * casts the two stored objects to the types it expects before acting on them. The handlers cover
 * math and QR challenges, ringtone and sound controls, a pomodoro edit sheet, a bedtime picker,
 * rewarded ads, snackbar actions and hidden tap counters. State kept between clicks lives only in
 * the objects passed in, such as Kotlin Ref holders whose element changes from one tap to the
 * next. Each numbered case returns or throws, so only codes outside 0 to 21 reach the shared tail
 * after the switch.
 */
package app.ui.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.RingActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Collection;
import java.util.List;

import app.ui.AboutFragment;
import app.ui.ActionClickListener3;
import app.ui.AdCallbackListener;
import app.ui.AlarmUtils;
import app.ui.AlarmsFragment;
import app.ui.ChallengeFragment;
import app.ui.CounterStepListener;
import app.ui.DialogClickListener4;
import app.ui.MenuItemListener;
import app.ui.NoOpClickListener;
import app.ui.PanelFragment;
import app.ui.PlayerController;
import app.ui.ProfileFragment;
import app.ui.SaveQrCoroutine;
import app.ui.SettingsFragment;
import app.ui.TimerCallback;
import app.ui.TimerFragment;

import app.todo.EventViewHolder;
import app.todo.IconViewHolder;

import com.sellefen.deLate.app.lock.PatternLockHolder;

import app.challenge.MathChallengeFragment;
import app.challenge.QrChallengeFragment;

import app.data.Alarm;
import app.data.Mood;
import app.data.Qr;
import app.data.SoundMix;

import app.binding.AlarmRingBaseBinding;
import app.binding.KeypadBaseBinding;
import app.binding.QuickAlarmDialogBinding;
import app.binding.SoundSettingsBinding;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneChooserFragment;

import app.timer.PomodoroModel;

import app.listeners.BedtimeSwitchListener;
import app.sensor.SensorWatcher;
import app.async.UiRunnable;
import app.ui.AlarmUtils;
import app.controller.Controller;

/**
 * Click listener that runs one of several handlers, chosen by {@code clazz},
 * on the two captured values {@code first} and {@code second}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The clazz value picks the case in onClick, and first and second must have the types that
     * case casts them to; a mismatched pair fails with a ClassCastException only when the view is
     * clicked, not here.
     */
    public final int clazz; public final Object first; public final Object second;
    /**
     * Nothing is checked at construction, so a wrong code or argument pair only shows up on the
     * first click.
     */
    public ClickDispatcher(int clazz, Object first, Object second) { this.clazz = clazz; this.first = first; this.second = second;
    }
    /**
     * The casts and the handler run again on every click, reading first and second fresh, so
     * changes made to shared holders by one click are seen by the next.
     */
    @Override public final void onClick(View view) {
        switch (clazz) {
            case 21:
            {
                // This case and the default tail after the switch do the same two steps, but this
                // one checks state.active while the tail checks state.ready before calling update.
                AlarmUtils.consume(first);
                Controller controller = (Controller) second;
                if (controller.state.active) {
                   controller.update();
                }

                return;
            }

            case 20:
            {
                kotlin.jvm.internal.Ref.ObjectRef error = (kotlin.jvm.internal.Ref.ObjectRef) first;
                RingtoneChooserFragment fragment = (RingtoneChooserFragment) second;
                // The error holder's element must already be a Triple whose third value is a
                // one-argument function; that function receives the error layout.
                kotlin.jvm.functions.Function1 handler = (kotlin.jvm.functions.Function1) ((kotlin.Triple) error.element).getThird();
                LinearLayout errorView = (LinearLayout) fragment.getBinding().error;
                handler.invoke(errorView);
                ((RecyclerView) fragment.getBinding().lists.get(fragment.currentSection)).setVisibility(0);
                // The clicked view gets a new listener, so later taps on it go to that listener
                // instead of this dispatcher.
                view.setOnClickListener(new NoOpClickListener(6));
                return;
            }
            case 19:
            {
                kotlin.jvm.functions.Function1 ringtoneSelectedChanged = (kotlin.jvm.functions.Function1) first;
                Ringtone ringtone = (Ringtone) second;
                // The handler receives the ringtone captured when this listener was made, not one
                // looked up at click time.
                ringtoneSelectedChanged.invoke(ringtone);
                return;
            }
            case 18:
            {
                QrChallengeFragment fragment = (QrChallengeFragment) first;
                Qr qr = (Qr) second;
                Activity activity = fragment.activity;
                // The fragment and QR value are passed on to a UiRunnable that runOnUiThread
                // executes, so that work runs on the main thread.
                activity.runOnUiThread(new UiRunnable(20, fragment, qr));
                return;
            }
            case 17:
            {
                MathChallengeFragment fragment = (MathChallengeFragment) first;
                kotlin.jvm.internal.Ref.ObjectRef answer = (kotlin.jvm.internal.Ref.ObjectRef) second;
                KeypadBaseBinding binding = fragment.binding;
                // The typed display text is compared with the expected answer in answer.element; on a
                // mismatch only a toast is shown and attempts stays the same.
                if (kotlin.jvm.internal.Intrinsics.areEqual(binding.answerText.getText().toString(), answer.element)) {
                   // Progress is only advanced on a correct answer. When attempts has reached
                   // repeats, the alarm advances; otherwise another question follows.
                   if (fragment.attempts == fragment.repeats) {
                      RingActivity activity = fragment.activity;
                      activity.advanceAlarm(false);
                   } else {
                      RingActivity activity = fragment.activity;
                      AlarmRingBaseBinding ringBinding = activity.getBinding();
                      // Integer addition happens before string joining, so with attempts 1 and
                      // repeats 3 the label is "2/3", and attempts then becomes 2.
                      String progress = fragment.attempts + 1 + "/" + fragment.repeats;
                      ringBinding.repeat.setText(progress);
                      fragment.attempts++;
                      RingActivity nextActivity = fragment.activity;
                      nextActivity.loadMuteDuration();
                      RingActivity confettiActivity = fragment.activity;
                      confettiActivity.startConfetti();
                      // A new question is set up through the same answer holder, so the next click
                      // compares against the new expected value.
                      MathChallengeFragment.setupQuestion(fragment, answer);
                   }
                } else {
                   // A wrong answer leaves the display text and the answer holder as they are.
                   Toast.makeText(fragment.requireContext(), R.string.try_again, 0).show();
                }

                return;
            }
            case 16:
            {
                kotlin.jvm.functions.Function1 delete = (kotlin.jvm.functions.Function1) first;
                String item = (String) second;
                // The function stored in first gets the string captured when this listener was
                // created.
                delete.invoke(item);
                return;
            }
            case 15:
            {
                IconViewHolder holder = (IconViewHolder) first;
                String icon = (String) second;
                // The holder's click callback is read at click time, so a callback replaced on the
                // holder after binding is the one that runs.
                holder.onClick.invoke(icon);
                return;
            }
            case 14:
            {
                EventViewHolder holder = (EventViewHolder) first;
                Object[] event = (Object[]) second;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The first array element is appended to the calendar events URI as is; with
                // event[0] equal to 42 the URI ends in events/42.
                intent.setData(Uri.parse("content://com.android.calendar/events/" + event[0]));
                intent.setFlags(268435456);
                // The activity is started from the item view's application context, not from an
                // Activity.
                holder.itemView.getContext().getApplicationContext().startActivity(intent);
                return;
            }
            case 13:
            {
                TimerFragment fragment = (TimerFragment) first;
                PomodoroModel model = (PomodoroModel) second;
                // This callback is handed to the start button's listener below.
                TimerCallback callback = new TimerCallback(fragment, 3);
                kotlin.jvm.internal.Ref.ObjectRef edited = new kotlin.jvm.internal.Ref.ObjectRef();
                int focusTime = model.focusTime;
                int shortBreakTime = model.shortBreak;
                int longBreakTime = model.longBreak;
                int roundsUntilLong = model.roundUntilLongBreak;
                boolean pasEnabled = model.pauseAfterState;
                String name = model.name;
                // Edit a copy so the original model stays untouched until saved
                edited.element = new PomodoroModel(name, focusTime, shortBreakTime, longBreakTime, pasEnabled, roundsUntilLong);
                Context context = fragment.requireContext();
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
                View sheet = fragment.getLayoutInflater().inflate(R.layout.pomodoro_edit_bottom, null);
                // The sheet's counter displays are filled from the copy before any step listener
                // is attached.
                TimerFragment.updateCounters(sheet, fragment, edited);
                View focusCounter = (MaterialCardView) sheet.findViewById(R.id.fucosTimeCounter);
                ((ImageView) focusCounter.findViewById(R.id.counterMinus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 0));
                ((ImageView) focusCounter.findViewById(R.id.counterPlus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 1));
                View shortCounter = (MaterialCardView) sheet.findViewById(R.id.shortTimeCounter);
                ((ImageView) shortCounter.findViewById(R.id.counterMinus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 2));
                ((ImageView) shortCounter.findViewById(R.id.counterPlus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 3));
                View longCounter = (MaterialCardView) sheet.findViewById(R.id.longTimeCounter);
                ((ImageView) longCounter.findViewById(R.id.counterMinus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 4));
                ((ImageView) longCounter.findViewById(R.id.counterPlus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 5));
                SwitchMaterial pasSwitch = (SwitchMaterial) sheet.findViewById(R.id.pasSwitch);
                pasSwitch.setChecked(((PomodoroModel) edited.element).pauseAfterState);
                // The switch updates the copy held in edited, not the original model.
                pasSwitch.setOnCheckedChangeListener(new BedtimeSwitchListener(edited, 3));
                View roundsCounter = (MaterialCardView) sheet.findViewById(R.id.RULCounter);
                ((ImageView) roundsCounter.findViewById(R.id.counterMinus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 6));
                ((ImageView) roundsCounter.findViewById(R.id.counterPlus))
                        .setOnClickListener(new CounterStepListener(edited, sheet, fragment, 7));
                sheet.findViewById(R.id.start)
                        .setOnClickListener(new ActionClickListener3(callback, edited, fragment, dialog, 7));
                dialog.setContentView(sheet);
                dialog.show();
                return;
            }
            case 12:
            {
                MediaPlayer mediaPlayer = (MediaPlayer) first;
                SoundSettingsBinding binding = (SoundSettingsBinding) second;
                // The play state is read once per click, and the icon is set to match the action
                // just taken: play after stopping, pause when starting.
                boolean playing = mediaPlayer.isPlaying();
                ImageView playSound = binding.playSound;
                if (playing) {
                   mediaPlayer.stop();
                   playSound.setImageResource(R.drawable.ic_play);
                } else {
                   playSound.setImageResource(R.drawable.ic_pause);
                   mediaPlayer.start();
                }

                return;
            }
            case 11:
            {
                Fragment fragment = (SettingsFragment) first;
                QuickAlarmDialogBinding binding = (QuickAlarmDialogBinding) second;
                Context context = fragment.requireContext();
                // The menu is anchored to the clicked view, and a selected item is handled with
                // the fragment and the quick alarm binding.
                PopupMenu menu = new PopupMenu(context, view);
                menu.setOnMenuItemClickListener(new MenuItemListener(0, fragment, binding));
                menu.inflate(R.menu.first_weekday);
                menu.show();
                return;
            }
            case 10:
            {
                kotlin.jvm.internal.Ref.IntRef counter = (kotlin.jvm.internal.Ref.IntRef) first;
                SettingsFragment fragment = (SettingsFragment) second;
                // Hidden tap counter: a full-screen popup at 5 taps, a crash at 10
                if (++counter.element == 5) {
                    View popupView = fragment.getLayoutInflater().inflate(R.layout.sssssssss, null);
                    PopupWindow window = new PopupWindow(popupView);
                    window.setWidth(-1);
                    window.setHeight(-1);
                    // The popup drops down from the binding's anchor view.
                    window.showAsDropDown(fragment.getBinding().anchor);
                }

                if (counter.element == 10) {
                   throw new RuntimeException("fuck");
                }

                return;
            }
            case 9:
            {
                Fragment fragment = (ProfileFragment) first;
                Mood mood = (Mood) second;
                // The fragment and mood go to a UiRunnable that runOnUiThread executes on the main
                // thread.
                fragment.requireActivity().runOnUiThread(new UiRunnable(14, fragment, mood));
                return;
            }
            case 8:
            {
                Fragment fragment = (ProfileFragment) first;
                String bedtime = (String) second;
                View rootView = fragment.getLayoutInflater().inflate(R.layout.time_picker, null, false);
                // id records which view is being looked up, so the exception at the end names the
                // first picker that could not be found.
                int id = R.id.hour;
                NumberPicker hourPicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.hour);
                if (hourPicker != null) {
                   id = R.id.minute;
                   NumberPicker minutePicker = (NumberPicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.minute);
                   if (minutePicker != null) {
                      LinearLayout layout = (LinearLayout) rootView;
                      SensorWatcher binding = new SensorWatcher(layout, hourPicker, minutePicker, 4);
                      Context pickerContext = fragment.requireContext();
                      // Both pickers are passed together to setPickers. The second one is the
                      // picker held in binding.listener, which receives the minute value below.
                      AlarmUtils.setPickers(pickerContext, new NumberPicker[]{hourPicker, (NumberPicker) binding.listener});
                      // bedtime is stored as "HH:mm"
                      hourPicker.setValue(Integer.parseInt((String) kotlin.text.StringsKt.split(bedtime, new String[]{":"}, false, 0).get(0)));
                      ((NumberPicker) binding.listener)
                              .setValue(Integer.parseInt((String) kotlin.text.StringsKt.split(bedtime, new String[]{":"}, false, 0).get(1)));
                      Context context = fragment.requireContext();
                      com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                      dialog.setView(binding.getRoot());
                      dialog.setTitle(R.string.bedtime_reminder);
                      // The save button gets the fragment and the picker binding, so the value
                      // saved comes from the pickers when save is pressed.
                      dialog.setPositiveButton(R.string.save, new DialogClickListener4(1, fragment, binding));
                      dialog.show();
                      return;
                   }
                }

                // This line is reached only if the hour or minute picker is missing from the
                // inflated layout, and the message names that view's resource.
                String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            case 7:
            {
                PanelFragment panel = (PanelFragment) first;
                RecyclerView todosRecyclerView = (RecyclerView) second;
                panel.showEditTodoDialog(null, todosRecyclerView.getAdapter());
                return;
            }
            case 6:
            {
                final MainActivity activity = (MainActivity) first;
                final kotlin.jvm.functions.Function0 onRewarded = (kotlin.jvm.functions.Function0) second;
                final RewardedAd ad = activity.rewardedAd;
                // The rewarded ad is read from the activity at click time. While it is null only a
                // toast is shown, and onRewarded is kept for the ad callback.
                if (ad != null) {
                   ad.show(activity, new AdCallbackListener(5, onRewarded));
                } else {
                   Toast.makeText(activity, R.string.loading_video, 0).show();
                }

                return;
            }
            case 5:
            {
                final MainActivity activity = (MainActivity) first;
                final androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                // The activity's action runs before the dialog is closed.
                activity.onDialogAction();
                dialog.dismiss();
                return;
            }
            case 4:
            {
                final MainActivity activity = (MainActivity) first;
                final SoundMix soundMix = (SoundMix) second;
                // The player's isPlaying flag decides the toggle: a playing player is stopped,
                // whatever mix it holds, and otherwise this mix starts.
                final boolean playing = activity.getPlayerController().isPlaying;
                final PlayerController player = activity.getPlayerController();
                if (playing) {
                   player.stop();
                } else {
                   player.play(soundMix);
                }

                return;
            }
            case 3:
            {
                final Fragment fragment = (AlarmsFragment) first;
                final kotlin.jvm.internal.Ref.ObjectRef alarms = (kotlin.jvm.internal.Ref.ObjectRef) second;
                final Context context = fragment.requireContext();
                final Collection list = (Collection) alarms.element;
                // Only the first alarm in the list is described, and an empty list leaves the
                // click without any effect.
                if (!list.isEmpty()) {
                   final Alarm alarm = (Alarm) ((List) list).get(0);
                   final Context describeContext = fragment.requireContext();
                   Toast.makeText(context, Alarm.describe(alarm, describeContext, false, 6), 0).show();
                }

                return;
            }
            case 2:
            {
                final ChallengeFragment fragment = (ChallengeFragment) first;
                final Qr qr = (Qr) second;
                // The save runs as a coroutine in the fragment's lifecycle scope, so it is
                // cancelled if that lifecycle is destroyed before it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveQrCoroutine(fragment, qr, null));
                return;
            }
            case 1:
            {
                final kotlin.jvm.internal.Ref.IntRef counter = (kotlin.jvm.internal.Ref.IntRef) first;
                final Fragment fragment = (AboutFragment) second;
                // Hidden tap counter: 10 taps clear the "native" flag, 20 show the lock, 21 crash
                if (++counter.element == 10) {
                   final Context context = fragment.requireContext();
                   // The flag is written through the fragment's context, and later taps do not
                   // write it again because the counter only increases.
                   AlarmUtils.putFlag(context, "native", Boolean.FALSE);
                }

                if (counter.element == 20) {
                   final Context context = fragment.requireContext();
                   // A new PatternLockHolder is created and made visible on every click that
                   // reaches the count of 20.
                   new PatternLockHolder(context, 22).setVisible(true);
                }

                if (counter.element == 21) {
                   // sneakyThrow lets a checked Exception leave onClick even though onClick
                   // declares no checked exceptions.
                   throw ClickDispatcher.<RuntimeException>sneakyThrow(new Exception("shiiiit"));
                }

                return;
            }
            case 0:
            {
                final com.google.android.material.snackbar.Snackbar bar = (com.google.android.material.snackbar.Snackbar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                // The wrapped listener runs first, and after it the bar is dismissed.
                listener.onClick(view);
                // The bar is dismissed after the listener returns, so if the listener throws, the
                // bar stays on screen.
                bar.dismiss();
                return;
            }
            default:
                break;
        }

        // Codes that match no case end up here; this path mirrors case 21 but checks state.ready.
        AlarmUtils.consume(first);
        Controller controller = (Controller) second;
        if (controller.state.ready) {
            controller.update();
        }

    }

    // Throws a checked exception from onClick without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does nothing at runtime and the Throwable is
        // thrown unchanged. The RuntimeException return type exists only so callers can write
        // throw in front of the call.
        throw (T) thrown;
    }
}

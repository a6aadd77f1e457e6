/*
 * Service connection that RingActivity uses to talk to the bound AlarmService once and then
 * unbind. With $r8$classId 0, it loads the ringing alarm from the service, builds the ring screen,
 * saves the alarm's notes, starts ringing and sets up the snooze controls from the alarm's snooze
 * limit. Any other id stops vibration and the alarm on the service and closes the ring screen.
 * Disconnection is ignored.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;

import alarm.AlarmBinder;
import app.binding.AlarmRingBaseBinding;
import app.data.Alarm;
import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class RingServiceConnection implements ServiceConnection {
    public final int $r8$classId;
    public final RingActivity activity;

    public RingServiceConnection(RingActivity ringActivity, int i) {
        this.$r8$classId = i;
        this.activity = ringActivity;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        RingActivity activity = this.activity;
        switch (this.$r8$classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(componentName, "componentName");
                Intrinsics.checkNotNullParameter(iBinder, "iBinder");
                activity.service = ((AlarmBinder) iBinder).service;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RingActivityJob(activity));
                activity.serviceConnection = this;
                // If the alarm cannot be read or the views fail to build, the activity finishes
                // and the method returns, so nothing after this block runs, including ringing and
                // the unbind.
                try {
                    AlarmService service = activity.service;
                    if (service == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("service");
                        throw null;
                    }
                    activity.alarm = service.getAlarm();
                    activity.setupViews(false);
                } catch (Exception e) {
                    activity.finish();
                    return;
                }
                try {
                    Alarm alarm = activity.alarm;
                    if (alarm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarm");
                        throw null;
                    }
                    AlarmUtils.savePreference(activity, "note", alarm.note);
                    Alarm alarm2 = activity.alarm;
                    if (alarm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarm");
                        throw null;
                    }
                    AlarmUtils.savePreference(activity, "audioNote", alarm2.getAudioNoteUri());
                } catch (Exception e) {
                    // Storing the notes is best effort; the ring screen goes on without them.
                }
                activity.startRinging(false);
                RingActivity.updateClock(activity);
                // After unbinding, the activity keeps the service reference it copied above but
                // receives no further callbacks for this connection.
                activity.unbindService(this);
                // RESUMED is the highest lifecycle state, so this comparison is true only while
                // the activity is resumed.
                boolean isResumed = activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RingActivityForcer(activity, isResumed));
                int snoozeCount = activity.snoozeCount;
                Alarm alarm3 = activity.alarm;
                if (alarm3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarm");
                    throw null;
                }
                // Snooze stays available while the count so far is at most the alarm's limit and
                // the "snoooze" preference is not true; a missing preference counts as false
                // because of the default. For example, a count of 2 with a limit of 3 passes,
                // while a count of 4 with a limit of 3 goes to the else branch.
                if (snoozeCount <= alarm3.getSnoozeCount() && !Intrinsics.areEqual(AlarmUtils.getPreference(activity, "snoooze", Boolean.FALSE), Boolean.TRUE)) {
                    Alarm alarm4 = activity.alarm;
                    if (alarm4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarm");
                        throw null;
                    }
                    int snoozeLimit = alarm4.getSnoozeCount();
                    // A limit of 0 swaps the snooze button for dismiss; a limit of 1 keeps the
                    // button but hides the counter; larger limits change neither.
                    if (snoozeLimit != 0) {
                        if (snoozeLimit == 1) {
                            activity.getBinding().snoozeStat.setVisibility(8);
                        }
                    } else {
                        activity.getBinding().snoozeButton.setVisibility(8);
                        activity.getBinding().dismissButton.setVisibility(0);
                    }
                    AlarmRingBaseBinding binding = activity.getBinding();
                    StringBuilder builder = new StringBuilder().append(activity.snoozeCount).append(" / ");
                    Alarm alarm5 = activity.alarm;
                    if (alarm5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarm");
                        throw null;
                    }
                    // The counter reads "count / limit", for example "2 / 3"; it is set even when
                    // the limit is 0.
                    String text = builder.append(alarm5.getSnoozeCount()).toString();
                    binding.snoozeStat.setText(text);
                } else {
                    // Past the limit, or with the preference set, the whole snooze area is hidden
                    // and only dismiss remains.
                    activity.getBinding().snoozeButton.setVisibility(8);
                    activity.getBinding().dismissButton.setVisibility(0);
                    activity.getBinding().snoozeLayout.setVisibility(8);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(componentName, "componentName");
                Intrinsics.checkNotNullParameter(iBinder, "iBinder");
                AlarmService service = ((AlarmBinder) iBinder).service;
                // Vibration is cancelled here directly, and only when the service has a vibrator.
                Vibrator vibrator = service.vibrator;
                if (vibrator != null) {
                    vibrator.cancel();
                }
                service.stopAlarm();
                int i = RingActivity.DEFAULT_STATE;
                // The screen closes before unbinding; the service reference is local here, so the
                // activity does not keep it.
                activity.closeRing();
                activity.unbindService(this);
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        // Both ids ignore disconnection apart from the argument check; the activity's service
        // field is not cleared.
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(componentName, "componentName");
                return;
            default:
                Intrinsics.checkNotNullParameter(componentName, "componentName");
                return;
        }
    }
}

/*
 * Runnable that runs one of five ring-screen tasks chosen by kind. Kind 0 refreshes the screen
 * through AlarmUtils.updateRingScreen, 1 shows a random morning greeting when "quoteAfterAlarm" is
 * on, 2 mutes playback, 3 unbinds from the alarm service, and any other kind restores the player's
 * volume from the alarm's setting. In preview, muting silences the activity's own MediaPlayer and
 * launches MutedPlayerJob. For a real alarm it silences the service's player, marks the service
 * paused, muted and silenced, and schedules a DelayedVolumeReset unless the mute duration is -1.
 * Each branch throws UninitializedPropertyAccessException if a late-set activity field it needs is
 * still null.
 */
package app.ui;

import android.content.Context;
import android.content.ServiceConnection;
import android.media.MediaPlayer;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.RingActivity;
import app.binding.AlarmRingBaseBinding;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import alarm.DelayedVolumeReset;
import app.data.Alarm;

import java.util.Random;

public final class RingActivityAction implements Runnable {
    public final int kind;
    public final RingActivity activity;

    public RingActivityAction(RingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                AlarmUtils.updateRingScreen(activity);
                return;
            }
            case 1: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                Boolean enabledByDefault = Boolean.TRUE;
                // The greeting shows only when the stored value equals Boolean.TRUE; TRUE is also
                // the default passed in.
                if (kotlin.jvm.internal.Intrinsics.areEqual(AlarmUtils.getPreference(activity, "quoteAfterAlarm", enabledByDefault), enabledByDefault)) {
                    String[] greetings = activity.getResources().getStringArray(R.array.morning_greetings);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(greetings, "getStringArray(...)");
                    // nextInt(length) picks an index in 0..length-1; an empty array would make
                    // nextInt throw IllegalArgumentException.
                    String greeting = greetings[new Random().nextInt(greetings.length)];
                    AlarmRingBaseBinding binding = activity.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(greeting);
                    // Each entry is split on '|': "text|name" puts "text" in greetings and "name"
                    // in person. An entry without '|' yields one part, so get(1) below would throw
                    // IndexOutOfBoundsException.
                    CharSequence title = (CharSequence) kotlin.text.StringsKt.split(greeting, new char[]{'|'}, false, 0).get(0);
                    binding.greetings.setText(title);
                    AlarmRingBaseBinding binding1 = activity.getBinding();
                    CharSequence subtitle = (CharSequence) kotlin.text.StringsKt.split(greeting, new char[]{'|'}, false, 0).get(1);
                    binding1.person.setText(subtitle);
                }
                return;
            }
            case 2: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                if (activity.isPreview()) {
                    MediaPlayer player = activity.mediaPlayer;
                    if (player == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    // Only the volume is zeroed; the player keeps running. MutedPlayerJob runs in
                    // the activity's lifecycle scope, so it is cancelled when the activity is
                    // destroyed.
                    player.setVolume(0.0F, 0.0F);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MutedPlayerJob(activity, null));
                } else {
                    AlarmService service = activity.service;
                    if (service == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                        throw null;
                    }
                    // An already silenced service is left alone, so repeated taps do not start
                    // extra jobs or timers.
                    if (!service.silenced) {
                        // MutedServiceJob runs in the activity's lifecycle scope. The volume reset
                        // below runs in the service's own scope and so can outlive the activity.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MutedServiceJob(activity, null));
                        AlarmService service1 = activity.service;
                        if (service1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                        service1.setPaused(true);
                        AlarmService service2 = activity.service;
                        if (service2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                        long duration = activity.muteDuration;
                        // An exception from fetching the player or setting its volume is
                        // swallowed, and the muted and silenced flags below are still set.
                        try {
                            service2.getMediaPlayer().setVolume(0.0F, 0.0F);
                        } catch (Exception e) {
                            // a failed volume change is ignored
                        }
                        service2.muted = true;
                        service2.silenced = true;
                        // With a duration of -1 no DelayedVolumeReset is scheduled, so the volume
                        // stays at zero until other code changes it.
                        if (duration != -1L) {
                            kotlinx.coroutines.CoroutineScope scope = service2.scope;
                            if (scope == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scope");
                                throw null;
                            }
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedVolumeReset(duration, service2, null));
                        }
                    }
                }
                return;
            }
            case 3: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                // The service object serves as the Context for unbindService. If the connection is
                // not currently bound, unbindService throws IllegalArgumentException.
                Context context = activity.service;
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                    throw null;
                }
                ServiceConnection connection = activity.serviceConnection;
                if (connection == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("serviceBindConn");
                    throw null;
                }
                context.unbindService(connection);
                return;
            }
            default: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "");
                MediaPlayer player = activity.mediaPlayer;
                if (player == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                Alarm alarm = activity.alarm;
                if (alarm == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alarm");
                    throw null;
                }
                // The alarm's volume is stored in tenths: 7 gives 0.7 on both channels and 10
                // gives full volume, 1.0.
                float volume = alarm.getVolume() / 10.0F;
                player.setVolume(volume, volume);
                return;
            }
        }
    }
}

package app.ui;

import android.content.Context;
import android.content.ServiceConnection;
import android.media.MediaPlayer;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.databinding.ActivityRingBinding;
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
                i9.a_2.n(activity, "");
                AppUtils.updateRingScreen(activity);
                return;
            }
            case 1: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                i9.a_2.n(activity, "");
                Boolean enabledByDefault = Boolean.TRUE;
                if (i9.a_2.e(AppUtils.getPreference(activity, "quoteAfterAlarm", enabledByDefault), enabledByDefault)) {
                    String[] greetings = activity.getResources().getStringArray(R.array.morning_greetings);
                    i9.a_2.m(greetings, "getStringArray(...)");
                    String greeting = greetings[new Random().nextInt(greetings.length)];
                    ActivityRingBinding binding = activity.getBinding();
                    i9.a_2.k(greeting);
                    CharSequence title = (CharSequence) r9.i_2.B0(greeting, new char[]{}).get(0);
                    binding.greetingText.setText(title);
                    ActivityRingBinding binding1 = activity.getBinding();
                    CharSequence subtitle = (CharSequence) r9.i_2.B0(greeting, new char[]{}).get(1);
                    binding1.greetingSubtext.setText(subtitle);
                }
                return;
            }
            case 2: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                i9.a_2.n(activity, "");
                if (activity.isPreview) {
                    MediaPlayer player = activity.mediaPlayer;
                    if (player == null) {
                        i9.a_2.G1("mediaPlayer");
                        throw null;
                    }
                    player.setVolume(0.0F, 0.0F);
                    s3.a_2.p(i9.a_2.L0(activity), null, new MutedPlayerJob(activity, null), 3);
                } else {
                    AlarmService service = activity.service;
                    if (service == null) {
                        i9.a_2.G1("service");
                        throw null;
                    }
                    if (!service.silenced) {
                        s3.a_2.p(i9.a_2.L0(activity), null, new MutedServiceJob(activity, null), 3);
                        AlarmService service1 = activity.service;
                        if (service1 == null) {
                            i9.a_2.G1("service");
                            throw null;
                        }
                        service1.setPaused(true);
                        AlarmService service2 = activity.service;
                        if (service2 == null) {
                            i9.a_2.G1("service");
                            throw null;
                        }
                        long duration = activity.muteDuration;
                        try {
                            service2.getMediaPlayer().setVolume(0.0F, 0.0F);
                        } catch (Exception e) {
                            // a failed volume change is ignored
                        }
                        service2.muted = true;
                        service2.silenced = true;
                        if (duration != -1L) {
                            x9.d_2 scope = service2.scope;
                            if (scope == null) {
                                i9.a_2.G1("scope");
                                throw null;
                            }
                            s3.a_2.p(scope, null, new DelayedVolumeReset(duration, service2, null), 3);
                        }
                    }
                }
                return;
            }
            case 3: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                i9.a_2.n(activity, "");
                Context context = activity.service;
                if (context == null) {
                    i9.a_2.G1("service");
                    throw null;
                }
                ServiceConnection connection = activity.serviceBindConn;
                if (connection == null) {
                    i9.a_2.G1("serviceBindConn");
                    throw null;
                }
                context.unbindService(connection);
                return;
            }
            default: {
                int defaultValue = RingActivity.DEFAULT_VALUE;
                i9.a_2.n(activity, "");
                MediaPlayer player = activity.mediaPlayer;
                if (player == null) {
                    i9.a_2.G1("mediaPlayer");
                    throw null;
                }
                Alarm alarm = activity.alarm;
                if (alarm == null) {
                    i9.a_2.G1("alarm");
                    throw null;
                }
                float volume = alarm.volume / 10.0F;
                player.setVolume(volume, volume);
                return;
            }
        }
    }
}

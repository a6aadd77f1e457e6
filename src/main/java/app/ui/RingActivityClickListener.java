package app.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import app.data.Alarm;

public final class RingActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final RingActivity activity;

    public RingActivityClickListener(RingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View button) {
        RingActivity context;
        int greetings;

        switch ( this.kind ) {
            case 0: {
                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;
                i9.a_2.n(context, "");

                final BottomSheetBehavior behavior = context.bottomSheetBehavior;

                if (behavior != null) {
                   behavior.E(4);
                } else {
                    i9.a_2.G1("bottomSheetBehavior");
                    throw null;
                }
                return;
            }
            default: {
                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                i9.a_2.n(context, "");

                final Alarm shit = context.alarm;
                if (shit != null) {
                    final int i = shit.snoozeMinutes;

                    if (i > 25) {
                        final Context context2 = context.getApplicationContext();
                        i9.a_2.m(context2, "getApplicationContext(...)");
                        AppUtils.vibrate(context2, 500L);
                    } else {
                        shit.snoozeMinutes = i + 5;

                        final AlarmService service = context.service;
                        if ( service != null ) {
                            service.getAlarm().snoozeMinutes = i + 5;

                            context.updateSnoozeLabel(false);
                        } else {
                            i9.a_2.G1("service");
                            throw null;
                        }
                    }
                } else {
                    i9.a_2.G1("alarm");
                    throw null;
                }
                return;
            }
            case 1: {

                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                i9.a_2.n(context, "");
                context.stopPlayback();
                return;
            }
            case 2: {

                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                i9.a_2.n(context, "");

                final Alarm manager = context.alarm;
                if (manager != null) {
                    final int i2 = manager.snoozeMinutes;
                    if (i2 > 29) {
                        final Context context3 = context.getApplicationContext();
                        i9.a_2.m(context3, "getApplicationContext(...)");
                        AppUtils.vibrate(context3, 500L);
                    } else {
                        manager.snoozeMinutes = i2 + 1;
                        final AlarmService service = context.service;
                        if ( service != null ) {
                            service.getAlarm().snoozeMinutes = i2 + 1;

                            context.updateSnoozeLabel(false);
                        } else {
                            i9.a_2.G1("service");
                            throw null;
                        }
                    }
                } else {
                    i9.a_2.G1("alarm");
                    throw null;
                }
                return;
            }
        }
    }
}

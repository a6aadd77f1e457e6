/*
 * Click handler for the ringing screen's buttons, chosen by kind. Kind 0 collapses the bottom
 * sheet, 1 stops playback, 2 adds 1 to snoozeTime, and every other kind adds 5. Both snooze steps
 * stop at 30; past that they vibrate for 500 ms instead. A snooze change is written to both the
 * activity's alarm and the service's alarm, and then the snooze label is updated.
 */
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");

                final BottomSheetBehavior behavior = context.bottomSheetBehavior;

                if (behavior != null) {
                   // 4 is BottomSheetBehavior.STATE_COLLAPSED.
                   behavior.setState(4);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
                return;
            }
            default: {
                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");

                final Alarm shit = context.alarm;
                if (shit != null) {
                    final int i = shit.snoozeTime;

                    // Limit for the +5 step: 25 becomes 30, but 26 or more only vibrates, so this
                    // step never takes snoozeTime past 30.
                    if (i > 25) {
                        final Context context2 = context.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "getApplicationContext(...)");
                        // The vibration uses the application context and is the only feedback that
                        // the limit was reached.
                        AlarmUtils.vibrate(context2, 500L);
                    } else {
                        shit.snoozeTime = i + 5;

                        final AlarmService service = context.service;
                        if ( service != null ) {
                            // The service's alarm gets the value computed from the activity's old
                            // value i, not from the service's own current value, so the two copies
                            // end up equal.
                            service.getAlarm().snoozeTime = i + 5;

                            context.updateSnoozeLabel(false);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alarm");
                    throw null;
                }
                return;
            }
            case 1: {

                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");
                // Stops playback through the activity; snoozeTime is not touched.
                context.stopPlayback();
                return;
            }
            case 2: {

                context = this.activity;
                greetings = RingActivity.DEFAULT_VALUE;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "");

                final Alarm manager = context.alarm;
                if (manager != null) {
                    final int i2 = manager.snoozeTime;
                    // Limit for the +1 step: 29 becomes 30, and 30 or more only vibrates, the same
                    // ceiling as the +5 step.
                    if (i2 > 29) {
                        final Context context3 = context.getApplicationContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "getApplicationContext(...)");
                        AlarmUtils.vibrate(context3, 500L);
                    } else {
                        manager.snoozeTime = i2 + 1;
                        final AlarmService service = context.service;
                        if ( service != null ) {
                            // As with the +5 step, the service's alarm is set from the activity's
                            // old value, so both copies hold i2 + 1.
                            service.getAlarm().snoozeTime = i2 + 1;

                            context.updateSnoozeLabel(false);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
                            throw null;
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("alarm");
                    throw null;
                }
                return;
            }
        }
    }
}

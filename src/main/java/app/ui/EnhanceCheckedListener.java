/*
 * Switch listener for two settings on the enhance screen. Kind 0 stores "cancelDuringCall", but
 * only when READ_PHONE_STATE is already granted. Every other kind writes the "snoooze" boolean
 * straight from the switch state.
 */
package app.ui;

import android.widget.CompoundButton;

import com.sellefen.deLate.app.EnhanceActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final EnhanceActivity activity;

    public EnhanceCheckedListener(EnhanceActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        EnhanceActivity context;
        final int i;

        switch (this.kind) {
            default: {
                context = this.activity;
                i = EnhanceActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(context,"");

                // Written on every toggle, with no permission check and no other condition.
                AlarmUtils.putBooleanPreference(context, "snoooze", checked);
                return;
            }
            case 0: {
                context = this.activity;
                i = EnhanceActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(
                    context,
                    ""
                );

                // Without the permission this branch does not write the preference; it turns the
                // switch back off if the user just turned it on.
                if (AlarmUtils.hasPermission(
                    context,
                    "android.permission.READ_PHONE_STATE"))
                {
                    AlarmUtils.putBooleanPreference(
                        context,
                        "cancelDuringCall",
                        checked
                    );

                } else {
                    if (checked) {
                        button.setChecked(false);
                    }

                    // The activity serves as both the context and the requester, and the result
                    // comes back tagged with request code 55.
                    AlarmUtils.requestPermission(
                        context,
                        context,
                        "android.permission.READ_PHONE_STATE",
                        55
                    );
                }
                return;
            }
        }
    }
}

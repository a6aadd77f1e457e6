package app.ui;

import android.widget.CompoundButton;

import com.sellefen.deLate.app.EnhanceActivity;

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

                i9.a_2.n(context,"");

                AppUtils.putBooleanPreference(context, "snoooze", checked);
                return;
            }
            case 0: {
                context = this.activity;
                i = EnhanceActivity.DEFAULT_VALUE;

                i9.a_2.n(
                    context,
                    ""
                );

                if (AppUtils.hasPermission(
                    context,
                    "android.permission.READ_PHONE_STATE"))
                {
                    AppUtils.putBooleanPreference(
                        context,
                        "cancelDuringCall",
                        checked
                    );

                } else {
                    if (checked) {
                        button.setChecked(false);
                    }

                    AppUtils.requestPermission(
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

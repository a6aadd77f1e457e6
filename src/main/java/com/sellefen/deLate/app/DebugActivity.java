package com.sellefen.deLate.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import alarm.PreferenceReader;

import binder.DataBinder;

import app.binding.DebugSettingsBaseBinding;

import compat.CompatActivity;

import locale.LocaleHelper;

import runtime.Checks;

import app.ui.AlarmUtils;
import app.ui.DebugClickListener;
import ui.DebugLongClickListener;

public final class DebugActivity extends CompatActivity {
    public static final int $stable = 0;
    public DebugSettingsBaseBinding binding;

    public static final void refreshStatus(DebugActivity debugActivity) {
        debugActivity.getBinding().silentVibrateStatus.setText(Checks.areEqual(AlarmUtils.getPreference((Context) debugActivity, "silentVibrateDBG", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
        debugActivity.getBinding().bypassForceStopStatus.setText(Checks.areEqual(AlarmUtils.getPreference((Context) debugActivity, "bypassForceStopDBG", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
        debugActivity.getBinding().isMuslimStatus.setText(Checks.areEqual(AlarmUtils.getPreference((Context) debugActivity, "isMuslim", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
    }

    public static void showDoneToast(DebugActivity debugActivity) {
        String string = debugActivity.getString(R.string.debug_task_done);
        Toast.makeText(debugActivity, string, 0).show();
    }

    @Override // android.view.ContextThemeWrapper
    public final void attachBaseContext(Context context) {
        Checks.checkNotNull(context);
        super.attachBaseContext(LocaleHelper.wrap(context, new PreferenceReader(context).getLanguage()));
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (DebugSettingsBaseBinding) DataBinder.setContentView(this, R.layout.activity_debug);
        getBinding().firstAction.setOnClickListener(new DebugClickListener(this, 0));
        getBinding().secondAction.setOnClickListener(new DebugClickListener(this, 1));
        getBinding().thirdAction.setOnClickListener(new DebugClickListener(this, 2));
        getBinding().fourthAction.setOnClickListener(new DebugClickListener(this, 3));
        getBinding().thirdAction.setOnLongClickListener(new DebugLongClickListener());
        getBinding().fifthAction.setOnClickListener(new DebugClickListener(this, 4));
        getBinding().sixthAction.setOnClickListener(new DebugClickListener(this, 5));
        getBinding().seventhAction.setOnClickListener(new DebugClickListener(this, 6));
        refreshStatus(this);
    }

    public final DebugSettingsBaseBinding getBinding() {
        DebugSettingsBaseBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}

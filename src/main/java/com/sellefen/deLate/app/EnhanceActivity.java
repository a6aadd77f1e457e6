package com.sellefen.deLate.app;

import android.os.Bundle;

import binder.DataBinder;

import app.binding.SwitchBaseBinding;

import compat.CompatActivity;

import runtime.Checks;

import app.ui.AlarmUtils;
import app.ui.EnhanceCheckedListener;
import app.ui.EnhanceClickListener;

public final class EnhanceActivity extends CompatActivity {
    public static final int $stable = 0;
    public SwitchBaseBinding binding;

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (SwitchBaseBinding) DataBinder.setContentView(this, R.layout.activity_enhance);
        getBinding().firstAction.setOnClickListener(new EnhanceClickListener(this, 0));
        getBinding().secondAction.setOnClickListener(new EnhanceClickListener(this, 1));
        getBinding().cancelDuringCallToggle.setChecked(AlarmUtils.hasPermission(this, "android.permission.READ_PHONE_STATE") && Checks.areEqual(AlarmUtils.getPreference(this, "cancelDuringCall", (Object) true), true));
        getBinding().cancelDuringCallToggle.setOnCheckedChangeListener(new EnhanceCheckedListener(this, 0));
        getBinding().snoozeToggle.setChecked(Checks.areEqual(AlarmUtils.getPreference(this, "snoooze", (Object) false), true));
        getBinding().snoozeToggle.setOnCheckedChangeListener(new EnhanceCheckedListener(this, 1));
    }

    public final SwitchBaseBinding getBinding() {
        SwitchBaseBinding binding = this.binding;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}

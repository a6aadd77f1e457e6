/*
 * Settings screen with two switches bound through data binding. The primary switch is checked only
 * when the READ_PHONE_STATE permission is held and the cancelDuringCall preference (default true)
 * is true. The secondary switch follows the snoooze preference (default false). Each switch is
 * given its initial state before its change listener is attached, so that initial setChecked does
 * not reach the listener.
 */
package com.sellefen.deLate.app;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.SwitchBaseBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AlarmUtils;
import app.ui.EnhanceCheckedListener;
import app.ui.EnhanceClickListener;

public final class EnhanceActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public SwitchBaseBinding binding;

    /**
     * The icon and the switch container get click listeners built with the integers 0 and 1; the
     * two switches' change listeners use the same numbering.
     */
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (SwitchBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_enhance);
        getBinding().iconView.setOnClickListener(new EnhanceClickListener(this, 0));
        getBinding().switchContainer.setOnClickListener(new EnhanceClickListener(this, 1));
        // Without the permission, the switch shows off even when the preference is true.
        getBinding().primarySwitch.setChecked(AlarmUtils.hasPermission(this, "android.permission.READ_PHONE_STATE") && Intrinsics.areEqual(AlarmUtils.getPreference(this, "cancelDuringCall", (Object) true), true));
        getBinding().primarySwitch.setOnCheckedChangeListener(new EnhanceCheckedListener(this, 0));
        getBinding().secondarySwitch.setChecked(Intrinsics.areEqual(AlarmUtils.getPreference(this, "snoooze", (Object) false), true));
        getBinding().secondarySwitch.setOnCheckedChangeListener(new EnhanceCheckedListener(this, 1));
    }

    /**
     * Returns the binding, or throws the Kotlin uninitialized-property exception before onCreate
     * has assigned it.
     */
    public final SwitchBaseBinding getBinding() {
        SwitchBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}

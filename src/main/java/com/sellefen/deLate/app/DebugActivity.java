/*
 * Debug settings screen that shows three debug flags as enabled or disabled text and wires a
 * listener to each control. It wraps its base context with the language read from
 * PreferenceReader, then inflates the debug layout through data binding. refreshStatus reads the
 * flags from preferences through getBinding, so it only works once onCreate has assigned binding.
 * refreshStatus and showDoneToast are static and take the activity as a parameter, so they can be
 * called from outside it.
 */
package com.sellefen.deLate.app;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import alarm.PreferenceReader;

import androidx.databinding.DataBindingUtil;

import app.binding.DebugSettingsBaseBinding;

import androidx.appcompat.app.AppCompatActivity;

import com.sellefen.deLate.app.util.JsonHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AlarmUtils;
import app.ui.DebugClickListener;
import app.ui.DebugLongClickListener;

public final class DebugActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public static final int DEFAULT_VALUE = 0;
    public DebugSettingsBaseBinding binding;

    /**
     * Sets each state label from its preference, which defaults to false when unset. Only a stored
     * value equal to Boolean true shows the enabled text; a missing key or any other value shows
     * disabled.
     */
    public static final void refreshStatus(DebugActivity debugActivity) {
        debugActivity.getBinding().silentVibrateState.setText(Intrinsics.areEqual(AlarmUtils.getPreference((Context) debugActivity, "silentVibrateDBG", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
        debugActivity.getBinding().bypassForceStopState.setText(Intrinsics.areEqual(AlarmUtils.getPreference((Context) debugActivity, "bypassForceStopDBG", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
        debugActivity.getBinding().muslimBugState.setText(Intrinsics.areEqual(AlarmUtils.getPreference((Context) debugActivity, "isMuslim", (Object) false), true) ? debugActivity.getString(R.string.enabled) : debugActivity.getString(R.string.disabled));
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT.
     */
    public static void showDoneToast(DebugActivity debugActivity) {
        String string = debugActivity.getString(R.string.debug_task_done);
        Toast.makeText(debugActivity, string, 0).show();
    }

    /**
     * Wraps the base context with the language returned by PreferenceReader before the activity
     * uses it, so every string loaded later, including the enabled and disabled labels, comes from
     * that wrapped context.
     */
    @Override // android.view.ContextThemeWrapper
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(JsonHelper.wrap(context, new PreferenceReader(context).getLanguage()));
    }

    /**
     * setContentView must assign binding before any getBinding call, because the listener wiring
     * and refreshStatus below all go through it.
     */
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (DebugSettingsBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_debug);
        // Each click listener gets this activity and a distinct integer from 0 to 6, which the
        // listener uses to tell the controls apart.
        getBinding().logButton.setOnClickListener(new DebugClickListener(this, 0));
        getBinding().closeIcon.setOnClickListener(new DebugClickListener(this, 1));
        getBinding().contactCard.setOnClickListener(new DebugClickListener(this, 2));
        getBinding().bypassForceStopButton.setOnClickListener(new DebugClickListener(this, 3));
        // The contact card has both a click listener (integer 2) and a separate long-click
        // listener.
        getBinding().contactCard.setOnLongClickListener(new DebugLongClickListener());
        getBinding().engNameButton.setOnClickListener(new DebugClickListener(this, 4));
        getBinding().silentVibrateButton.setOnClickListener(new DebugClickListener(this, 5));
        getBinding().muslimBugButton.setOnClickListener(new DebugClickListener(this, 6));
        // Fills in the state labels once the views exist.
        refreshStatus(this);
    }

    /**
     * Returns the binding, or throws the Kotlin uninitialized-property exception if onCreate has
     * not assigned it yet; the throw null after that call is never reached.
     */
    public final DebugSettingsBaseBinding getBinding() {
        DebugSettingsBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}

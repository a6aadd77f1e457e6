/*
 * Full-screen screen that shows over the lock screen. It wraps its context with the stored
 * language, applies preference defaults on a fresh start, sets window flags to keep the screen on
 * and turn it on, and hands a TaskRunner to AlarmUtils.runTask. It then binds its layout by hand
 * and fails if the button, the circular progress bar or either text view is missing. The button
 * gets a ClickDispatcher, and the bar animates to 100 over 100 seconds while an IconSource
 * listener receives its progress changes.
 */
package com.sellefen.deLate.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BindingHolder;

import alarm.PreferenceReader;

import app.ui.clicks2.ClickDispatcher;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.sellefen.deLate.app.util.JsonHelper;

import app.query.IconSource;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import tasks.TaskRunner;

import app.ui.AlarmUtils;

public final class RecheckActivity extends AppCompatActivity {
    public static final int $stable = 0;
    public BindingHolder binding;

    /**
     * Wraps the base context with the language from PreferenceReader before onCreate, so every
     * string this screen loads comes from the wrapped context.
     */
    @Override // android.view.ContextThemeWrapper
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(JsonHelper.wrap(context, new PreferenceReader(context).getLanguage()));
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults are applied only on a first creation, not when the activity is recreated from
        // saved state, such as after a rotation.
        if (savedInstanceState == null) {
            new PreferenceReader(this).applyDefaults();
        }
        // Keep the screen on, show over the lock screen and turn the screen on
        getWindow().addFlags(2621568);
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older releases use the window
        // flag instead.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true); setTurnScreenOn(true);
        } else {
            // Show when locked
            getWindow().addFlags(524288);
        }
        // Runs before the layout is bound, while binding is still null.
        AlarmUtils.runTask(new TaskRunner(this, 21));
        View view = getLayoutInflater().inflate(R.layout.activity_recheck, null, false);
        // missingId always names the view being looked up. For example, if the button and bar
        // exist but textView4 does not, the exception names textView4.
        int missingId = R.id.button;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button);
        if (button != null) {
            missingId = R.id.seekBar;
            CircularProgressBar bar = (CircularProgressBar) ViewBindings.findChildViewById(view, R.id.seekBar);
            if (bar != null) {
                missingId = R.id.textView4;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                if (textView4 != null) {
                    missingId = R.id.textView5;
                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                    if (textView5 != null) {
                        BindingHolder holder = new BindingHolder((ConstraintLayout) view, button, bar, textView4, textView5);
                        // The holder stores the root as first, the button as second and the
                        // progress bar as third; the casts below depend on this order.
                        this.binding = holder;
                        ((MaterialButton) holder.second).setOnClickListener(new ClickDispatcher(this, 7));
                        BindingHolder contentBinding = this.binding;
                        if (contentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        setContentView((ConstraintLayout) contentBinding.first);
                        // Animates the bar to 100 over 100000 ms, which is 100 seconds.
                        BindingHolder progressBinding = this.binding;
                        if (progressBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CircularProgressBar) progressBinding.third).setProgressWithAnimation(100.0f, 100000L);
                        // The listener is attached after the animation has started; it is built
                        // with this activity and the integer 4.
                        BindingHolder listenerBinding = this.binding;
                        if (listenerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((CircularProgressBar) listenerBinding.third).setOnProgressChangeListener(new IconSource(this, 4));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with that view's resource name in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

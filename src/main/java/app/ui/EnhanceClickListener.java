/*
 * Click handler for two buttons on the enhance screen. Kind 0 closes the activity; every other
 * kind asks to add the app's quick settings tile. On API 34 and later it calls
 * StatusBarManager.requestAddTileService, which shows the system's add-tile prompt and reports the
 * outcome to a TileServiceResultConsumer on the main thread. Below that level it only shows a
 * dialog built from the add-to-quick-settings title and description strings.
 */
package app.ui;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Build;
import com.sellefen.deLate.app.infrastructure.TileService;
import android.view.View;

import com.sellefen.deLate.app.EnhanceActivity;
import com.sellefen.deLate.app.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class EnhanceClickListener implements View.OnClickListener {
    public final int kind;

    public final EnhanceActivity activity;

    public EnhanceClickListener(EnhanceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            default: {
                EnhanceActivity ehcance = this.activity;
                int defaultValue = EnhanceActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(ehcance,"");

                // Only API 34 and later take the system prompt path; every lower level gets the
                // dialog in the else branch.
                if (Build.VERSION.SDK_INT >= 34) {
                    StatusBarManager status =
                        (StatusBarManager)
                        ehcance.getSystemService(
                            StatusBarManager.class
                    );

                    // getSystemService(Class) can return null; this check turns a null into a
                    // NullPointerException here.
                    Intrinsics.checkNotNullExpressionValue(status,"getSystemService(...)");

                    // The tile to add is identified by this app's TileService component. The label
                    // and icon below are what the system prompt displays.
                    ComponentName must1 =
                        new ComponentName(
                            ehcance,
                            TileService.class
                    );

                    String must2 =
                        ehcance.getString(
                            R.string.next_alarm
                    );

                    Icon must3 =
                        Icon.createWithResource(
                            /* context = */ ehcance,
                            R.drawable.ic_wakee
                    );

                    // The main executor makes the consumer's callback run on the UI thread.
                    java.util.concurrent.Executor must4 =
                        androidx.core.content.ContextCompat.getMainExecutor(ehcance);

                    // Kind 1 selects the consumer's behaviour for the result code the system
                    // passes back.
                    TileServiceResultConsumer must5 =
                        new TileServiceResultConsumer(1);

                    status.requestAddTileService(
                 /* name = */ must1,
                /* label = */ must2,
                 /* icon =*/ must3,
                 /* executor =*/ must4,
                /* consumer = */ must5
                    );

                } else {

                    // No buttons are set, so this dialog closes only by back or by tapping outside
                    // it, which AlertDialog allows by default.
                    MaterialAlertDialogBuilder advanced = new MaterialAlertDialogBuilder(
                         ehcance);

                    advanced.setTitle(R.string.add_wakee_to_quick_settings);
                    advanced.setMessage(R.string.add_wakee_to_quick_settings_desc);
                    advanced.show();

                }
                return;
            }
            case 0: {
                EnhanceActivity enhanced =
                    this.activity;

                int defaultValue = EnhanceActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(enhanced, "" );
                // Closes the activity without setting a result.
                enhanced.finish();
                return;
            }
        }
    }
}

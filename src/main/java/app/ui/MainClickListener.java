/*
 * Click handler for MainActivity whose behaviour is chosen by its id. Id 0 restarts the app, and
 * id 1 acts on the pager's current page. Id 2 opens a sleep-timer dialog that reuses the
 * quick-alarm layout. Any other id stops the player if it is running and resets the loading
 * indicator.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.RulerView;

import app.binding.QuickAlarmDialogBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {
    public final int id;
    public final MainActivity owner;

    public MainClickListener(MainActivity mainActivity, int index) {
        this.id = index;
        this.owner = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        MainActivity mainActivity = this.owner;
        switch (id) {
            case 0: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // restartApp never returns normally
                mainActivity.restartApp();
                throw null;
            }
            case 1: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                int currentItem = mainActivity.getBinding().viewPager.getCurrentItem();
                // Page 0 opens the editor with null, page 1 fires the activity's alarm-changed
                // callback, and any other page does nothing.
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        mainActivity.onAlarmChanged.invoke();
                    }
                } else {
                    mainActivity.openEditor(null);
                }
                break;
            }
            case 2: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(mainActivity);
                Ref.ObjectRef dialogBox = new Ref.ObjectRef();
                QuickAlarmDialogBinding dialogBinding = QuickAlarmDialogBinding.inflate(mainActivity.getLayoutInflater());
                ((LinearLayout) dialogBinding.ringtoneSettings).setVisibility(8);
                MaterialButton materialButton = (MaterialButton) dialogBinding.startButton;
                materialButton.setText(mainActivity.getString(R.string.start_sleep_timer));
                ((RulerView) dialogBinding.ruler).setOnChooseResulterListener(new RulerLabelUpdater(dialogBinding, mainActivity));
                // dialogBox is filled only after show(), so the start button's listener takes the
                // ref now and reads the dialog from it when clicked.
                materialButton.setOnClickListener(new ActionClickListener4(mainActivity, dialogBinding, dialogBox, 3));
                dialogBuilder.setView(dialogBinding.rootContainer);
                dialogBox.element = dialogBuilder.show();
                break;
            }
            default: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Player player = mainActivity.getPlayer();
                // The timer is cancelled only while playing, and the flag is cleared so a second
                // click does not cancel again. The indicator below is reset either way.
                if (player.playing) {
                    player.timer.cancel();
                    player.playing = false;
                }
                ((TextView) mainActivity.getBinding().loadingIndicator.progressText).setVisibility(8);
                ((ImageView) mainActivity.getBinding().loadingIndicator.progressIcon).setVisibility(0);
                break;
            }
        }
    }
}

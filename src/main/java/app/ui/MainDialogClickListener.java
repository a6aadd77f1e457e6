/*
 * Button handler for the activity's dialogs, with the action chosen by id. The actions are asking
 * for notification or audio permission, emailing a stored crash report, answering a rating prompt,
 * closing the activity, restarting the app, and relaunching the activity for an upgrade.
 * Preference flags are written here so that the prompts they control are not shown again.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.sellefen.deLate.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final MainActivity owner;

    public MainDialogClickListener(MainActivity mainActivity, int index) {
        this.id = index;
        this.owner = mainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int id = this.id;
        MainActivity mainActivity = this.owner;
        switch (id) {
            case 0: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialogInterface.dismiss();
                // Both permission requests in this class use request code 55.
                AlarmUtils.requestPermission(mainActivity, mainActivity, "android.permission.POST_NOTIFICATIONS", 55);
                break;
            }
            case 1: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The body is fixed text followed by the crash text saved under the crash key, or
                // nothing if no crash text is saved.
                String body = "\u0644\u0637\u0641\u0627 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a\u062a \u0631\u0648 \u0627\u06cc\u0646 \u067e\u0627\u06cc\u06cc\u0646 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0646 \u0648 \u0645\u062a\u0646 \u0627\u0644\u062d\u0627\u0642 \u0634\u062f\u0647 \u0631\u0648 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u062f\u0647 :\n\n\n"
                        + AlarmUtils.loadPref(mainActivity, "crash", "");
                Uri uri = Uri.parse("mailto:crashes@reports.example?subject=\u0627\u06cc \u0628\u0627\u0628\u0627 \u0628\u0627\u0632\u0645 \u06a9\u0631\u0634 \u06a9\u0631\u062f ...&body="
                        + body);
                Intent intent = new Intent("android.intent.action.SENDTO", uri);
                intent.addFlags(268435456);
                mainActivity.startActivity(Intent.createChooser(intent, "Send crash report via email"));
                // The saved crash text is cleared right after the chooser opens, even if no mail
                // is sent, so the report is offered only once.
                AlarmUtils.savePref(mainActivity, "crash", "");
                break;
            }
            case 2: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialogInterface.dismiss();
                AlarmUtils.savePref(mainActivity, "askToRate", Boolean.FALSE);
                try {
                    // The rating prompt is switched off before the attempt. If UiUpdateTask
                    // throws, the fallback is shown instead.
                    new UiUpdateTask(mainActivity, 0).run();
                } catch (Exception e) {
                    mainActivity.showRateFallback();
                }
                break;
            }
            case 3: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Declining only clears the flag, which stops the prompt from appearing again.
                dialogInterface.dismiss();
                AlarmUtils.savePref(mainActivity, "askToRate", Boolean.FALSE);
                break;
            }
            case 4: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.finish();
                break;
            }
            case 5: {
                int initialCode = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // From API 33, reading audio needs the media-audio permission; earlier versions
                // use the external-storage read permission.
                AlarmUtils.requestPermission(mainActivity, mainActivity, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE", 55);
                break;
            }
            case 6: {
                int initialCode = MainActivity.initialCode;
                // restartApp never returns normally
                mainActivity.restartApp();
                throw null;
            }
            default: {
                mainActivity.finish();
                // The current activity finishes, and a new MainActivity is started carrying the
                // upgrade action.
                Intent intent2 = new Intent(mainActivity, (Class<?>) MainActivity.class);
                intent2.setFlags(32768);
                intent2.setAction("upgrade");
                mainActivity.startActivity(intent2);
                break;
            }
        }
    }
}

package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.sellefen.deLate.app.MainActivity;

/**
 * Main-screen actions by kind: 0 opens this app's page in the store app so the user can rate it
 * (throws ActivityNotFoundException when no store app is there; callers fall back); 3 (posted
 * once a stored premium flag was revoked) tells that the subscription was cancelled, whose Restart
 * applies it; any other kind rebuilds the activity so a changed premium state shows.
 */
public final class UiUpdateTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public UiUpdateTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 has no catch here, so a missing store app reaches whoever runs this task.
        if (this.kind == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
        } else if (this.kind == 3) {
            new MainActionRunnable(activity, 4).run();
        } else {
            // onCreate reads the premium flag again, and a re-created screen gets a non-null saved
            // state, so the pending intent is not handled a second time.
            activity.recreate();
        }
    }
}

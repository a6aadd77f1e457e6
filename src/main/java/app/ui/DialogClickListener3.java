/*
 * Handles a dialog button press for one of two owners, chosen by mode. Mode 0 dismisses an
 * AlarmEditDialog, and any other mode asks, from a PanelFragment, for permission to read audio
 * files. The target is cast to the type its mode expects, so a target that doesn't match its mode
 * throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final View.OnCreateContextMenuListener target;
    public final int mode;
    public DialogClickListener3(View.OnCreateContextMenuListener target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        switch (this.mode) {
            case 0:
                Dialog dialog = (AlarmEditDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            default:
                PanelFragment fragment = (PanelFragment) this.target;
                int index = PanelFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.getContext();
                // A null context means the fragment is detached, and requireActivity would then
                // throw, so the request is skipped.
                if (context != null) {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // API 33 and later ask for the media-audio permission; older releases ask for
                    // the storage permission.
                    AlarmUtils.requestPermission(context, activity, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.READ_EXTERNAL_STORAGE", 55);
                }
        }

    }
}

/*
 * Dialog button handler for ChallengeFragment, where $r8$classId picks one of six actions. Ids 0
 * and 1 ask for audio file access and choose the permission by platform level; id 3 asks for the
 * camera and id 4 for activity recognition, all through AlarmUtils.requestPermission with request
 * code 55. Id 2 opens the sentences popup and closes the dialog, and any other id presses the
 * editor's save button in code. The which-button argument is never read.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.binding.AlarmEditorBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final ChallengeFragment this$0;

    public PermissionDialogClickListener(ChallengeFragment challengeFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = challengeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String audioPermission;
        String audioPermission2;
        switch (this.$r8$classId) {
            case 0:
                int i2 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Context context = this.this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                FragmentActivity activity = this.this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                // Android 13 (API 33) replaced broad storage reads with per-media permissions, so
                // older devices need READ_EXTERNAL_STORAGE and newer ones need READ_MEDIA_AUDIO.
                if (Build.VERSION.SDK_INT < 33) {
                    audioPermission = "android.permission.READ_EXTERNAL_STORAGE";
                } else {
                    audioPermission = "android.permission.READ_MEDIA_AUDIO";
                }
                // Request code 55 is shared by every permission request here, so the result
                // handler receives the same code for audio, camera and activity recognition.
                AlarmUtils.requestPermission(context, activity, audioPermission, 55);
                break;
            case 1:
                int i3 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Context context2 = this.this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                FragmentActivity activity2 = this.this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                if (Build.VERSION.SDK_INT < 33) {
                    audioPermission2 = "android.permission.READ_EXTERNAL_STORAGE";
                } else {
                    audioPermission2 = "android.permission.READ_MEDIA_AUDIO";
                }
                AlarmUtils.requestPermission(context2, activity2, audioPermission2, 55);
                break;
            case 2:
                int i4 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                this.this$0.showSentencesPopup();
                // Only this branch closes the dialog itself, after the popup has been shown.
                dialogInterface.dismiss();
                break;
            case 3:
                int i5 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Context context3 = this.this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                FragmentActivity activity3 = this.this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                // The camera permission needs no platform-level check, unlike the audio permission
                // above.
                AlarmUtils.requestPermission(context3, activity3, "android.permission.CAMERA", 55);
                break;
            case 4:
                int i6 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Context context4 = this.this$0.requireContext();
                Intrinsics.checkNotNullExpressionValue(context4, "requireContext(...)");
                FragmentActivity activity4 = this.this$0.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity4, "requireActivity(...)");
                AlarmUtils.requestPermission(context4, activity4, "android.permission.ACTIVITY_RECOGNITION", 55);
                break;
            default:
                int i7 = AlarmEditDialog.DEFAULT_THEME;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // binding is late-initialized, so a click before the editor view exists throws
                // here instead of doing nothing.
                AlarmEditorBaseBinding binding = this.this$0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // performClick runs the save button's own click handler, so saving follows the
                // same path as a user tap.
                binding.saveAlarmButton.performClick();
                break;
        }
    }
}

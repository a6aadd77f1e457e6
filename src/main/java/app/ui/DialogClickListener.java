/*
 * Click handler shared by three dialogs, with the dialog chosen by the mode given at construction.
 * Mode 0 names and saves a challenge, mode 1 appends a sentence to a pattern-lock holder, and any
 * other mode writes edited diary text onto a mood. Each branch casts the four Object fields to its
 * own types, so callers must pass them in the order that branch expects. A mismatch fails with
 * ClassCastException only when the button is clicked.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.sellefen.deLate.app.R;
import app.data.Mood;

import com.google.zxing.Result;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import app.todo.DiaryViewHolder;
import kotlin.jvm.functions.Function1;
import com.sellefen.deLate.app.lock.PatternLockHolder;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves; the meaning of the other fields depends on it.
    public final int mode;
    /**
     * The meaning of first through fourth depends on mode; see the casts at the top of each
     * branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DialogClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                {
                    // The title holder is read at click time, so it carries whatever text was put
                    // into it after this listener was built.
                    ObjectRef title = (ObjectRef) first;
                    ChallengeFragment fragment = (ChallengeFragment) second;
                    Result result = (Result) third;
                    Function1 callBack = (Function1) fourth;
                    // An empty title only shows a toast. Nothing is saved and the popup stays
                    // open, so the user can type a name and try again.
                    if (((CharSequence) title.element).length() == 0) {
                        Toast.makeText(fragment.requireContext(),
                                fragment.requireContext().getString(R.string.name_required), Toast.LENGTH_SHORT).show();
                    } else {
                        // The save runs on the fragment's lifecycle scope, so it is cancelled if
                        // the fragment is destroyed. The popup is closed right away without
                        // waiting for the save to finish.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new SettingWriteCoroutine(title, result, callBack, fragment).run(continuation));
                        PopupWindow popupWindow = fragment.challengesPopup;
                        popupWindow.dismiss();
                    }
                    return;
                }
            case 1:
                {
                    View x = (LinearLayout) first;
                    ChallengeFragment fragment = (ChallengeFragment) second;
                    PatternLockHolder slm = (PatternLockHolder) third;
                    RecyclerView recyclerView = (RecyclerView) fourth;
                    // Accepts 4 to 1000 characters inclusive. For example, 3 characters are
                    // rejected and 4 are accepted.
                    if (((EditText) x.findViewById(R.id.text)).getText().length() >= 4
                            && ((EditText) x.findViewById(R.id.text)).getText().length() <= 1000) {
                        String item = ((EditText) x.findViewById(R.id.text)).getText().toString();
                        // toMutableList builds a new list. The holder's current sentences are
                        // copied, the new one is appended, and the whole list is set back instead
                        // of the returned collection being changed in place.
                        ArrayList sentences = (ArrayList) CollectionsKt.toMutableList((Collection) slm.getSentences());
                        sentences.add(item);
                        slm.setSentences(sentences);
                        // Rebinds the recycler so the added sentence shows at once.
                        ChallengeFragment.bindSentences(recyclerView, slm, fragment);
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.invalid_input, Toast.LENGTH_SHORT).show();
                        // Only the rejected case dismisses the dialog explicitly here.
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    // Every mode other than 0 and 1 lands here.
                    Mood mood = (Mood) first;
                    app.todo.EditTextDiaryBinding view = (app.todo.EditTextDiaryBinding) second;
                    DiaryViewHolder diaryFragment = (DiaryViewHolder) third;
                    Function1 onDiaryEdited = (Function1) fourth;
                    // The same text goes into the mood and the diary view, then the callback
                    // receives the updated mood.
                    mood.diary = String.valueOf(((TextInputEditText) view.editText).getText());
                    diaryFragment.binding.diaryText.setText(String.valueOf(((TextInputEditText) view.editText).getText()));
                    onDiaryEdited.invoke(mood);
                    return;
                }
        }
    }
}

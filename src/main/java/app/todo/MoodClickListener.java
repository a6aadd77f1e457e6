/*
 * Handles taps on a diary entry's mood and text by opening a dialog for each. The constructor
 * picked by parameter order sets the mode. Context first gives mode 0, a mood picker of twelve
 * cards. LayoutInflater first gives mode 1, a text editor with a save button. Both dialogs pass
 * the mood, the owning DiaryViewHolder and onDiaryEdited on to the listeners that act on the
 * user's choice.
 */
package app.todo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.sellefen.deLate.app.R;

import java.util.Iterator;
import java.util.List;

import app.data.Mood;
import app.ui.AlarmUtils;
import app.ui.DialogClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class MoodClickListener implements View.OnClickListener {
    public final int mode;

    public final Context context;
    public final Mood mood;
    public final LayoutInflater inflater;
    public final Function1 onDiaryEdited;
    public final DiaryViewHolder owner;


    public MoodClickListener(Context context, LayoutInflater layoutInflater, Mood moodSelected, Function1 callback1, DiaryViewHolder moodHost) {
        this.mode = 0;
        this.context = context;
        this.inflater = layoutInflater;
        this.mood = moodSelected;
        this.onDiaryEdited = callback1;
        this.owner = moodHost;
    }

    public MoodClickListener(LayoutInflater layoutInflater, Context context, Mood mood, DiaryViewHolder moodHost, Function1 callback1) {
        this.mode = 1;
        this.inflater = layoutInflater;
        this.context = context;
        this.mood = mood;
        this.owner = moodHost;
        this.onDiaryEdited = callback1;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0: {
                // The dialog does not exist yet when the card listeners are built, so they share
                // this reference, which is filled right after create() and before show().
                Ref.ObjectRef dialogBox = new Ref.ObjectRef();
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.context);
                View moodList = this.inflater.inflate(R.layout.mood_list, null, false);
                // Each id must name a MaterialCardView in mood_list, or the cast or
                // setOnClickListener below fails. Every listener also gets the whole id list and
                // its own id.
                List array = java.util.Arrays.asList(new Integer[]{R.id.crying, R.id.angry, R.id.sick, R.id.anxious, R.id.sleepy, R.id.poker, R.id.worried, R.id.confused, R.id.calm, R.id.glad, R.id.happy, R.id.excited});

                Iterator iterator = array.iterator();
                while (iterator.hasNext()) {
                    int moodId = ((Number)iterator.next()).intValue();
                    View moodSet = moodList.findViewById(moodId);
                    MaterialCardView moodView = (MaterialCardView)moodSet;
                    MoodPickerClickListener moodOptionClickListener =
                            new MoodPickerClickListener(this.mood, array, moodId, this.onDiaryEdited, dialogBox, this.owner, this.context);

                    moodView.setOnClickListener(moodOptionClickListener);
                }

                dialogBuilder.setView(moodList);
                dialogBuilder.setTitle(R.string.change_mood);
                Dialog dialog = dialogBuilder.create();
                dialogBox.element = dialog;
                dialog.show();
                return;
            }
            default: {
                // Inflated without a parent, since the dialog hosts the view.
                View view = this.inflater.inflate(R.layout.edit_text_diary, null, false);


                int textId = R.id.text;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, textId);

                // The text field is required; without it a NullPointerException names the missing
                // resource.
                if (textInputEditText != null) {
                    EditTextDiaryBinding patternLockHolder = new EditTextDiaryBinding((LinearLayout) view, textInputEditText);
                    TextInputEditText diaryEditText = (TextInputEditText) patternLockHolder.text;
                    AlarmUtils.showKeyboard(diaryEditText);
                    MaterialAlertDialogBuilder dialogBuilder2 = new MaterialAlertDialogBuilder(this.context);
                    dialogBuilder2.setView((LinearLayout) patternLockHolder.root);
                    // Only a positive button is set. Its listener receives the mood, the binding
                    // holding the text field, the owner, the callback and the code 2.
                    dialogBuilder2.setPositiveButton(R.string.save, new DialogClickListener(this.mood, patternLockHolder, this.owner, this.onDiaryEdited, 2));
                    dialogBuilder2.show();


                } else {
                    String LabelText = view.getResources().getResourceName(textId);
                    throw new NullPointerException("Missing required view with ID: ".concat(LabelText));
                }


            }
        }
    }

}

/*
 * Handles a tap on one choice in a mood picker dialog for a diary card. The click stores the
 * chosen mood on the shared Mood, reports it through onDiaryEdited, closes the dialog held in a
 * Ref.ObjectRef, and redraws the card's icon and description right away. This means the card
 * matches the new mood without waiting for the adapter to rebind it.
 */
package app.todo;

import android.content.Context;
import android.view.View;

import com.sellefen.deLate.app.R;

import java.util.List;

import android.app.Dialog;
import app.binding.DiaryCardBinding;
import app.data.Mood;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class MoodPickerClickListener implements View.OnClickListener {
    public final int $index;
    public final Mood $mood;
    public final List $items;
    public final Function1 $onDiaryEdited;
    public final Ref.ObjectRef $dialogBox;
    public final DiaryViewHolder this$0;
    public final Context $context;


    public MoodPickerClickListener(Mood mood, List list, int i, Function1 callback1, Ref.ObjectRef dialogBox, DiaryViewHolder diaryViewHolder, Context context) {
        this.$index = i;
        this.$mood = mood;
        this.$onDiaryEdited = callback1;
        this.$dialogBox = dialogBox;
        this.this$0 = diaryViewHolder;
        this.$context = context;
        this.$items = list;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.$mood, "$mood");
        Intrinsics.checkNotNullParameter(this.$items, "$items");
        Intrinsics.checkNotNullParameter(this.$onDiaryEdited, "$onDiaryEdited");
        Intrinsics.checkNotNullParameter(this.$dialogBox, "$dialogBox");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        Intrinsics.checkNotNullParameter(this.$context, "$context");
        // The stored mood becomes the position of $index within $items. Example: with items [7, 3,
        // 9] and index 3, the mood is 1. If $index is not in the list, indexOf gives -1, which the
        // tables below show as no saved mood.
        this.$mood.mood = this.$items.indexOf(Integer.valueOf(this.$index));
        // The callback receives the updated Mood before the dialog closes and before the card is
        // redrawn.
        this.$onDiaryEdited.invoke(this.$mood);
        // The dialog reference is read at click time; when its element is null, nothing is
        // dismissed.
        Dialog dialog = (Dialog) this.$dialogBox.element;
        if (dialog != null) {
            dialog.dismiss();
        }
        DiaryCardBinding diaryCardBinding = this.this$0.binding;
        // These are the same 12-entry icon and string tables the diary adapter uses, so the card
        // looks the way a rebind would draw it.
        diaryCardBinding.icon.setImageResource(this.$mood.mood == -1 ? R.drawable.ic_q
                : ((Number) java.util.Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.mood_crying),
                Integer.valueOf(R.drawable.mood_angry), Integer.valueOf(R.drawable.mood_sick),
                Integer.valueOf(R.drawable.mood_anxious), Integer.valueOf(R.drawable.mood_sleepy),
                Integer.valueOf(R.drawable.mood_poker), Integer.valueOf(R.drawable.mood_worried),
                Integer.valueOf(R.drawable.mood_confused), Integer.valueOf(R.drawable.mood_calm),
                Integer.valueOf(R.drawable.mood_glad), Integer.valueOf(R.drawable.mood_happy),
                Integer.valueOf(R.drawable.mood_excited)}).get(this.$mood.mood)).intValue());
        String string = this.$context.getString(this.$mood.mood == -1 ? R.string.no_saved_mood
                : ((Number) java.util.Arrays.asList(new Integer[]{Integer.valueOf(R.string.crying), Integer.valueOf(R.string.angry),
                Integer.valueOf(R.string.sick), Integer.valueOf(R.string.anxious), Integer.valueOf(R.string.sleepy),
                Integer.valueOf(R.string.poker), Integer.valueOf(R.string.worried), Integer.valueOf(R.string.confused),
                Integer.valueOf(R.string.calm), Integer.valueOf(R.string.glad), Integer.valueOf(R.string.happy),
                Integer.valueOf(R.string.excited)}).get(this.$mood.mood)).intValue());
        diaryCardBinding.description.setText(string);
    }
}

package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.sellefen.deLate.app.R;

import kotlinx.coroutines.BuildersKt;
import app.data.Todo;
import kotlin.jvm.internal.Intrinsics;

public final class NameInputDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final PanelFragment fragment;
    public final Todo item;
    public final EditText labelInput;
    public final androidx.recyclerview.widget.RecyclerView.Adapter layoutManager;

    public NameInputDialogListener(EditText editText, PanelFragment panelFragment, Todo todo, EditText editText2, androidx.recyclerview.widget.RecyclerView.Adapter layoutManager) {
        this.input = editText;
        this.fragment = panelFragment;
        this.item = todo;
        this.labelInput = editText2;
        this.layoutManager = layoutManager;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Todo todo = this.item;
        EditText labelInput = this.labelInput;
        androidx.recyclerview.widget.RecyclerView.Adapter layoutManager = this.layoutManager;
        int defaultIndex = PanelFragment.defaultIndex;
        PanelFragment panelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        EditText input = this.input;
        CharSequence text = input.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Only the first field is checked, so the label field may be empty and is passed on
        // unchanged.
        if (text.length() == 0) {
            Toast.makeText(panelFragment.requireContext(), R.string.invalid_input, 0).show();
            dialogInterface.dismiss();
        } else {
            dialogInterface.dismiss();
            // The dialog is dismissed before the launch, so the coroutine reads both fields after
            // the dialog has closed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(panelFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveItemCoroutine(todo, input, labelInput, panelFragment, layoutManager, null));
        }
    }
}

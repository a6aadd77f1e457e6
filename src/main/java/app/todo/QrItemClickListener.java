/*
 * Handles clicks on one QR code row held by a QrViewHolder; the int given at construction picks
 * the action. It keeps the holder's selectedItems list in step with deletes and checkbox state. It
 * reports changes through the holder's onDelete and onEdit functions, or copies the code's value
 * to the clipboard with the label "QR Code".
 */
package app.todo;

import android.content.Context;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

import app.data.Qr;
import app.ui.AlarmUtils;
import kotlin.jvm.internal.Intrinsics;

public final class QrItemClickListener implements View.OnClickListener {
    // 0 deletes the code, 1 toggles its selection, anything else copies it
    public final int mode;
    public final QrViewHolder this$0;
    public final Qr $qr;

    public QrItemClickListener(QrViewHolder owner, Qr element, int mode) {
        this.mode = mode;
        this.this$0 = owner;
        this.$qr = element;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$qr, "$qr");
                // The code leaves the selection before onDelete runs, so the callback does not see
                // a deleted code still selected.
                this.this$0.selectedItems.remove(this.$qr);
                this.this$0.onDelete.invoke(this.$qr);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$qr, "$qr");
                // The checkbox state is read when the click is handled and decides whether the
                // code is added to or removed from the selection.
                boolean checked = ((MaterialCheckBox) this.this$0.binding.checkbox).isChecked();
                List<Qr> selectedItems = this.this$0.selectedItems;
                if (checked) {
                    selectedItems.add(this.$qr);
                } else {
                    selectedItems.remove(this.$qr);
                }
                // onEdit is called after the selection list has been updated, for both checked and
                // unchecked.
                this.this$0.onEdit.invoke();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$qr, "$qr");
                Context context = this.this$0.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                AlarmUtils.copyToClipboard(context, "QR Code", this.$qr.qrValue);
                return;
            }
        }
    }
}

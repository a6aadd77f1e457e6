/*
 * Holds the six views of one QR chooser row, each passed in already found and kept final, so the
 * binding looks up no views itself. getRoot returns the row layout for the ViewBinding contract.
 */
package app.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * View binding of one qr_chooser_qr_item row, built by MixedListAdapter (mode 1) after it has
 * found each view by id.
 */
public final class QrChooserQrItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialCheckBox checkbox;
    public final ImageView copy;
    public final ImageView delete;
    public final TextView downloading;
    public final TextView name;

    /**
     * Arguments go in field order, and copy and delete are both ImageViews, so passing them in the
     * wrong order still compiles yet swaps the two icons.
     */
    public QrChooserQrItemBinding(RelativeLayout root, MaterialCheckBox checkbox, ImageView copy, ImageView delete, TextView downloading, TextView name) {
        this.root = root;
        this.checkbox = checkbox;
        this.copy = copy;
        this.delete = delete;
        this.downloading = downloading;
        this.name = name;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

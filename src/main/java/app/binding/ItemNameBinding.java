/*
 * Holds the delete and name views of a list-item layout as plain Views; a subclass maps the layout
 * and passes both in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemNameBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View delete;

    @NonNull
    public final View name;

    public ItemNameBinding(View _root, View delete, View name) {
        super(null, _root, 0);
        this.delete = delete;
        this.name = name;
    }

}

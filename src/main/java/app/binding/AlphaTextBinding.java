/*
 * Binds a text and an alpha value onto one TextView, which is the layout's only view. setAlpha
 * stores the value, marks bit 0x4 dirty and requests a rebind. executeBindings copies and clears
 * the flags under the lock, then writes only the parts whose mask matches. The constructor sets
 * bit 0x8, which is in both masks, so the first pass writes both text and alpha.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

public final class AlphaTextBinding extends AlphaTextBindingBase {

    public final TextView textView;
    public long dirtyFlags;

    public AlphaTextBinding(final View view) {
        super(view);
        this.dirtyFlags = (long) -1;
        final Object[] mapBindings = mapBindings(null, view, 1, null, null);
        this.textView = (TextView) mapBindings[0];
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        final String text = this.text;
        final Float alpha = this.alpha;
        // Text is rewritten when bit 0x1 or 0x8 is set, and alpha when bit 0x4 or 0x8 is set;
        // after only setAlpha the flags are 0x4, which gives textDirty 0 and alphaDirty 4.
        final long textDirty = dirtyFlags & 0x9L;
        final long alphaDirty = dirtyFlags & 0xCL;
        // A null alpha leaves 0.0f here, so the view is drawn fully transparent.
        float floatValue = 0.0f;
        if (alphaDirty != 0x0L && alpha != null) {
            floatValue = alpha;
        }
        if (textDirty != 0x0L) {
            final TextView textView = this.textView;
            final CharSequence text2 = textView.getText();
            // The write is skipped when both refer to the same object, or when the new text is
            // null and the view already shows nothing.
            if (text != text2 && (text != null || text2.length() != 0)) {
                if ((Object) text instanceof Spanned) {
                    if (!text.equals(text2)) {
                        textView.setText(text);
                    }
                } else {
                    // compare character by character before replacing the text
                    boolean changed = true;
                    // The text counts as unchanged only when both are null, or when both have the
                    // same length and the same characters; "abc" against a shown "abd" differs at
                    // index 2 and is set.
                    if ((text == null) == (text2 == null)) {
                        if (text != null) {
                            final int length = text.length();
                            if (length == text2.length()) {
                                changed = false;
                                for (int i = 0; i < length; i++) {
                                    if (text.charAt(i) != text2.charAt(i)) {
                                        changed = true;
                                        break;
                                    }
                                }
                            }
                        } else {
                            changed = false;
                        }
                    }
                    if (changed) {
                        textView.setText(text);
                    }
                }
            }
        }
        // View.setAlpha needs API level 11, hence the SDK check.
        if (alphaDirty != 0x0L && getBuildSdkInt() >= 11) {
            this.textView.setAlpha(floatValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void setAlpha(final Float alpha) {
        this.alpha = alpha;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        synchronized (this) {
        }
        this.requestRebind();
    }
}

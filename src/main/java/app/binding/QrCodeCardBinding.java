/*
 * Binds the QR code card layout to ConfirmDialogBinding, passing up the name text, ready button
 * and replace text from slots 3 to 5. The card and preview image get no field. No data is bound,
 * so the dirty flags only mark the pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.sellefen.deLate.app.R;

public final class QrCodeCardBinding extends ConfirmDialogBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdIndex.put(R.id.card_qr, 1);
        viewIdIndex.put(R.id.qr_preview, 2);
        viewIdIndex.put(R.id.qr_name, 3);
        viewIdIndex.put(R.id.qr_ready, 4);
        viewIdIndex.put(R.id.replaceChallenge, 5);
    }

    public QrCodeCardBinding(View view) {
        // The slot count of 6 is the highest mapped index, 5, plus one; slot 0 is the root
        // LinearLayout.
        this(view, mapBindings(null, view, 6, null, viewIdIndex));
    }

    private QrCodeCardBinding(View view, Object[] objArr) {
        super(view, (TextView) objArr[3], (Button) objArr[4], (TextView) objArr[5]);
        // Views without a field of their own are still cast to check their types.
        CardView qrCard = (CardView) objArr[1];
        ImageView qrPreview = (ImageView) objArr[2];
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

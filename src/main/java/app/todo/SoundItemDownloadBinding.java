package app.todo;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of one sound_item_download row, built by SoundListAdapter (type 0) after it has
 * found each view by id. The fields keep the one-letter names its readers use.
 */
public final class SoundItemDownloadBinding implements ViewBinding {
    /** The row itself. */
    public final RelativeLayout a;
    /** R.id.background */
    public final CardView b;
    /** R.id.download: the download button. */
    public final ImageView c;
    /** R.id.downloading: shown while the download runs. */
    public final TextView d;
    /** R.id.name */
    public final TextView e;

    /**
     * downloading and name are both TextViews, so passing them swapped compiles without any error.
     */
    public SoundItemDownloadBinding(RelativeLayout root, CardView background, ImageView download, TextView downloading, TextView name) {
        this.a = root;
        this.b = background;
        this.c = download;
        this.d = downloading;
        this.e = name;
    }

    @Override
    public RelativeLayout getRoot() {
        // getRoot returns a, the row layout used as the list item.
        return a;
    }
}

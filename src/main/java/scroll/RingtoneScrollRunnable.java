/*
 * Looks up the ringtone's position in one section of the chooser with indexOf and smoothly scrolls
 * that section's RecyclerView to it. The fragment's sections and recyclerViews lists are read with
 * the same section index.
 */
package scroll;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneChooserFragment;

/** Scrolls one section of the ringtone chooser to a selected ringtone. */
public final class RingtoneScrollRunnable implements Runnable {
    public final Ringtone ringtone;
    public final RingtoneChooserFragment fragment;
    public final int section;

    public RingtoneScrollRunnable(Ringtone ringtone, RingtoneChooserFragment fragment, int section) {
        this.ringtone = ringtone;
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void run() {
        int position = ((List<?>) fragment.sections.get(section)).indexOf(ringtone);
        // indexOf gives -1 when the ringtone is not in the section, and then nothing scrolls.
        if (position >= 0) {
            ((RecyclerView) fragment.recyclerViews.get(section)).smoothScrollToPosition(position);
        }
    }
}

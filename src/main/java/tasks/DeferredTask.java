package tasks;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneChooserFragment;

/**
 * Work posted on a view once it is laid out, chosen by kind. 4: a section of the ringtone chooser
 * scrolls to its first selected ringtone (views = the chooser's lists, index = the section).
 */
public final class DeferredTask implements Runnable {
    public final Object views;
    public final int index;
    public final Object target;
    public final int kind;

    public DeferredTask(Object views, int index, Object target, int kind) {
        this.views = views;
        this.index = index;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                RingtoneChooserFragment fragment = (RingtoneChooserFragment) target;
                // This cast is unchecked; a section holding anything but Ringtone fails only when
                // an element is read.
                List<Ringtone> section = (List<Ringtone>) fragment.sections.get(index);
                for (int i = 0; i < section.size(); i++) {
                    // Only the first selected ringtone counts, and the list jumps there without
                    // animation; a section with none stays where it is.
                    if (section.get(i).selected) {
                        ((RecyclerView) ((List<?>) views).get(index)).scrollToPosition(i);
                        return;
                    }
                }
                return;
            }
            // Any other kind does nothing.
            default:
                return;
        }
    }
}

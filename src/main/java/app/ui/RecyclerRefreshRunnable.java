/*
 * Refills a SoundFragment's sound list into the given RecyclerView when run, using the presenter
 * and view captured at construction; every mode makes the same populateSounds call, so the mode
 * does not change the result.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRefreshRunnable implements Runnable {
    public final int mode;
    public final SoundFragment presenter;
    public final RecyclerView recyclerView;

    public RecyclerRefreshRunnable(SoundFragment presenter, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SoundFragment.populateSounds(this.presenter, this.recyclerView);
                break;
            default:
                SoundFragment.populateSounds(this.presenter, this.recyclerView);
        }
    }
}

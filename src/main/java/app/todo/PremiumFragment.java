/*
 * RecyclerView holder for one sound item in a sound mix list. It keeps the item's binding, the
 * SoundMix being edited, the list of (sound id, MediaPlayer) pairs, the premium flag, the activity
 * and the counter text view. SoundClickListener reads and changes this state when the item is
 * tapped. findPlayer finds the player already created for a sound id.
 */
package app.todo;

import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.MainActivity;

import java.util.Iterator;
import java.util.List;

import app.binding.SoundItemBaseBinding;
import app.data.SoundMix;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class PremiumFragment extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final SoundItemBaseBinding binding;
    public final SoundMix soundMix;
    public final List mediaPlayers;
    public final boolean premium;
    public final MainActivity activity;
    public final TextView counter;

    public PremiumFragment(SoundItemBaseBinding binding, SoundMix soundMix, List mediaPlayers, boolean premium, MainActivity activity, TextView counterTextView, CoordinatorLayout coordinateLayout) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(soundMix, "soundMix");
        Intrinsics.checkNotNullParameter(mediaPlayers, "mediaPlayers");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(counterTextView, "counterTextView");
        Intrinsics.checkNotNullParameter(coordinateLayout, "coordinateLayout");
        this.binding = binding;
        this.soundMix = soundMix;
        this.mediaPlayers = mediaPlayers;
        this.premium = premium;
        this.activity = activity;
        this.counter = counterTextView;
    }

    /**
     * Walks mediaPlayers in order and stops at the first pair whose first element equals id. It
     * returns that pair's MediaPlayer, or null when no pair matches.
     */
    public final MediaPlayer findPlayer(String id) {
        Object next;
        Iterator it = mediaPlayers.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((Pair) next).getFirst(), id)) {
                break;
            }
        }
        Pair downloadProgress = (Pair) next;
        if (downloadProgress != null) {
            return (MediaPlayer) downloadProgress.getSecond();
        }
        return null;
    }
}

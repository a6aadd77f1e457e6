package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds one challenge_preview_item row of ChallengeAdapter: onItemSelected gets the row position
 * when its delete icon is tapped, bindTitle fills the title view of a QR challenge from its code id.
 */
public final class ChallengeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Receives the row position, not the challenge, so the caller must map it through the
     * adapter's list.
     */
    public final Function1 onItemSelected;
    public final Function2 bindTitle;

    public ChallengeViewHolder(View view, Function1 onItemSelected, Function2 bindTitle) {
        super(view);
        this.onItemSelected = onItemSelected;
        this.bindTitle = bindTitle;
    }
}

package androidx.appcompat.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View binding of the ringtone chooser card, under the shrunk name the chooser uses: [b] the card,
 * [c] the message row shown instead of a list that can't be shown, [d] its text and [e] its action
 * button. Also the three section cards (app ringtones, device sounds, shared-storage audio) and
 * the three lists. The card has no layout resource; it is built here.
 */
public final class h4_2 {
    public final MaterialCardView b;
    public final LinearLayout c;
    /** The message row; the same view as c. */
    public final LinearLayout error;
    public final TextView d;
    public final MaterialButton e;
    public final List<MaterialCardView> sectionCards;
    public final List<RecyclerView> lists;

    private h4_2(MaterialCardView b, LinearLayout c, TextView d, MaterialButton e,
            List<MaterialCardView> sectionCards, List<RecyclerView> lists) {
        this.b = b;
        this.c = c;
        // error and c hold the same row, so hiding or showing it through either field affects
        // both.
        this.error = c;
        this.d = d;
        this.e = e;
        this.sectionCards = sectionCards;
        this.lists = lists;
    }

    public MaterialCardView getRoot() {
        return b;
    }

    /** Builds the chooser card; with [attach] it is added to [parent] (when there is one). */
    public static h4_2 d(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        Context context = inflater.getContext();
        // Every view here is built in code and has no id. Callers reach them only through the
        // fields of this object.
        MaterialCardView card = new MaterialCardView(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        card.addView(content);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(tabs);
        List<MaterialCardView> sectionCards = new ArrayList<>();
        int[] labels = {R.string.ringtone_section_app, R.string.ringtone_section_device, R.string.ringtone_section_music};
        for (int label : labels) {
            MaterialCardView sectionCard = new MaterialCardView(context);
            TextView text = new TextView(context);
            text.setText(label);
            text.setGravity(Gravity.CENTER);
            // Padding is given in raw pixels, 16 on each side, not in dp.
            text.setPadding(16, 16, 16, 16);
            sectionCard.addView(text);
            // A width of 0 with weight 1 gives the three section cards equal shares of the row.
            tabs.addView(sectionCard, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            sectionCards.add(sectionCard);
        }

        LinearLayout message = new LinearLayout(context);
        message.setOrientation(LinearLayout.VERTICAL);
        // The message row and all three lists start hidden, and the chooser decides which one to
        // show.
        message.setVisibility(android.view.View.GONE);
        // The "try again" handler (RingtoneClickHandler 1) names what it fetches by this tag.
        message.setTag("ringtones");
        TextView messageText = new TextView(context);
        MaterialButton action = new MaterialButton(context);
        message.addView(messageText);
        message.addView(action);
        content.addView(message);

        List<RecyclerView> lists = new ArrayList<>();
        // lists.get(i) goes with sectionCards.get(i), both in the order of labels: app, device,
        // shared storage.
        for (int i = 0; i < 3; i++) {
            RecyclerView list = new RecyclerView(context);
            list.setVisibility(android.view.View.GONE);
            content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lists.add(list);
        }
        // Without attach, or with a null parent, the card is not added anywhere and the caller
        // must add getRoot() itself.
        if (attach && parent != null) {
            parent.addView(card);
        }
        return new h4_2(card, message, messageText, action, sectionCards, lists);
    }
}

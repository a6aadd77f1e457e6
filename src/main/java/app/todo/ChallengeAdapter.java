/*
 * Shows a list of alarm challenges, each stored as a string that AlarmUtils.parseChallenge turns
 * into a CompositeKey. The key's major number picks the title, description and icon of a row. For
 * some types the minor number, label or build then fills a more specific title. Rows slide in from
 * the left and fade in when bound, either all in a staggered sequence or only the selected row,
 * depending on selectionIndex.
 */
package app.todo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import app.data.CompositeKey;
import app.query.IconSource;
import app.ui.AlarmFieldUpdater;
import app.ui.CallbackAdapter;
import app.ui.ClickActionListener;
import app.ui.callbacks.ModelListener;
import app.ui.AlarmUtils;
import com.sellefen.deLate.app.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ChallengeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List challenges;
    public final Function1 onMissionDelete;
    public final Function2 onSelected;
    /** The callback the view holders call with a tapped title and its position; the same as onSelected. */
    public final Function2 textCallback;
    /**
     * Which row animates on bind: -1 stands for the last row, 0 makes every row animate in turn,
     * and any other value animates only the row at that position.
     */
    public final int selectionIndex;

    public ChallengeAdapter(Context context, ArrayList arrayList, ModelListener modelListener, AlarmFieldUpdater alarmFieldUpdater, int n) {
        this.context = context;
        this.challenges = arrayList;
        this.onMissionDelete = modelListener;
        this.onSelected = alarmFieldUpdater;
        this.textCallback = alarmFieldUpdater;
        this.selectionIndex = n;
    }

    @Override
    public final int getItemCount() {
        return this.challenges.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChallengeViewHolder challengeViewHolder = (ChallengeViewHolder) viewHolder;
        int selected = this.selectionIndex;
        // -1 is resolved against the current size on each bind, so with 4 challenges it becomes 3
        // and the last row animates.
        if (selected == -1) {
            selected = this.challenges.size() - 1;
        }
        // Each element must be a String. Parsing it once lets every switch below read the same
        // major, minor, label and build.
        CompositeKey challenge = AlarmUtils.parseChallenge((String) this.challenges.get(position));
        View itemView = challengeViewHolder.itemView;
        // Staggered entrance: each row starts 220 px to the left and invisible. It then slides and
        // fades in after position * 300 + 300 ms, so rows 0, 1 and 2 start at 300, 600 and 900 ms.
        if (selected == 0) {
            itemView.setTranslationX(-220.0f);
            itemView.setAlpha(0.0f);
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(itemView, "translationX", new float[]{-220.0f, 0.0f});
            long delay = position * 300 + 300;
            slideAnimator.setStartDelay(delay);
            slideAnimator.setDuration(650L);
            slideAnimator.start();
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(itemView, "alpha", new float[]{0.0f, 1.0f});
            fadeAnimator.setDuration(500L);
            fadeAnimator.setStartDelay(delay);
            fadeAnimator.start();
        } else if (selected == position) {
            itemView.setTranslationX(-220.0f);
            itemView.setAlpha(0.0f);
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(itemView, "translationX", new float[]{-220.0f, 0.0f});
            slideAnimator.setDuration(650L);
            slideAnimator.start();
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(itemView, "alpha", new float[]{0.0f, 1.0f});
            fadeAnimator.setDuration(500L);
            fadeAnimator.start();
        }
        ((ImageView) itemView.findViewById(R.id.missionDelete)).setOnClickListener(new ClickActionListener(position, 2, challengeViewHolder));
        TextView nameView = (TextView) itemView.findViewById(R.id.missionName);
        String name;
        // Base title per major type. Types 6, 7 and unknown types start empty here. Case 0 ends
        // the switch, so it needs no break.
        switch (challenge.major) {
            default: {
                name = "";
                break;
            }
            case 5: {
                name = this.context.getString(R.string.light);
                break;
            }
            case 4: {
                name = this.context.getString(R.string.Walk);
                break;
            }
            case 3: {
                name = this.context.getString(R.string.math);
                break;
            }
            case 2: {
                name = this.context.getString(R.string.type);
                break;
            }
            case 1: {
                name = this.context.getString(R.string.shake);
                break;
            }
            case 0: {
                name = this.context.getString(R.string.qr);
            }
        }
        nameView.setText(name);
        TextView descView = (TextView) itemView.findViewById(R.id.missionDesc);
        String description;
        // Descriptions cover types 0 to 7; any other major leaves the text empty.
        switch (challenge.major) {
            default: {
                description = "";
                break;
            }
            case 7: {
                description = this.context.getString(R.string.keep_touching_to_dismiss_the_alarm);
                break;
            }
            case 6: {
                description = this.context.getString(R.string.draw_the_pattern_to_dismiss);
                break;
            }
            case 5: {
                description = this.context.getString(R.string.light_challenge_desc);
                break;
            }
            case 4: {
                description = this.context.getString(R.string.walk_d);
                break;
            }
            case 3: {
                description = this.context.getString(R.string.math_d);
                break;
            }
            case 2: {
                description = this.context.getString(R.string.type_d);
                break;
            }
            case 1: {
                description = this.context.getString(R.string.shake_d);
                break;
            }
            case 0: {
                description = this.context.getString(R.string.qr_d);
            }
        }
        descView.setText(description);
        ImageView iconView = (ImageView) itemView.findViewById(R.id.missionIcon);
        int icon;
        // The icon falls back to ic_qr for type 0 and for any unknown type, since 0 has no case of
        // its own. Case 1 is last, so it needs no break.
        switch (challenge.major) {
            default: {
                icon = R.drawable.ic_qr;
                break;
            }
            case 7: {
                icon = R.drawable.ic_touch;
                break;
            }
            case 6: {
                icon = R.drawable.ic_pattern;
                break;
            }
            case 5: {
                icon = R.drawable.ic_light;
                break;
            }
            case 4: {
                icon = R.drawable.ic_walk;
                break;
            }
            case 3: {
                icon = R.drawable.ic_calc;
                break;
            }
            case 2: {
                icon = R.drawable.ic_keyboard;
                break;
            }
            case 1: {
                icon = R.drawable.ic_vibrate;
            }
        }
        iconView.setImageResource(icon);
        // Types 0, 2, 4, 5, 6 and 7 replace the title just set, while types 1 and 3 keep the plain
        // name from the first switch. For example, a type 4 key with minor 500 shows the Walk_step
        // string formatted with 500.
        int type = challenge.major;
        if (type != 0) {
            if (type != 2) {
                if (type != 4) {
                    if (type != 5) {
                        if (type != 6) {
                            if (type == 7) {
                                TextView titleView = (TextView) itemView.findViewById(R.id.missionName);
                                titleView.setText(this.context.getString(R.string.touch_xtimes, challenge.minor));
                            }
                        } else {
                            TextView titleView = (TextView) itemView.findViewById(R.id.missionName);
                            // The pattern title takes minor in both format slots.
                            String title = this.context.getString(R.string.pattern_name, challenge.minor, challenge.minor);
                            titleView.setText(title);
                        }
                    } else {
                        TextView titleView = (TextView) itemView.findViewById(R.id.missionName);
                        String title = this.context.getString(R.string.light_challenge, challenge.minor);
                        titleView.setText(title);
                    }
                } else {
                    TextView titleView = (TextView) itemView.findViewById(R.id.missionName);
                    String title = this.context.getString(R.string.Walk_step, challenge.minor);
                    titleView.setText(title);
                }
            } else {
                TextView titleView = (TextView) itemView.findViewById(R.id.missionName);
                int textRes;
                // The label picks the wording of a typing challenge. "RND&" and "QUOTE&" must
                // match exactly, and an empty label means random text. "CUSTOM&" is matched as a
                // prefix, so "CUSTOM&abc" gives custom_text, and anything else falls back to
                // random text.
                switch (challenge.label) {
                    case "RND&":
                        textRes = R.string.custom_sentences;
                        break;
                    case "":
                        textRes = R.string.random_text;
                        break;
                    case "QUOTE&":
                        textRes = R.string.motivation_text;
                        break;
                    default:
                        textRes = challenge.label.startsWith("CUSTOM&") ? R.string.custom_text : R.string.random_text;
                        break;
                }
                String textKind = this.context.getString(textRes);
                // type_name then wraps that wording, so the title is the type template filled with
                // the chosen kind.
                String title = this.context.getString(R.string.type_name, textKind);
                titleView.setText(title);
            }
        } else {
            // QR challenges hand the title view and the key's build value to the holder's
            // bindTitle function instead of setting text here.
            View titleView = itemView.findViewById(R.id.missionName);
            challengeViewHolder.bindTitle.invoke(titleView, challenge.build);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself; passing the
        // parent lets the layout params of challenge_preview_item apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.challenge_preview_item, recyclerView, false);
        // Each holder gets helpers built around this adapter with the codes 5 and 1. For QR rows,
        // onBindViewHolder later calls the holder's bindTitle.
        return new ChallengeViewHolder(view, new IconSource(this, 5), new CallbackAdapter(this, 1));
    }
}

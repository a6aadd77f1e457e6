/*
 * Serves two kinds of list, chosen by the type given at construction. Type 0 shows timer cards
 * built from TimerEntry objects. Any other type shows seven weekday badges, with the same list
 * read as the set of repeat days. getItemViewType returns the stored type, so the viewType passed
 * to onCreateViewHolder always agrees with the switch in onBindViewHolder. Timer rows send button
 * clicks through TimerActionListener to the callback in each TimerHolder, and weekday rows pass
 * clicks to ClickDispatcher.
 */
package app.todo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlphaTextBinding;
import app.binding.AlphaTextBindingBase;
import app.binding.TimerCardBinding;
import app.ui.clicks2.ClickDispatcher;
import app.timer.TimerEntry;
import app.ui.AlarmUtils;
import app.ui.NoOpClickListener;

import androidx.databinding.DataBindingUtil;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TimerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List timers;
    /**
     * Handed to every holder; timer rows invoke it with action objects.
     */
    public final Function1 onRepeat;
    public final int viewType;

    /**
     * Both branches store the same values; only the label in the null check differs.
     */
    public TimerAdapter(Context context, List timers, Function1 onSelect, int type) {
        super();
        this.viewType = type;
        switch (type) {
            default: {
                Intrinsics.checkNotNullParameter(timers, "timers");
                this.context = context;
                this.timers = timers;
                this.onRepeat = onSelect;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(timers, "repeats");
                this.context = context;
                this.timers = timers;
                this.onRepeat = onSelect;
                break;
            }
        }
    }

    /** Rows are timer cards (type 0) or weekday badges (type 1), as onCreateViewHolder builds them. */
    @Override
    public final int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return timers.size();
            default:
                // Weekday mode always has seven rows, whatever the list's size.
                return 7;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                TimerHolder h = (TimerHolder) holder;
                TimerEntry timer = (TimerEntry) timers.get(position);
                Intrinsics.checkNotNullParameter(timer, "timer");
                TimerCardBinding binding = h.binding;
                // Both branches below replace this listener, so the pause/resume button ends up
                // with the listener that matches timer.enabled.
                binding.timerPauseResume.setOnClickListener(new NoOpClickListener(4));
                TimerActionListener deleteListener = new TimerActionListener(h, timer, 0);
                binding.delete.setOnClickListener(deleteListener);
                binding.reset.setOnClickListener((View.OnClickListener) (new TimerActionListener(h, timer, 1)));
                binding.timerAddMinute.setOnClickListener((View.OnClickListener) (new TimerActionListener(h, timer, 2)));
                // A running timer offers pause (code 3), and a stopped one offers resume (code 4).
                if (timer.enabled) {
                    binding.timerPauseResumeIcon.setImageResource(R.drawable.ic_pause);
                    binding.timerPauseResume.setOnClickListener((View.OnClickListener) (new TimerActionListener(h, timer, 3)));
                } else {
                    binding.timerPauseResumeIcon.setImageResource(R.drawable.ic_play);
                    binding.timerPauseResume.setOnClickListener((View.OnClickListener) (new TimerActionListener(h, timer, 4)));
                }

                // Remaining time, which goes negative once elapsed passes duration. The
                // timerOvertimeCONF preference, defaulting to true, is passed to formatTimer as
                // its second argument.
                int duration = timer.duration - timer.elapsed;
                String display = AlarmUtils.formatTimer(duration, Intrinsics.areEqual(AlarmUtils.getPreference(h.context, "timerOvertimeCONF", Boolean.TRUE), Boolean.TRUE));
                binding.timerDisplay.setText((CharSequence) display);
                // The total shows only after the timer has run: with elapsed 0 the field stays
                // blank.
                String text = timer.elapsed != 0 ? AlarmUtils.formatTimer(timer.duration, true) : "";
                binding.timerDisplayTotal.setText((CharSequence) text);
                binding.timerProgress.setProgressMax((float) timer.duration);
                CircularProgressBar progressBar = binding.timerProgress;
                Float elapsed = (float) timer.elapsed;
                // An elapsed value of 0 becomes progress 1. Example: duration 300 and elapsed 120
                // set the maximum to 300 and animate to 120 over 1000 ms.
                if (!Boolean.valueOf(!(elapsed.floatValue() == 0.0f))) {
                    elapsed = null;
                }

                float progress = elapsed != null ? elapsed.floatValue() : 1.0f;
                progressBar.setProgressWithAnimation(progress, 1000L);
                binding.title.setText((CharSequence) timer.label);
                // An outline of width 6 marks a timer that has reached or passed its duration.
                int strokeWidth = timer.elapsed >= timer.duration ? 6 : 0;
                binding.card.setStrokeWidth(strokeWidth);
                return;
            }
            default: {
                ItemViewHolder h2 = (ItemViewHolder) holder;
                List repeats = timers;
                // Positions start at 0 but repeat days start at 1, so position 0 checks day 1. The
                // list must hold Integers for contains to match.
                int element = position + 1;
                // Days in the list are fully opaque; the others are drawn at 0.4.
                float alpha = repeats.contains(element) ? 1.0f : 0.4f;
                String res = AlarmUtils.dayName(context, position, 1);
                Intrinsics.checkNotNullParameter(res, "day");
                AlphaTextBindingBase binding = h2.view;
                ((AlphaTextBinding) binding).badge = element;
                AlphaTextBinding textBinding = (AlphaTextBinding) h2.view;
                textBinding.text = res;
                synchronized (textBinding) {
                    textBinding.dirtyFlags |= 1L;
                }
                synchronized (textBinding) {}
                textBinding.requestRebind();
                h2.view.setAlpha(alpha);
                h2.view.getRoot().setOnClickListener(new ClickDispatcher((Object)h2, 11));
                return;
            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        int vType = viewType;
        Function1 onSelect = onRepeat;
        Context context = this.context;
        switch (vType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // TimerHolder keeps the context for the preference read in onBindViewHolder.
                TimerCardBinding binding = (TimerCardBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.timer_item, parent, false);
                Intrinsics.checkNotNull(binding);
                return new TimerHolder(binding, context, onSelect);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                AlphaTextBindingBase binding = (AlphaTextBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.weekday_item, parent, false);
                Intrinsics.checkNotNull(binding);
                return new ItemViewHolder(binding, onSelect);
            }
        }
    }
}

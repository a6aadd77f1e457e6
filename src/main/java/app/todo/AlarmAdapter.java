/*
 * Shows a list of alarms as compact rows in a RecyclerView and wires each row's clicks to
 * callbacks supplied by the caller. onCreateViewHolder inflates one data-bound row and hands the
 * three callbacks to an AlarmDisabledHolder. onBindViewHolder then fills that row from the Alarm
 * at the same position, may slide the row in, and attaches AlarmClickListener2 instances that
 * carry the holder and the alarm. The alarms list is read by position on every bind, so it must
 * match what the adapter was last notified about.
 */
package app.todo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmCompactBaseBinding;
import app.ui.AlarmUtils;
import app.data.Alarm;
import app.ui.AlarmActions;
import app.ui.AlarmUpdateAction;
import androidx.databinding.DataBindingUtil;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class AlarmAdapter extends RecyclerView.Adapter {
    /**
     * With -2, every row animates with a stagger; with any other value, only the row whose alarmId
     * equals it animates.
     */
    public final int highlightId;
    public final Context context;
    public final List alarms;
    /**
     * Added to the position before multiplying by 150 ms, so a larger value shifts the whole
     * stagger later.
     */
    public final int animStart;
    /**
     * The three callbacks are not called here; each holder receives them in onCreateViewHolder.
     */
    public final Function1 onItemClick;
    public final Function2 onToggle;
    public final Function1 onDelete;

    public AlarmAdapter(int highlightId, Context context, List alarms, int animStart, AlarmActions onItemClick, AlarmUpdateAction onToggle, AlarmActions onDelete) {
        super();
        this.highlightId = highlightId;
        this.context = context;
        this.alarms = alarms;
        this.animStart = animStart;
        this.onItemClick = onItemClick;
        this.onToggle = onToggle;
        this.onDelete = onDelete;
    }

    @Override
    public final int getItemCount() {
        return alarms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns AlarmDisabledHolder, so this cast holds.
        AlarmDisabledHolder binder1 = (AlarmDisabledHolder) holder;
        boolean animate;
        int watchId = highlightId;
        long animStartTime;
        // -2 animates every row with a staggered delay
        if (watchId == -2) {
            // Example: animStart 1 and position 2 give (1 + 2) * 150 = 450 ms of delay.
            animStartTime = (animStart + position) * 150;
            animate = true;
        } else {
            // Otherwise only the highlighted alarm animates, and it starts with no delay.
            animate = ((Alarm)alarms.get(position)).alarmId == watchId;
            animStartTime = 0L;
        }

        final Alarm alarm = (Alarm)alarms.get(position);
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        final AlarmCompactBaseBinding binding = binder1.binding;
        // The row starts 220 px to the right and invisible. After the same delay it slides in over
        // 300 ms and fades in over 320 ms.
        if (animate) {
            binding.getRoot().setTranslationX(220.0f);
            binding.getRoot().setAlpha(0.0f);
            ObjectAnimator tX = ObjectAnimator.ofFloat((Object)binding.getRoot(), "translationX", new float[]{220.0f, 0.0f});
            tX.setStartDelay(animStartTime);
            tX.setDuration(300L);
            tX.start();
            ObjectAnimator aIn = ObjectAnimator.ofFloat((Object)binding.getRoot(), "alpha", new float[]{0.0f, 1.0f});
            aIn.setStartDelay(animStartTime);
            aIn.setDuration(320L);
            aIn.start();
        }

        // The root, the delete button and the toggle each get an AlarmClickListener2 with its own
        // code (0, 1, 2), built from this holder and this alarm.
        binding.toggle.setOnClickListener(new AlarmClickListener2(binder1, alarm, 2));
        binding.powersLoudIcon.setVisibility(alarm.loudEnabled ? View.VISIBLE : View.GONE);
        binding.powersPeriodIcon.setVisibility(alarm.periodEnabled ? View.VISIBLE : View.GONE);
        TextView textTime = binding.timeLabel;
        TextView textLabel = binding.alarmName;
        Context context = binder1.context;

        // dynamicTime holds a signed minute offset and an index into the dynamic_times array,
        // joined by '&'. Example: "-15&2" takes the third entry and formats it as 15 minutes
        // before it, while an offset of 0 shows the entry alone. A part that is not a number
        // throws NumberFormatException.
        if (!Intrinsics.areEqual(alarm.dynamicTime, "")) {
            int min = Integer.parseInt((String) StringsKt.split(alarm.dynamicTime, new char[]{'&'}, false, 0).get(0));
            String sel = context.getResources().getStringArray(R.array.dynamic_times)[Integer.parseInt((String) StringsKt.split(alarm.dynamicTime, new char[]{'&'}, false, 0).get(1))];

            if (min > 0) {
                sel = context.getString(R.string.n_min_after_x, Math.abs(min), sel);
            } else if (min != 0) {
                sel = context.getString(R.string.n_min_before_x, Math.abs(min), sel);
            }
            textTime.setText((CharSequence) sel);
            // the time then goes to the label view
            textTime = textLabel;
        } else {
            textLabel.setVisibility(View.VISIBLE);
            textLabel.setText((CharSequence) alarm.name);
        }

        // In the dynamic branch textTime was swapped, so the clock time lands in the name view;
        // otherwise it goes into the time view.
        textTime.setText((CharSequence) AlarmUtils.formatTime(context, alarm.time));
        String toShow = AlarmUtils.formatRepeats(context, alarm.repeats, true);
        binding.repeatsLabel.setText((CharSequence) toShow);
        binding.getRoot().setOnClickListener(new AlarmClickListener2(binder1, alarm, 0));

        List icons = new ArrayList();
        // A challenge list equal to a single empty string means the alarm has none. Every other
        // entry adds the major value from parseChallenge as an icon in a horizontal strip.
        if (!Intrinsics.areEqual(alarm.challenges, java.util.Collections.singletonList(""))) {
            Iterator iterator = ((Iterable) alarm.challenges).iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

            while (iterator.hasNext()) {
                Object entry = iterator.next();
                Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                icons.add(Integer.valueOf(AlarmUtils.parseChallenge((String) entry).major));
            }

            binding.channelIconsRecycler.setAdapter(new IconAdapter(context, icons, true));
            binding.channelIconsRecycler.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // A reused row may have hidden both for an alarm without challenges.
            binding.channelIconsRecycler.setVisibility(View.VISIBLE);
            binding.channelSeparator.setVisibility(View.VISIBLE);
        } else {
            binding.channelIconsRecycler.setVisibility(View.GONE);
            binding.channelSeparator.setVisibility(View.GONE);
        }

        binding.deleteButton.setOnClickListener(new AlarmClickListener2(binder1, alarm, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses the alarm_item_disabled layout.
        AlarmCompactBaseBinding binding = (AlarmCompactBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.alarm_item_disabled, parent, false);
        Intrinsics.checkNotNull(binding);
        Context context = this.context;
        Function1 onItemClick = this.onItemClick;
        Function2 onToggle = this.onToggle;
        Function1 onDelete = this.onDelete;
        return new AlarmDisabledHolder(binding, context, onItemClick, onToggle, onDelete);
    }
}

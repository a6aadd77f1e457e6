package app.todo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmCompactBaseBinding;
import format.AlarmFormatter;
import app.data.Alarm;
import app.ui.AlarmActions;
import app.ui.AlarmUpdateAction;
import ui.AlarmUtils;

import databinding.DataBinder;

import com.sellefen.deLate.app.R;

import internal.Intrinsics;

import functions.Callback1;
import functions.DayAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import text.split.StringUtils;

public final class AlarmAdapter extends RecyclerView.Adapter {
    public final int highlightId;
    public final Context context;
    public final List alarms;
    public final int animStart;
    public final Callback1 onItemClick;
    public final DayAction onToggle;
    public final Callback1 onDelete;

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
        AlarmDisabledHolder binder1 = (AlarmDisabledHolder) holder;
        boolean animate;
        int watchId = highlightId;
        long animStartTime;
        // -2 animates every row with a staggered delay
        if (watchId == -2) {
            animStartTime = (animStart + position) * 150;
            animate = true;
        } else {
            animate = ((Alarm)alarms.get(position)).id == watchId;
            animStartTime = 0L;
        }

        final Alarm alarm = (Alarm)alarms.get(position);
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        final AlarmCompactBaseBinding binding = binder1.binding;
        if (animate) {
            binding.root.setTranslationX(220.0f);
            binding.root.setAlpha(0.0f);
            ObjectAnimator tX = ObjectAnimator.ofFloat((Object)binding.root, "translationX", new float[]{220.0f, 0.0f});
            tX.setStartDelay(animStartTime);
            tX.setDuration(300L);
            tX.start();
            ObjectAnimator aIn = ObjectAnimator.ofFloat((Object)binding.root, "alpha", new float[]{0.0f, 1.0f});
            aIn.setStartDelay(animStartTime);
            aIn.setDuration(320L);
            aIn.start();
        }

        binding.toggleButton.setOnClickListener(new AlarmClickListener(binder1, alarm, 0));
        binding.badgeIcon.setVisibility(alarm.hasBadge ? View.VISIBLE : View.GONE);
        binding.extraIcon.setVisibility(alarm.hasExtra ? View.VISIBLE : View.GONE);
        TextView textTime = binding.timeText;
        TextView textLabel = binding.labelText;
        Context context = binder1.context;

        if (!Intrinsics.areEqual(alarm.dynamicTime, "")) {
            int min = Integer.parseInt((String) StringUtils.split(alarm.dynamicTime, new char[]{}).get(0));
            String sel = context.getResources().getStringArray(R.array.dynamic_times)[Integer.parseInt((String) StringUtils.split(alarm.dynamicTime, new char[]{}).get(1))];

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
            textLabel.setText((CharSequence) alarm.label);
        }

        textTime.setText((CharSequence) AlarmUtils.formatTime(context, alarm.time));
        String toShow = AlarmFormatter.formatRepeats(context, alarm.repeats, true);
        binding.repeatText.setText((CharSequence) toShow);
        binding.root.setOnClickListener(new AlarmClickListener(binder1, alarm, 1));

        List icons = new ArrayList();
        if (!Intrinsics.areEqual(alarm.entries, Intrinsics.parseList(""))) {
            Iterator iterator = ((Iterable) alarm.entries).iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

            while (iterator.hasNext()) {
                Object entry = iterator.next();
                Intrinsics.checkNotNullExpressionValue(entry, "next(...)");
                icons.add(Integer.valueOf(AlarmFormatter.parseDay((String) entry).iconRes));
            }

            binding.iconList.setAdapter(new IconAdapter(context, icons, true));
            binding.iconList.setLayoutManager(new LinearLayoutManager(0, false));
        } else {
            binding.iconList.setVisibility(View.GONE);
            binding.iconLabel.setVisibility(View.GONE);
        }

        binding.deleteButton.setOnClickListener(new AlarmClickListener(binder1, alarm, 2));
    }

    @Override
    public final RecyclerView.ViewHolder h(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AlarmCompactBaseBinding binding = (AlarmCompactBaseBinding) DataBinder.inflate(LayoutInflater.from(this.context), R.layout.alarm_item_disabled, parent, false);
        Intrinsics.checkNotNull(binding);
        Context context = this.context;
        Callback1 onItemClick = this.onItemClick;
        DayAction onToggle = this.onToggle;
        Callback1 onDelete = this.onDelete;
        return new AlarmDisabledHolder(binding, context, onItemClick, onToggle, onDelete);
    }
}

/*
 * Binds a list of Alarm objects to rows of the alarm_item layout. onCreateViewHolder wraps each
 * inflated binding in a HomeFragment holder that carries the adapter's callbacks. onBindViewHolder
 * fills in the row's labels, icons, visibility and listeners for one alarm. Taps go to an
 * AlarmClickListener whose action code chooses which holder callback runs. Rows slide in on bind:
 * all rows with a stagger when highlightedAlarmId is -2, otherwise only the row of the matching
 * alarm.
 */
package app.todo;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.AlarmFullBaseBinding;
import app.ui.clicks2.ClickDispatcher;
import app.data.Alarm;
import app.ui.AlarmUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmAdapter2 extends RecyclerView.Adapter {

    public final Context context;
    /**
     * -2 animates every row with a stagger; any other value animates only the row whose alarmId
     * equals it.
     */
    public final int highlightedAlarmId;
    public final List alarms;
    public final Function1 onClick;
    public final Function1 onDelete;

    public final Function2 onToggle;
    public final Function1 onUnpause;
    /**
     * Always false here. It is passed to every holder as that holder's compact flag.
     */
    public final boolean selectionMode;

    public AlarmAdapter2(int highlightedAlarmId, Context context, List alarms, Function1 onClick, Function2 onToggle, Function1 unpause, Function1 onDelete) {
        Intrinsics.checkNotNullParameter(alarms, "alarms");
        this.highlightedAlarmId = highlightedAlarmId;
        this.context = context;
        this.alarms = alarms;
        this.onClick = onClick;
        this.onToggle = onToggle;
        this.onUnpause = unpause;
        this.onDelete = onDelete;
        selectionMode = false;
    }

    @Override
    public final int getItemCount() {
        return alarms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeFragment alarmHolder;
        boolean animate;
        long startDelay = 0;
        alarmHolder = (HomeFragment) holder;
        animate = true;
        int highlightedId = highlightedAlarmId;
        // Example: with -2, the row at position 3 waits 450 ms before sliding in.
        if (highlightedId == -2) {
            startDelay = position * 150;
        } else {
            if (((Alarm) alarms.get(position)).alarmId != highlightedId) {
                animate = false;
            }
        }
        Alarm alarm = (Alarm) alarms.get(position);
        Intrinsics.checkNotNullParameter(alarm, "alarm");
        AlarmFullBaseBinding binding = alarmHolder.binding;
        if (animate) {
            // The row is hidden and shifted 220 px before the animators start, so it does not show
            // at its final place during the start delay.
            binding.getRoot().setAlpha(0.0f);
            binding.getRoot().setTranslationX(220.0f);
            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "translationX", new float[]{220.0f, 0.0f});
            mAnimator.setStartDelay(startDelay);
            mAnimator.setDuration(300L);
            mAnimator.start();
            ObjectAnimator mAnimatoralpha = ObjectAnimator.ofFloat(binding.getRoot(), "alpha", new float[]{0.0f, 1.0f});
            mAnimatoralpha.setStartDelay(startDelay);
            mAnimatoralpha.setDuration(320L);
            mAnimatoralpha.start();
        }
        // Each power icon shows only when its feature is set. GONE rather than INVISIBLE frees the
        // icon's space.
        binding.powersLoudIcon.setVisibility(alarm.loudEnabled ? View.VISIBLE : View.GONE);
        binding.powersPeriodIcon.setVisibility(alarm.periodEnabled ? View.VISIBLE : View.GONE);
        binding.powersRecheckIcon.setVisibility(alarm.wakeRecheckSeconds != 0 ? View.VISIBLE : View.GONE);
        // Action 0 makes the delete button call onDelete with this alarm.
        final AlarmClickListener deleteListener = new AlarmClickListener(alarmHolder, alarm, 0);
        binding.deleteButton.setOnClickListener(deleteListener);
        String alarmName;
        // A non-empty dynamicTime is read as two '&'-separated integers: a minute offset and an
        // index into R.array.dynamic_times. Example: "-15&2" gives the before-string with 15 and
        // the third entry, and a zero offset shows the entry alone. Text that is not a number
        // makes Integer.parseInt throw.
        if (!Intrinsics.areEqual(alarm.dynamicTime, "")) {
            int minutes = Integer.parseInt((String) StringsKt.split(alarm.dynamicTime, new char[]{'&'}, false, 0).get(0));
            String[] stringArray = alarmHolder.context.getResources().getStringArray(R.array.dynamic_times);
            String alarmTime = stringArray[Integer.parseInt((String) StringsKt.split(alarm.dynamicTime, new char[]{'&'}, false, 0).get(1))];
            if (minutes > 0) {
                alarmTime = alarmHolder.context.getString(R.string.n_min_after_x, Integer.valueOf(Math.abs(minutes)), alarmTime);
            } else if (minutes != 0) {
                alarmTime = alarmHolder.context.getString(R.string.n_min_before_x, Integer.valueOf(Math.abs(minutes)), alarmTime);
            }
            // In this case the time label shows the dynamic description, and the name line shows
            // the formatted fixed time instead of the alarm's name.
            binding.timeLabel.setText(alarmTime);
            alarmTime = AlarmUtils.formatTime(alarmHolder.context, alarm.time);
            alarmName = alarmTime;
        } else {
            binding.timeLabel.setText(AlarmUtils.formatTime(alarmHolder.context, alarm.time));
            alarmName = alarm.name;
        }
        binding.alarmName.setText(alarmName);
        final MaterialSwitch toggle = binding.toggle;
        ImageView skippingIcon = binding.skippingIcon;
        View skipCard = binding.skipCard;
        final TextView time = binding.timeLabel;
        View.OnClickListener listener;
        // A reused row may still strike the time through or show the quick-alarm bar of its last alarm.
        time.setPaintFlags(time.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        binding.quickAlarmContainer.setVisibility(View.GONE);
        // The row is in one of three exclusive states, paused, quick alarm or regular. Each state
        // decides which controls show and what they do.
        if (alarm.isPaused) {
            skippingIcon.setVisibility(View.VISIBLE);
            skipCard.setVisibility(View.GONE);
            toggle.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(time, "time");
            time.setPaintFlags(time.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Action 1 makes the skipping icon call onUnpause.
            listener = new AlarmClickListener(alarmHolder, alarm, 1);
            skippingIcon.setOnClickListener(listener);
        } else if (Intrinsics.areEqual(alarm.name, alarmHolder.context.getString(R.string.quick_alarm))) {
            binding.quickAlarmContainer.setVisibility(View.VISIBLE);
            binding.quickAlarmTime.setText(time.getText());
            // The quick-alarm delete button gets a ClickDispatcher of kind 9 bound to this holder,
            // not an AlarmClickListener.
            listener = new ClickDispatcher(alarmHolder, 9);
            skippingIcon = binding.deleteQuickAlarmButton;
            skippingIcon.setOnClickListener(listener);
        } else {
            skippingIcon.setVisibility(View.GONE);
            skipCard.setVisibility(View.VISIBLE);
            toggle.setVisibility(View.VISIBLE);
            // Action 2 also calls onUnpause, here from the skip card.
            skipCard.setOnClickListener(new AlarmClickListener(alarmHolder, alarm, 2));
        }
        binding.repeatsLabel.setText(AlarmUtils.formatRepeats(alarmHolder.context, alarm.repeats, true));
        // Action 3 opens the alarm through onClick, unless it is the ongoing alarm.
        AlarmClickListener rowListener = new AlarmClickListener(alarmHolder, alarm, 3);
        binding.getRoot().setOnClickListener(rowListener);
        ArrayList challengeIcons = new ArrayList();
        final View separator = binding.channelSeparator;
        final RecyclerView iconsRecycler = binding.channelIconsRecycler;
        // A challenge list equal to the one-element list of an empty string counts as no
        // challenges. Otherwise each entry's parsed major value becomes an icon in a horizontal
        // list, since orientation 0 is horizontal.
        if (!Intrinsics.areEqual(alarm.challenges, java.util.Collections.singletonList(""))) {
            Iterator it = alarm.challenges.iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                Object next = it.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                challengeIcons.add(Integer.valueOf(AlarmUtils.parseChallenge((String) next).major));
            }
            // A new adapter and layout manager are set on every bind, replacing whatever a reused
            // row held.
            iconsRecycler.setAdapter(new IconAdapter(alarmHolder.context, challengeIcons, false));
            iconsRecycler.setLayoutManager(new LinearLayoutManager(alarmHolder.context, 0, false));
            iconsRecycler.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        } else {
            iconsRecycler.setVisibility(View.GONE);
            // The separator is hidden only when no challenge icon and no power icon is shown.
            if (!alarm.periodEnabled && !alarm.loudEnabled && alarm.wakeRecheckSeconds == 0) {
                separator.setVisibility(View.GONE);
            }
        }
        boolean mCompact = alarmHolder.compact;
        final HomeFragment homeFragment = alarmHolder;
        // In a compact holder the switch only shows the alarm's state and is disabled. Otherwise
        // action 4 handles taps on it.
        if (mCompact) {
            toggle.setActivated(false);
            toggle.setEnabled(false);
            toggle.setChecked(alarm.enabled);
        } else {
            toggle.setChecked(alarm.enabled);
            toggle.setOnClickListener(new AlarmClickListener(homeFragment, alarm, 4));
        }
    }

    /**
     * Every row uses the same alarm_item layout; viewType is not read.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alarm_item, parent, false);
        // Throws at once if inflation gave null, instead of passing a null binding into the
        // holder.
        Intrinsics.checkNotNull(inflate);
        return new HomeFragment((AlarmFullBaseBinding) inflate, context, onClick, onToggle, onUnpause, onDelete, selectionMode);
    }

}

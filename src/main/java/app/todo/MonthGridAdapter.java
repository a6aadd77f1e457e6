/*
 * Drives a RecyclerView in one of two modes, fixed by which constructor is used: a list of diary
 * cards, one per Mood, or a grid of day cells for one month. Each adapter callback switches on
 * mode and casts the three shared Object fields back to what that constructor stored. In diary
 * mode, onCreateViewHolder builds a DiaryCardBinding by hand, and onBindViewHolder fills it from
 * the Mood, reading the calendar preference and attaching MoodClickListeners. In month mode,
 * onCreateViewHolder inflates a data-bound day cell, and onBindViewHolder passes the month, the
 * day callback and the selected date to DayViewHolder.bindDay.
 */
package app.todo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import alarm.PreferenceReader;
import app.binding.CalendarDayCellBaseBinding;
import app.binding.DiaryCardBinding;
import app.data.Mood;
import app.ui.ScrollTouchListener;
import app.calendar.Calendar2;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The adapter is a raw RecyclerView.Adapter, so holders arrive untyped. Each mode casts them to
 * its own holder class, and a holder built for the other mode would fail that cast.
 */
public final class MonthGridAdapter extends RecyclerView.Adapter {
    // 0 shows diary entries, 1 shows the days of a month
    public final int mode;
    public final Context context;
    // diary list or shown month
    public final Object content;
    // layout inflater or day click callback
    public final Object inflaterOrCallback;
    // diary edit callback or selected date
    public final Object callbackOrDate;

    /**
     * Diary mode. onDiaryEdited is not null-checked here, but onBindViewHolder checks it for every
     * card it binds.
     */
    public MonthGridAdapter(Context context, List diaries, LayoutInflater inflater, Function1 onDiaryEdited) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(diaries, "diaries");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.context = context;
        this.content = diaries;
        this.inflaterOrCallback = inflater;
        this.callbackOrDate = onDiaryEdited;
    }

    /**
     * Month mode. dayClicked and selectedDate are passed unchanged to every DayViewHolder.bindDay
     * call.
     */
    public MonthGridAdapter(Context context, Calendar2 month, Function2 dayClicked, LocalDate selectedDate) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dayClicked, "dayClicked");
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        this.context = context;
        this.content = month;
        this.inflaterOrCallback = dayClicked;
        this.callbackOrDate = selectedDate;
    }

    /**
     * Diary mode counts one card per Mood. Month mode counts the month's days plus the blank cells
     * that come before day 1.
     */
    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0: {
                List<Mood> arrayList = (List<Mood>) content;

                for (Mood moods : arrayList) {
                    System.out.println(moods);
                }
                return arrayList.size();
            }
            default: {
                Calendar2 month = (Calendar2) content;
                // A new Calendar2 is built from the month's time and moved to day 1, so
                // setDayOfMonth never runs on the content object itself.
                long timeInMillis = month.timeInMillis;
                Date date = new Date(timeInMillis);
                Calendar2 firstDay = new Calendar2(date);
                firstDay.setDayOfMonth(1);
                // blank cells before the first day of the month
                int offset = Calendar2.weekdayIndex(firstDay);
                // Example: if weekdayIndex gives 3 for the first day of a 31-day month, the grid
                // has 34 cells.
                return month.monthLength() + offset;
            }
        }
    }

    /**
     * In diary mode this fills a DiaryCardBinding from the Mood at this position. In month mode it
     * delegates the cell to its DayViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder owner, int position) {
        switch (mode) {
            case 0: {
                DiaryViewHolder holder = (DiaryViewHolder) owner;
                Mood mood = (Mood) ((List) content).get(position);
                LayoutInflater inflater = (LayoutInflater) inflaterOrCallback;
                Function1 onDiaryEdited = (Function1) callbackOrDate;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(mood, "mood");
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                Intrinsics.checkNotNullParameter(onDiaryEdited, "onDiaryEdited");
                DiaryCardBinding binding = holder.binding;
                // Holders are reused, so the temperature, weather icon and divider are hidden
                // first (8 is View.GONE). They are shown again further down only when this mood
                // has weather.
                binding.temp.setVisibility(8);
                ImageView weatherIcon = binding.weatherIcon;
                weatherIcon.setVisibility(8);
                ImageView divider = binding.divider;
                divider.setVisibility(8);
                // mood.mood indexes a 12-entry table, from 0 for mood_crying up to 11 for
                // mood_excited. A value of -1 means no saved mood and shows ic_q. Any other value
                // outside -1..11 makes get throw IndexOutOfBoundsException.
                int iconRes = mood.mood == -1 ? R.drawable.ic_q
                        : ((Number) java.util.Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.mood_crying),
                        Integer.valueOf(R.drawable.mood_angry), Integer.valueOf(R.drawable.mood_sick),
                        Integer.valueOf(R.drawable.mood_anxious), Integer.valueOf(R.drawable.mood_sleepy),
                        Integer.valueOf(R.drawable.mood_poker), Integer.valueOf(R.drawable.mood_worried),
                        Integer.valueOf(R.drawable.mood_confused), Integer.valueOf(R.drawable.mood_calm),
                        Integer.valueOf(R.drawable.mood_glad), Integer.valueOf(R.drawable.mood_happy),
                        Integer.valueOf(R.drawable.mood_excited)}).get(mood.mood)).intValue();
                binding.icon.setImageResource(iconRes);
                // The description uses the same index into a parallel string table, so the icon
                // and the text always match; -1 gives no_saved_mood.
                String description = context.getString(mood.mood == -1 ? R.string.no_saved_mood
                        : ((Number) java.util.Arrays.asList(new Integer[]{Integer.valueOf(R.string.crying),
                        Integer.valueOf(R.string.angry), Integer.valueOf(R.string.sick),
                        Integer.valueOf(R.string.anxious), Integer.valueOf(R.string.sleepy),
                        Integer.valueOf(R.string.poker), Integer.valueOf(R.string.worried),
                        Integer.valueOf(R.string.confused), Integer.valueOf(R.string.calm),
                        Integer.valueOf(R.string.glad), Integer.valueOf(R.string.happy),
                        Integer.valueOf(R.string.excited)}).get(mood.mood)).intValue());
                binding.description.setText(description);
                binding.viewAll.setVisibility(8);
                String text = mood.diary;
                // Diary text that is empty or only whitespace is replaced by the R.string.empty
                // text before it is put in the editor.
                if (StringsKt.isBlank(text)) {
                    text = context.getString(R.string.empty);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                }
                EditText diaryEditText = binding.diaryEditText;
                diaryEditText.setText(text);
                String sleepAt = mood.sleepAt;
                TextView sleepAtView = binding.sleepAt;
                // "N/A" marks a time that was not recorded, so the view is hidden instead of
                // showing it. Both branches set visibility because a reused holder may carry the
                // other state.
                if (!Intrinsics.areEqual(sleepAt, "N/A")) {
                    sleepAtView.setText(sleepAt);
                    sleepAtView.setVisibility(0);
                } else {
                    sleepAtView.setVisibility(8);
                }
                String wakeAt = mood.alarmAt;
                TextView wakeAtView = binding.wakeAt;
                if (!Intrinsics.areEqual(wakeAt, "N/A")) {
                    wakeAtView.setText(wakeAt);
                    wakeAtView.setVisibility(0);
                } else {
                    wakeAtView.setVisibility(8);
                }
                // ScrollTouchListener is attached to the editor before its height is changed.
                diaryEditText.setOnTouchListener(new ScrollTouchListener(1));
                ViewGroup.LayoutParams layoutParams = diaryEditText.getLayoutParams();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the editor grows with the diary
                // text. The params object is written back with setLayoutParams so the new height
                // takes effect.
                layoutParams.height = -2;
                diaryEditText.setLayoutParams(layoutParams);
                binding.dateWeatherContainer.setVisibility(0);
                String weather = mood.weather;
                if (!StringsKt.isBlank(weather)) {
                    // weather is stored as "<icon name>,<temperature>"
                    String temperature = (String) StringsKt.split(weather, new char[]{','}, false, 0).get(1);
                    String iconName = (String) StringsKt.split(weather, new char[]{','}, false, 0).get(0);
                    String tempText = temperature + "\u00b0";
                    TextView temp = binding.temp;
                    temp.setText(tempText);
                    temp.setVisibility(0);
                    weatherIcon.setVisibility(0);
                    divider.setVisibility(0);
                    // The first part is looked up by name among this package's drawables.
                    // getIdentifier returns 0 when no drawable has that name.
                    weatherIcon.setImageResource(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
                }
                TextView dateView = binding.date;
                String date = mood.date;
                dateView.setText(date);
                // The date is shown as stored unless the calendar preference equals "shamsi". In
                // that case the date is parsed as ISO yyyy-MM-dd, turned into midnight in the
                // device's time zone, formatted by Calendar2.toString, and the " 00:00:00" time
                // part is cut off.
                if (Intrinsics.areEqual(new PreferenceReader(context).getCalendarType(), "shamsi")) {
                    Date converted = Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant());
                    String s = new Calendar2(converted).toString();
                    Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                    dateView.setText(s.replace(" 00:00:00", ""));
                }
                // The two MoodClickListener constructors differ only in argument order, which
                // selects the overload. Both get the same mood, callback and holder; one goes on
                // the edit button and the other on diaryEditText2.
                MoodClickListener editListener = new MoodClickListener(context, inflater, mood, onDiaryEdited, holder);
                binding.edit.setOnClickListener(editListener);
                MoodClickListener textListener = new MoodClickListener(inflater, context, mood, holder, onDiaryEdited);
                binding.diaryEditText2.setOnClickListener(textListener);
                return;
            }
            default: {
                DayViewHolder holder = (DayViewHolder) owner;
                Calendar2 month = (Calendar2) content;
                Function2 dayClicked = (Function2) inflaterOrCallback;
                LocalDate selectedDate = (LocalDate) callbackOrDate;
                // Passes position + 1, so cell 0 is bound with 1.
                holder.bindDay(position + 1, month, dayClicked, selectedDate, null);
                return;
            }
        }
    }

    /**
     * viewType is ignored; mode alone decides which layout and holder are created.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View root = LayoutInflater.from(context).inflate(R.layout.panel_card_diary, parent, false);
                // id always holds the view currently being looked up. When a lookup returns null,
                // the exception below therefore names the first missing view.
                int id = R.id.buttons;
                // buttons, cardContent and editAlternate must exist but are not kept. Every other
                // view found here becomes a DiaryCardBinding field.
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttons) != null) {
                    id = R.id.cardContent;
                    if ((MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardContent) != null) {
                        id = R.id.date;
                        TextView date = (TextView) ViewBindings.findChildViewById(root, R.id.date);
                        if (date != null) {
                            id = R.id.dateWeatherContainer;
                            LinearLayout dateWeatherContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.dateWeatherContainer);
                            if (dateWeatherContainer != null) {
                                id = R.id.description;
                                TextView description = (TextView) ViewBindings.findChildViewById(root, R.id.description);
                                if (description != null) {
                                    id = R.id.diaryEditText;
                                    EditText diaryEditText = (EditText) ViewBindings.findChildViewById(root, R.id.diaryEditText);
                                    if (diaryEditText != null) {
                                        id = R.id.diaryEditText2;
                                        View diaryEditText2 = ViewBindings.findChildViewById(root, R.id.diaryEditText2);
                                        if (diaryEditText2 != null) {
                                            id = R.id.divider;
                                            ImageView divider = (ImageView) ViewBindings.findChildViewById(root, R.id.divider);
                                            if (divider != null) {
                                                id = R.id.edit;
                                                MaterialButton edit = (MaterialButton) ViewBindings.findChildViewById(root, R.id.edit);
                                                if (edit != null) {
                                                    id = R.id.editAlternate;
                                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.editAlternate) != null) {
                                                        id = R.id.icon;
                                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
                                                        if (icon != null) {
                                                            id = R.id.sleepAt;
                                                            TextView sleepAt = (TextView) ViewBindings.findChildViewById(root,
                                                                    R.id.sleepAt);
                                                            if (sleepAt != null) {
                                                                id = R.id.temp;
                                                                TextView temp = (TextView) ViewBindings.findChildViewById(root,
                                                                        R.id.temp);
                                                                if (temp != null) {
                                                                    id = R.id.viewAll;
                                                                    MaterialButton viewAll = (MaterialButton) ViewBindings.findChildViewById(root,
                                                                            R.id.viewAll);
                                                                    if (viewAll != null) {
                                                                        id = R.id.wakeAt;
                                                                        TextView wakeAt = (TextView) ViewBindings.findChildViewById(root,
                                                                                R.id.wakeAt);
                                                                        if (wakeAt != null) {
                                                                            id = R.id.weatherIcon;
                                                                            ImageView weatherIcon = (ImageView) ViewBindings.findChildViewById(root,
                                                                                    R.id.weatherIcon);
                                                                            if (weatherIcon != null) {
                                                                                // The root of panel_card_diary must be a
                                                                                // MaterialCardView, or this cast throws
                                                                                // ClassCastException.
                                                                                MaterialCardView card = (MaterialCardView) root;
                                                                                DiaryCardBinding binding = new DiaryCardBinding(card, date,
                                                                                        dateWeatherContainer, description, diaryEditText,
                                                                                        diaryEditText2, divider, edit, icon, sleepAt, temp,
                                                                                        viewAll, wakeAt, weatherIcon);
                                                                                return new DiaryViewHolder(binding);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This point is reached only after a lookup returned null. getResourceName turns
                // the id into its full resource name for the message.
                String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
                throw new NullPointerException(message);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The day cell comes from the calendar_day_test layout through data binding.
                // checkNotNull throws if DataBindingUtil returns null.
                CalendarDayCellBaseBinding binding = (CalendarDayCellBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.calendar_day_test, parent, false);
                Intrinsics.checkNotNull(binding);
                return new DayViewHolder(binding, context);
            }
        }
    }
}

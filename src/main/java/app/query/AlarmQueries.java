/*
 * Reads and writes the app's SQLite tables and serves several small callbacks, all through one
 * Kotlin one-argument function whose integer operation picks the branch that runs. Each query
 * branch prepares a statement on the connection it is given, looks up its columns by name, steps
 * through the rows into data objects, and closes the statement in a finally block. The private
 * load helpers hold that pattern for disabled alarms, recent info, sound mixes, moods and qrs. The
 * invoke method either calls one of those helpers or inlines the same loop. Any throwable that
 * escapes a branch leaves invoke unchanged through rethrow.
 */
package app.query;

import android.view.View;
import android.widget.TextView;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sellefen.deLate.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.data.Alarm;
import app.data.Info;
import app.data.Mood;
import app.data.Qr;
import app.data.SoundMix;
import app.data.Todo;
import app.timer.PomodoroInstance;
import app.data.Converters;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements the function type without type arguments, so invoke takes and returns Object. Each
 * caller must pass the exact type its operation's branch casts to. A wrong type raises a
 * ClassCastException, which leaves invoke unwrapped.
 */
public final class AlarmQueries implements Function1 {
    /**
     * Selects the switch branch in invoke. It is final and set only in the constructor, so one
     * instance always does the same job however many times it is invoked.
     */
    public final int operation;

    /**
     * No range check is made here. Values 0 to 28 have their own branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public AlarmQueries(int operation) {
        this.operation = operation;
    }

    /**
     * Returns every disabled alarm except the row with id 1 as a new list, one Alarm per row. An
     * empty table or no match gives an empty list, not null. Errors from preparing or reading the
     * statement propagate to the caller after the statement is closed.
     */
    private static ArrayList loadDisabledAlarms(SQLiteConnection connection) throws Exception {
        // Rows with id 1 are left out whatever their enabled value. There is no ORDER BY, so
        // SQLite decides the order of the returned alarms.
        SQLiteStatement statement = connection.prepare("SELECT * FROM alarms WHERE enabled = 0 AND id != 1");
        ArrayList alarms;
        try {
            // Every column index is looked up by name once, before any row is read, so the order
            // of columns in SELECT * does not matter. If a column is missing or renamed,
            // getColumnIndexOrThrow throws here, before the list exists.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int challengesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "challenges");
            int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
            int repeatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeats");
            int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
            int vibrateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrate");
            int snoozeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeCount");
            int snoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeTime");
            int ringtoneUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneUri");
            int ringtoneNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneName");
            int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
            int loudEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loudEnabled");
            int periodEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnabled");
            int periodStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodStart");
            int periodEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnd");
            int muteInHolidaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muteInHolidays");
            int quickSnoozeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quickSnooze");
            int noteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            int audioNoteUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioNoteUri");
            int wakeRecheckSecondsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wakeRecheckSeconds");
            int dynamicTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dynamicTime");
            int mutableSnoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mutableSnoozeTime");
            int isPausedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPaused");
            int gentleVolumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gentleVolume");
            // The list is created only after all twenty-five column lookups have succeeded.
            alarms = new ArrayList<>();
            // step advances one row and returns false after the last one. A query with zero rows
            // skips the loop and returns the empty list.
            while (statement.step()) {
                // The stored integer is read as a long and narrowed to int. Values outside the int
                // range keep only their low 32 bits.
                int id = (int) statement.getLong(idColumn);
                // For every text column, a SQL NULL becomes a Java null and the text is never
                // read. Values read with getLong get no such check.
                String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                String challengesValue = statement.isNull(challengesColumn) ? null : statement.getText(challengesColumn);
                // This is a precondition: the challenges column must not be NULL, or this check
                // throws and the whole load fails for every row, not only this one.
                Intrinsics.checkNotNullParameter(challengesValue, "value");
                // Challenges are stored as one comma-separated text
                Iterable<String> parts = StringsKt.split(challengesValue, new String[]{","}, false, 0);
                // split returns a List, so collectionSizeOrDefault returns its real size and the
                // fallback of 10 is not used. Each piece is then copied across unchanged, with no
                // trimming or filtering.
                ArrayList<String> challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String part : parts) {
                    challenges.add(part);
                }
                String time = statement.isNull(timeColumn) ? null : statement.getText(timeColumn);
                // The repeats text is handed to Converters.parseRepeats, and a NULL column is
                // passed on as null. How that null is treated is up to Converters.
                List repeats = Converters.parseRepeats(statement.isNull(repeatsColumn) ? null : statement.getText(repeatsColumn));
                // Flags are stored as integers. Any nonzero value counts as true, so 1 and 2 both
                // give true and only 0 gives false.
                boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                boolean vibrate = (int) statement.getLong(vibrateColumn) != 0;
                // Snooze count and snooze time are narrowed from long to int in the same way as
                // id.
                int snoozeCount = (int) statement.getLong(snoozeCountColumn);
                int snoozeTime = (int) statement.getLong(snoozeTimeColumn);
                String ringtoneUri = statement.isNull(ringtoneUriColumn) ? null : statement.getText(ringtoneUriColumn);
                String ringtoneName = statement.isNull(ringtoneNameColumn) ? null : statement.getText(ringtoneNameColumn);
                int volume = (int) statement.getLong(volumeColumn);
                boolean loudEnabled = (int) statement.getLong(loudEnabledColumn) != 0;
                boolean periodEnabled = (int) statement.getLong(periodEnabledColumn) != 0;
                int periodStart = (int) statement.getLong(periodStartColumn);
                int periodEnd = (int) statement.getLong(periodEndColumn);
                boolean muteInHolidays = (int) statement.getLong(muteInHolidaysColumn) != 0;
                boolean quickSnooze = (int) statement.getLong(quickSnoozeColumn) != 0;
                String note = statement.isNull(noteColumn) ? null : statement.getText(noteColumn);
                String audioNoteUri = statement.isNull(audioNoteUriColumn) ? null : statement.getText(audioNoteUriColumn);
                // This is read as a plain integer. A NULL column is not checked for and reads as
                // whatever getLong returns for NULL.
                int wakeRecheckSeconds = (int) statement.getLong(wakeRecheckSecondsColumn);
                // dynamicTime is kept as nullable text and is not parsed here.
                String dynamicTime = statement.isNull(dynamicTimeColumn) ? null : statement.getText(dynamicTimeColumn);
                boolean mutableSnoozeTime = (int) statement.getLong(mutableSnoozeTimeColumn) != 0;
                boolean isPaused = (int) statement.getLong(isPausedColumn) != 0;
                boolean gentleVolume = (int) statement.getLong(gentleVolumeColumn) != 0;
                // Arguments are passed by position. Several neighbours share a type, such as
                // periodStart and periodEnd, or the many booleans, so reordering them still
                // compiles but silently swaps fields. The order must match the Alarm constructor.
                alarms.add(new Alarm(id, name, challenges, time, repeats, enabled, vibrate, snoozeCount, snoozeTime,
                        ringtoneUri, ringtoneName, volume, loudEnabled, periodEnabled, periodStart, periodEnd,
                        muteInHolidays, quickSnooze, note, audioNoteUri, wakeRecheckSeconds, dynamicTime,
                        mutableSnoozeTime, isPaused, gentleVolume));
            }
        } finally {
            // The finally block closes the statement on success and also when a column lookup, the
            // non-null check or a converter throws.
            statement.close();
        }
        return alarms;
    }

    /**
     * Returns at most the 100 info rows with the highest ids, newest id first.
     */
    private static ArrayList loadInfos(SQLiteConnection connection) throws Exception {
        // With ids 1 to 250 in the table, this returns ids 250 down to 151. With 40 rows it
        // returns all 40 in descending id order.
        SQLiteStatement statement = connection.prepare("SELECT * FROM info ORDER BY id DESC LIMIT 100");
        ArrayList infos;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int timeStampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeStamp");
            int textColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
            infos = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                // timeStamp stays a long and is not narrowed like id, so values beyond the int
                // range are kept whole.
                long timeStamp = statement.getLong(timeStampColumn);
                String text = statement.isNull(textColumn) ? null : statement.getText(textColumn);
                // Each Info holds the row's id, timestamp and nullable text.
                infos.add(new Info(id, timeStamp, text));
            }
        } finally {
            statement.close();
        }
        return infos;
    }

    /**
     * Returns every row of the mixes table as a SoundMix, in SQLite's default order.
     */
    private static ArrayList loadMixes(SQLiteConnection connection) throws Exception {
        SQLiteStatement statement = connection.prepare("SELECT * FROM mixes");
        ArrayList mixes;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int mixColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mix");
            int imageResIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageResId");
            int mixNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mixName");
            int imageResNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageResName");
            mixes = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                // The mix column is text that Converters.parseMix turns into a list. A NULL column
                // is passed on as null.
                List mix = Converters.parseMix(statement.isNull(mixColumn) ? null : statement.getText(mixColumn));
                // The mix keeps both an integer image resource id and a separate nullable image
                // resource name. Both are read as stored and neither is resolved here.
                int imageResId = (int) statement.getLong(imageResIdColumn);
                String mixName = statement.isNull(mixNameColumn) ? null : statement.getText(mixNameColumn);
                String imageResName = statement.isNull(imageResNameColumn) ? null : statement.getText(imageResNameColumn);
                mixes.add(new SoundMix(id, mix, imageResId, mixName, imageResName));
            }
        } finally {
            statement.close();
        }
        return mixes;
    }

    /**
     * Returns every row of the moods table as a Mood, with no filtering or ordering.
     */
    private static ArrayList loadMoods(SQLiteConnection connection) throws Exception {
        SQLiteStatement statement = connection.prepare("SELECT * FROM moods");
        ArrayList moods;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int dateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
            int moodColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mood");
            int alarmAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "alarmAt");
            int sleepAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sleepAt");
            int diaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "diary");
            int weatherColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "weather");
            int moodNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moodName");
            int moodEmojiColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "moodEmoji");
            int attachedMediaColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attachedMedia");
            moods = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                String date = statement.isNull(dateColumn) ? null : statement.getText(dateColumn);
                // mood is the only integer field besides id. date, alarmAt, sleepAt and the rest
                // are kept as nullable text and are not parsed.
                int mood = (int) statement.getLong(moodColumn);
                String alarmAt = statement.isNull(alarmAtColumn) ? null : statement.getText(alarmAtColumn);
                String sleepAt = statement.isNull(sleepAtColumn) ? null : statement.getText(sleepAtColumn);
                String diary = statement.isNull(diaryColumn) ? null : statement.getText(diaryColumn);
                String weather = statement.isNull(weatherColumn) ? null : statement.getText(weatherColumn);
                String moodName = statement.isNull(moodNameColumn) ? null : statement.getText(moodNameColumn);
                String moodEmoji = statement.isNull(moodEmojiColumn) ? null : statement.getText(moodEmojiColumn);
                String attachedMedia = statement.isNull(attachedMediaColumn) ? null : statement.getText(attachedMediaColumn);
                // The ten constructor arguments follow the order of the column lookups above.
                moods.add(new Mood(id, date, mood, alarmAt, sleepAt, diary, weather, moodName, moodEmoji, attachedMedia));
            }
        } finally {
            statement.close();
        }
        return moods;
    }

    /**
     * Returns every qrs row as a Qr built from its id, name and value. Both text fields may be
     * null.
     */
    private static ArrayList loadQrs(SQLiteConnection connection) throws Exception {
        SQLiteStatement statement = connection.prepare("SELECT * FROM qrs");
        ArrayList qrs;
        try {
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int valueColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            qrs = new ArrayList<>();
            while (statement.step()) {
                int id = (int) statement.getLong(idColumn);
                String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                String value = statement.isNull(valueColumn) ? null : statement.getText(valueColumn);
                qrs.add(new Qr(id, name, value));
            }
        } finally {
            statement.close();
        }
        return qrs;
    }

    @Override
    public final Object invoke(Object o) {
        // The try covers every branch, so checked exceptions from the load helpers and
        // ClassCastExceptions from wrong argument types all go through rethrow.
        try {
            // This one Unit value is returned by the branches that produce no result.
            Unit unit = Unit.INSTANCE;
            switch (this.operation) {
                case 0: {
                    SQLiteStatement statement = (SQLiteStatement) o;
                    // Case 0 advances the statement by a single row and returns step's boolean,
                    // true if a row is now available. It reads no columns and does not close the
                    // statement.
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return statement.step();
                }
                case 1: {
                    SQLiteStatement statement = (SQLiteStatement) o;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // Case 1 collects the first result column of every row as an int. Duplicates
                    // collapse, so ids 3, 5, 3 give the set {3, 5}. No rows gives an empty set.
                    java.util.Set ids = SetsKt.createSetBuilder();
                    while (statement.step()) {
                        ids.add((int) statement.getLong(0));
                    }
                    // build turns the builder into the finished read-only set that is returned.
                    return SetsKt.build(ids);
                }
                case 2:
                    // Case 2 only requires a non-null database and returns null, not Unit.
                    Intrinsics.checkNotNullParameter((SupportSQLiteDatabase) o, "it");
                    return null;
                case 3: {
                    SupportSQLiteStatement statement = (SupportSQLiteStatement) o;
                    Intrinsics.checkNotNullParameter(statement, "obj");
                    // Case 3 runs an UPDATE or DELETE and returns the number of rows it changed,
                    // boxed as an Integer.
                    return statement.executeUpdateDelete();
                }
                case 4: {
                    SupportSQLiteStatement statement = (SupportSQLiteStatement) o;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // Case 4 executes the statement for its effect alone, then returns Unit.
                    statement.execute();
                    return unit;
                }
                case 5: {
                    SupportSQLiteStatement statement = (SupportSQLiteStatement) o;
                    Intrinsics.checkNotNullParameter(statement, "obj");
                    // Case 5 runs an INSERT and returns the new row's id as a boxed Long.
                    return statement.executeInsert();
                }
                case 6: {
                    View view = (View) o;
                    // Case 6 accepts any non-null View and does nothing else.
                    Intrinsics.checkNotNullParameter(view, "<unused var>");
                    return unit;
                }
                // Case 7 unboxes the argument, so a null argument throws NullPointerException. It
                // then reads the static MainActivity.initialCode and returns Unit.
                case 7: {
                    ((Boolean) o).booleanValue();
                    int initialCode = MainActivity.initialCode;
                    return unit;
                }
                case 8: {
                    // Cases 8 and 9 only cast to Alarm. Null passes, and any other type throws
                    // ClassCastException.
                    Alarm alarm = (Alarm) o;
                    return unit;
                }
                case 9: {
                    Alarm alarm = (Alarm) o;
                    return unit;
                }
                case 10: {
                    View view = (View) o;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Case 10 returns the same view cast to TextView. Any other kind of View
                    // throws ClassCastException.
                    return (TextView) view;
                }
                case 11: {
                    View view = (View) o;
                    // Case 11 behaves the same as case 6.
                    Intrinsics.checkNotNullParameter(view, "<unused var>");
                    return unit;
                }
                case 12:
                    Intrinsics.checkNotNullParameter((Todo) o, "it");
                    return unit;
                case 13: {
                    // Case 13 loads every enabled alarm except id 1, mirroring loadDisabledAlarms
                    // with the enabled test flipped.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM alarms WHERE enabled = 1 AND id != 1");
                    ArrayList alarms;
                    try {
                        // Column indexes are resolved by name before the loop, as in the helper,
                        // so a missing column throws before any row is read.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int challengesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "challenges");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int repeatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeats");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int vibrateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrate");
                        int snoozeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeCount");
                        int snoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeTime");
                        int ringtoneUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneUri");
                        int ringtoneNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneName");
                        int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
                        int loudEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loudEnabled");
                        int periodEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnabled");
                        int periodStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodStart");
                        int periodEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnd");
                        int muteInHolidaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muteInHolidays");
                        int quickSnoozeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quickSnooze");
                        int noteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int audioNoteUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioNoteUri");
                        int wakeRecheckSecondsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wakeRecheckSeconds");
                        int dynamicTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dynamicTime");
                        int mutableSnoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mutableSnoozeTime");
                        int isPausedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPaused");
                        int gentleVolumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gentleVolume");
                        alarms = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                            String challengesValue = statement.isNull(challengesColumn) ? null : statement.getText(challengesColumn);
                            // Here too a NULL challenges column fails the whole query.
                            Intrinsics.checkNotNullParameter(challengesValue, "value");
                            // Challenges are split on commas with empty pieces kept, so "a," gives
                            // ["a",""].
                            Iterable<String> parts = StringsKt.split(challengesValue, new String[]{","}, false, 0);
                            ArrayList<String> challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                challenges.add(part);
                            }
                            String time = statement.isNull(timeColumn) ? null : statement.getText(timeColumn);
                            List repeats = Converters.parseRepeats(statement.isNull(repeatsColumn) ? null : statement.getText(repeatsColumn));
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            boolean vibrate = (int) statement.getLong(vibrateColumn) != 0;
                            int snoozeCount = (int) statement.getLong(snoozeCountColumn);
                            int snoozeTime = (int) statement.getLong(snoozeTimeColumn);
                            String ringtoneUri = statement.isNull(ringtoneUriColumn) ? null : statement.getText(ringtoneUriColumn);
                            String ringtoneName = statement.isNull(ringtoneNameColumn) ? null : statement.getText(ringtoneNameColumn);
                            int volume = (int) statement.getLong(volumeColumn);
                            boolean loudEnabled = (int) statement.getLong(loudEnabledColumn) != 0;
                            boolean periodEnabled = (int) statement.getLong(periodEnabledColumn) != 0;
                            int periodStart = (int) statement.getLong(periodStartColumn);
                            int periodEnd = (int) statement.getLong(periodEndColumn);
                            boolean muteInHolidays = (int) statement.getLong(muteInHolidaysColumn) != 0;
                            boolean quickSnooze = (int) statement.getLong(quickSnoozeColumn) != 0;
                            String note = statement.isNull(noteColumn) ? null : statement.getText(noteColumn);
                            String audioNoteUri = statement.isNull(audioNoteUriColumn) ? null : statement.getText(audioNoteUriColumn);
                            int wakeRecheckSeconds = (int) statement.getLong(wakeRecheckSecondsColumn);
                            String dynamicTime = statement.isNull(dynamicTimeColumn) ? null : statement.getText(dynamicTimeColumn);
                            boolean mutableSnoozeTime = (int) statement.getLong(mutableSnoozeTimeColumn) != 0;
                            boolean isPaused = (int) statement.getLong(isPausedColumn) != 0;
                            boolean gentleVolume = (int) statement.getLong(gentleVolumeColumn) != 0;
                            // The enabled argument is always true for rows from this query,
                            // because of its WHERE clause.
                            alarms.add(new Alarm(id, name, challenges, time, repeats, enabled, vibrate, snoozeCount,
                                    snoozeTime, ringtoneUri, ringtoneName, volume, loudEnabled, periodEnabled,
                                    periodStart, periodEnd, muteInHolidays, quickSnooze, note, audioNoteUri,
                                    wakeRecheckSeconds, dynamicTime, mutableSnoozeTime, isPaused, gentleVolume));
                        }
                    } finally {
                        // The statement is closed whether the loop finishes or throws.
                        statement.close();
                    }
                    return alarms;
                }
                case 14: {
                    // Case 14 loads every alarm, enabled or not, and still leaves out id 1.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM alarms WHERE id != 1");
                    ArrayList alarms;
                    try {
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int challengesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "challenges");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int repeatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeats");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int vibrateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrate");
                        int snoozeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeCount");
                        int snoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeTime");
                        int ringtoneUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneUri");
                        int ringtoneNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneName");
                        int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
                        int loudEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loudEnabled");
                        int periodEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnabled");
                        int periodStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodStart");
                        int periodEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnd");
                        int muteInHolidaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muteInHolidays");
                        int quickSnoozeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quickSnooze");
                        int noteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int audioNoteUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioNoteUri");
                        int wakeRecheckSecondsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wakeRecheckSeconds");
                        int dynamicTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dynamicTime");
                        int mutableSnoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mutableSnoozeTime");
                        int isPausedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPaused");
                        int gentleVolumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gentleVolume");
                        alarms = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                            String challengesValue = statement.isNull(challengesColumn) ? null : statement.getText(challengesColumn);
                            Intrinsics.checkNotNullParameter(challengesValue, "value");
                            Iterable<String> parts = StringsKt.split(challengesValue, new String[]{","}, false, 0);
                            ArrayList<String> challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                challenges.add(part);
                            }
                            String time = statement.isNull(timeColumn) ? null : statement.getText(timeColumn);
                            List repeats = Converters.parseRepeats(statement.isNull(repeatsColumn) ? null : statement.getText(repeatsColumn));
                            // Unlike cases 13 and 17, this query does not filter on enabled, so
                            // the flag comes from each row.
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            boolean vibrate = (int) statement.getLong(vibrateColumn) != 0;
                            int snoozeCount = (int) statement.getLong(snoozeCountColumn);
                            int snoozeTime = (int) statement.getLong(snoozeTimeColumn);
                            String ringtoneUri = statement.isNull(ringtoneUriColumn) ? null : statement.getText(ringtoneUriColumn);
                            String ringtoneName = statement.isNull(ringtoneNameColumn) ? null : statement.getText(ringtoneNameColumn);
                            int volume = (int) statement.getLong(volumeColumn);
                            boolean loudEnabled = (int) statement.getLong(loudEnabledColumn) != 0;
                            boolean periodEnabled = (int) statement.getLong(periodEnabledColumn) != 0;
                            int periodStart = (int) statement.getLong(periodStartColumn);
                            int periodEnd = (int) statement.getLong(periodEndColumn);
                            boolean muteInHolidays = (int) statement.getLong(muteInHolidaysColumn) != 0;
                            boolean quickSnooze = (int) statement.getLong(quickSnoozeColumn) != 0;
                            String note = statement.isNull(noteColumn) ? null : statement.getText(noteColumn);
                            String audioNoteUri = statement.isNull(audioNoteUriColumn) ? null : statement.getText(audioNoteUriColumn);
                            int wakeRecheckSeconds = (int) statement.getLong(wakeRecheckSecondsColumn);
                            String dynamicTime = statement.isNull(dynamicTimeColumn) ? null : statement.getText(dynamicTimeColumn);
                            boolean mutableSnoozeTime = (int) statement.getLong(mutableSnoozeTimeColumn) != 0;
                            boolean isPaused = (int) statement.getLong(isPausedColumn) != 0;
                            boolean gentleVolume = (int) statement.getLong(gentleVolumeColumn) != 0;
                            alarms.add(new Alarm(id, name, challenges, time, repeats, enabled, vibrate, snoozeCount,
                                    snoozeTime, ringtoneUri, ringtoneName, volume, loudEnabled, periodEnabled,
                                    periodStart, periodEnd, muteInHolidays, quickSnooze, note, audioNoteUri,
                                    wakeRecheckSeconds, dynamicTime, mutableSnoozeTime, isPaused, gentleVolume));
                        }
                    } finally {
                        // Closing in finally here matches every other query branch.
                        statement.close();
                    }
                    return alarms;
                }
                case 15: {
                    // Case 15 deletes every alarm row. It has no WHERE clause, so the id 1 row
                    // that the SELECT branches skip is removed too.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("DELETE FROM alarms");
                    try {
                        // One step is enough to run a DELETE, which returns no rows.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 16: {
                    // Case 16 runs the same enabled-alarm query as case 13 and returns a new list
                    // built the same way.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM alarms WHERE enabled = 1 AND id != 1");
                    ArrayList alarms;
                    try {
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int challengesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "challenges");
                        int timeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "time");
                        int repeatsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "repeats");
                        int enabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                        int vibrateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "vibrate");
                        int snoozeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeCount");
                        int snoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "snoozeTime");
                        int ringtoneUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneUri");
                        int ringtoneNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ringtoneName");
                        int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
                        int loudEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loudEnabled");
                        int periodEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnabled");
                        int periodStartColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodStart");
                        int periodEndColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "periodEnd");
                        int muteInHolidaysColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "muteInHolidays");
                        int quickSnoozeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "quickSnooze");
                        int noteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                        int audioNoteUriColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioNoteUri");
                        int wakeRecheckSecondsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wakeRecheckSeconds");
                        int dynamicTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dynamicTime");
                        int mutableSnoozeTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mutableSnoozeTime");
                        int isPausedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPaused");
                        int gentleVolumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gentleVolume");
                        alarms = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                            String challengesValue = statement.isNull(challengesColumn) ? null : statement.getText(challengesColumn);
                            Intrinsics.checkNotNullParameter(challengesValue, "value");
                            Iterable<String> parts = StringsKt.split(challengesValue, new String[]{","}, false, 0);
                            ArrayList<String> challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                            for (String part : parts) {
                                challenges.add(part);
                            }
                            String time = statement.isNull(timeColumn) ? null : statement.getText(timeColumn);
                            List repeats = Converters.parseRepeats(statement.isNull(repeatsColumn) ? null : statement.getText(repeatsColumn));
                            boolean enabled = (int) statement.getLong(enabledColumn) != 0;
                            boolean vibrate = (int) statement.getLong(vibrateColumn) != 0;
                            int snoozeCount = (int) statement.getLong(snoozeCountColumn);
                            int snoozeTime = (int) statement.getLong(snoozeTimeColumn);
                            String ringtoneUri = statement.isNull(ringtoneUriColumn) ? null : statement.getText(ringtoneUriColumn);
                            String ringtoneName = statement.isNull(ringtoneNameColumn) ? null : statement.getText(ringtoneNameColumn);
                            int volume = (int) statement.getLong(volumeColumn);
                            boolean loudEnabled = (int) statement.getLong(loudEnabledColumn) != 0;
                            boolean periodEnabled = (int) statement.getLong(periodEnabledColumn) != 0;
                            int periodStart = (int) statement.getLong(periodStartColumn);
                            int periodEnd = (int) statement.getLong(periodEndColumn);
                            boolean muteInHolidays = (int) statement.getLong(muteInHolidaysColumn) != 0;
                            boolean quickSnooze = (int) statement.getLong(quickSnoozeColumn) != 0;
                            String note = statement.isNull(noteColumn) ? null : statement.getText(noteColumn);
                            String audioNoteUri = statement.isNull(audioNoteUriColumn) ? null : statement.getText(audioNoteUriColumn);
                            int wakeRecheckSeconds = (int) statement.getLong(wakeRecheckSecondsColumn);
                            String dynamicTime = statement.isNull(dynamicTimeColumn) ? null : statement.getText(dynamicTimeColumn);
                            boolean mutableSnoozeTime = (int) statement.getLong(mutableSnoozeTimeColumn) != 0;
                            boolean isPaused = (int) statement.getLong(isPausedColumn) != 0;
                            boolean gentleVolume = (int) statement.getLong(gentleVolumeColumn) != 0;
                            alarms.add(new Alarm(id, name, challenges, time, repeats, enabled, vibrate, snoozeCount,
                                    snoozeTime, ringtoneUri, ringtoneName, volume, loudEnabled, periodEnabled,
                                    periodStart, periodEnd, muteInHolidays, quickSnooze, note, audioNoteUri,
                                    wakeRecheckSeconds, dynamicTime, mutableSnoozeTime, isPaused, gentleVolume));
                        }
                    } finally {
                        statement.close();
                    }
                    // A new list is built on each call, so callers can change it without affecting
                    // later calls.
                    return alarms;
                }
                case 17:
                    // Case 17 delegates to loadDisabledAlarms.
                    return loadDisabledAlarms((SQLiteConnection) o);
                case 18: {
                    // Case 18 loads all info rows with no limit and no ORDER BY, unlike case 20,
                    // which caps the result at the newest 100 by id.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM info");
                    ArrayList infos;
                    try {
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int timeStampColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeStamp");
                        int textColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "text");
                        infos = new ArrayList<>();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idColumn);
                            long timeStamp = statement.getLong(timeStampColumn);
                            String text = statement.isNull(textColumn) ? null : statement.getText(textColumn);
                            infos.add(new Info(id, timeStamp, text));
                        }
                    } finally {
                        statement.close();
                    }
                    return infos;
                }
                case 19: {
                    // Case 19 deletes every info row.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("DELETE FROM info");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 20:
                    // Case 20 returns at most 100 info rows, highest id first.
                    return loadInfos((SQLiteConnection) o);
                case 21:
                    // Case 21 returns all sound mixes.
                    return loadMixes((SQLiteConnection) o);
                case 22: {
                    // Case 22 deletes every mix row and then returns null, not Unit.
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("DELETE FROM mixes");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
                case 23: {
                    // Case 23 deletes only mood rows where all four conditions hold at once: an
                    // empty diary, alarmAt and sleepAt both 'N/A', and mood -1. A row with a diary
                    // entry or any real mood value is kept.
                    SQLiteStatement statement = ((SQLiteConnection) o)
                            .prepare("DELETE FROM moods WHERE diary=='' AND alarmAt=='N/A' AND sleepAt=='N/A' AND mood=-1");
                    try {
                        // The DELETE runs in a single step, and the number of rows removed is not
                        // reported to the caller.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 24:
                    // Case 24 returns all moods.
                    return loadMoods((SQLiteConnection) o);
                case 25:
                    // Case 25 returns all qrs rows.
                    return loadQrs((SQLiteConnection) o);
                case 26: {
                    Pair pair = (Pair) o;
                    Intrinsics.checkNotNullParameter(pair, "it");
                    // Case 26 joins the pair's text and number with a comma, using the number's
                    // float form. For example, ("rain", 0.5) gives "rain,0.5", and ("wind", 1)
                    // gives "wind,1.0". A non-Number second element throws ClassCastException.
                    return (String) pair.getFirst() + "," + ((Number) pair.getSecond()).floatValue();
                }
                case 27: {
                    SQLiteStatement statement = ((SQLiteConnection) o).prepare("UPDATE todos SET sort = sort + 1");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 28:
                    // Case 28 requires a non-null PomodoroInstance and returns Unit.
                    Intrinsics.checkNotNullParameter((PomodoroInstance) o, "it");
                    return unit;
                default:
                    // Any operation outside 0 to 28 lands here and needs a non-null
                    // PomodoroInstance. An argument of another type throws ClassCastException.
                    Intrinsics.checkNotNullParameter((PomodoroInstance) o, "it");
                    return unit;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the
            // original throwable reaches the caller with its type and stack trace unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T does nothing at run time. At the call site T
        // is inferred as RuntimeException, so checked exceptions pass through invoke without being
        // declared or wrapped.
        throw (T) thrown;
    }
}

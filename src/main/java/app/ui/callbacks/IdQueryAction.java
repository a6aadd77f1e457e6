package app.ui.callbacks;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.data.Alarm;
import app.data.Converters;
import app.data.Mood;
import app.data.MoodDao;
import app.data.Qr;
import app.data.Todo;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class IdQueryAction implements Function1 {
    /**
     * queryType selects the branch in invoke; argument is the id bound for kinds 0 to 3 and the
     * index reported by the default branch.
     */
    public final int queryType;
    public final int argument;

    public IdQueryAction(int argument, int queryType) {
        this.queryType = queryType;
        this.argument = argument;
    }

    /** The id of kind 4: todo ids are longs (a new todo's id is its creation time). */
    public long todoId;

    public IdQueryAction(long todoId, int queryType) {
        this((int) todoId, queryType);
        this.todoId = todoId;
    }

    /**
     * The argument's type depends on the kind: a MoodDao for kind 0, a SQLiteConnection for kinds
     * 1 to 4, and an Integer for the default branch; a value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.queryType;
        // Despite its name this local holds argument for every kind, serving as the mood and qr id
        // too and as the index in the default message.
        int alarmId = this.argument;
        switch (i) {
            case 0: {
                MoodDao db = (MoodDao) obj;
                // Throws before any delete if the cast value is null.
                Intrinsics.checkNotNullParameter(db, "db");
                db.deleteById(alarmId);
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection sqliteDriver = (SQLiteConnection) obj;
                // The statement is owned by this branch and must be closed, which the finally
                // block below does.
                SQLiteStatement queryStatement = sqliteDriver.prepare("SELECT * FROM alarms WHERE id = ?");
                Alarm alarm = null;
                try {
                    // Parameters are 1-based, and the int id is widened to long for binding.
                    queryStatement.bindLong(1, (long) alarmId);
                    // Get column indices from name
                    int columnIdIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "id");
                    int columnNameIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "name");
                    int columnChallengesIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "challenges");
                    int columnTimeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "time");
                    int columnRepeatsIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "repeats");
                    int columnEnabledIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "enabled");
                    int columnVibrateIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "vibrate");
                    int columnSnoozeCountIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "snoozeCount");
                    int columnSnoozeTimeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "snoozeTime");
                    int columnRingtoneUriIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "ringtoneUri");
                    int columnRingtoneNameIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "ringtoneName");
                    int columnVolumeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "volume");
                    int columnLoudEnabledIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "loudEnabled");
                    int columnPeriodEnabledIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "periodEnabled");
                    int columnPeriodStartIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "periodStart");
                    int columnPeriodEndIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "periodEnd");
                    int columnMuteInHolidaysIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "muteInHolidays");
                    int columnQuickSnoozeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "quickSnooze");
                    int columnNoteIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "note");
                    int columnAudioNoteUriIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "audioNoteUri");
                    int columnWakeRecheckSecondsIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "wakeRecheckSeconds");
                    int columnDynamicTimeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "dynamicTime");
                    int columnMutableSnoozeTimeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "mutableSnoozeTime");
                    int columnIsPausedIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "isPaused");
                    int columnGentleVolumeIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "gentleVolume");

                    // step returns false when no row matches, leaving alarm null; only the first
                    // row is read.
                    if (queryStatement.step()) {
                        // The id column is read as long and truncated to int, matching the int ids
                        // used for alarms.
                        int id = (int) queryStatement.getLong(columnIdIndex);
                        String name = queryStatement.isNull(columnNameIndex) ? null : queryStatement.getText(columnNameIndex);
                        String challengesValue = queryStatement.isNull(columnChallengesIndex) ? null : queryStatement.getText(columnChallengesIndex);
                        // A NULL challenges column makes this check throw, so no Alarm is built
                        // and the exception leaves invoke after the statement is closed.
                        Intrinsics.checkNotNullParameter(challengesValue, "value");
                        // Splits on commas with case-sensitive matching and no limit: "a,b" gives
                        // two entries, and an empty string gives a single empty entry, not an
                        // empty list.
                        Iterable<String> challengeParts = (Iterable<String>) StringsKt.split(challengesValue, new String[]{","}, false, 0);
                        // Presizes the list to the split result's size when it is a Collection,
                        // otherwise to 10, then copies each part unchanged.
                        ArrayList<String> challenges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(challengeParts, 10));
                        for (String challenge : challengeParts) {
                            challenges.add(challenge);
                        }
                        String time = queryStatement.isNull(columnTimeIndex) ? null : queryStatement.getText(columnTimeIndex);
                        // The repeats text, or null for a NULL column, is handed to
                        // Converters.parseRepeats to build the day list.
                        List<Integer> repeats = Converters.parseRepeats(queryStatement.isNull(columnRepeatsIndex) ? null : queryStatement.getText(columnRepeatsIndex));
                        // Integer flags map any non-zero value to true, so a stored 2 reads as
                        // enabled just like 1; a NULL column reads as 0 and therefore false.
                        boolean enabled = ((int) queryStatement.getLong(columnEnabledIndex)) != 0;
                        boolean vibrate = ((int) queryStatement.getLong(columnVibrateIndex)) != 0;
                        int snoozeCount = (int) queryStatement.getLong(columnSnoozeCountIndex);
                        int snoozeTime = (int) queryStatement.getLong(columnSnoozeTimeIndex);
                        String ringtoneUri = queryStatement.isNull(columnRingtoneUriIndex) ? null : queryStatement.getText(columnRingtoneUriIndex);
                        String ringtoneName = queryStatement.isNull(columnRingtoneNameIndex) ? null : queryStatement.getText(columnRingtoneNameIndex);
                        int volume = (int) queryStatement.getLong(columnVolumeIndex);
                        boolean loudEnabled = ((int) queryStatement.getLong(columnLoudEnabledIndex)) != 0;
                        boolean periodEnabled = ((int) queryStatement.getLong(columnPeriodEnabledIndex)) != 0;
                        int periodStart = (int) queryStatement.getLong(columnPeriodStartIndex);
                        int periodEnd = (int) queryStatement.getLong(columnPeriodEndIndex);
                        boolean muteInHolidays = ((int) queryStatement.getLong(columnMuteInHolidaysIndex)) != 0;
                        boolean quickSnooze = ((int) queryStatement.getLong(columnQuickSnoozeIndex)) != 0;
                        String note = queryStatement.isNull(columnNoteIndex) ? null : queryStatement.getText(columnNoteIndex);
                        String audioNoteUri = queryStatement.isNull(columnAudioNoteUriIndex) ? null : queryStatement.getText(columnAudioNoteUriIndex);
                        int wakeRecheckSeconds = (int) queryStatement.getLong(columnWakeRecheckSecondsIndex);
                        String dynamicTime = queryStatement.isNull(columnDynamicTimeIndex) ? null : queryStatement.getText(columnDynamicTimeIndex);
                        boolean mutableSnoozeTime = ((int) queryStatement.getLong(columnMutableSnoozeTimeIndex)) != 0;
                        boolean paused = ((int) queryStatement.getLong(columnIsPausedIndex)) != 0;
                        boolean gentleVolume = ((int) queryStatement.getLong(columnGentleVolumeIndex)) != 0;
                        // Arguments follow the Alarm constructor's parameter order, so a column
                        // added to the table must be read above and passed here in the matching
                        // position.
                        alarm = new Alarm(id, name, challenges, time, repeats, enabled, vibrate, snoozeCount, snoozeTime, ringtoneUri, ringtoneName, volume, loudEnabled, periodEnabled, periodStart, periodEnd, muteInHolidays, quickSnooze, note, audioNoteUri, wakeRecheckSeconds, dynamicTime, mutableSnoozeTime, paused, gentleVolume);
                    }
                } finally {
                    // Runs on both the normal and the exception path, so the connection is never
                    // left with an open statement from this branch.
                    queryStatement.close();
                }
                // Null means no alarm has this id.
                return alarm;
            }
            case 2: {
                SQLiteConnection sqliteDriver = (SQLiteConnection) obj;
                // SQLite treats == the same as =, so this is a plain equality match on id.
                SQLiteStatement queryStatement = sqliteDriver.prepare("SELECT * FROM moods WHERE id == ?");
                Mood mood = null;
                try {
                    queryStatement.bindLong(1, (long) alarmId);
                    // Get column indices from name
                    int columnIdIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "id");
                    int columnDateIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "date");
                    int columnMoodIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "mood");
                    int columnAlarmAtIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "alarmAt");
                    int columnSleepAtIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "sleepAt");
                    int columnDiaryIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "diary");
                    int columnWeatherIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "weather");
                    int columnMoodNameIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "moodName");
                    int columnMoodEmojiIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "moodEmoji");
                    int columnAttachedMediaIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "attachedMedia");

                    // As with alarms, only the first matching row is read, and no match returns
                    // null.
                    if (queryStatement.step()) {
                        int id = (int) queryStatement.getLong(columnIdIndex);
                        String date = queryStatement.isNull(columnDateIndex) ? null : queryStatement.getText(columnDateIndex);
                        // The trailing underscore keeps the mood score apart from the mood result
                        // variable.
                        int mood_ = (int) queryStatement.getLong(columnMoodIndex);
                        String alarmAt = queryStatement.isNull(columnAlarmAtIndex) ? null : queryStatement.getText(columnAlarmAtIndex);
                        String sleepAt = queryStatement.isNull(columnSleepAtIndex) ? null : queryStatement.getText(columnSleepAtIndex);
                        String diary = queryStatement.isNull(columnDiaryIndex) ? null : queryStatement.getText(columnDiaryIndex);
                        String weather = queryStatement.isNull(columnWeatherIndex) ? null : queryStatement.getText(columnWeatherIndex);
                        String moodName = queryStatement.isNull(columnMoodNameIndex) ? null : queryStatement.getText(columnMoodNameIndex);
                        String moodEmoji = queryStatement.isNull(columnMoodEmojiIndex) ? null : queryStatement.getText(columnMoodEmojiIndex);
                        String attachedMedia = queryStatement.isNull(columnAttachedMediaIndex) ? null : queryStatement.getText(columnAttachedMediaIndex);
                        // Argument order follows the Mood constructor's parameter order.
                        mood = new Mood(id, date, mood_, alarmAt, sleepAt, diary, weather, moodName, moodEmoji, attachedMedia);
                    }
                } finally {
                    queryStatement.close();
                }
                return mood;
            }
            case 3: {
                SQLiteConnection sqliteDriver = (SQLiteConnection) obj;
                // Same pattern as the other lookups: bind the id, resolve column indexes by name,
                // read at most one row.
                SQLiteStatement queryStatement = sqliteDriver.prepare("SELECT * FROM qrs WHERE id = ?");
                Qr qr = null;
                try {
                    queryStatement.bindLong(1, (long) alarmId);
                    // Get column indices from name
                    int columnIdIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "id");
                    int columnNameIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "name");
                    int columnValueIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "value");

                    if (queryStatement.step()) {
                        int id = (int) queryStatement.getLong(columnIdIndex);
                        String name = queryStatement.isNull(columnNameIndex) ? null : queryStatement.getText(columnNameIndex);
                        String value = queryStatement.isNull(columnValueIndex) ? null : queryStatement.getText(columnValueIndex);
                        // Name and value are passed through as read, including null for NULL
                        // columns.
                        qr = new Qr(id, name, value);
                    }
                } finally {
                    queryStatement.close();
                }
                return qr;
            }
            case 4: {
                SQLiteConnection sqliteDriver = (SQLiteConnection) obj;
                SQLiteStatement queryStatement = sqliteDriver.prepare("SELECT * FROM todos WHERE id = ?");
                Todo todo = null;
                try {
                    queryStatement.bindLong(1, todoId);
                    // Get column indices from name
                    int columnIdIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "id");
                    int columnNameIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "name");
                    int columnDescIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "desc");
                    int columnReminderIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "reminder");
                    int columnDoneIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "done");
                    int columnSortIndex = SQLiteStatementUtil.getColumnIndex(queryStatement, "sort");

                    if (queryStatement.step()) {
                        // Unlike the other tables, the id is kept as a long without truncation.
                        long id = queryStatement.getLong(columnIdIndex);
                        String name = queryStatement.isNull(columnNameIndex) ? null : queryStatement.getText(columnNameIndex);
                        String desc = queryStatement.isNull(columnDescIndex) ? null : queryStatement.getText(columnDescIndex);
                        String reminder = queryStatement.isNull(columnReminderIndex) ? null : queryStatement.getText(columnReminderIndex);
                        // done is stored as an integer flag; any non-zero value reads as true.
                        boolean done = ((int) queryStatement.getLong(columnDoneIndex)) != 0;
                        int sort = (int) queryStatement.getLong(columnSortIndex);
                        todo = new Todo(id, name, desc, reminder, done, sort);
                    }
                } finally {
                    queryStatement.close();
                }
                return todo;
            }
            // The default branch first casts the argument to Integer, so a non-Integer argument
            // throws ClassCastException; otherwise the integer is ignored.
            default: {
                ((Integer) obj).intValue();
                // The message reports the stored argument, not the passed value: argument 5 gives
                // "Collection doesn't contain element at index 5.".
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + alarmId + ".");
            }
        }
    }
}

/*
 * Function1 whose invoke does one job chosen by kind, using the stored text. Kind 0 deletes moods
 * by that date through MoodDao, and kind 1 selects the first mood row whose date equals the text,
 * returning a Mood or null. Kind 2 prefixes the text to a line, and any other kind combines the
 * text with an entry. text is final and only a local copy changes, so each call starts from the
 * same text.
 */
package app.ui.callbacks;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.data.Mood;
import app.data.MoodDao;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringQueryAction implements Function1 {
    /**
     * kind selects the branch in invoke; text is the date for kinds 0 and 1 and the starting
     * string for the others.
     */
    public final int kind;
    public final String text;

    public StringQueryAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        // Despite the local's name, this is the stored text and may be a date, a prefix or a
        // starting string depending on kind.
        String alarmIdText = this.text;
        switch (i) {
            case 0: {
                MoodDao db = (MoodDao) arg;
                // Throws before the delete if the cast value is null.
                Intrinsics.checkNotNullParameter(db, "db");
                db.deleteByDate(alarmIdText);
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection sqliteDriver = (SQLiteConnection) arg;
                SQLiteStatement queryStatement = sqliteDriver.prepare("SELECT * FROM moods WHERE date == ?");
                Mood mood = null;
                try {
                    // A null text is bound as SQL NULL; since date == NULL is never true in SQL,
                    // the query then matches no row and the result is null.
                    if (alarmIdText == null) queryStatement.bindNull(1);
                    else queryStatement.bindText(1, alarmIdText);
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

                    // Only the first matching row is read; with no match, mood stays null.
                    if (queryStatement.step()) {
                        int id = (int) queryStatement.getLong(columnIdIndex);
                        String date = queryStatement.isNull(columnDateIndex) ? null : queryStatement.getText(columnDateIndex);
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
                    // Closed on both the normal and the exception path, so the statement is
                    // released even if a read fails.
                    queryStatement.close();
                }
                return mood;
            }
            case 2: {
                String fileLine = (String) arg;
                Intrinsics.checkNotNullParameter(fileLine, "line");
                // Example: text "> " and line "abc" give "> abc".
                return alarmIdText + fileLine;
            }
            default: {
                String entry = (String) arg;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Blank means empty or whitespace only.
                if (StringsKt.isBlank(entry)) {
                    // A blank entry replaces the text only when it is at least as long: with text
                    // "ab", an entry of three spaces is returned, a single space returns "ab", and
                    // an empty entry returns "" only when text is empty.
                    if (entry.length() >= alarmIdText.length()) {
                        alarmIdText = entry;
                    }
                } else {
                    // A non-blank entry is appended: text "ab" and entry "x" give "abx".
                    alarmIdText = alarmIdText + entry;
                }
                return alarmIdText;
            }
        }
    }
}

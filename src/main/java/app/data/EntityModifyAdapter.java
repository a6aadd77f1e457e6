/*
 * Supplies Room with the SQL and parameter binding for two single-row statements, chosen by kind.
 * Kind 0 updates every column of a Moods row, and any other value deletes a qrs row. Room prepares
 * the statement from createQuery and then fills its placeholders through bind, so the kind and the
 * entity type handed to handle must match.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntityModifyAdapter extends EntityDeleteOrUpdateAdapter {
    /**
     * 0 selects the Mood update; every other value falls through to the qrs delete.
     */
    public final int kind;
    public final Object owner;

    public EntityModifyAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // UPDATE OR ABORT makes a constraint violation abort this statement. The trailing
                // placeholder 11 in the WHERE clause picks the row to change.
                return "UPDATE OR ABORT `Moods` SET `id` = ?,`date` = ?,`mood` = ?,`alarmAt` = ?,`sleepAt` = ?,`diary` = ?,`weather` = ?,`moodName` = ?,`moodEmoji` = ?,`attachedMedia` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `qrs` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                Mood mood = (Mood) obj;
                // Placeholder 1 sets the id column and placeholder 11 feeds the WHERE clause, both
                // from moodId, so the row keeps its id.
                statement.bindLong(1, mood.moodId);
                String date = mood.date;
                // Each text column binds SQL NULL when its field is null and the text otherwise.
                // Placeholders 2 to 10 follow the column order written in createQuery.
                if (date == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, date);
                }
                statement.bindLong(3, mood.mood);
                String alarmAt = mood.alarmAt;
                if (alarmAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, alarmAt);
                }
                String sleepAt = mood.sleepAt;
                if (sleepAt == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, sleepAt);
                }
                String diary = mood.diary;
                if (diary == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, diary);
                }
                String weather = mood.weather;
                if (weather == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, weather);
                }
                String moodName = mood.moodName;
                if (moodName == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, moodName);
                }
                String moodEmoji = mood.moodEmoji;
                if (moodEmoji == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, moodEmoji);
                }
                String attachedMedia = mood.attachedMedia;
                if (attachedMedia == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, attachedMedia);
                }
                statement.bindLong(11, mood.moodId);
                return;
            default:
                // The delete needs only the key, so qrId is the single bound value. Passing a Mood
                // to an adapter of any kind other than 0 throws ClassCastException here.
                Qr qr = (Qr) obj;
                statement.bindLong(1, qr.qrId);
                return;
        }
    }
}

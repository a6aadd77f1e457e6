package app.data;

import c2.c_2;
import z5.r_2;

/**
 * Kind 0 updates a Mood row by id; any other kind deletes a Qr row by id. The SQL from l() and the
 * bindings in b() must use the same kind.
 */
public final class EntityModifyAdapter extends r_2 {
    public final int kind;
    public final Object owner;

    public EntityModifyAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String l() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint violation, such as a new id that already exists,
                // roll back this statement.
                return "UPDATE OR ABORT `Moods` SET `id` = ?,`date` = ?,`mood` = ?,`alarmAt` = ?,`sleepAt` = ?,`diary` = ?,`weather` = ?,`moodName` = ?,`moodEmoji` = ?,`attachedMedia` = ? WHERE `id` = ?";
            default:
                return "DELETE FROM `qrs` WHERE `id` = ?";
        }
    }

    @Override
    public final void b(c_2 statement, Object obj) {
        switch (this.kind) {
            case 0:
                Mood mood = (Mood) obj;
                // Parameter 1 sets the id column and parameter 11 is the WHERE key. Both take
                // moodId, so the row keeps its id.
                statement.c(1, mood.moodId);
                String date = mood.date;
                if (date == null) {
                    // The constructor rejects null, so this branch only runs for a Mood whose
                    // fields were set to null some other way.
                    statement.b(2);
                } else {
                    statement.y(2, date);
                }
                statement.c(3, mood.mood);
                String alarmAt = mood.alarmAt;
                if (alarmAt == null) {
                    statement.b(4);
                } else {
                    statement.y(4, alarmAt);
                }
                String sleepAt = mood.sleepAt;
                if (sleepAt == null) {
                    statement.b(5);
                } else {
                    statement.y(5, sleepAt);
                }
                String diary = mood.diary;
                if (diary == null) {
                    statement.b(6);
                } else {
                    statement.y(6, diary);
                }
                String weather = mood.weather;
                if (weather == null) {
                    statement.b(7);
                } else {
                    statement.y(7, weather);
                }
                String moodName = mood.moodName;
                if (moodName == null) {
                    statement.b(8);
                } else {
                    statement.y(8, moodName);
                }
                String moodEmoji = mood.moodEmoji;
                if (moodEmoji == null) {
                    statement.b(9);
                } else {
                    statement.y(9, moodEmoji);
                }
                String attachedMedia = mood.attachedMedia;
                if (attachedMedia == null) {
                    statement.b(10);
                } else {
                    statement.y(10, attachedMedia);
                }
                statement.c(11, mood.moodId);
                return;
            default:
                Qr qr = (Qr) obj;
                // Only the id is bound, because the delete statement has just one placeholder.
                statement.c(1, qr.qrId);
                return;
        }
    }
}

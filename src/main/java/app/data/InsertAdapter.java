package app.data;

import android.os.Parcelable;

import java.util.List;

import app.query.d1_2;
import t9.a0_2;

/**
 * Insert adapter for six tables; kind selects the table, and SQL text and binding must use the
 * same kind.
 */
public final class InsertAdapter extends a0_2 {
    public final int kind;
    public final Object owner;


    public InsertAdapter(Object owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String n() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 gets a new
                // key.
                return "INSERT OR ABORT INTO `alarms` (`id`,`name`,`challenges`,`time`,`repeats`,`enabled`,`vibrate`,`snoozeCount`,`snoozeTime`,`ringtoneUri`,`ringtoneName`,`volume`,`loudEnabled`,`periodEnabled`,`periodStart`,`periodEnd`,`muteInHolidays`,`quickSnooze`,`note`,`audioNoteUri`,`wakeRecheckSeconds`,`dynamicTime`,`mutableSnoozeTime`,`isPaused`,`gentleVolume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `info` (`id`,`timeStamp`,`text`) VALUES (nullif(?, 0),?,?)";
            case 2:
                return "INSERT OR ABORT INTO `mixes` (`id`,`mix`,`imageResId`,`mixName`,`imageResName`) VALUES (nullif(?, 0),?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `Moods` (`id`,`date`,`mood`,`alarmAt`,`sleepAt`,`diary`,`weather`,`moodName`,`moodEmoji`,`attachedMedia`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `qrs` (`id`,`name`,`value`) VALUES (nullif(?, 0),?,?)";
            default:
                return "INSERT OR ABORT INTO `todos` (`id`,`name`,`desc`,`reminder`,`done`,`sort`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void c(c2.c_2 statement, Parcelable entity) {
        switch (this.kind) {
            case 0:
                Alarm alarm = (Alarm) entity;
                // Parameter numbers follow the column list of the matching INSERT, starting at 1
                // for id.
                statement.c(1, alarm.id);
                String name = alarm.name;
                if (name == null) {
                    statement.b(2);
                } else {
                    statement.y(2, name);
                }
                List value = alarm.challenges;
                // The list must not be null; it is joined with commas before binding.
                i9.a_2.n(value, "value");
                // List items are joined into one text column, e.g. [a, b] becomes "a,b".
                String text = y8.l_2.Y1(value, ",", null, null, null, 62);
                if (text == null) {
                    statement.b(3);
                } else {
                    statement.y(3, text);
                }
                String str2 = alarm.time;
                if (str2 == null) {
                    statement.b(4);
                } else {
                    statement.y(4, str2);
                }
                // Repeats are stored the same way, as one comma-joined string.
                List repeats = alarm.repeats;
                i9.a_2.n(repeats, "value");
                String value2 = y8.l_2.Y1(repeats, ",", null, null, null, 62);
                if (value2 == null) {
                    statement.b(5);
                } else {
                    statement.y(5, value2);
                }
                // Boolean fields are stored as 1 or 0.
                statement.c(6, alarm.enabled ? 1L : 0L);
                statement.c(7, alarm.vibrate ? 1L : 0L);
                statement.c(8, alarm.snoozeCount);
                statement.c(9, alarm.snoozeTime);
                String str3 = alarm.ringtoneUri;
                if (str3 == null) {
                    statement.b(10);
                } else {
                    statement.y(10, str3);
                }
                String str4 = alarm.ringtoneName;
                if (str4 == null) {
                    statement.b(11);
                } else {
                    statement.y(11, str4);
                }
                statement.c(12, alarm.volume);
                statement.c(13, alarm.loudEnabled ? 1L : 0L);
                statement.c(14, alarm.periodEnabled ? 1L : 0L);
                statement.c(15, alarm.periodStart);
                statement.c(16, alarm.periodEnd);
                statement.c(17, alarm.muteInHolidays ? 1L : 0L);
                statement.c(18, alarm.quickSnooze ? 1L : 0L);
                String str5 = alarm.note;
                if (str5 == null) {
                    statement.b(19);
                } else {
                    statement.y(19, str5);
                }
                String str6 = alarm.audioNoteUri;
                if (str6 == null) {
                    statement.b(20);
                } else {
                    statement.y(20, str6);
                }
                statement.c(21, alarm.wakeRecheckSeconds);
                String str7 = alarm.dynamicTime;
                if (str7 == null) {
                    statement.b(22);
                } else {
                    statement.y(22, str7);
                }
                statement.c(23, alarm.mutableSnoozeTime ? 1L : 0L);
                statement.c(24, alarm.isPaused ? 1L : 0L);
                // Parameter 25 is the last column; the alarm INSERT lists 25 placeholders.
                statement.c(25, alarm.gentleVolume ? 1L : 0L);
                break;
            case 1:
                Info info = (Info) entity;
                // Info rows bind the id, a numeric timestamp and nullable text.
                statement.c(1, info.id);
                statement.c(2, info.timeStamp);
                String str8 = info.text;
                if (str8 == null) {
                    statement.b(3);
                } else {
                    statement.y(3, str8);
                }
                break;
            case 2:
                SoundMix soundMix = (SoundMix) entity;
                // Mix ids follow the same rule: 0 gets a new key from nullif.
                statement.c(1, soundMix.mixId);
                List list = soundMix.sounds;
                i9.a_2.n(list, "value");
                // sounds are joined with '|' through the d1_2 transform; an empty list is stored as ""
                String val = list.isEmpty() ? "" : y8.l_2.Y1(list, "|", null, null, new d1_2(26), 30);
                if (val == null) {
                    statement.b(2);
                } else {
                    statement.y(2, val);
                }
                statement.c(3, soundMix.imageResId);
                String str9 = soundMix.mixName;
                if (str9 == null) {
                    statement.b(4);
                } else {
                    statement.y(4, str9);
                }
                String str10 = soundMix.imageResName;
                if (str10 == null) {
                    statement.b(5);
                } else {
                    statement.y(5, str10);
                }
                break;
            case 3:
                Mood mood = (Mood) entity;
                // Every Mood text column can be null and is then bound as SQL NULL.
                statement.c(1, mood.moodId);
                String str11 = mood.date;
                if (str11 == null) {
                    statement.b(2);
                } else {
                    statement.y(2, str11);
                }
                statement.c(3, mood.mood);
                String str12 = mood.alarmAt;
                if (str12 == null) {
                    statement.b(4);
                } else {
                    statement.y(4, str12);
                }
                String str13 = mood.sleepAt;
                if (str13 == null) {
                    statement.b(5);
                } else {
                    statement.y(5, str13);
                }
                String str14 = mood.diary;
                if (str14 == null) {
                    statement.b(6);
                } else {
                    statement.y(6, str14);
                }
                String str15 = mood.weather;
                if (str15 == null) {
                    statement.b(7);
                } else {
                    statement.y(7, str15);
                }
                String str16 = mood.moodName;
                if (str16 == null) {
                    statement.b(8);
                } else {
                    statement.y(8, str16);
                }
                String str17 = mood.moodEmoji;
                if (str17 == null) {
                    statement.b(9);
                } else {
                    statement.y(9, str17);
                }
                String str18 = mood.attachedMedia;
                if (str18 == null) {
                    statement.b(10);
                } else {
                    statement.y(10, str18);
                }
                break;
            case 4:
                Qr qr = (Qr) entity;
                // A Qr binds three columns: id, name and value.
                statement.c(1, qr.qrId);
                String str19 = qr.qrName;
                if (str19 == null) {
                    statement.b(2);
                } else {
                    statement.y(2, str19);
                }
                String str20 = qr.qrValue;
                if (str20 == null) {
                    statement.b(3);
                } else {
                    statement.y(3, str20);
                }
                break;
            default:
                Todo todo = (Todo) entity;
                statement.c(1, todo.todoId);
                String name2 = todo.todoName;
                if (name2 == null) {
                    statement.b(2);
                } else {
                    statement.y(2, name2);
                }
                String str21 = todo.description;
                if (str21 == null) {
                    statement.b(3);
                } else {
                    statement.y(3, str21);
                }
                String str22 = todo.reminder;
                if (str22 == null) {
                    statement.b(4);
                } else {
                    statement.y(4, str22);
                }
                statement.c(5, todo.done ? 1L : 0L);
                statement.c(6, todo.sort);
                break;
        }
    }

}

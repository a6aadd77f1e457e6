package app.data;

import android.os.Parcelable;

import java.util.List;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.query.AlarmQueries;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InsertAdapter extends EntityInsertAdapter<Parcelable> {
    /**
     * Fixed at construction. createQuery and bind must see the same value, since bind casts the
     * entity to the type for that table.
     */
    public final int kind;
    public final Object owner;


    public InsertAdapter(Object owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // The alarm insert lists 25 columns and has no WHERE clause, so bind fills
                // positions 1 to 25, one fewer than AlarmWriter's update.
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

    /**
     * Casts the entity to the type for this kind, so passing another type throws
     * ClassCastException. Null strings are bound as NULL and booleans as 1 or 0.
     */
    @Override
    public final void bind(SQLiteStatement statement, Parcelable entity) {
        switch (this.kind) {
            case 0:
                Alarm alarm = (Alarm) entity;
                // Position 1 feeds nullif, so an alarm id of 0 gets a new key.
                statement.bindLong(1, alarm.getAlarmId());
                String name = alarm.getName();
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, name);
                }
                List value = alarm.getChallenges();
                // Throws if the alarm has no challenges list; an empty list is allowed and is
                // stored as "".
                Intrinsics.checkNotNullParameter(value, "value");
                // Comma join without prefix, suffix or limit, the same format AlarmWriter writes
                // on update, so [3, 7] becomes "3,7".
                String text = CollectionsKt.joinToString(value, ",", "", "", -1, "...", null);
                if (text == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, text);
                }
                String str2 = alarm.getTime();
                if (str2 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str2);
                }
                List repeats = alarm.getRepeats();
                // Repeats follow the same null rule and comma format as challenges.
                Intrinsics.checkNotNullParameter(repeats, "value");
                String value2 = CollectionsKt.joinToString(repeats, ",", "", "", -1, "...", null);
                if (value2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, value2);
                }
                statement.bindLong(6, alarm.getEnabled() ? 1L : 0L);
                statement.bindLong(7, alarm.getVibrate() ? 1L : 0L);
                statement.bindLong(8, alarm.getSnoozeCount());
                statement.bindLong(9, alarm.getSnoozeTime());
                String str3 = alarm.getRingtoneUri();
                if (str3 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str3);
                }
                String str4 = alarm.getRingtoneName();
                if (str4 == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, str4);
                }
                statement.bindLong(12, alarm.getVolume());
                statement.bindLong(13, alarm.getLoudEnabled() ? 1L : 0L);
                statement.bindLong(14, alarm.getPeriodEnabled() ? 1L : 0L);
                statement.bindLong(15, alarm.getPeriodStart());
                statement.bindLong(16, alarm.getPeriodEnd());
                statement.bindLong(17, alarm.getMuteInHolidays() ? 1L : 0L);
                statement.bindLong(18, alarm.getQuickSnooze() ? 1L : 0L);
                String str5 = alarm.getNote();
                if (str5 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, str5);
                }
                String str6 = alarm.getAudioNoteUri();
                if (str6 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, str6);
                }
                statement.bindLong(21, alarm.getWakeRecheckSeconds());
                String str7 = alarm.getDynamicTime();
                if (str7 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, str7);
                }
                statement.bindLong(23, alarm.getMutableSnoozeTime() ? 1L : 0L);
                statement.bindLong(24, alarm.isPaused() ? 1L : 0L);
                statement.bindLong(25, alarm.getGentleVolume() ? 1L : 0L);
                // Positions stop at 25; unlike the update, there is no trailing id.
                break;
            case 1:
                // An Info row binds its id, its timeStamp as a long, and its text or NULL.
                Info info = (Info) entity;
                statement.bindLong(1, info.id);
                statement.bindLong(2, info.timeStamp);
                String str8 = info.text;
                if (str8 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str8);
                }
                break;
            case 2:
                SoundMix soundMix = (SoundMix) entity;
                statement.bindLong(1, soundMix.mixId);
                List list = soundMix.sounds;
                // Throws when the sounds list is null.
                Intrinsics.checkNotNullParameter(list, "value");
                // sounds are joined with '|' through the d1_2 transform; an empty list is stored as ""
                String val = list.isEmpty() ? "" : CollectionsKt.joinToString(list, "|", "", "", -1, "...", new AlarmQueries(26));
                if (val == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, val);
                }
                // The image resource id is bound as a plain integer, while imageResName may be
                // NULL.
                statement.bindLong(3, soundMix.imageResId);
                String str9 = soundMix.mixName;
                if (str9 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str9);
                }
                String str10 = soundMix.imageResName;
                if (str10 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str10);
                }
                break;
            case 3:
                // A Mood binds its id, then the numeric mood at position 3, with each of its eight
                // text fields bound as NULL when null.
                Mood mood = (Mood) entity;
                statement.bindLong(1, mood.moodId);
                String str11 = mood.date;
                if (str11 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str11);
                }
                statement.bindLong(3, mood.mood);
                String str12 = mood.alarmAt;
                if (str12 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str12);
                }
                String str13 = mood.sleepAt;
                if (str13 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, str13);
                }
                String str14 = mood.diary;
                if (str14 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, str14);
                }
                String str15 = mood.weather;
                if (str15 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, str15);
                }
                String str16 = mood.moodName;
                if (str16 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, str16);
                }
                String str17 = mood.moodEmoji;
                if (str17 == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, str17);
                }
                String str18 = mood.attachedMedia;
                if (str18 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, str18);
                }
                break;
            case 4:
                Qr qr = (Qr) entity;
                // A qr row is id, name and value, with either text bound as NULL when null.
                statement.bindLong(1, qr.qrId);
                String str19 = qr.qrName;
                if (str19 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, str19);
                }
                String str20 = qr.qrValue;
                if (str20 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str20);
                }
                break;
            default:
                Todo todo = (Todo) entity;
                statement.bindLong(1, todo.todoId);
                String name2 = todo.todoName;
                if (name2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, name2);
                }
                String str21 = todo.description;
                if (str21 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, str21);
                }
                String str22 = todo.reminder;
                if (str22 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, str22);
                }
                // Stored as 1 or 0; DoneTodosQuery reads any non-zero value back as done.
                statement.bindLong(5, todo.done ? 1L : 0L);
                statement.bindLong(6, todo.sort);
                break;
        }
    }

}

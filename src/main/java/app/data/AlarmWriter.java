package app.data;

import java.util.List;

/**
 * Kind 0 binds a delete by id; any other kind binds a full update of all 25 alarm columns.
 */
public final class AlarmWriter extends z5.r_2 {
    public final int kind;

    public AlarmWriter(int i) {
        this.kind = i;
        super();
    }

    /**
     * Column order here must match the SET list in l(); changing either breaks the other.
     */
    public final void bindEntity(c2.c_2 c_2Var, Alarm alarm) {
        switch (this.kind) {
            case 0:
                c_2Var.c(1, alarm.id);
                break;
            default:
                // Parameter 1 rewrites the id column and parameter 26 selects the row, so both use
                // alarm.id.
                c_2Var.c(1, alarm.id);
                String str = alarm.name;
                if (str == null) {
                    c_2Var.b(2);
                } else {
                    c_2Var.y(2, str);
                }
                List value = alarm.challenges;
                // A null challenges list is rejected before joining.
                i9.a_2.n(value, "value");
                // Challenges are joined with commas into one text value.
                String text = y8.l_2.Y1(value, ",", null, null, null, 62);
                if (text == null) {
                    c_2Var.b(3);
                } else {
                    c_2Var.y(3, text);
                }
                String str2 = alarm.time;
                if (str2 == null) {
                    c_2Var.b(4);
                } else {
                    c_2Var.y(4, str2);
                }
                List repeats = alarm.repeats;
                // Repeats are checked for null and comma-joined the same way.
                i9.a_2.n(repeats, "value");
                String value2 = y8.l_2.Y1(repeats, ",", null, null, null, 62);
                if (value2 == null) {
                    c_2Var.b(5);
                } else {
                    c_2Var.y(5, value2);
                }
                // Booleans are bound as 1 or 0.
                c_2Var.c(6, alarm.enabled ? 1L : 0L);
                c_2Var.c(7, alarm.vibrate ? 1L : 0L);
                c_2Var.c(8, alarm.snoozeCount);
                c_2Var.c(9, alarm.snoozeTime);
                String str3 = alarm.ringtoneUri;
                if (str3 == null) {
                    c_2Var.b(10);
                } else {
                    c_2Var.y(10, str3);
                }
                String str4 = alarm.ringtoneName;
                if (str4 == null) {
                    c_2Var.b(11);
                } else {
                    c_2Var.y(11, str4);
                }
                c_2Var.c(12, alarm.volume);
                c_2Var.c(13, alarm.loudEnabled ? 1L : 0L);
                c_2Var.c(14, alarm.periodEnabled ? 1L : 0L);
                c_2Var.c(15, alarm.periodStart);
                c_2Var.c(16, alarm.periodEnd);
                c_2Var.c(17, alarm.muteInHolidays ? 1L : 0L);
                c_2Var.c(18, alarm.quickSnooze ? 1L : 0L);
                String str5 = alarm.note;
                if (str5 == null) {
                    c_2Var.b(19);
                } else {
                    c_2Var.y(19, str5);
                }
                String str6 = alarm.audioNoteUri;
                if (str6 == null) {
                    c_2Var.b(20);
                } else {
                    c_2Var.y(20, str6);
                }
                c_2Var.c(21, alarm.wakeRecheckSeconds);
                String str7 = alarm.dynamicTime;
                if (str7 == null) {
                    c_2Var.b(22);
                } else {
                    c_2Var.y(22, str7);
                }
                c_2Var.c(23, alarm.mutableSnoozeTime ? 1L : 0L);
                c_2Var.c(24, alarm.isPaused ? 1L : 0L);
                c_2Var.c(25, alarm.gentleVolume ? 1L : 0L);
                // This final parameter feeds the WHERE clause, not a column.
                c_2Var.c(26, alarm.id);
                break;
        }
    }

    @Override // z5.r_2
    public final void b(c2.c_2 c_2Var, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(c_2Var, (Alarm) obj);
                break;
            default:
                bindEntity(c_2Var, (Alarm) obj);
                break;
        }
    }

    @Override // z5.r_2
    public final String l() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `alarms` WHERE `id` = ?";
            default:
                // OR ABORT fails the statement on a constraint conflict instead of replacing rows.
                return "UPDATE OR ABORT `alarms` SET `id` = ?,`name` = ?,`challenges` = ?,`time` = ?,`repeats` = ?,`enabled` = ?,`vibrate` = ?,`snoozeCount` = ?,`snoozeTime` = ?,`ringtoneUri` = ?,`ringtoneName` = ?,`volume` = ?,`loudEnabled` = ?,`periodEnabled` = ?,`periodStart` = ?,`periodEnd` = ?,`muteInHolidays` = ?,`quickSnooze` = ?,`note` = ?,`audioNoteUri` = ?,`wakeRecheckSeconds` = ?,`dynamicTime` = ?,`mutableSnoozeTime` = ?,`isPaused` = ?,`gentleVolume` = ? WHERE `id` = ?";
        }
    }
}

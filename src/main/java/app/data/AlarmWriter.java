/*
 * Room delete-or-update adapter for the alarms table, with the operation picked once by the
 * constructor argument: 0 gives a delete keyed by id, and any other value gives an update that
 * rewrites all 25 columns of the row with that id. createQuery supplies the SQL, and bind forwards
 * to bindEntity, which fills the placeholders in the same column order the SQL lists them. MixDao
 * builds one adapter of each kind for alarms, and TransactionAction passes them the connection and
 * the Alarm through handle.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmWriter extends EntityDeleteOrUpdateAdapter {
    /**
     * Chooses both the SQL and the binding, so the two switches must agree: the delete has one
     * placeholder and the update has 26.
     */
    public final int kind;

    public AlarmWriter(int i) {
        this.kind = i;
    }

    /**
     * Positions are 1-based and follow the column list in createQuery. Adding a column means
     * shifting every later index here, in InsertAdapter's alarm binding, and in the trailing WHERE
     * slot.
     */
    public final void bindEntity(SQLiteStatement c_2Var, Alarm alarm) {
        switch (this.kind) {
            case 0:
                // A delete needs only the key, bound to its single placeholder.
                c_2Var.bindLong(1, alarm.getAlarmId());
                break;
            default:
                c_2Var.bindLong(1, alarm.getAlarmId());
                String str = alarm.getName();
                if (str == null) {
                    c_2Var.bindNull(2);
                } else {
                    c_2Var.bindText(2, str);
                }
                List value = alarm.getChallenges();
                // Throws if getChallenges returns null, so an alarm must always carry a list, even
                // an empty one.
                Intrinsics.checkNotNullParameter(value, "value");
                // Joins the items with commas, with no prefix, suffix or length limit, so [3, 7]
                // becomes "3,7" and an empty list becomes "".
                String text = CollectionsKt.joinToString(value, ",", "", "", -1, "...", null);
                if (text == null) {
                    c_2Var.bindNull(3);
                } else {
                    c_2Var.bindText(3, text);
                }
                String str2 = alarm.getTime();
                if (str2 == null) {
                    c_2Var.bindNull(4);
                } else {
                    c_2Var.bindText(4, str2);
                }
                List repeats = alarm.getRepeats();
                Intrinsics.checkNotNullParameter(repeats, "value");
                String value2 = CollectionsKt.joinToString(repeats, ",", "", "", -1, "...", null);
                if (value2 == null) {
                    c_2Var.bindNull(5);
                } else {
                    c_2Var.bindText(5, value2);
                }
                // Booleans are stored as 1 or 0.
                c_2Var.bindLong(6, alarm.getEnabled() ? 1L : 0L);
                c_2Var.bindLong(7, alarm.getVibrate() ? 1L : 0L);
                c_2Var.bindLong(8, alarm.getSnoozeCount());
                c_2Var.bindLong(9, alarm.getSnoozeTime());
                String str3 = alarm.getRingtoneUri();
                if (str3 == null) {
                    c_2Var.bindNull(10);
                } else {
                    c_2Var.bindText(10, str3);
                }
                String str4 = alarm.getRingtoneName();
                if (str4 == null) {
                    c_2Var.bindNull(11);
                } else {
                    c_2Var.bindText(11, str4);
                }
                c_2Var.bindLong(12, alarm.getVolume());
                c_2Var.bindLong(13, alarm.getLoudEnabled() ? 1L : 0L);
                c_2Var.bindLong(14, alarm.getPeriodEnabled() ? 1L : 0L);
                c_2Var.bindLong(15, alarm.getPeriodStart());
                c_2Var.bindLong(16, alarm.getPeriodEnd());
                c_2Var.bindLong(17, alarm.getMuteInHolidays() ? 1L : 0L);
                c_2Var.bindLong(18, alarm.getQuickSnooze() ? 1L : 0L);
                String str5 = alarm.getNote();
                if (str5 == null) {
                    c_2Var.bindNull(19);
                } else {
                    c_2Var.bindText(19, str5);
                }
                String str6 = alarm.getAudioNoteUri();
                if (str6 == null) {
                    c_2Var.bindNull(20);
                } else {
                    c_2Var.bindText(20, str6);
                }
                c_2Var.bindLong(21, alarm.getWakeRecheckSeconds());
                String str7 = alarm.getDynamicTime();
                if (str7 == null) {
                    c_2Var.bindNull(22);
                } else {
                    c_2Var.bindText(22, str7);
                }
                c_2Var.bindLong(23, alarm.getMutableSnoozeTime() ? 1L : 0L);
                c_2Var.bindLong(24, alarm.isPaused() ? 1L : 0L);
                c_2Var.bindLong(25, alarm.getGentleVolume() ? 1L : 0L);
                // The 26th placeholder is the WHERE id. Binding the same id as at position 1 keeps
                // the key unchanged and selects the row to overwrite.
                c_2Var.bindLong(26, alarm.getAlarmId());
                break;
        }
    }

    /**
     * Both branches do the same thing; passing anything but an Alarm throws ClassCastException.
     */
    @Override // z5.r_2
    public final void bind(SQLiteStatement c_2Var, Object obj) {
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
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `alarms` WHERE `id` = ?";
            default:
                // OR ABORT backs out just this statement on a constraint conflict and returns the
                // error to the caller.
                return "UPDATE OR ABORT `alarms` SET `id` = ?,`name` = ?,`challenges` = ?,`time` = ?,`repeats` = ?,`enabled` = ?,`vibrate` = ?,`snoozeCount` = ?,`snoozeTime` = ?,`ringtoneUri` = ?,`ringtoneName` = ?,`volume` = ?,`loudEnabled` = ?,`periodEnabled` = ?,`periodStart` = ?,`periodEnd` = ?,`muteInHolidays` = ?,`quickSnooze` = ?,`note` = ?,`audioNoteUri` = ?,`wakeRecheckSeconds` = ?,`dynamicTime` = ?,`mutableSnoozeTime` = ?,`isPaused` = ?,`gentleVolume` = ? WHERE `id` = ?";
        }
    }
}

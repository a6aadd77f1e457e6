package app.data;

import com.sellefen.deLate.app.databases.DataBase_Impl;
import com.sellefen.deLate.app.databases.InfoDB_Impl;
import com.sellefen.deLate.app.databases.MixDataBase_Impl;
import com.sellefen.deLate.app.databases.MoodDB_Impl;
import com.sellefen.deLate.app.databases.QrDataBase_Impl;
import com.sellefen.deLate.app.databases.TodoDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class RoomOpenDelegate extends androidx.room.RoomOpenDelegate {
    // Selects which of the app's databases this delegate serves.
    public final int variant;
    /**
     * Database that onOpen reports to. It has to be the implementation class onOpen casts to for
     * this variant, or that cast throws ClassCastException.
     */
    public final RoomDatabase database;

    /**
     * Passes schema version 1 and the two strings straight to the base class, so all six variants
     * share version 1.
     */
    public RoomOpenDelegate(RoomDatabase database, String str, String str2, int variant) {
        super(1, str, str2);
        this.variant = variant;
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection db) {
        // Each branch creates its entity table, then Room's master table, then writes its identity
        // hash into that table. IF NOT EXISTS lets these statements run on a file that already has
        // the tables without failing.
        switch (this.variant) {
            case 0:
                // Only the last four alarm columns have DEFAULT clauses, which onValidateSchema
                // lists as '' and 0. Every other column except id is NOT NULL with no default, so
                // an insert must supply it.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `challenges` TEXT NOT NULL, `time` TEXT NOT NULL, `repeats` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `vibrate` INTEGER NOT NULL, `snoozeCount` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `ringtoneUri` TEXT NOT NULL, `ringtoneName` TEXT NOT NULL, `volume` INTEGER NOT NULL, `loudEnabled` INTEGER NOT NULL, `periodEnabled` INTEGER NOT NULL, `periodStart` INTEGER NOT NULL, `periodEnd` INTEGER NOT NULL, `muteInHolidays` INTEGER NOT NULL, `quickSnooze` INTEGER NOT NULL, `note` TEXT NOT NULL, `audioNoteUri` TEXT NOT NULL, `wakeRecheckSeconds` INTEGER NOT NULL, `dynamicTime` TEXT NOT NULL DEFAULT '', `mutableSnoozeTime` INTEGER NOT NULL DEFAULT 0, `isPaused` INTEGER NOT NULL DEFAULT 0, `gentleVolume` INTEGER NOT NULL DEFAULT 0)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 overwrites any earlier hash rather than
                // failing on the duplicate key. Every variant uses row 42, and only the hash
                // literal differs.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5caa9510c7eb75b9ea28ad800e27327')");
                return;
            case 1:
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c3f7290fa173cb4dba24bb104628fa1')");
                return;
            case 2:
                // The mix column receives the '|'-joined sound list that MixWriteAdapter binds on
                // update.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `mixes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mix` TEXT NOT NULL, `imageResId` INTEGER NOT NULL, `mixName` TEXT NOT NULL, `imageResName` TEXT NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09ef3ecfc0c3e0f1d816f8887ca76853')");
                return;
            case 3:
                // The table name is capitalised, and the same spelling is used in dropAllTables
                // and onValidateSchema. alarmAt and sleepAt default to 'N/A', and the other text
                // columns after mood default to ''.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Moods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `mood` INTEGER NOT NULL, `alarmAt` TEXT NOT NULL DEFAULT 'N/A', `sleepAt` TEXT NOT NULL DEFAULT 'N/A', `diary` TEXT NOT NULL DEFAULT '', `weather` TEXT NOT NULL DEFAULT '', `moodName` TEXT NOT NULL DEFAULT '', `moodEmoji` TEXT NOT NULL DEFAULT '', `attachedMedia` TEXT NOT NULL DEFAULT '')");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f74e927e243c7e343a4b9c85b012c9d')");
                return;
            case 4:
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `qrs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `value` TEXT NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12d64651e2f6689c19088bafc0d74532')");
                return;
            default:
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `todos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL DEFAULT '', `reminder` TEXT NOT NULL DEFAULT '', `done` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e30dbef76fa2a860c1ca059e8d92122f')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection db) {
        // Drops only the entity table and leaves room_master_table in place. Table names match
        // those in createAllTables case by case.
        switch (this.variant) {
            case 0:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `alarms`");
                return;
            case 1:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `info`");
                return;
            case 2:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `mixes`");
                return;
            case 3:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `Moods`");
                return;
            case 4:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `qrs`");
                return;
            default:
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `todos`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection db) {
    }

    @Override
    public final void onOpen(SQLiteConnection db) {
        // Passes the opened connection to the database object, cast to the implementation class
        // that matches variant.
        switch (this.variant) {
            case 0:
                DataBase_Impl dataBase_Impl = (DataBase_Impl) this.database;
                dataBase_Impl.notifyOpened(db);
                return;
            case 1:
                InfoDB_Impl infoDB_Impl = (InfoDB_Impl) this.database;
                infoDB_Impl.notifyOpened(db);
                return;
            case 2:
                MixDataBase_Impl mixDataBase_Impl = (MixDataBase_Impl) this.database;
                mixDataBase_Impl.notifyOpened(db);
                return;
            case 3:
                MoodDB_Impl moodDB_Impl = (MoodDB_Impl) this.database;
                moodDB_Impl.notifyOpened(db);
                return;
            case 4:
                QrDataBase_Impl qrDataBase_Impl = (QrDataBase_Impl) this.database;
                qrDataBase_Impl.notifyOpened(db);
                return;
            default:
                TodoDB_Impl todoDB_Impl = (TodoDB_Impl) this.database;
                todoDB_Impl.notifyOpened(db);
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection db) {
    }

    @Override
    public final void onPreMigrate(SQLiteConnection db) {
        // Every case, including default, falls through to the same call. So all six variants drop
        // the full-text-search sync triggers before a migration.
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection db) {
        HashSet hashSet;
        HashMap hashMap;
        HashSet hashSet2;
        TableInfo infoReadTableInfo;
        TableInfo tableInfo;
        String tableLabel;
        // Builds the expected TableInfo from literal column definitions and reads the actual one
        // from the connection. tableLabel names the table and its entity class for the failure
        // message.
        switch (this.variant) {
            case 0:
                // The capacity matches the 25 columns of the alarms CREATE TABLE statement.
                hashMap = new HashMap(25);
                // The fourth argument is 1 only for id, marking it as the primary key; every column
                // has true for NOT NULL.
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("challenges", new Column("challenges", "TEXT", true, 0, null, 1));
                hashMap.put("time", new Column("time", "TEXT", true, 0, null, 1));
                hashMap.put("repeats", new Column("repeats", "TEXT", true, 0, null, 1));
                hashMap.put("enabled", new Column("enabled", "INTEGER", true, 0, null, 1));
                hashMap.put("vibrate", new Column("vibrate", "INTEGER", true, 0, null, 1));
                hashMap.put("snoozeCount", new Column("snoozeCount", "INTEGER", true, 0, null, 1));
                hashMap.put("snoozeTime", new Column("snoozeTime", "INTEGER", true, 0, null, 1));
                hashMap.put("ringtoneUri", new Column("ringtoneUri", "TEXT", true, 0, null, 1));
                hashMap.put("ringtoneName", new Column("ringtoneName", "TEXT", true, 0, null, 1));
                hashMap.put("volume", new Column("volume", "INTEGER", true, 0, null, 1));
                hashMap.put("loudEnabled", new Column("loudEnabled", "INTEGER", true, 0, null, 1));
                hashMap.put("periodEnabled", new Column("periodEnabled", "INTEGER", true, 0, null, 1));
                hashMap.put("periodStart", new Column("periodStart", "INTEGER", true, 0, null, 1));
                hashMap.put("periodEnd", new Column("periodEnd", "INTEGER", true, 0, null, 1));
                hashMap.put("muteInHolidays", new Column("muteInHolidays", "INTEGER", true, 0, null, 1));
                hashMap.put("quickSnooze", new Column("quickSnooze", "INTEGER", true, 0, null, 1));
                hashMap.put("note", new Column("note", "TEXT", true, 0, null, 1));
                hashMap.put("audioNoteUri", new Column("audioNoteUri", "TEXT", true, 0, null, 1));
                hashMap.put("wakeRecheckSeconds", new Column("wakeRecheckSeconds", "INTEGER", true, 0, null, 1));
                // Defaults are given as SQL literal text with quotes included, so "''" matches
                // DEFAULT '' in the CREATE statement. Columns with no DEFAULT clause pass null.
                hashMap.put("dynamicTime", new Column("dynamicTime", "TEXT", true, 0, "''", 1));
                hashMap.put("mutableSnoozeTime", new Column("mutableSnoozeTime", "INTEGER", true, 0, "0", 1));
                hashMap.put("isPaused", new Column("isPaused", "INTEGER", true, 0, "0", 1));
                hashMap.put("gentleVolume", new Column("gentleVolume", "INTEGER", true, 0, "0", 1));
                // The two empty sets state that the table is expected to have no foreign keys and
                // no indices.
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("alarms", hashMap, hashSet, hashSet2);
                // TableInfo.read inspects the live table through this connection, so the
                // comparison reflects what is really in the database.
                infoReadTableInfo = TableInfo.read(db, "alarms");
                tableLabel = "alarms(com.sellefen.deLate.app.databases.Alarm)";
                break;
            case 1:
                // Three columns: id, timeStamp and text, matching the info CREATE TABLE and the
                // fields Info carries.
                hashMap = new HashMap(3);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("timeStamp", new Column("timeStamp", "INTEGER", true, 0, null, 1));
                hashMap.put("text", new Column("text", "TEXT", true, 0, null, 1));
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("info", hashMap, hashSet, hashSet2);
                infoReadTableInfo = TableInfo.read(db, "info");
                tableLabel = "info(com.sellefen.deLate.app.databases.Info)";
                break;
            case 2:
                // Five columns, with no defaults, as in the mixes CREATE TABLE.
                hashMap = new HashMap(5);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("mix", new Column("mix", "TEXT", true, 0, null, 1));
                hashMap.put("imageResId", new Column("imageResId", "INTEGER", true, 0, null, 1));
                hashMap.put("mixName", new Column("mixName", "TEXT", true, 0, null, 1));
                hashMap.put("imageResName", new Column("imageResName", "TEXT", true, 0, null, 1));
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("mixes", hashMap, hashSet, hashSet2);
                infoReadTableInfo = TableInfo.read(db, "mixes");
                tableLabel = "mixes(com.sellefen.deLate.app.databases.SoundMix)";
                break;
            case 3:
                // The capacity matches the ten columns of the Moods CREATE TABLE.
                hashMap = new HashMap(10);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("date", new Column("date", "TEXT", true, 0, null, 1));
                hashMap.put("mood", new Column("mood", "INTEGER", true, 0, null, 1));
                // 'N/A' keeps its single quotes to match the DEFAULT 'N/A' clause exactly.
                hashMap.put("alarmAt", new Column("alarmAt", "TEXT", true, 0, "'N/A'", 1));
                hashMap.put("sleepAt", new Column("sleepAt", "TEXT", true, 0, "'N/A'", 1));
                hashMap.put("diary", new Column("diary", "TEXT", true, 0, "''", 1));
                hashMap.put("weather", new Column("weather", "TEXT", true, 0, "''", 1));
                hashMap.put("moodName", new Column("moodName", "TEXT", true, 0, "''", 1));
                hashMap.put("moodEmoji", new Column("moodEmoji", "TEXT", true, 0, "''", 1));
                hashMap.put("attachedMedia", new Column("attachedMedia", "TEXT", true, 0, "''", 1));
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("Moods", hashMap, hashSet, hashSet2);
                infoReadTableInfo = TableInfo.read(db, "Moods");
                tableLabel = "Moods(com.sellefen.deLate.app.databases.Mood)";
                break;
            case 4:
                hashMap = new HashMap(3);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("value", new Column("value", "TEXT", true, 0, null, 1));
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("qrs", hashMap, hashSet, hashSet2);
                infoReadTableInfo = TableInfo.read(db, "qrs");
                tableLabel = "qrs(com.sellefen.deLate.app.databases.Qr)";
                break;
            default:
                // Six columns. desc and reminder default to '', and done and sort have no default.
                hashMap = new HashMap(6);
                hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("desc", new Column("desc", "TEXT", true, 0, "''", 1));
                hashMap.put("reminder", new Column("reminder", "TEXT", true, 0, "''", 1));
                hashMap.put("done", new Column("done", "INTEGER", true, 0, null, 1));
                hashMap.put("sort", new Column("sort", "INTEGER", true, 0, null, 1));
                hashSet = new HashSet(0);
                hashSet2 = new HashSet(0);
                tableInfo = new TableInfo("todos", hashMap, hashSet, hashSet2);
                infoReadTableInfo = TableInfo.read(db, "todos");
                tableLabel = "todos(com.sellefen.deLate.app.databases.Todo)";
                break;
        }
        return !tableInfo.equals(infoReadTableInfo) ? new ValidationResult(false, tableLabel + ".\n Expected:\n" + tableInfo + "\n Found:\n" + infoReadTableInfo) : new ValidationResult(true, null);
    }
}

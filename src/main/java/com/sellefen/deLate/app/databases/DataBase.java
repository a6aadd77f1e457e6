package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.AlarmDao;

/**
 * Room database whose single DAO accessor returns an AlarmDao; the static instance is set by
 * getInstance.
 */
public abstract class DataBase extends RoomDatabase {
    public static DataBase instance;
    public static final app.common.JsonHelper helper = new app.common.JsonHelper();

    /**
     * The one instance, opened on the application context the first time it is asked for. Its DAO
     * has blocking reads that callers make on the main thread (the welcome screen), hence allowed.
     */
    public static DataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DataBase.class, "alarms.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract AlarmDao  getDao();

}

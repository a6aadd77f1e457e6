package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.InfoDao;

/**
 * Room database exposing an InfoDao; the static instance is set by getInstance.
 */
public abstract class InfoDB extends RoomDatabase {
    public static InfoDB instance;

    /** The one instance, opened on the application context the first time it is asked for. */
    public static InfoDB getInstance(Context context) {
        if (instance == null) {
            synchronized (InfoDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), InfoDB.class, "info.db").build();
                }
            }
        }
        return instance;
    }

    public abstract InfoDao getDao();
}

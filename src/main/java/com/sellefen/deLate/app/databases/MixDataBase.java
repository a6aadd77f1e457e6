package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.MixDaoBase;

/**
 * Room database exposing a MixDaoBase; the static instance is set by getInstance.
 */
public abstract class MixDataBase extends RoomDatabase {
    public static MixDataBase instance;

    /**
     * The one instance, opened on the application context the first time it is asked for. Its DAO
     * has blocking reads that callers make on the main thread (the welcome screen), hence allowed.
     */
    public static MixDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MixDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MixDataBase.class, "mixes.db").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract MixDaoBase getDao();
}

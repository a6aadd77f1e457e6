package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.AppDatabase;

/**
 * Room database exposing an AppDatabase-typed DAO; the static instance is set by
 * getInstance.
 */
public abstract class MoodDB extends RoomDatabase {
    public static MoodDB instance;

    /** The one instance, opened on the application context the first time it is asked for. */
    public static MoodDB getInstance(Context context) {
        if (instance == null) {
            synchronized (MoodDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MoodDB.class, "moods.db").build();
                }
            }
        }
        return instance;
    }

    public abstract AppDatabase getDao();
}

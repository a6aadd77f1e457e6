package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.AppDatabase;

/**
 * Room database exposing an AppDatabase-typed DAO; the static instance stays null until assigned
 * elsewhere.
 */
public abstract class MoodDB extends RoomDatabase {
    public static MoodDB instance;
    public static final JsonHelper helper = new JsonHelper(11, 0);

    public abstract AppDatabase getDao();
}

package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.MixDaoBase;

/**
 * Room database exposing a MixDaoBase; the static instance stays null until assigned elsewhere.
 */
public abstract class MixDataBase extends RoomDatabase {
    public static MixDataBase instance;
    public static final JsonHelper helper = new JsonHelper(10, 0);

    public abstract MixDaoBase getDao();
}

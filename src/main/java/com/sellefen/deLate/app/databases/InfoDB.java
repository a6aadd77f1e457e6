package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.InfoDao;

/**
 * Room database exposing an InfoDao; the static instance stays null until assigned elsewhere.
 */
public abstract class InfoDB extends RoomDatabase {
    public static InfoDB instance;
    public static final JsonHelper helper = new JsonHelper(9, 0);

    public abstract InfoDao getDao();
}

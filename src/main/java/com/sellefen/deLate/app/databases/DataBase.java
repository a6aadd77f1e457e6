package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.AlarmDao;

/**
 * Room database whose single DAO accessor returns an AlarmDao; the static instance is unset here
 * and stays null until assigned elsewhere.
 */
public abstract class DataBase extends RoomDatabase {
    public static DataBase instance;
    public static final JsonHelper helper = new JsonHelper(8, 0);

    public abstract AlarmDao  getDao();

}

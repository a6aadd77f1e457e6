package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.TodoDao;

public abstract class TodoDB extends RoomDatabase {
    public static TodoDB instance;
    public static final JsonHelper helper = new JsonHelper(13, 0);

    public abstract TodoDao getDao();
}

package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.TodoDao;

public abstract class TodoDB extends RoomDatabase {
    public static TodoDB instance;

    /** The one instance, opened on the application context the first time it is asked for. */
    public static TodoDB getInstance(Context context) {
        if (instance == null) {
            synchronized (TodoDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TodoDB.class, "todos.db").build();
                }
            }
        }
        return instance;
    }

    public abstract TodoDao getDao();
}

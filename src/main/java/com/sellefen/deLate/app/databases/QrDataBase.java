package com.sellefen.deLate.app.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.RepositoryHolder;

/**
 * Room database exposing a RepositoryHolder; the static instance is set by
 * getInstance.
 */
public abstract class QrDataBase extends RoomDatabase {
    public static QrDataBase instance;

    /** The one instance, opened on the application context the first time it is asked for. */
    public static QrDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (QrDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), QrDataBase.class, "qrs.db").build();
                }
            }
        }
        return instance;
    }

    public abstract RepositoryHolder getDao();

}

package com.sellefen.deLate.app.databases;

import androidx.room.RoomDatabase;

import app.common.JsonHelper;
import app.data.RepositoryHolder;

/**
 * Room database exposing a RepositoryHolder; the static instance stays null until assigned
 * elsewhere.
 */
public abstract class QrDataBase extends RoomDatabase {
    public static QrDataBase instance;
    public static final JsonHelper helper = new JsonHelper(12, 0);

    public abstract RepositoryHolder getDao();

}

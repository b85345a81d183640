/*
 * Gives the app a single Room database for the run sheet, stored in run_sheet.db and reused across
 * calls while the application context stays the same. A different application context closes the
 * old instance and builds a new one.
 */
package com.velravan.hr.room_db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import entities.PlaceAddress;

/**
 * The device's database of the run sheet. The screens query it on the main thread, so that is
 * allowed. One instance per application (a host that starts the app anew gets a new one).
 */
@Database(entities = {PlaceAddress.class}, version = 1, exportSchema = false)
public abstract class RunSheetDB extends RoomDatabase {

    private static RunSheetDB instance;
    private static Context owner;

    public abstract RunSheetDao runSheetDao();

    public static synchronized RunSheetDB getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The application context is compared by identity, so a new application object rebuilds
        // the database instead of keeping one bound to the old context.
        if (instance == null || owner != app) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(app, RunSheetDB.class, "run_sheet.db")
                    .allowMainThreadQueries()
                    .build();
            owner = app;
        }
        return instance;
    }
}

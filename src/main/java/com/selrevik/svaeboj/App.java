/*
 * Application object that holds the one Room database, gives access to the default preferences,
 * and passes a list of order positions with a type string between screens. getInstance returns the
 * object stored in onCreate, so it returns null before the application has been created.
 */
package com.selrevik.svaeboj;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.room.Room;

import java.util.ArrayList;

public class App extends Application {
    private static App instance;

    private AppDatabase database;

    // parts that StorageActivity hands to UsePartActivity: "use" or "return"
    private String useType;
    private ArrayList<OrderPosition> useParts = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // every screen queries on the main thread
        database = Room.databaseBuilder(this, AppDatabase.class, "database")
                .allowMainThreadQueries()
                .build();
    }

    public static App getInstance() {
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }

    // the store the screens read through PreferenceManager
    public SharedPreferences getSharedPreferences() {
        // Each call asks PreferenceManager again for this context's default preferences.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public Integer getWorkId() {
        // Returns 0 when nothing has been stored under "idWork". getCoproId reads "idCopro" the
        // same way.
        return getSharedPreferences().getInt("idWork", 0);
    }

    public Integer getCoproId() {
        return getSharedPreferences().getInt("idCopro", 0);
    }

    public void message(String text) {
        // Shows a long toast with this application as its context, so it can be called from any
        // screen.
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void addUsedParts(String type, ArrayList<OrderPosition> parts) {
        useType = type;
        // Stores the caller's list object itself, so later changes made by either side are seen by
        // the other. Each call replaces both the type and the list.
        useParts = parts;
    }

    public ArrayList<OrderPosition> getUseParts() {
        return useParts;
    }

    public String getUseType() {
        return useType;
    }
}

package com.valvinex;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application. Keeps itself reachable so that code without a Context can read preferences.
 */
public class ValvinexRSLApp extends Application {
    private static ValvinexRSLApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Android creates the application before any activity; until this line getSharedPreference
        // throws NullPointerException.
        instance = this;
    }

    public static ValvinexRSLApp getInstance() {
        return instance;
    }

    public static SharedPreferences getSharedPreference(String name, int mode) {
        return instance.getSharedPreferences(name, mode);
    }
}

/*
 * Keeps one SharedPreferences file, private to the app and named after the package plus "_pref".
 * initialize must run before getInstance or instance is read, since both give null until then.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, one instance for the process, set up by the application.
 */
public class AppPref {
    public static AppPref instance;

    private final SharedPreferences sharedPreferences;

    private AppPref(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_pref", Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // Uses the application context so the singleton holds no Activity.
        instance = new AppPref(context.getApplicationContext());
    }

    public static AppPref getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}

package com.brasarex.veryhttp.http;

import android.app.Application;
import android.content.Context;

/**
 * The application. Its context serves the code that has no activity at hand (preferences, image
 * loading, the trace client).
 */
public class BaseApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}

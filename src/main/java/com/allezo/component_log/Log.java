package com.allezo.component_log;

/**
 * Writes the library's messages to Android's log under one tag.
 */
public class Log {

    private static final String TAG = "component_log";

    public static void e(final String msg) {
        android.util.Log.e(TAG, msg);
    }
}

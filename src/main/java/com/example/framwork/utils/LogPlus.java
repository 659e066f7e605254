package com.example.framwork.utils;

import android.util.Log;

public class LogPlus {
    private static final String TAG = "LogPlus";

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            Log.e(TAG, "", (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}

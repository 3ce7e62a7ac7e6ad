/*
 * Writes Android log lines under one app tag: info messages pass a static verbosity gate starting
 * at NONE, while warnings always print.
 */
package com.weltelin.utils;

import android.util.Log;

public class Debug {
    public enum DebugLevel {
        NONE(0), LOW(1), HIGH(2), FLOOD(3);

        public final int m_value;


        DebugLevel(int value) {
            this.m_value = value;
        }

        public int getValue() {
            return this.m_value;
        }
    }

    private static DebugLevel m_debugLevel = DebugLevel.NONE;

    public static void Log(String owner_name, DebugLevel level, String msg) {
        // Passes when the set level is at least the message's level, e.g. LOW admits LOW but not
        // HIGH.
        if (m_debugLevel.getValue() >= level.getValue()) {
            Log.i(Constants.APP_TAG, owner_name + "________ " + msg);
        }
    }

    public static void LogWarning(String owner_name, String msg) {
        Log.w(Constants.APP_TAG, owner_name + "__________" + msg);
    }

    public static void SetDebugLevel(int level) {
        // Indexes by declaration order, 0 NONE to 3 FLOOD; other values throw.
        m_debugLevel = DebugLevel.values()[level];
    }
}

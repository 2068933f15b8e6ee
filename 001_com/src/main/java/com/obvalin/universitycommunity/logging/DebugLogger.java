/*
 * Wraps android.util.Log so that messages are written only while UserInfoManager.debugMode is
 * true; otherwise each call does nothing.
 */
package com.obvalin.universitycommunity.logging;

import android.util.Log;

import com.obvalin.universitycommunity.common.UserInfoManager;

/**
 * 日志工具类
 */
public final class DebugLogger {

    public static void logInfo(String tag, String info) {
        if (UserInfoManager.debugMode) {
            Log.i(tag, info);
        }
    }

    public static void logError(String tag, String error) {
        if (UserInfoManager.debugMode) {
            Log.e(tag, error);
        }
    }

    /** Logs the exception's stack in debug mode only, like the other methods. */
    public static void logException(Throwable e) {
        if (UserInfoManager.debugMode) {
            // The message is the exception's string form, and passing the throwable as well adds
            // its stack trace to the log.
            Log.e("DebugLogger", String.valueOf(e), e);
        }
    }
}

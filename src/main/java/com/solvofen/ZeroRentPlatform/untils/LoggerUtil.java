/*
 * Writes debug logs and splits long text into chunks.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.util.Log;

/**
 * 日志
 */
public class LoggerUtil {

    private static final String TAG = "LoggerUtil";
    private static final int MAX_LENGTH = 3000;

    /**
     * Logcat 单条长度有限，长文本分段打印
     */
    public static void longlog(String tag, String msg) {
        // Each pass prints at most MAX_LENGTH characters. A 7000-character message prints as 3000,
        // 3000 and 1000, and an empty message prints nothing.
        for (int i = 0; i < msg.length(); i += MAX_LENGTH) {
            Log.d(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LENGTH)));
        }
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}

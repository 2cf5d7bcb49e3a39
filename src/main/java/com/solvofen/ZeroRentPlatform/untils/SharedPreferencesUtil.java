/*
 * Reads and writes booleans in a separate preferences file named config, opened from the given
 * context on each call. Unlike SPUtil it needs no init, and its keys never collide with SPUtil's.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按需传入 context 读写布尔配置（如 "checkId" 不再提示）
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

/*
 * Wraps one SharedPreferences file held in a static field. init opens the file, and put stores a
 * value using the editor method that matches its runtime type. get chooses its reader from the
 * type of the default value. Every other method dereferences the field, so init must run before
 * any of them.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局 SharedPreferences，由 MApplication 调用 init 后使用
 */
public class SPUtil {

    private static final String FILE_NAME = "zero_rent_sp";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存；其它类型（含 null）按字符串保存
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Double, String and every other type go through toString, so 1.5d is stored as the
            // string 1.5. A null value removes the key, because SharedPreferences treats a null
            // string that way.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates memory at once and writes to disk later, without reporting any failure.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值
     */
    public static Object get(String key, Object defaultObject) {
        // The reader must match the stored type, or SharedPreferences throws ClassCastException.
        // For example, a value saved from 1.5d is a String, so calling get with a default of 0f
        // fails. A null or unsupported default returns null without reading.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static boolean contains(String key) {
        return sp.contains(key);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}

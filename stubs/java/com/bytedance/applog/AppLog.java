// Stand-in for the ByteDance/Ocean Engine analytics SDK AppLog (com.bytedance.applog, not served by any registry here): only the members this app calls.
package com.bytedance.applog;

import android.util.Log;

/**
 * Reports nothing anywhere: keeps the user id it is told and logs it.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    /** The last id given to setUserUniqueID, null before any. */
    public static String userUniqueId;

    private AppLog() {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        Log.i(TAG, "setUserUniqueID " + id);
    }
}

/*
 * Reads the running app's own versionCode and versionName from PackageManager.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用的版本号和版本名
 */
public class ApkVersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, the trace is printed and the code is reported as 0
            // and the name as an empty string. Callers cannot tell this apart from a real value.
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

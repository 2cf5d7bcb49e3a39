/*
 * Detects whether one specific package is installed by asking PackageManager for its package info.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * 是否安装了支付宝
     */
    public static boolean checkAliPayInstalled(Context context) {
        try {
            // Only whether this lookup throws matters, and the returned info is discarded.
            // NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

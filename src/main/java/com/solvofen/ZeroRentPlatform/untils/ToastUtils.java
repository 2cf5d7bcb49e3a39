/*
 * Shows short toasts through one reused Toast held in a static field.
 */
package com.solvofen.ZeroRentPlatform.untils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtils {

    private static Toast toast;
    private static Context toastContext;

    /**
     * 只用一个 Toast：再次提示时替换文字，不排队
     */
    public static void SingleToastUtil(Context context, String msg) {
        // The application context is stored rather than the caller's, so the static field does not
        // keep an Activity alive.
        Context appContext = context.getApplicationContext();
        // 应用换了（如重新启动）就重新创建
        if (toast == null || toastContext != appContext) {
            toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
            toastContext = appContext;
        } else {
            // Setting new text on the existing toast replaces its message at once instead of
            // queueing another toast.
            toast.setText(msg);
        }
        toast.show();
    }
}

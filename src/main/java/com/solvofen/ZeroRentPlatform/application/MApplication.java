/*
 * Sets up process-wide state at startup. onCreate initializes SPUtil, copies the saved user id and
 * mobile into ConstantUtils when the stored login flag is true, and records the last resumed
 * activity built on the app's base classes. It initializes TurboAgent only in the process whose
 * name equals the package name. resartApp uses that recorded activity to clear login data, open
 * LoginActivity in a new task and finish the activities AppManager tracks.
 */
package com.solvofen.ZeroRentPlatform.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.solvofen.ZeroRentPlatform.activity.LoginActivity;
import com.solvofen.ZeroRentPlatform.base.BaseActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.manager.AppManager;
import com.solvofen.ZeroRentPlatform.untils.ConstantUtils;
import com.solvofen.ZeroRentPlatform.untils.SPUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class MApplication extends Application {
    public static MApplication mApplication;
    /**
     * Last resumed BaseActMvpActivity or BaseActivity, and null until one resumes; resartApp uses
     * it as the Intent's context.
     */
    private Activity mActivity;
    private IWXAPI api;
    private static MApplication application;
    /**
     * Scans running processes for this process's pid and returns its name. It returns null if none
     * matches, or if the lookup throws, since the exception is only printed.
     */
    public static String getProcessName(Context context) {
        String processName = null;

        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    processName = info.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return processName;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化SPUtils
        SPUtil.init(this);
        mApplication=this;
        application = this;
        // When the flag is false or absent, ConstantUtils.UID and phone are left unchanged.
        if (isLogin()) {
            ConstantUtils.UID = (String) SPUtil.get("userId", "");
            ConstantUtils.phone = (String) SPUtil.get("mobile", "");

        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {

                // Activities outside these base classes don't replace the stored one, so it can
                // point to an older screen.
                if (activity instanceof BaseActMvpActivity) {
                    mActivity = activity;
                } else if (activity instanceof BaseActivity) {
                    mActivity = activity;
                } else if (activity instanceof BaseActivity) {
                    mActivity = activity;
                }
            }
            @Override
            public void onActivityPaused(Activity activity) {
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Secondary processes have names such as "package:suffix", so they skip this init; a null
        // process name also fails the equals check.
        if (getPackageName().equals(getProcessName(this))) {

            TurboAgent.init(TurboConfig.TurboConfigBuilder.create(this)
                    .setAppId("YOUR_APP_ID")
                    .setAppName("YOUR_APP_NAME")
                    .setEnableDebug(true)
                    .build());
        }
    }
    /**
     * Returns the instance stored in onCreate; only if called before that does it construct one
     * with new.
     */
    public static MApplication getInstance() {
        if (application == null) {
            application = new MApplication();

        }
        return application;
    }
    public boolean isLogin() {
        // A missing key counts as logged out, and the stored boolean is read only when the key
        // exists.
        if (SPUtil.contains("isLogin")) {
            return (boolean) SPUtil.get("isLogin", false);
        } else {
            return  false;
        }
    }


    /* 清除用户登录信息
     */
    public static void clearAllData() {
        // Once the "isLogin" key is gone, isLogin() returns false.
        SPUtil.remove("isLogin");
        SPUtil.remove("userId");
        SPUtil.remove("appToken");
        SPUtil.remove("avatar");
        SPUtil.remove(ConstantUtils.nickName);
    }

    /**
     * Needs mActivity set, because the Intent's component is built from that context.
     * FLAG_ACTIVITY_NEW_TASK is required because startActivity runs on the Application, not on an
     * Activity. finishAllActivity runs last, after the login screen has been launched.
     */
    public void resartApp() {
        clearAllData();
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppManager.getInstance().finishAllActivity();
    }
}

// Stand-in for the Kuaishou ad-tracking SDK (com.kwai.monitor.log, not served by any registry here): only the members this app calls.
package com.kwai.monitor.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports nothing anywhere: keeps the config and the events it is told and logs them.
 */
public class TurboAgent {

    private static final String TAG = "TurboAgent";

    /** The config given to init, null before it. */
    public static TurboConfig config;
    /** Events in the order told, e.g. "onRegister", "onAddShoppingCart:12.5". */
    public static final List<String> events = new ArrayList<>();

    private TurboAgent() {
    }

    public static void init(TurboConfig turboConfig) {
        config = turboConfig;
        Log.i(TAG, "init appId=" + turboConfig.appId + " appName=" + turboConfig.appName
                + " debug=" + turboConfig.enableDebug);
    }

    /** 注册事件 */
    public static void onRegister() {
        record("onRegister");
    }

    /** 加入购物车事件，带金额 */
    public static void onAddShoppingCart(double money) {
        record("onAddShoppingCart:" + money);
    }

    private static void record(String event) {
        events.add(event);
        Log.i(TAG, event);
    }
}

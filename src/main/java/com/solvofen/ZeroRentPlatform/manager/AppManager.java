/*
 * Keeps a process-wide stack of activities that callers register and unregister, so that all of
 * them, or all but one class, can be finished together. getInstance creates the single instance
 * lazily under a class lock.
 */
package com.solvofen.ZeroRentPlatform.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity管理类：保存正在运行的Activity
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // There is no duplicate check. An activity added twice needs two removeActivity calls,
        // because each remove drops only the first match.
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // A copy is walked, since finishing may remove entries from the stack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop, so entries skipped because they were already
        // finishing are dropped too.
        activityStack.clear();
    }

    /**
     * 结束除cls之外的所有Activity
     */
    public void finishOtherActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The class match is exact, so a subclass of cls counts as other and is finished. Each
            // entry is removed before finish is called, whereas finishAllActivity clears the stack
            // afterwards.
            if (!activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }
}

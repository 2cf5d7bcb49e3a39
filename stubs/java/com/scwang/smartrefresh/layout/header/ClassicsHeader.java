// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Refresh header: a line of text telling the refresh state.
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setRefreshing(false);
    }

    /**
     * 正在刷新 while refreshing, 下拉刷新 otherwise.
     */
    public void setRefreshing(boolean refreshing) {
        setText(refreshing ? "正在刷新" : "下拉刷新");
    }
}

// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Load-more footer: a line of text telling the loading state.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setGravity(Gravity.CENTER);
        setLoading(false);
    }

    /**
     * 设置文字颜色
     */
    public ClassicsFooter setAccentColor(int color) {
        setTextColor(color);
        return this;
    }

    /**
     * 正在加载 while loading, 加载更多 otherwise.
     */
    public void setLoading(boolean loading) {
        setText(loading ? "正在加载" : "加载更多");
    }
}

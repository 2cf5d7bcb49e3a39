// Stand-in for the flow-layout tag library com.zhy:flowlayout-lib (not served by any registry here): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tags' data and makes one view per tag for a TagFlowLayout.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    // 绑定此适配器的布局，notifyDataChanged 时重新填充
    TagFlowLayout mAttachedLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Refills the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        if (mAttachedLayout != null) {
            mAttachedLayout.fillTags();
        }
    }

    /**
     * Called when a tag is tapped, before the layout's OnTagClickListener.
     */
    public void onSelected(int position, View view) {
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }
}

/*
 * Tag adapter that draws each string with item_flow_layout_category. Unlike FlowLayoutAdapter, it
 * keeps no list of its own, so the strings come from the list passed to TagAdapter.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowLayoutCategoryAdapter extends TagAdapter<String> {

    public FlowLayoutCategoryAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // Inflating with a null parent means the item root's layout attributes are not applied
        // against the flow layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout_category, null);
        TextView tv = view.findViewById(R.id.tv_flow);
        tv.setText(text);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }
}

package com.solvofen.ZeroRentPlatform.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.ZeroRentPlatform.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tag adapter whose tags are the strings given to the constructor, or later to updateData, drawn
 * with the default flow item layout.
 */
public class FlowLayoutAdapter extends TagAdapter<String> {

    private List<String> list;

    public FlowLayoutAdapter(List<String> datas) {
        super(datas);
        list = datas;
    }

    // The tags are read from list, so the list that updateData hands in is the one drawn.
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, String text) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_layout_default, null);
        TextView tv = view.findViewById(R.id.tv_flow);
        tv.setText(text);
        return view;
    }

    public void updateData(List<String> list) {
        this.list = list;
        notifyDataChanged();
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
    }
}

/*
 * Renders a row of home tab titles in which one position, clickPos, is drawn as selected. The
 * selected title gets bold 16sp color_333 text, with the tab_home image behind the subtitle view.
 * Every other title gets regular 14sp color_666 text and no background. Callers move the selection
 * through setClickPos, which redraws all rows.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.TabHomeTitleBean;

import java.util.List;

public class HomeTitleAdapter extends BaseQuickAdapter<TabHomeTitleBean, BaseViewHolder> {
    /**
     * This is the index of the selected title. It starts at 0, so the first title appears selected
     * before any call to setClickPos.
     */
    private int clickPos = 0;
    public HomeTitleAdapter(List<TabHomeTitleBean> data) {
        super(R.layout.item_home_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabHomeTitleBean item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        ImageView ivSubTitle = holder.getView(R.id.tvSubTitle);
        // The selection is matched against the holder's absolute adapter position, so clickPos
        // must use the same indexing as the data list.
        if (clickPos == holder.getAbsoluteAdapterPosition()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_333));
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ivSubTitle.setBackground(mContext.getDrawable(R.mipmap.tab_home));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_666));
            tvTitle.setTypeface(Typeface.DEFAULT);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The background is cleared explicitly because a recycled holder may still carry the
            // selected image from an earlier bind.
            ivSubTitle.setBackground(null);
        }

        holder.setText(R.id.tvTitle, item.getName());
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
        // A full refresh rebinds both the old and the new selected rows. Without it, the
        // previously selected title would keep its bold style until it is rebound.
        notifyDataSetChanged();
    }
}

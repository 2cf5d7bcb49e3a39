/*
 * Binds each search result to an item_search_list row. The product image and platform logo are
 * loaded through GlideEngine. The row also shows the name, day price, two middle tags, one top
 * tag, the platform name, and the original price with a per-day suffix drawn struck through. No
 * visibility changes are made here, so every field is shown even when its text is empty.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<SearchListBean.DataBean.RecordsBean, BaseViewHolder> {

    public SearchListAdapter(List<SearchListBean.DataBean.RecordsBean> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchListBean.DataBean.RecordsBean item) {
        ImageView image = holder.getView(R.id.searchImg);
        ImageView platformLogo = holder.getView(R.id.searchplatformLogo);
        TextView newPrice = holder.getView(R.id.tvNewPrice);
        GlideEngine.createGlideEngine().loadImage(mContext,""+item.getImage(),image);
        // The "" + prefix makes a missing image or logo reach the loader as the string "null"
        // rather than null.
        GlideEngine.createGlideEngine().loadImage(mContext,""+item.getPlatformLogo(),platformLogo);

        holder.setText(R.id.searchTitle, item.getName())
                .setText(R.id.searchPrice, "" + item.getDayPrice())
                .setText(R.id.searchmidTagSec, item.getMidTagSec())
                .setText(R.id.tvNewPrice, item.getOriPrice()+"元/天")
                .setText(R.id.searchmidTagThird, item.getMidTagThird())
                .setText(R.id.searchtopTagSec, item.getTopTagSec())
                .setText(R.id.searchplatformName, item.getPlatformName());

        // This runs on every bind and replaces any other paint flags on the price view with
        // strike-through alone.
        newPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


    }
}

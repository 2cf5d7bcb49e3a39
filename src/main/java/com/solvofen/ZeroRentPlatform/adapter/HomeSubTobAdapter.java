/*
 * Binds each second-level category entry to an item_sub_top row, loading its logo through
 * GlideEngine into ivHotPic and writing its category name into tvTitle.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class HomeSubTobAdapter extends BaseQuickAdapter<CateProductBean.DataBean.SecCateInfoBean, BaseViewHolder> {

    public HomeSubTobAdapter(List<CateProductBean.DataBean.SecCateInfoBean> data) {
        super(R.layout.item_sub_top, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CateProductBean.DataBean.SecCateInfoBean item) {
        ImageView imageView = holder.getView(R.id.ivHotPic);
        // The "" + prefix hands the loader the string "null" rather than null when the logo is
        // missing.
        GlideEngine.createGlideEngine().loadImage(mContext,""+item.getLogo(),imageView);
        holder.setText(R.id.tvTitle,item.getCategroyName());
    }
}

/*
 * List adapter that shows each usable platform bean as a row of item_cooperate, with its mini name
 * as the title and its logo loaded through GlideEngine.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class CooperateAdapter extends BaseQuickAdapter<GetListCanUsePlatformBean.DataBean, BaseViewHolder> {


    public CooperateAdapter(List<GetListCanUsePlatformBean.DataBean> data) {
        super(R.layout.item_cooperate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetListCanUsePlatformBean.DataBean item) {
        helper.setText(R.id.cooperateTitle, item.getMiniName());
        ImageView ivView = helper.getView(R.id.cooperateImg);
        // Appending "" turns a null logo into the text "null" instead of passing null.
        GlideEngine.createGlideEngine().loadImage(mContext, item.getLogo() + "", ivView);

    }
}

/*
 * List adapter that shows each home info bean as an item_home_product card. Its logo is loaded
 * into ivProductPic through GlideEngine, its name goes in tvTitle and its description goes in the
 * ProductPrice text view.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.untils.GlideEngine;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<HomeInfoListBean.DataBean.HomeInfoBean, BaseViewHolder> {

    public HomeProductAdapter(List<HomeInfoListBean.DataBean.HomeInfoBean> data) {
        super(R.layout.item_home_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoListBean.DataBean.HomeInfoBean item) {
        ImageView iv = helper.getView(R.id.ivProductPic);
        // Appending "" turns a null logo or description into the text "null".
        GlideEngine.createGlideEngine().loadImage(mContext, item.getLogo() + "", iv);
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.ProductPrice, item.getDescription() + "");
    }
}

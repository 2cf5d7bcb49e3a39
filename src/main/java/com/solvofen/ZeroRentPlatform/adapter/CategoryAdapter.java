/*
 * List adapter that inflates item_flow_layout_category for each first-level category bean and
 * writes its category name into tv_flow. FlowLayoutCategoryAdapter uses the same layout for its
 * tags.
 */
package com.solvofen.ZeroRentPlatform.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<HomeInfoListBean.DataBean.OneCategroyBean, BaseViewHolder> {

    public CategoryAdapter(List<HomeInfoListBean.DataBean.OneCategroyBean> data) {
        super(R.layout.item_flow_layout_category, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoListBean.DataBean.OneCategroyBean item) {
        helper.setText(R.id.tv_flow, item.getCategroyName());
    }

}

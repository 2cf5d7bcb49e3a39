/*
 * Shows the order-query screen with a titled header and opens OrderInfoActivity when the rlayout
 * row is tapped. The MVP hooks return null and the loading callbacks are empty, so this screen
 * loads no data of its own.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;

/**
 * 查询订单页
 */
public class QueryOrderActivity extends BaseActMvpActivity {
    /**
     * Set to this in onCreate; onViewClick uses it to build the Intent, so clicks depend on
     * onCreate having run.
     */
    private Context mContext;


    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_order);

        setTitle("订单查询");
        setLeftTextView("");//字体，颜色，内容
        showTitle();
        mContext = this;
    }


    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }

    @OnClick({R.id.rlayout,})
    public void onViewClick(View view) {
        // Called through QueryOrderActivity_ViewBinding with the clicked view; only the rlayout id
        // is handled, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rlayout:
                startActivity(new Intent(mContext, OrderInfoActivity.class));
                break;
        }
    }

}

/*
 * Collects a contact name, phone and address for a merchant sign-up and posts them straight to the
 * server through HttpManager, without the MVP presenter or module, which are both null here. A
 * click on the commit view reaches onViewClick through the binding class, and onViewClick calls
 * addMerchant. addMerchant checks the three fields and subscribes to the request. When the server
 * answers with success, it shows a toast and closes the screen.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseActMvpActivity;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.MerchantAddBean;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述:招商中
 */

public class AttractInvestmentActivity extends BaseActMvpActivity {
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Holds this activity for toasts; it is assigned in onCreate, so it is null before that.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attract_investment);
        setTitle("招商中");
        setLeftTextView("");
        showTitle();
        mContext = this;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    public void onStartLoading() {

    }

    @OnClick({R.id.tvCommit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // tvCommit is the only id bound to this handler, so the binding never routes a click
            // to the default branch.
            case R.id.tvCommit:
                addMerchant();
                break;
            default:
                break;
        }
    }

    private void addMerchant() {
        // Each value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Fields are checked in the order name, mobile, address, and the first empty one shows its
        // toast and stops. For example, an empty name with a blank address reports only the name.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.SingleToastUtil(mContext, "请输入联系姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.SingleToastUtil(mContext, "请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.SingleToastUtil(mContext, "请输入联系地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The contact name is sent under the key content, not name.
        params.put("content", name);
        params.put("phone", mobile);
        params.put("address", address);
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so the
        // toast and finish() run on the UI thread.
        HttpManager.getInstance().addCustomerInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MerchantAddBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(MerchantAddBean merchantAddBean) {
                        // The activity closes only on success, so the typed fields stay on screen
                        // when the request fails.
                        ToastUtils.SingleToastUtil(mContext, "提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}

/*
 * Presenter for the home tab. queryCooperate and queryHomeList send requests to TabHomeModel
 * through the inherited module. Replies arrive through onQueryCooperateResult,
 * onQueryHomeListResult and the onP* lifecycle callbacks, and each is forwarded unchanged to the
 * view given at construction. It also keeps the latest Disposable.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.TabHomeContract;
import com.solvofen.ZeroRentPlatform.model.TabHomeModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TabHomePresenter extends BasePresenter<TabHomeModel, TabHomeContract.View> implements TabHomeContract.Presenter {

    Context context;
    Disposable disposable;
    TabHomeContract.View view;

    public TabHomePresenter(Context context, TabHomeContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Stores only the newest Disposable and replaces any earlier one.
        this.disposable = disposable;
    }

    /**
     * The presenter argument is ignored; this presenter is always the one given to the model.
     */
    @Override
    public void queryCooperate(TabHomePresenter presenter) {
        module.queryCooperate(this);
    }

    @Override
    public void onQueryCooperateResult(GetListCanUsePlatformBean platformBean) {
        view.onQueryCooperateResult(platformBean);
    }

    @Override
    public void queryHomeList(Map<String, Object> map,TabHomePresenter presenter) {
        // Unlike queryCooperate, this passes the caller's presenter to the module, so the
        // home-list result reaches that instance.
        module.queryHomeList(map,presenter);
    }

    @Override
    public void onQueryHomeListResult(HomeInfoListBean homeInfoListBean) {
        view.onQueryHomeListResult(homeInfoListBean);
    }

    @Override
    public void onPStart() {
        // onPStart, onPFail and onPSuccess map directly onto the view's loading, failure and
        // success hooks.
        view.onStartLoading();
    }

    @Override
    public void onPFail(Throwable throwable) {
        view.onFail(throwable);
    }

    @Override
    public void onPSuccess() {
        view.onSuccess();
    }


}

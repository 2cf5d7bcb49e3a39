/*
 * Presenter relaying first-page requests to FirstPageModel and the replies back to the view.
 * queryFirstPageList and addFw pass a request map and a presenter to the inherited module. Replies
 * arrive through onQueryFirstPageListResult, addFwResult and the onP* lifecycle callbacks, and
 * each is forwarded unchanged to the view given at construction.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.FirstPageContract;
import com.solvofen.ZeroRentPlatform.model.FirstPageModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FirstPagePresenter extends BasePresenter<FirstPageModel, FirstPageContract.View>  implements FirstPageContract.Presenter{
    Context context;
    Disposable disposable;
    FirstPageContract.View view;

    public FirstPagePresenter(Context context, FirstPageContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // onPStart, onPFail and onPSuccess map one-to-one onto the view's loading, failure and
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

    @Override
    public void queryFirstPageList(Map<String, Object> map, FirstPagePresenter presenter) {
        // The module is handed the given presenter, not this, so the list result is delivered to
        // that instance.
        module.queryFirstPageList(map,presenter);
    }

    @Override
    public void onQueryFirstPageListResult(HomeInfoListBean homeInfoListBean) {
        view.onQueryFirstPageListResult(homeInfoListBean);
    }

    @Override
    public void addFw(Map<String, Object> map, FirstPagePresenter presenter) {
        module.addFw(map,presenter);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean bean) {
        view.addFwResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the latest Disposable, and a later call overwrites the earlier one.
        this.disposable = disposable;
    }


}

/*
 * Sends an order complaint for its presenter. The map goes to HttpManager unchanged, the request
 * runs on RxJava's IO scheduler, and its result comes back on the Android main thread. The
 * ApiSubscriber then passes each outcome to the presenter, and on success it hands over the parsed
 * bean before the generic success signal.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.contract.ComplaintContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.ComplaintPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ComplaintModel extends BaseModule implements ComplaintContract.Model {
    @Override
    public void addOrderComplaint(Map<String, Object> map, final ComplaintPresenter presenter) {
        // Unlike the query models, this builds no JSON body; the caller's map is passed straight
        // through.
        HttpManager.getInstance().addOrderComplaint(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddOrderComplaintBean>() {
                    @Override
                    public void onSuccess(AddOrderComplaintBean bean) {
                        presenter.onAddOrderComplaintResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Passing the Disposable on lets the presenter cancel the subscription
                        // later.
                        presenter.onDisposable(d);
                    }
                });
    }
}

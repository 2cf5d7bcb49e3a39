/*
 * Loads the "more" recommendation list and sends addFw requests for its presenter. The list query
 * turns its map into a JSON body with Gson and calls getRecommandInfo, while addFw passes its map
 * untouched. Both calls subscribe on RxJava's IO scheduler and deliver on the Android main thread.
 * An ApiSubscriber passes start, disposable, failure and success to the presenter, giving it the
 * parsed bean before onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.RecommendMoreListContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.RecommendMoreListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecommendMoreListModel extends BaseModule implements RecommendMoreListContract.Model {

    @Override
    public void queryRecommendMoreList(Map<String, Object> map, final RecommendMoreListPresenter presenter) {

        // Gson writes an empty map as {} and by default omits null values, so
        // {"page":2,"tag":null} goes out as {"page":2}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        HttpManager.getInstance().getRecommandInfo(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RecommendListBean>() {
                    @Override
                    public void onSuccess(RecommendListBean bean) {
                        presenter.onQueryRecommendMoreListResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures from either request arrive at the same onPFail, with nothing to
                        // show which call raised them.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Passing the Disposable lets the presenter dispose of the pending
                        // request.
                        presenter.onDisposable(d);
                    }
                });

    }

    @Override
    public void addFw(Map<String, Object> map, RecommendMoreListPresenter presenter) {
        // No JSON body is built here: the map goes to HttpManager as it is, and the response bean
        // is routed to addFwResult.
        HttpManager.getInstance().addFw(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddOrderComplaintBean>() {
                    @Override
                    public void onSuccess(AddOrderComplaintBean bean) {
                        presenter.addFwResult(bean);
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
                        presenter.onDisposable(d);
                    }
                });
    }
}

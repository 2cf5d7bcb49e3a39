/*
 * Runs product search and addFw requests for its presenter. The search writes the caller's map
 * into a UTF-8 JSON body for searchProduct, while addFw forwards its map unchanged. Both are
 * subscribed on RxJava's IO scheduler and observed on the Android main thread. An ApiSubscriber
 * forwards start, disposable, failure and success to the presenter, passing the parsed bean before
 * onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.contract.SearchContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.SearchPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchModel extends BaseModule implements SearchContract.Model {

    @Override
    public void querySearchList(Map<String, Object> map, final SearchPresenter presenter) {
        // An empty map gives {}, and null-valued entries are dropped by default, so
        // {"kw":"x","page":null} becomes {"kw":"x"}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // subscribeOn moves the network work off the main thread, and observeOn brings results
        // back to it so the presenter can update the UI directly.
        HttpManager.getInstance().searchProduct(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SearchListBean>() {
                    @Override
                    public void onSuccess(SearchListBean bean) {
                        presenter.onQuerySearchListResult(bean);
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

    @Override
    public void addFw(Map<String, Object> map, SearchPresenter presenter) {
        // The map reaches HttpManager without JSON conversion; success calls addFwResult and then
        // onPSuccess.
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
                        // Passing the Disposable lets the presenter cancel the request.
                        presenter.onDisposable(d);
                    }
                });
    }
}

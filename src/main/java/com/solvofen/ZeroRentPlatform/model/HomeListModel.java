/*
 * Backs the home category list with two HttpManager requests. One is a category product query
 * whose map Gson writes into a JSON body; the other is an addFw call that passes its map
 * untouched. Each subscribes on RxJava's IO scheduler and observes on the Android main thread, and
 * an ApiSubscriber passes start, disposable, failure and success to the calling presenter. A
 * success delivers the parsed bean first and only then calls onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.contract.HomeListContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.HomeListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeListModel extends BaseModule implements HomeListContract.Model {

    @Override
    public void querycategroyList(Map<String, Object> map, final HomeListPresenter presenter) {

        Gson gson = new Gson();
        // The body is labelled as UTF-8 JSON. An empty map is sent as {}, and Gson's defaults drop
        // null-valued entries, so {"cid":5,"q":null} becomes {"cid":5}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // observeOn(mainThread) lets presenter callbacks for results and errors update the UI
        // directly; without it they would arrive on an IO thread.
        HttpManager.getInstance().getCateProduct(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CateProductBean>() {
                    @Override
                    public void onSuccess(CateProductBean bean) {
                        presenter.onQueryCategroyListListResult(bean);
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
    public void addFw(Map<String, Object> map, HomeListPresenter presenter) {
        // The callbacks are wired the same way as above, but the map is passed without JSON
        // conversion and the bean goes to addFwResult.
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

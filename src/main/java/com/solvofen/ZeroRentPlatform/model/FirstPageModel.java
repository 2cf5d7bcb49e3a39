/*
 * Backs the first page with two HttpManager requests: a home-info query sent as a JSON body, and
 * an addFw call that passes its map unchanged. Both run on RxJava's IO scheduler and report back
 * on the Android main thread. An ApiSubscriber forwards start, disposable, failure and success to
 * the same presenter. On success the presenter gets the parsed bean first, then onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.FirstPageContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.FirstPagePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FirstPageModel extends BaseModule implements FirstPageContract.Model {
    @Override
    public void queryFirstPageList(Map<String, Object> map, final FirstPagePresenter presenter) {

        // Gson turns the map into the JSON body, and an empty map gives {}. Under Gson's default
        // settings, entries whose value is null are left out, so {"page":1,"key":null} is sent as
        // {"page":1}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        HttpManager.getInstance().getHomeInfo(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HomeInfoListBean>() {
                    @Override
                    public void onSuccess(HomeInfoListBean bean) {
                        // The bean reaches the presenter before onPSuccess, so result handling
                        // sees the data before the generic success hook runs.
                        presenter.onQueryFirstPageListResult(bean);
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
    public void addFw(Map<String, Object> map, FirstPagePresenter presenter) {
        // addFw sends the map as given, without the JSON conversion used above, and reports the
        // result through addFwResult.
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

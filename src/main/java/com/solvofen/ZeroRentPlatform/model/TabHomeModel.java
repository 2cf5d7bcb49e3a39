/*
 * Feeds the home tab with two HttpManager requests: queryCooperate calls getlistCanUsePlatform
 * with no arguments, and queryHomeList turns its map into a JSON body for the home info query.
 * Both subscribe on RxJava's IO scheduler, observe on the Android main thread, and pass start,
 * disposable, failure and success to the presenter through an ApiSubscriber. The parsed bean is
 * handed over before onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.contract.TabHomeContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.TabHomePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TabHomeModel extends BaseModule implements TabHomeContract.Model {

    @Override
    public void queryCooperate(final TabHomePresenter presenter) {

        // There is no map to serialize, so the call goes straight to HttpManager.
        HttpManager.getInstance().getlistCanUsePlatform().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetListCanUsePlatformBean>() {
                    @Override
                    public void onSuccess(GetListCanUsePlatformBean bean) {
                        presenter.onQueryCooperateResult(bean);
                        presenter.onPSuccess();
                    }

                    // Both requests report errors to the same onPFail, so the callback alone
                    // cannot tell a failure here from one in queryHomeList.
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
    public void queryHomeList(Map<String, Object> map, final TabHomePresenter presenter) {
        // Gson writes an empty map as {} and by default skips null values, so
        // {"page":1,"city":null} is posted as {"page":1}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        HttpManager.getInstance().getHomeInfo(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HomeInfoListBean>() {
                    @Override
                    public void onSuccess(HomeInfoListBean bean) {
                        // onQueryHomeListResult receives the bean before onPSuccess runs, so the
                        // data is in place when the generic success hook fires.
                        presenter.onQueryHomeListResult(bean);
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

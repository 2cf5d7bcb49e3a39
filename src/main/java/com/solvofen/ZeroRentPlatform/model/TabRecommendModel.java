/*
 * Serves the recommendation tab. queryRecommendList writes its map into a JSON body with Gson and
 * calls getRecommandInfo, and addFw passes its map to HttpManager unchanged. Each call subscribes
 * on RxJava's IO scheduler and observes on the Android main thread, and an ApiSubscriber passes
 * start, disposable, failure and success to the presenter. On success the parsed bean goes to the
 * matching result method before onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.TabRecommendContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.TabRecommendPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TabRecommendModel extends BaseModule implements TabRecommendContract.Model {

    @Override
    public void queryRecommendList(Map<String, Object> map, final TabRecommendPresenter presenter) {
        // An empty map becomes {}, and Gson's default settings leave out null values, so
        // {"page":1,"type":null} is sent as {"page":1}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // The network work runs on the IO scheduler. Because of observeOn, every presenter
        // callback fired by a result or an error runs on the Android main thread.
        HttpManager.getInstance().getRecommandInfo(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RecommendListBean>() {
                    @Override
                    public void onSuccess(RecommendListBean bean) {
                        presenter.onQueryRecommendListResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Errors from both requests go to the same onPFail.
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
    public void addFw(Map<String, Object> map, TabRecommendPresenter presenter) {
        // No JSON body is built here; the map goes to HttpManager as given, and a success is
        // routed to addFwResult.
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
                        // The Disposable goes to the presenter so it can cancel the pending
                        // request.
                        presenter.onDisposable(d);
                    }
                });
    }
}

/*
 * Runs the two login requests for its presenter. getVerifyCode passes its map straight to
 * HttpManager, while login first writes the map into a JSON request body with Gson. Both subscribe
 * on RxJava's IO scheduler, observe on the Android main thread, and forward start, disposable,
 * failure and success through an ApiSubscriber. Each success hands the parsed bean to its own
 * result method before onPSuccess.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.contract.LoginContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.LoginPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel extends BaseModule implements LoginContract.Model{

    @Override
    public void getVerifyCode(Map<String, Object> map, final LoginPresenter presenter) {
        // The map goes to HttpManager unchanged; only login below builds a JSON body.
        HttpManager.getInstance().getVerifyCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetCodeBean>() {
                    @Override
                    public void onSuccess(GetCodeBean bean) {
                        presenter.onGetVerifyCodeResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Both requests share onPFail, so the presenter gets the Throwable without
                        // knowing which call failed.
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
    public void login(Map<String, Object> map, LoginPresenter presenter) {


        // An empty map is sent as {}. With Gson's default settings null values are dropped, so
        // {"a":1,"b":null} gives {"a":1}.
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        HttpManager.getInstance().login(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // loginResult runs before onPSuccess, so the presenter already has the
                        // LoginBean when the generic success hook fires.
                        presenter.loginResult(bean);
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

/*
 * Serializes a parameter map to JSON, sends it through the ApiService sms call and reports the
 * outcome to SettingPresenter. The request runs on an I/O thread and the callbacks arrive on the
 * main thread. Through ApiSubscriber, the presenter first receives the Disposable and a start
 * call. It then gets either the parsed ceshi result followed by a success call, or a failure
 * carrying the exception as converted by ExceptionHandle.
 */
package com.solvofen.ZeroRentPlatform.model;

import com.google.gson.Gson;
import com.solvofen.ZeroRentPlatform.api.ApiSubscriber;
import com.solvofen.ZeroRentPlatform.base.mvp.BaseModule;
import com.solvofen.ZeroRentPlatform.bean.ceshi;
import com.solvofen.ZeroRentPlatform.contract.SettingContract;
import com.solvofen.ZeroRentPlatform.net.HttpManager;
import com.solvofen.ZeroRentPlatform.presenter.SettingPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends the settings screen's request and forwards each outcome to SettingPresenter.
 */
public class SettingModel extends BaseModule implements SettingContract.Model {

    @Override
    public void sms(Map<String, Object> map, SettingPresenter presenter) {
        Gson gson = new Gson();
        // The whole map becomes the raw body using Gson's default rules, so a null map is sent as
        // the literal null. Number values keep their Java form: Integer 1 is written as 1, while
        // Double 1.0 is written as 1.0.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        HttpManager.getInstance().sms(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ceshi>() {
                    @Override
                    public void onSuccess(ceshi bean) {
                        // smsResult runs before onPSuccess, so the presenter already has the
                        // result when it is told the request succeeded.
                        presenter.smsResult(bean);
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

/*
 * Presenter for the settings view. sms sends a request map and a presenter to SettingModel through
 * the inherited module. The model replies through smsResult and the onP* lifecycle callbacks, and
 * each reply is relayed unchanged to the view stored by the constructor.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.ceshi;
import com.solvofen.ZeroRentPlatform.contract.SettingContract;
import com.solvofen.ZeroRentPlatform.model.SettingModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View>  implements SettingContract.Presenter{
    Context context;
    Disposable disposable;
    SettingContract.View view;

    public SettingPresenter(Context context, SettingContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // onPStart, onPFail and onPSuccess forward to the view's loading, failure and success
        // hooks.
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
    public void sms(Map<String, Object> map, SettingPresenter presenter) {
        // The module is given the presenter argument rather than this, so smsResult reaches that
        // instance.
        module.sms(map,presenter);
    }

    @Override
    public void smsResult(ceshi bean) {
        view.smsResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {

    }

}

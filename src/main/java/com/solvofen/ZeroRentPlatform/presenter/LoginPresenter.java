/*
 * Presenter for the login view. getVerifyCode and login pass the request map to LoginModel through
 * the inherited module. The model replies through onGetVerifyCodeResult, loginResult and the onP*
 * lifecycle callbacks, which are relayed unchanged to the view given at construction.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.contract.LoginContract;
import com.solvofen.ZeroRentPlatform.model.LoginModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {

    Context context;
    Disposable disposable;
    LoginContract.View view;

    public LoginPresenter(Context context, LoginContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getVerifyCode(Map<String, Object> map) {
        // Unlike the presenters that take a presenter argument, this always hands the module this
        // instance, so replies always come back here.
        module.getVerifyCode(map,LoginPresenter.this);
    }

    @Override
    public void onGetVerifyCodeResult(GetCodeBean bean) {
        view.onGetVerifyCodeResult(bean);
    }

    @Override
    public void login(Map<String, Object> map) {
        module.login(map,LoginPresenter.this);
    }

    @Override
    public void loginResult(LoginBean bean) {
        // The presenter-side callback is named loginResult, but it forwards to the view's
        // onLoginResult.
        view.onLoginResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the most recent Disposable.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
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


}

/*
 * Contract for requesting a verification code and logging in. The presenter's getVerifyCode and
 * login take only the map, while the model's versions also take the concrete LoginPresenter. The
 * login result method is named loginResult on the presenter but onLoginResult on the view, so each
 * layer must implement its own name. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.GetCodeBean;
import com.solvofen.ZeroRentPlatform.bean.LoginBean;
import com.solvofen.ZeroRentPlatform.presenter.LoginPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface LoginContract {


    interface Model extends BaseContract.IBaseModule{
        void getVerifyCode(Map<String, Object> map, LoginPresenter presenter);
        void login(Map<String, Object> map, LoginPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onGetVerifyCodeResult(GetCodeBean getCodeBean);
        void onLoginResult(LoginBean loginBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void getVerifyCode(Map<String, Object> map);
        void login(Map<String, Object> map);
        void onGetVerifyCodeResult(GetCodeBean getCodeBean);
        void loginResult(LoginBean loginBean);
        void onDisposable(Disposable disposable);
    }
}

/*
 * Contract for the sms call. The model and the presenter both take the request map and the
 * concrete SettingPresenter. The result arrives as a ceshi bean at smsResult, a name shared by
 * presenter and view. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.ceshi;
import com.solvofen.ZeroRentPlatform.presenter.SettingPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface SettingContract {
    interface Model extends BaseContract.IBaseModule{
        void sms(Map<String, Object> map, SettingPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void smsResult(ceshi ceshi);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void sms(Map<String, Object> map,SettingPresenter presenter);
        void smsResult(ceshi ceshi);
        void onDisposable(Disposable disposable);
    }
}

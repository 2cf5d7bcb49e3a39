/*
 * Contract without request methods: the model and the view add nothing to the base interfaces, and
 * the presenter adds only onDisposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;

import io.reactivex.disposables.Disposable;

public interface TabMineContract {
    interface Model extends BaseContract.IBaseModule{}
    interface View extends BaseContract.IBaseView{}
    interface Presenter extends BaseContract.IBasePresenter{
        void onDisposable(Disposable disposable);
    }
}

/*
 * Presenter for the "mine" tab that issues no requests of its own. It relays the onP* lifecycle
 * callbacks to the view given at construction and keeps the most recent Disposable it is handed.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.contract.TabMineContract;
import com.solvofen.ZeroRentPlatform.model.TabMineModel;

import io.reactivex.disposables.Disposable;

public class TabMinePresenter extends BasePresenter<TabMineModel, TabMineContract.View> implements TabMineContract.Presenter {

    Context context;
    Disposable disposable;
    TabMineContract.View view;

    public TabMinePresenter(Context context, TabMineContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // Each onP* method forwards to the view hook for the same stage: loading, failure or
        // success.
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
    public void onDisposable(Disposable disposable) {
        // Keeps only the latest Disposable, and a later call replaces it.
        this.disposable = disposable;
    }


}

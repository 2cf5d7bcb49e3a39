/*
 * Presenter between the complaint view and ComplaintModel. addOrderComplaint hands the request map
 * to the inherited module. The module answers through onAddOrderComplaintResult and the onP*
 * lifecycle callbacks, and this class relays each of them unchanged to the view stored by the
 * constructor.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.contract.ComplaintContract;
import com.solvofen.ZeroRentPlatform.model.ComplaintModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ComplaintPresenter extends BasePresenter<ComplaintModel, ComplaintContract.View>  implements ComplaintContract.Presenter{

    Context context;
    Disposable disposable;
    ComplaintContract.View view;

    public ComplaintPresenter(Context context, ComplaintContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void addOrderComplaint(Map<String, Object> map, ComplaintPresenter presenter) {
        // The module receives the presenter argument rather than this, so its callbacks reach
        // whichever presenter the caller passes.
        module.addOrderComplaint(map,presenter);
    }

    @Override
    public void onAddOrderComplaintResult(AddOrderComplaintBean addOrderComplaintBean) {
        view.onAddOrderComplaintResult(addOrderComplaintBean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the most recent Disposable, and each call replaces the earlier one.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        // onPStart, onPFail and onPSuccess map one-to-one onto the view's loading, failure and
        // success hooks.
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

/*
 * Contract for submitting an order complaint. The model's addOrderComplaint receives the request
 * map together with the concrete ComplaintPresenter. The presenter repeats that request method and
 * declares onAddOrderComplaintResult with the same bean type the view's callback takes.
 * onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.presenter.ComplaintPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ComplaintContract {
    interface Model extends BaseContract.IBaseModule{
        void addOrderComplaint(Map<String, Object> map, ComplaintPresenter complaintPresenter);
    }
    interface View extends BaseContract.IBaseView{
        void onAddOrderComplaintResult(AddOrderComplaintBean addOrderComplaintBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void addOrderComplaint(Map<String, Object> map, ComplaintPresenter complaintPresenter);
        void onAddOrderComplaintResult(AddOrderComplaintBean addOrderComplaintBean);
        void onDisposable(Disposable disposable);
    }
}

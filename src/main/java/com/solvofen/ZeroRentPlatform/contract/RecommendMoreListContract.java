/*
 * Contract for the longer recommend list and the addFw call. Each model method takes the request
 * map and the concrete RecommendMoreListPresenter, and the presenter repeats both request methods.
 * Its result callbacks share the view's names and types: RecommendListBean for the list and
 * AddOrderComplaintBean for addFw. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.presenter.RecommendMoreListPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface RecommendMoreListContract {
    interface Model extends BaseContract.IBaseModule{
        void queryRecommendMoreList(Map<String, Object> map, RecommendMoreListPresenter presenter);
        void addFw(Map<String, Object> map, RecommendMoreListPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQueryRecommendMoreListResult(RecommendListBean recommendListBean);
        /**
         * The parameter is named addFwBean, but its type is the same AddOrderComplaintBean the
         * complaint contract uses.
         */
        void addFwResult(AddOrderComplaintBean addFwBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void queryRecommendMoreList(Map<String, Object> map, RecommendMoreListPresenter presenter);
        void addFw(Map<String, Object> map, RecommendMoreListPresenter presenter);
        void onQueryRecommendMoreListResult(RecommendListBean recommendListBean);
        void addFwResult(AddOrderComplaintBean addFwBean);
        void onDisposable(Disposable disposable);
    }
}

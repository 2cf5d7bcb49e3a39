/*
 * Contract for the recommend list query and the addFw call. Each model method takes the request
 * map and the concrete TabRecommendPresenter, and the presenter repeats both request methods. Its
 * result methods share the view's names and types: RecommendListBean for the list and
 * AddOrderComplaintBean for addFw. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.presenter.TabRecommendPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TabRecommendContract {
    interface Model extends BaseContract.IBaseModule{
        void queryRecommendList(Map<String, Object> map, TabRecommendPresenter presenter);
        void addFw(Map<String, Object> map, TabRecommendPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQueryRecommendListResult(RecommendListBean recommendListBean);
        /**
         * The parameter is named addFwBean, but its type is AddOrderComplaintBean, the same type
         * the complaint contract returns.
         */
        void addFwResult(AddOrderComplaintBean addFwBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void queryRecommendList(Map<String, Object> map, TabRecommendPresenter presenter);
        void addFw(Map<String, Object> map, TabRecommendPresenter presenter);
        void onQueryRecommendListResult(RecommendListBean recommendListBean);
        void addFwResult(AddOrderComplaintBean addFwBean);
        void onDisposable(Disposable disposable);
    }
}

/*
 * Contract for the first-page list query and the addFw call. Each model method takes the request
 * map and the concrete FirstPagePresenter, and the presenter repeats both request methods. The
 * presenter's result methods share the view's names and bean types: HomeInfoListBean for the list
 * and AddOrderComplaintBean for addFw. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.presenter.FirstPagePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface FirstPageContract {
    interface Model extends BaseContract.IBaseModule{
        void queryFirstPageList(Map<String, Object> map, FirstPagePresenter presenter);
        void addFw(Map<String, Object> map, FirstPagePresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQueryFirstPageListResult(HomeInfoListBean firstPageListBean);
        /**
         * addFw results reuse AddOrderComplaintBean, the type the complaint contract returns.
         */
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void queryFirstPageList(Map<String, Object> map, FirstPagePresenter presenter);
        void addFw(Map<String, Object> map, FirstPagePresenter presenter);
        void onQueryFirstPageListResult(HomeInfoListBean homeInfoListBean);
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
        void onDisposable(Disposable disposable);
    }
}

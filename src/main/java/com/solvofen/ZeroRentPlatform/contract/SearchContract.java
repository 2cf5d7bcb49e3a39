/*
 * Contract for the search list query and the addFw call. Each model method takes the request map
 * and the concrete SearchPresenter, and the presenter repeats both request methods. Its result
 * methods use the same names and bean types as the view: SearchListBean for search results and
 * AddOrderComplaintBean for addFw. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.presenter.SearchPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface SearchContract {
    interface Model extends BaseContract.IBaseModule{
        void querySearchList(Map<String, Object> map, SearchPresenter presenter);
        void addFw(Map<String, Object> map, SearchPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQuerySearchListResult(SearchListBean searchListBean);
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void querySearchList(Map<String, Object> map, SearchPresenter presenter);
        void addFw(Map<String, Object> map, SearchPresenter presenter);
        void onQuerySearchListResult(SearchListBean searchListBean);
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
        void onDisposable(Disposable disposable);
    }
}

/*
 * Contract for the category list query and the addFw call. Each model method takes the request map
 * and the concrete HomeListPresenter, and the presenter repeats both request methods. Its result
 * methods match the view's by name and type: CateProductBean for the list and
 * AddOrderComplaintBean for addFw. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.presenter.HomeListPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface HomeListContract {
    interface Model extends BaseContract.IBaseModule{
        /**
         * Implementations must use the names exactly as spelled here, querycategroyList and
         * onQueryCategroyListListResult.
         */
        void querycategroyList(Map<String, Object> map, HomeListPresenter presenter);
        void addFw(Map<String, Object> map, HomeListPresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQueryCategroyListListResult(CateProductBean cateProductBean);
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
    }
    interface Presenter extends BaseContract.IBasePresenter{
        void querycategroyList(Map<String, Object> map, HomeListPresenter presenter);
        void addFw(Map<String, Object> map, HomeListPresenter presenter);
        void onQueryCategroyListListResult(CateProductBean cateProductBean);
        void addFwResult(AddOrderComplaintBean addOrderComplaintBean);
        void onDisposable(Disposable disposable);
    }
}

/*
 * Contract for the home list query and the cooperate query. queryHomeList takes the request map
 * and the concrete TabHomePresenter. queryCooperate takes only the presenter and no map. The
 * presenter's result methods match the view's by name and type: HomeInfoListBean for the list and
 * GetListCanUsePlatformBean for the cooperate query. onDisposable accepts an RxJava Disposable.
 */
package com.solvofen.ZeroRentPlatform.contract;

import com.solvofen.ZeroRentPlatform.base.mvp.BaseContract;
import com.solvofen.ZeroRentPlatform.bean.GetListCanUsePlatformBean;
import com.solvofen.ZeroRentPlatform.bean.HomeInfoListBean;
import com.solvofen.ZeroRentPlatform.presenter.TabHomePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TabHomeContract {
    interface Model extends BaseContract.IBaseModule{
        void queryHomeList(Map<String, Object> map, TabHomePresenter presenter);
        void queryCooperate(TabHomePresenter presenter);
    }
    interface View extends BaseContract.IBaseView{
        void onQueryHomeListResult(HomeInfoListBean homeInfoListBean);
        void onQueryCooperateResult(GetListCanUsePlatformBean getListCanUsePlatformBean);

    }
    interface Presenter extends BaseContract.IBasePresenter{
        void queryHomeList(Map<String, Object> map, TabHomePresenter presenter);
        void queryCooperate(TabHomePresenter presenter);
        void onQueryHomeListResult(HomeInfoListBean homeInfoListBean);
        void onQueryCooperateResult(GetListCanUsePlatformBean getListCanUsePlatformBean);
        void onDisposable(Disposable disposable);
    }
}

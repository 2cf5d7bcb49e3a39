/*
 * Presenter relaying category-list and addFw requests from the view to HomeListModel. Replies come
 * back through onQueryCategroyListListResult, addFwResult and the onP* lifecycle callbacks. Each
 * reply is passed unchanged to the view saved by the constructor, and no state is kept except the
 * latest Disposable.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.CateProductBean;
import com.solvofen.ZeroRentPlatform.contract.HomeListContract;
import com.solvofen.ZeroRentPlatform.model.HomeListModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class HomeListPresenter extends BasePresenter<HomeListModel, HomeListContract.View>  implements HomeListContract.Presenter{
    Context context;
    Disposable disposable;
    HomeListContract.View view;

    public HomeListPresenter(Context context, HomeListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // Each of the three onP* methods forwards to the matching view hook for loading, failure
        // or success.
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
    public void querycategroyList(Map<String, Object> map, HomeListPresenter presenter) {
        // The model gets the caller's presenter argument, so the category result reaches that
        // instance rather than necessarily this one.
        module.querycategroyList(map,presenter);
    }

    @Override
    public void onQueryCategroyListListResult(CateProductBean cateProductBean) {
        view.onQueryCategroyListListResult(cateProductBean);
    }

    @Override
    public void addFw(Map<String, Object> map, HomeListPresenter presenter) {
        module.addFw(map,presenter);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean bean) {
        view.addFwResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Stores only the newest Disposable and replaces any earlier one.
        this.disposable = disposable;
    }


}

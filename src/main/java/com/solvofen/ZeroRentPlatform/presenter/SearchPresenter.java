/*
 * Presenter for the search view. querySearchList and addFw pass a request map and a presenter to
 * SearchModel through the inherited module. Replies come back through onQuerySearchListResult,
 * addFwResult and the onP* lifecycle callbacks. Each reply is forwarded unchanged to the view
 * given at construction.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.SearchListBean;
import com.solvofen.ZeroRentPlatform.contract.SearchContract;
import com.solvofen.ZeroRentPlatform.model.SearchModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchModel, SearchContract.View>  implements SearchContract.Presenter{
    Context context;
    Disposable disposable;
    SearchContract.View view;

    public SearchPresenter(Context context, SearchContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // The three onP* methods each map to the view hook of the same stage: loading, failure or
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
    public void querySearchList(Map<String, Object> map, SearchPresenter presenter) {
        // The model calls back on the presenter passed here, which need not be this instance.
        module.querySearchList(map,presenter);
    }

    @Override
    public void onQuerySearchListResult(SearchListBean searchListBean) {
        view.onQuerySearchListResult(searchListBean);
    }

    @Override
    public void addFw(Map<String, Object> map, SearchPresenter presenter) {
        // The add request goes through the same module, and its reply comes back through
        // addFwResult on the presenter passed in.
        module.addFw(map,presenter);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean bean) {
        view.addFwResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {

    }


}

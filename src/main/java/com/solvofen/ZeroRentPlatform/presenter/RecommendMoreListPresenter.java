/*
 * Presenter for the "more recommendations" view. queryRecommendMoreList and addFw send a request
 * map and a presenter to RecommendMoreListModel through the inherited module. Replies arrive
 * through onQueryRecommendMoreListResult, addFwResult and the onP* lifecycle callbacks, and each
 * is forwarded unchanged to the view stored by the constructor.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.RecommendMoreListContract;
import com.solvofen.ZeroRentPlatform.model.RecommendMoreListModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RecommendMoreListPresenter extends BasePresenter<RecommendMoreListModel, RecommendMoreListContract.View>  implements RecommendMoreListContract.Presenter{
    Context context;
    Disposable disposable;
    RecommendMoreListContract.View view;

    public RecommendMoreListPresenter(Context context, RecommendMoreListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onPStart() {
        // onPStart, onPFail and onPSuccess relay the model's lifecycle to the view's loading,
        // failure and success hooks.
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
    public void queryRecommendMoreList(Map<String, Object> map, RecommendMoreListPresenter presenter) {
        // The module receives the presenter argument, not this, so the result callback goes to
        // whichever presenter the caller supplies.
        module.queryRecommendMoreList(map,presenter);
    }

    @Override
    public void onQueryRecommendMoreListResult(RecommendListBean recommendListBean) {
        view.onQueryRecommendMoreListResult(recommendListBean);
    }

    @Override
    public void addFw(Map<String, Object> map, RecommendMoreListPresenter presenter) {
        module.addFw(map,presenter);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean bean) {
        view.addFwResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the latest Disposable, and each call overwrites the previous one.
        this.disposable = disposable;
    }


}

/*
 * Presenter for the recommendation tab. queryRecommendList and addFw pass a request map and a
 * presenter to TabRecommendModel through the inherited module. Replies come back through
 * onQueryRecommendListResult, addFwResult and the onP* lifecycle callbacks, and each is forwarded
 * unchanged to the view stored by the constructor.
 */
package com.solvofen.ZeroRentPlatform.presenter;

import android.content.Context;

import com.solvofen.ZeroRentPlatform.base.mvp.BasePresenter;
import com.solvofen.ZeroRentPlatform.bean.AddOrderComplaintBean;
import com.solvofen.ZeroRentPlatform.bean.RecommendListBean;
import com.solvofen.ZeroRentPlatform.contract.TabRecommendContract;
import com.solvofen.ZeroRentPlatform.model.TabRecommendModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TabRecommendPresenter extends BasePresenter<TabRecommendModel, TabRecommendContract.View>  implements TabRecommendContract.Presenter {
    Context context;
    Disposable disposable;
    TabRecommendContract.View view;

    public TabRecommendPresenter(Context context, TabRecommendContract.View view) {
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
    public void queryRecommendList(Map<String, Object> map, TabRecommendPresenter presenter) {
        // The module receives the presenter argument, not this, so the list result goes to
        // whichever presenter the caller passes.
        module.queryRecommendList(map,presenter);
    }

    @Override
    public void onQueryRecommendListResult(RecommendListBean recommendListBean) {
        view.onQueryRecommendListResult(recommendListBean);
    }

    @Override
    public void addFw(Map<String, Object> map, TabRecommendPresenter presenter) {
        module.addFw(map,presenter);
    }

    @Override
    public void addFwResult(AddOrderComplaintBean bean) {
        view.addFwResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the most recent Disposable, and each call overwrites the previous one.
        this.disposable = disposable;
    }


}

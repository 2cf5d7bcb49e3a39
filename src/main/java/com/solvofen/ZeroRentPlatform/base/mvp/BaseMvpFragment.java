/*
 * Fragment counterpart of the MVP activity base, driven from init instead of onCreate. init
 * creates the presenter, attaches the module and this fragment, then runs initView and initStep in
 * that order. onDestroy detaches them again. When initPresenter returns null, initModule is not
 * called.
 */
package com.solvofen.ZeroRentPlatform.base.mvp;

import com.solvofen.ZeroRentPlatform.base.BaseFragment;

public abstract class BaseMvpFragment<M extends BaseModule,P extends BasePresenter> extends BaseFragment implements BaseContract.IBaseView{
    public P presenter;

    protected abstract M initModule();

    @Override
    public void init() {
        super.init();
        presenter=initPresenter();
        if(presenter!=null){
            presenter.attatchWindow(initModule(),this);
        }
        initView();
        // initStep comes after initView, so it can use views that are already set up.
        initStep();
    }

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void initStep();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachWindow();
        }
    }
}

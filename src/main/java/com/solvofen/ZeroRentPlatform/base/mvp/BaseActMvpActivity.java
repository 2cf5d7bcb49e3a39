/*
 * Base activity that ties an MVP presenter to the activity lifecycle. onCreate builds the
 * presenter, attaches a module and this activity as its view, then calls initView. onDestroy
 * detaches both again. A screen whose initPresenter returns null skips attachment, and initModule
 * is then never called.
 */
package com.solvofen.ZeroRentPlatform.base.mvp;

import android.os.Bundle;

import com.solvofen.ZeroRentPlatform.base.BaseActivity;

public abstract class BaseActMvpActivity<M extends BaseModule,P extends BasePresenter> extends BaseActivity implements BaseContract.IBaseView {
    public P presenter;
    public M model;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter=initPresenter();
        if(presenter!=null){
            presenter.attatchWindow(initModule(),this);
        }
        // initView runs after attachment, so view setup can already reach the presenter and its
        // module.
        initView();
    }

    protected abstract void initView();

    protected abstract BaseModule initModule();

    protected abstract P initPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachWindow();
        }
    }
}

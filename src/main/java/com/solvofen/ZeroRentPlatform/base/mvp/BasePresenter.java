/*
 * Holds a screen's module and view between attatchWindow and detachWindow. Detaching sets both
 * fields to null, so code running after it sees null.
 */
package com.solvofen.ZeroRentPlatform.base.mvp;

public class BasePresenter<M extends BaseModule,V extends BaseContract.IBaseView> {
    public V view;
    public M module;
    public void attatchWindow(M module,V view) {
        this.module=module;
        this.view = view;
    }

    public void detachWindow() {
        module=null;
        view = null;
    }
}

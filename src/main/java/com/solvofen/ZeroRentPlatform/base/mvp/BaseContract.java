/*
 * Groups the base MVP interfaces: a view built on IView, presenter callbacks mirroring IView's
 * three states, and an empty module marker.
 */
package com.solvofen.ZeroRentPlatform.base.mvp;

import com.solvofen.ZeroRentPlatform.base.inter.IView;

public class BaseContract {
    /*接口IBaseView继承接口IView
    接口IBasePresenter相应写了在IView中的接口*/
    public interface IBaseView extends IView{

    }
    public interface IBasePresenter{
        void onPStart();
        void onPFail(Throwable e);
        void onPSuccess();
    }
    public interface IBaseModule{
    }
}

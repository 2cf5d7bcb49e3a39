/*
 * Callbacks a screen implements for loading start, failure and success.
 */
package com.solvofen.ZeroRentPlatform.base.inter;

public interface IView {
    void onStartLoading();
    void onFail(Throwable e);
    void onSuccess();

}

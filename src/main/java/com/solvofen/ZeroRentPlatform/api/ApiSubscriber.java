/*
 * Adapts an RxJava Observer to four abstract callbacks. On subscribe it passes on the Disposable
 * and then a start signal. Each item becomes a success, and any error is converted by
 * ExceptionHandle before it reaches onFailure.
 */
package com.solvofen.ZeroRentPlatform.api;

import com.solvofen.ZeroRentPlatform.net.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一的请求回调：开始、订阅、成功、失败
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // onDisposable runs before onStart, so a subclass already holds the Disposable when its
        // start callback fires.
        onDisposable(d);
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // 异常统一处理（401 会重新登录）
        onFailure(ExceptionHandle.handleException(e));
    }

    /**
     * Completion is not forwarded, so subclasses learn the outcome only through onSuccess and
     * onFailure.
     */
    @Override
    public void onComplete() {

    }

    public abstract void onStart();

    public abstract void onDisposable(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}

/*
 * Bridges an RxJava Observer to a BaseCallback. The subscription is registered under the
 * callback's page, each emitted item goes to onSuccess, and any error becomes a message for
 * onError.
 */
package com.zalronix.zybuilder.net;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者：把返回的数据交给 BaseCallback（presenter 的匿名类或 ResultCallback）
 * 返回的 bean 原样交给 onSuccess（Result/errCode 由 presenter 或 ResultCallback 判断），
 * 网络或解析失败交给 onError
 * 订阅时按 getView() 登记到 DisposableRegistryImpl，页面销毁时一起取消
 */
public class RequestObserver<T> implements Observer<T> {
    private BaseCallback<T> callback;

    public RequestObserver(BaseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Object view = callback.getView();
        // A null page skips registration, so that request is not cancelled along with any page.
        if (view != null) {
            DisposableRegistryImpl.getInstance().add(view, d);
        }
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Network-level IOExceptions get a fixed prompt. Other errors pass their own message,
        // which can be null.
        String msg = e instanceof IOException ? "请检查网络" : e.getMessage();
        callback.onError(msg);
    }

    @Override
    public void onComplete() {
    }
}

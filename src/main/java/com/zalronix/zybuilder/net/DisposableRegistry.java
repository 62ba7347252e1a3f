package com.zalronix.zybuilder.net;

import io.reactivex.disposables.Disposable;

/**
 * Keys are the owning pages or presenters, and values are the RxJava subscriptions they started.
 */
public interface DisposableRegistry<T> {
    /**
     * 挨个取消所有的 Disposable
     */
    void disposeAll();

    /**
     * 取消某个页面的网络请求
     */
    void dispose(T object);

    /**
     * 把网络请求的 Disposable 加到集合中
     */
    void add(T object, Disposable disposable);

    /**
     * 把集合中的某个 Disposable 移出来
     */
    void remove(T object);
}

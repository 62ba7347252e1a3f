/*
 * Result and error callbacks, plus the page object used to key request disposal.
 */
package com.zalronix.zybuilder.net;

/**
 * 网络请求回调，presenter 中以匿名类实现
 * getView 返回发起请求的页面，用来登记和取消该页面的请求
 */
public interface BaseCallback<T> {
    void onSuccess(T t);

    void onError(String msg);

    Object getView();
}

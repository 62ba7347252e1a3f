/*
 * Callbacks a screen implements so request code can show messages, toggle loading, and deliver
 * parsed beans.
 */
package com.zalronix.zybuilder.net;

public interface BaseView<T> {
    void showMessage(String message);

    void showToast(String messgae);

    void showLongToast(String messgae);

    void showNumberToast(int Number);

    void showLoading();

    void hideLoading();

    /**
     * Here T is the parsed response bean; the tagged variant also passes the tag the caller
     * supplied.
     */
    void onDataLoaded(T bean);

    void onDataLoadedWithTag(Object tag, T bean);
}

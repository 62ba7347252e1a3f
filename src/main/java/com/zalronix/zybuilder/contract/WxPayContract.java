/*
 * Declares the interfaces for WeChat Pay parameters. requestWxPay passes a String type to
 * loadWxPayParams, whose ZYWeiXinPayParms result goes to showWxPayParams. The view has no loading
 * methods but does have a separate showPayMessage for text.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYWeiXinPayParms;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 微信支付契约（ZYWeiXinPayParms），统一 Model / Presenter / View 接口定义。
 */
public class WxPayContract {

    /**
     * View：微信支付页面的 UI 接口，负责展示参数或结果。
     */
    public interface WxPayView {
        void showToast(String toast);

        void showWxPayParams(ZYWeiXinPayParms data);

        void showPayMessage(String message);
    }

    /**
     * Presenter：微信支付页面的业务接口，暴露提交入口。
     */
    public interface WxPayPresenter {
        void requestWxPay(String type);
    }

    /**
     * Model：微信支付页面的数据接口。
     */
    public interface WxPayModel {
        void loadWxPayParams(String type, BaseCallback<ZYWeiXinPayParms> callback);
    }
}

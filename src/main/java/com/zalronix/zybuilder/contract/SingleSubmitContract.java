/*
 * Declares the interfaces for submitting a single answer. The four Strings of requestSingleSubmit
 * match those of submitSingle, and the ZYSingleSubmit result goes to showSingleSubmitResult. The
 * view declares no loading or toast methods.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYSingleSubmit;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 单项提交契约（ZYSingleSubmit），统一 Model / Presenter / View 接口定义。
 */
public class SingleSubmitContract {

    /**
     * View：提交页面的 UI 接口，负责接收提交结果。
     */
    public interface SingleSubmitView {
        void showSingleSubmitResult(ZYSingleSubmit data);
    }

    /**
     * Presenter：提交页面的业务接口。
     */
    public interface SingleSubmitPresenter {
        void requestSingleSubmit(String userAnswer, String sbjType, String rid, String sbjId);
    }

    /**
     * Model：提交页面的数据接口。
     */
    public interface SingleSubmitModel {
        /**
         * userAnswer, sbjType, rid and sbjId are all Strings, so a swap still compiles.
         */
        void submitSingle(String userAnswer, String sbjType, String rid, String sbjId,
                          BaseCallback<ZYSingleSubmit> callback);
    }
}

package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 密码找回契约，统一 Model / Presenter / View 接口定义。
 */
public class PasswordRecoveryContract {

    /**
     * View：密码找回页面的 UI 接口，负责展示通道选项 / 验证码校验 / 重置结果。
     */
    public interface PasswordRecoveryView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示密码找回结果。
         *
         * @param bean {@link ZYZhaoHuiPassword}
         * @param type 当前操作码
         */
        void showPasswordRecovery(ZYZhaoHuiPassword bean, int type);
    }

    /**
     * Presenter：密码找回页面的业务接口。
     */
    public interface PasswordRecoveryPresenter {

        void requestRecoveryOptions();

        /**
         * type and mobile are forwarded unchanged to verifyRecoveryCode.
         */
        void requestVerifyCode(int type, String mobile);

        void requestResetPassword(String code, String mobile);
    }

    /**
     * Model：密码找回页面的数据接口。
     */
    public interface PasswordRecoveryModel {

        void loadRecoveryOptions(BaseCallback<ZYZhaoHuiPassword> callback);

        void verifyRecoveryCode(int type, String mobile, BaseCallback<ZYZhaoHuiPassword> callback);

        /**
         * The code and mobile are sent as they are; this contract does not check them.
         */
        void resetPassword(String code, String mobile, BaseCallback<ZYZhaoHuiPassword> callback);
    }
}

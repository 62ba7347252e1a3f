/*
 * Declares an update-info view that adds nothing to BaseView, and a presenter with three entry
 * points. No model or callback type is declared here.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.net.BaseView;

/**
 * 更新信息页面相关契约接口。
 * 仅包含接口声明，不包含实现逻辑。
 */
public class UpdateInfoContract {

    public interface UpdateInfoView extends BaseView {
    }

    public interface UpdateInfoPresenter {
        void requestBindInfo(String loginPhone, String userId);

        void requestUpdate();

        /**
         * All six values are Strings, so their order is not checked by the compiler.
         */
        void submitUpdateInfo(String cid, String mobile, String phLogin, String homeLogin, String version, String vCode);
    }
}

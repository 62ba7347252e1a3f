package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 用户信息保存契约（ZYSaveUserInfo / ZYSaveImageBean），
 * 统一 Model / Presenter / View 接口定义。
 */
public class UserInfoSaveContract {

    /**
     * View：用户信息保存页面的 UI 接口（保存结果 / 头像上传结果）。
     */
    public interface UserInfoSaveView {

        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showLongToast(String msg);

        /**
         * 展示用户信息修改结果。
         *
         * @param bean {@link ZYSaveUserInfo}
         */
        void showSaveUserInfo(ZYSaveUserInfo bean);

        /**
         * 展示头像上传结果。
         *
         * @param bean {@link ZYSaveImageBean}
         */
        void showUploadAvatar(ZYSaveImageBean bean);
    }

    /**
     * Presenter：用户信息保存页面的业务接口。
     */
    public interface UserInfoSavePresenter {

        /**
         * The order is nickName, xueLi, sex, workTime, and all four are Strings, so it must match
         * saveUserInfo exactly.
         */
        void requestSaveUserInfo(String nickName, String xueLi, String sex, String workTime);

        /**
         * The avatar upload is separate from saving the text fields and reports through
         * showUploadAvatar.
         */
        void requestUploadAvatar(String path);
    }

    /**
     * Model：用户信息保存页面的数据接口。
     */
    public interface UserInfoSaveModel {

        /**
         * The result comes back as ZYSaveUserInfo, which is a different bean from the avatar
         * upload result.
         */
        void saveUserInfo(String nickName, String xueLi, String sex, String workTime,
                          BaseCallback<ZYSaveUserInfo> callback);

        /**
         * The two saves use separate callbacks, so their results may arrive in either order.
         */
        void uploadAvatar(String path, BaseCallback<ZYSaveImageBean> callback);
    }
}

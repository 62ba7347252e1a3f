package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.AvatarUploader;
import com.zalronix.zybuilder.net.BaseView;
import com.zalronix.zybuilder.net.ResultCallback;

public class SearchPresenter extends BasePresenter {
    private AvatarUploader model;

    public SearchPresenter(BaseView view) {
        this.view = view;
        model = new AvatarUploader();
    }

    /**
     * Unlike the other presenters, no loading indicator is shown before this request.
     */
    public void uploadAvatar(String imageData) {
        if (view != null) {
            // The image data is sent to saveUserHeadImage, and the result goes through the shared
            // ResultCallback.
            model.saveUserHeadImage(imageData, new ResultCallback<>(view));
        }
    }
}

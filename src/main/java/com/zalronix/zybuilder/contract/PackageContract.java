/*
 * Declares view, presenter and model interfaces for packages. The model request takes only a
 * callback, and its ZYPackage result goes to showPackage on the view.
 */
package com.zalronix.zybuilder.contract;

import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.net.BaseCallback;

public class PackageContract {

    public interface View2 {
        void showLoading();

        void hideLoading();

        void showToast(String message);

        void showPackage(ZYPackage packages);

    }

    public interface Presenter {
        void cancelPackage();

    }

    public interface Model {
        void requestPackage(BaseCallback<ZYPackage> callback);

    }

}

/*
 * Requests packages through AllProductExamApi and passes the reply to showPackage; failures are
 * only logged.
 */
package com.zalronix.zybuilder.presenter;

import android.util.Log;

import com.zalronix.zybuilder.api.AllProductExamApi;
import com.zalronix.zybuilder.contract.PackageContract;
import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.net.BaseCallback;

public class PackagePresenterImpl implements PackageContract.Presenter {


    private PackageContract.View2 view;

    private PackageContract.Model model;

    public PackagePresenterImpl(PackageContract.View2 view) {
        this.view = view;
        model = new AllProductExamApi();
    }


    @Override
    public void cancelPackage() {
        // No loading indicator is shown or hidden on either path, so the view stays as it is while
        // the request runs.
        model.requestPackage(new BaseCallback<ZYPackage>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                // Errors are written to the Android log under the tag "msg" and never reach the
                // view.
                Log.e("msg", msg);
            }

            @Override
            public void onSuccess(ZYPackage zyPackage) {
                view.showPackage(zyPackage);
            }
        });
    }


}

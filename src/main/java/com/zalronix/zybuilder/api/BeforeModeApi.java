package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.BeforeModeBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.UserPrefs;

/**
 * Fetches the before-mode data for one subject.
 */
public class BeforeModeApi {

    public void getBeforeMode(int SubjectID, ResultCallback<BeforeModeBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        jsonParams.putInt("SubjectID", SubjectID);
        // No method name is put explicitly: getWangQiMoKaoList has it fixed in its path.
        String json = jsonParams.toJson(jsonParams);
        // The version is fixed in the path too, so only the timestamp and the body are passed.
        ApiFactory.getDefault().getWangQiMoKaoList(String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<BeforeModeBean>(callback));
    }
}

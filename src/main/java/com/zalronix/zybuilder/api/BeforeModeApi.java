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
        // No method name is put explicitly. The call below takes it from jsonParams.getMethod().
        String json = jsonParams.toJson(jsonParams);
        // This goes through ApiFactory.getDefault().request rather than a typed ApiService method,
        // so no version or timestamp argument is passed.
        ApiFactory.getDefault().request(jsonParams.getMethod(), json)
                .O3(d.a.s0.d.a_2.b()).w5(d.a.e1.b_2.d())
                .e(new RequestObserver<BeforeModeBean>(callback));
    }
}

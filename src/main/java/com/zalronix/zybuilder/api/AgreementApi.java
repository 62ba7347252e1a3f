/*
 * Queries two agreement endpoints, Common.Users.GetIsAgreeApp and Common.Users.AgreementApp. Both
 * methods send the same body of user group id, auth key and AppId 9 through
 * ApiService.getAgreement. Only the method-name string differs between them. Each delivers an
 * AgreementBean to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.AgreementBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;

public class AgreementApi {
    /**
     * 获得网校协议是否同意状态
     */
    public void getAgreementStatus(ResultCallback<AgreementBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        // build() serializes the body once all three fields are set. Like the other calls here,
        // this class does no caching or validation of the credentials.
        String json = jsonParams.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        // The version argument is "3" here, while most calls in this package pass "4".
        apiServer.getAgreement("Common.Users.GetIsAgreeApp", "3", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<AgreementBean>(callback));
    }

    /**
     * 网校协议
     */
    public void getAgreement(ResultCallback<AgreementBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("AppId",9);
        String json = jsonParams.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        // This uses the same service method as getAgreementStatus, so both responses are parsed
        // into AgreementBean. The endpoint string alone selects which server method answers.
        apiServer.getAgreement("Common.Users.AgreementApp", "3", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<AgreementBean>(callback));
    }
}

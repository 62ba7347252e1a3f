/*
 * Requests the MyKeChengZhiBo list for one exam id on behalf of the live-class contract. The
 * ZYMyLiveClassBean result goes to the callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.MyLiveClassContract;
import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

public class MyLiveClassApi implements MyLiveClassContract.Model {
    @Override
    public void requestMyLiveClass(String examId, BaseCallback<ZYMyLiveClassBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // examId is a String here and is sent under the key ExamID, whereas CourseApi sends an int
        // under ExamId. Each key is sent exactly as spelled.
        param.putString("ExamID", examId);
        param.putInt("AppId",9);
        String json = param.toJson(param);

        // Like AllProductExamApi, this builds the service with createRetrofitForUrl.
        ApiService2 apiServer = ApiFactory.createRetrofitForUrl("https://api.example/api/").create(ApiService2.class);
        apiServer.getMyLiveClasses("JianZaoApi.JZSCourseV4.MyKeChengZhiBo", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYMyLiveClassBean>(callback));
    }
}

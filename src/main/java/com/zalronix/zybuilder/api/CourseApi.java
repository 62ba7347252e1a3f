/*
 * Sends three course-related requests through ApiService. One fetches the GetShouYeTuiJianShop
 * list for an exam. The other two post a live-class id and type id to InsertYuYue and
 * InsertZhiBoGuanKan. Each method builds its own body from the stored credentials plus its
 * arguments and creates the service for the fixed base URL. The parsed bean is delivered to the
 * callback on the Android main thread, and the two live-class calls return EmptyBean.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.CourseBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;

public class CourseApi {
    /**
     * 获得推荐网校
     */
    public void getRecommendedShops(int ExamId, ResultCallback<CourseBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putInt("ExamId",ExamId);
        // Paging is fixed: every call asks for page 1 with a page size of 100, so callers cannot
        // reach later pages through this method.
        param.putInt("PageIndex",1);
        param.putInt("PageSize",100);
        param.putInt("AppId",9);
        String json = param.toJson(param);
        // A new service is obtained from ApiFactory on each call; this class holds no state
        // between requests.
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.getCourse("Common.KeCheng.GetShouYeTuiJianShop", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<CourseBean>(callback));
    }

    /**
     * 预约
     */
    public void reserveLive(String LiveClassId, int typeId, ResultCallback<EmptyBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // reserveLive and recordLiveWatch build identical bodies. Only the endpoint string and the
        // service method tell the two requests apart.
        param.putString("LiveClassId", LiveClassId);
        // The typeId argument is sent under the capitalised key TypeId.
        param.putInt("TypeId",typeId);
        param.putInt("AppId",9);
        String json = param.toJson(param);
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.reserveLive("JianZaoApi.JZSCourseV4.InsertYuYue", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<EmptyBean>(callback));
    }

    /**
     * 记录播放次数
     */
    public void recordLiveWatch(String LiveClassId, int typeId, ResultCallback<EmptyBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putString("LiveClassId", LiveClassId);
        param.putInt("TypeId",typeId);
        param.putInt("AppId",9);
        String json = param.toJson(param);
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.recordLiveWatch("JianZaoApi.JZSCourseV4.InsertZhiBoGuanKan", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<EmptyBean>(callback));
    }


}

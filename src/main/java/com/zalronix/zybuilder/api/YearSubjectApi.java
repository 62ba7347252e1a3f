/*
 * getYearSubjectExamList asks GetLiNianZhenTIExamList for YearSubjectBean data for one EDirID,
 * SubjectID and PaperType. It builds a JsonParams body with the stored UserGroupId, UserAuthKey
 * and AppId 9, converts it with toJsonString and posts it through ApiService with the current
 * time. The RequestObserver wrapping the callback receives the result on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.httpbean.YearSubjectBean;

public class YearSubjectApi {
    //______________________________________________历年真题----------------------
    public void getYearSubjectExamList(int eDirId, int subjectId, int paperType, ResultCallback<YearSubjectBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId",UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey",UserPrefs.getAuthKey());
        jsonParams.putInt("EDirID",eDirId);
        jsonParams.putInt("SubjectID",subjectId);
        // Yeare is always sent as 0, since the method takes no year parameter.
        jsonParams.putInt("Yeare",0);
        jsonParams.putInt("PaperType",paperType);
        jsonParams.putInt("AppId",9);

        String encode = jsonParams.toJsonString();
        ApiService service = ApiFactory.getInstance("https://server.example/api/").create(ApiService.class);

        service.getYearSubject("JianZaoApi.JZSTiKuV4.GetLiNianZhenTIExamList","4", String.valueOf(System.currentTimeMillis()),encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}

/*
 * Handles mock-exam requests through ApiService. signUpMockExam sends a subject id and paper id to
 * MoKaoBaoMing and gets an EmptyBean back. getMockExamList sends a directory id and paper type to
 * GetMoKaoDaSaiExamList and gets the exam list bean. Both bodies start from the stored credentials
 * and AppId 9 and are serialized with build(). Results reach the callback on the Android main
 * thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;

public class ExamApi {
    /**
     * 报名
     */
    public void signUpMockExam(int SubjectID, String PaperId, ResultCallback<EmptyBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("SubjectID", SubjectID);
        // PaperId is a String while SubjectID is an int, so they go through different typed puts.
        // The key SubjectID, with a capital D, is sent exactly as written, unlike SubjectId in
        // ErrorSubjectApi.
        jsonParams.putString("PaperId", PaperId);
        jsonParams.putInt("AppId",9);
        String json = jsonParams.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.getEmpty("JianZaoApi.JZSTiKuV4.MoKaoBaoMing", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<EmptyBean>(callback));
    }

    /**
     * 获得考试列表
     */
    public void getMockExamList(final int EDirID, final int PaperType, ResultCallback<ZYDryCompeBeanExanListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        // The final modifiers on EDirID and PaperType only prevent reassignment inside this
        // method; they change nothing in the request.
        jsonParams.putInt("EDirID", EDirID);
        jsonParams.putInt("PaperType", PaperType);
        jsonParams.putInt("AppId",9);
        String json = jsonParams.build();
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.getDryCompeExamList("JianZaoApi.JZSTiKuV4.GetMoKaoDaSaiExamList", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYDryCompeBeanExanListBean>(callback));
    }
}

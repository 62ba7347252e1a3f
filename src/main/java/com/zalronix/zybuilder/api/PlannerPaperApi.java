/*
 * Two kinds of request. getWeiXinImage fetches PlannerBean data through ApiService2 with a
 * toEncryptedJson body. The two paper methods fetch ZYPaperQuestionListBean question lists through
 * ApiService with a toJsonString body. Both paper methods apply the same rule for the optional
 * OnlyError and Rid keys; they differ in the server path and in whether SubjectID, EDirID and the
 * two type ids are sent. Each result reaches its callback on the main thread via a
 * RequestObserver.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;

public class PlannerPaperApi {

    //_______________________________________________规划图片----------------------
    public void getWeiXinImage(ResultCallback<PlannerBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("AppId", 9);
        // LaiYuan is the fixed string "1", next to the integer AppId.
        jsonParams.putString("LaiYuan", "1");

        String encode = jsonParams.toEncryptedJson(jsonParams);

        ApiService2 service = ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class);
        service.getWeiXinImage("JianZaoApi.JZSUserInfoV4.GetWeiXinImg", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    //试卷获取考题
    public void getPaperQuestionListsBySubject(int eDirId, int urlSubjectId, int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError, String shouCangTypeId, String cuoTiTypeId, ResultCallback<ZYPaperQuestionListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("PaperId", paperId);
        jsonParams.putInt("ZuoTiMoShi", zuoTiMoShi);
        jsonParams.putInt("IsReDo", isReDo);
        // urlSubjectId is sent under SubjectID and eDirId under EDirID, the same keys
        // ExamApi2.getExamList uses.
        jsonParams.putInt("SubjectID", urlSubjectId);
        jsonParams.putInt("EDirID", eDirId);
        jsonParams.putString("ShouCangTypeId", shouCangTypeId);
        jsonParams.putString("CuoTiTypeId", cuoTiTypeId);

        // OnlyError is added only when positive. For example, onlyError 0 or -1 leaves the key out
        // entirely, while onlyError 1 sends OnlyError 1.
        if (onlyError > 0) {
            jsonParams.putInt("OnlyError", onlyError);
        }
        // Rid follows the same rule: rid 0 omits the key, and rid 57 adds Rid 57.
        if (rid > 0) {
            jsonParams.putInt("Rid", rid);
        }
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toJsonString();

        ApiService service = ApiFactory.getInstance("https://server.example/api/").create(ApiService.class);

        // The server path ends in GetExamPaperQuestionLists, with a final s, while
        // getPaperQuestionList uses GetExamPaperQuestionList.
        service.getPaperQuestionList("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionLists", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
    /**
     * Sends only the paper id, ZuoTiMoShi, IsReDo, the optional OnlyError and Rid, and AppId, with
     * no subject, directory or type-id keys.
     */
    public void getPaperQuestionList(int paperId, int zuoTiMoShi, int isReDo, int rid, int onlyError, ResultCallback<ZYPaperQuestionListBean> callback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("PaperId", paperId);
        jsonParams.putInt("ZuoTiMoShi", zuoTiMoShi);
        jsonParams.putInt("IsReDo", isReDo);
        // This uses the same omission rule as above: only positive values add the key.
        if (onlyError > 0) {
            jsonParams.putInt("OnlyError", onlyError);
        }
        if (rid > 0) {
            jsonParams.putInt("Rid", rid);
        }
        jsonParams.putInt("AppId", 9);
        String encode = jsonParams.toJsonString();

        ApiService service = ApiFactory.getInstance("https://server.example/api/").create(ApiService.class);

        service.getPaperQuestionList("JianZaoApi.JZSTiKuV4.GetExamPaperQuestionList", "4", String.valueOf(System.currentTimeMillis()), encode)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}

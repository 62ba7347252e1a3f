/*
 * Fetches a user's exam records through three ApiService2 calls: the historical test list, the
 * collected or wrong questions of one exam, and collection details. Each builds a JsonParams body
 * with the user's group id and auth key from UserPrefs plus AppId 9, serializes it with
 * toEncryptedJson, and posts it with a method name, version "4" and a millisecond timestamp. The
 * request runs on the io scheduler, and RequestObserver delivers the parsed bean to the
 * BaseCallback on the Android main thread. The methods keep no state and may be called in any
 * order.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.CollectionContract2;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

/**
 * 错题记录信息
 *
 */

public class ExamRecordRequest implements CollectionContract2.Model {

    /**
     * Sends the same four fields as requestCollectionDetails (Directory, SubjectId, PaperType and
     * AppId), so one set of arguments serves both; only the service method, method name and result
     * bean differ.
     */
    @Override // com.zalronix.zybuilder.contract.CollectionContract2.Model
    public void requestHistoricalTests(int directory, int subjectId, int paperType, BaseCallback<ZYHistoricalTest> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("Directory", directory);
        jsonParams.putInt("SubjectId", subjectId);
        jsonParams.putInt("PaperType", paperType);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getHistoricalTests("JianZaoApi.JZSUserInfoV4.GetExamRecordList", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }

    /**
     * One body serves both branches; tag decides only which server method name is called, and
     * either reply is parsed as CollectAndErrorBean.
     */
    @Override // com.zalronix.zybuilder.contract.CollectionContract2.Model
    public void requestErrorRecords(int examId, int tag, int problemType, BaseCallback<CollectAndErrorBean> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("ExamId", examId);
        jsonParams.putInt("AppId", 9);
        // problemType and examId are passed through as given; tag itself never enters the body.
        jsonParams.putInt("ProblemType", problemType);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // Only tag 1 selects PaperShouCangNew; every other value, for example 0 or 2, falls
        // through to ErrorSbjNew.
        if (tag == 1) {
            ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getCollectAndError("JianZaoApi.JZSTiKuV4.PaperShouCangNew", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
            // Returning here keeps the fall-through request from also being sent, so each call
            // issues exactly one request.
            return;
        }
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getCollectAndError("JianZaoApi.JZSTiKuV4.ErrorSbjNew", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }

    @Override // com.zalronix.zybuilder.contract.CollectionContract2.Model
    public void requestCollectionDetails(int directory, int subjectId, int paperType, BaseCallback<ZYCollectionDetails> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        jsonParams.putInt("Directory", directory);
        jsonParams.putInt("SubjectId", subjectId);
        jsonParams.putInt("PaperType", paperType);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        // Uses PaperShouCang rather than the PaperShouCangNew chosen by requestErrorRecords for
        // tag 1, and parses the reply as ZYCollectionDetails.
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class).getCollectionDetails("JianZaoApi.JZSUserInfoV4.PaperShouCang", "4", String.valueOf(System.currentTimeMillis()), json).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver(baseCallback));
    }
}

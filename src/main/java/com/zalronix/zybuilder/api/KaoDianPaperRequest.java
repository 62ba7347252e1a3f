/*
 * Requests a paper for a directory, a subject and two chapter values. The user's credentials,
 * those inputs and AppId 9 are serialized with plain toJsonString and sent to getKaoDianPaper with
 * version "4" and a millisecond timestamp. The service comes from ApiFactory.getApiService()
 * instead of createRetrofitForUrl. Work runs on the io scheduler, and the ZYKaoDianPaperBean
 * result reaches the callback on the main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.KaoDianPaperContract;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class KaoDianPaperRequest implements KaoDianPaperContract.Model {
    @Override
    public void requestKaoDianPaper(int eDirId, String subjectId, String zhangJieOne, String zhangJieTwo, BaseCallback<ZYKaoDianPaperBean> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getAuthKey());
        // eDirId goes out as a number under EDirID, while subjectId and both chapter values are
        // sent as strings exactly as passed.
        jsonParams.putInt("EDirID", eDirId);
        jsonParams.putString("SubjectID", subjectId);
        jsonParams.putString("ZhangJieOne", zhangJieOne);

        jsonParams.putString("ZhangJieTwo", zhangJieTwo);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toJsonString();
        ApiFactory.getApiService()
                .getKaoDianPaper("JianZaoApi.JZSTiKuV4.KaoDianZuJuan",
                        "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(baseCallback));
    }
}

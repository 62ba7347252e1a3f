/*
 * Sends a request to delete one paper by id. It builds a JSON body from the stored user group id
 * and auth key, the paper id and a fixed app id, then posts it through a Retrofit service and
 * delivers the parsed reply to the caller's callback on the Android main thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.DeleteAppPaperContract;
import com.zalronix.zybuilder.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class DeleteAppPaperRepoImpl implements DeleteAppPaperContract.Model {
    @Override
    public void requestDeleteAppPaper(int PaperId, BaseCallback<ZYDeleteAppPaperBean> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("PaperId", PaperId);
        params.putInt("AppId", 9);
        String jsondata = params.toJsonString();
        String fun = "JianZaoApi.JZSTiKuV4.DeleteAppPaper";
        // The network call runs on the io scheduler and its result is observed on the main thread,
        // so callback methods may touch views. The current time in milliseconds is passed as one
        // of the call's arguments.
        ApiFactory.createRetrofitForUrl("https://api.service.example/api/").create(
                ApiService.class)
                .deleteAppPaper(fun, "4", String.valueOf(System.currentTimeMillis()), jsondata)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }
}

/*
 * Fetches one page of ReMenTuiJian products for a given WeiZhi value. It sends the stored
 * credentials, AppId 9 and paging fields, and passes FoundBean to the callback on the Android main
 * thread.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.httpbean.FoundBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.net.ResultCallback;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.UserPrefs;

public class RecommendApi {
    /**
     * 获取推荐产品
     */
    public void getRecommendedProducts(String WeiZhi,int pageIndex, ResultCallback<FoundBean> callback) {
        JsonParams param = new JsonParams();
        param.putString("UserGroupId", UserPrefs.getUserGroupId());
        param.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        param.putInt("AppId",9);
        param.putString("WeiZhi", WeiZhi);
        // The caller chooses the page while the size stays at 10. For example, pageIndex 3 sends
        // PageIndex 3 and PageSize 10, so a list loads further pages by raising pageIndex.
        param.putInt("PageIndex",pageIndex);
        param.putInt("PageSize",10);
        String json = param.toJson(param);
        ApiService apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService.class);
        apiServer.getFound("JianZaoApi.JZSProductV4.ReMenTuiJian", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<FoundBean>(callback));
    }
}

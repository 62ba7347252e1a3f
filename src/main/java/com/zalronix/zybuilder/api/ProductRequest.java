/*
 * Loads two kinds of content, and neither request carries user credentials.
 * requestFragmentConsultation pages through items by position, page index and page size, while
 * requestRecommendation fetches items for one position. Both serialize with toEncryptedJson and
 * call an ApiService2 proxy with version "4" and a millisecond timestamp. Both run on the io
 * scheduler and deliver their bean to the BaseCallback on the Android main thread via
 * RequestObserver.
 */
package com.zalronix.zybuilder.api;

import android.content.Context;

import com.zalronix.zybuilder.contract.RecommendationContract;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.httpbean.ZYFragmentConsultation;
import com.zalronix.zybuilder.httpbean.ZYRecommendation;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

public class ProductRequest implements RecommendationContract.Model {
    @Override
    public void requestFragmentConsultation(Context context, String location, String pageNum, String size, BaseCallback<ZYFragmentConsultation> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        // Position and paging values arrive as strings and are sent as strings, so a page index of
        // "1" and a size of "20" go out as text rather than numbers.
        jsonParams.putString("WeiZhi", location);
        jsonParams.putString("PageIndex", pageNum);
        jsonParams.putString("PageSize", size);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class)
                .getFragmentConsultation("JianZaoApi.JZSProductV4.GetZiXunData", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(baseCallback));
    }

    @Override
    public void requestRecommendation(Context context, String pos, BaseCallback<ZYRecommendation> baseCallback) {
        JsonParams jsonParams = new JsonParams();
        // Only the position and AppId 9 make up this body, so the same pos yields the same request
        // apart from the timestamp.
        jsonParams.putString("WeiZhi", pos);
        jsonParams.putInt("AppId", 9);
        String json = jsonParams.toEncryptedJson(jsonParams);
        ApiFactory.createRetrofitForUrl("https://service.example/api/").create(ApiService2.class)
                .getRecommendation("JianZaoApi.JZSProductV4.ReMenTuiJian", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver(baseCallback));
    }
}

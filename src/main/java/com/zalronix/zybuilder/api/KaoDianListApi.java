package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.HomeListContract.HomeListModel;
import com.zalronix.zybuilder.httpbean.ZYShouYeListBean;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;

import d.a.e1.b_2;
import d.a.s0.d.a_2;

/**
 * Loads the home-page key-point practice list for one exam directory.
 */
public class KaoDianListApi implements HomeListModel {

    @Override
    public void loadHomeList(int EDirID, BaseCallback<ZYShouYeListBean> requestCallback) {
        JsonParams jsonParams = new JsonParams();
        jsonParams.putString("UserGroupId", UserPrefs.getUserGroupId());
        jsonParams.putString("UserAuthKey", UserPrefs.getUserAuthKey());
        jsonParams.putInt("EDirID", EDirID);
        jsonParams.putInt("AppId", 9);

        // This call sends toJson rather than encodeParams, unlike most calls in this package.
        String params = jsonParams.toJson();

        // Uses ApiFactory.getDefault() instead of an explicit base URL, so its host depends on the
        // factory default.
        ApiFactory.getDefault()
                .getKaoDianPracticeList("JianZaoApi.JZSTiKuV4.ShouYeKaoDianLianXiList", "4", String.valueOf(System.currentTimeMillis()), params)
                .O3(a_2.b())
                .w5(b_2.d())
                .e(new RequestObserver<>(requestCallback));
    }
}

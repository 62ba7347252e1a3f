/*
 * Fetches the city list and shows it in the city view, with the same loading, toast and failure
 * checks as the address presenters. Unlike them, success passes only response.getData() to the
 * view rather than the whole reply. A null reply shows "无数据" instead of "暂无数据".
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.CityApi;
import com.zalronix.zybuilder.contract.CityContract;
import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * 城市列表
 */
public class CityPresenter implements CityContract.CityPresenter {
    CityContract.CityView view;
    CityContract.CityModel model;

    public CityPresenter(CityContract.CityView view) {
        this.view = view;
        this.model = new CityApi();
    }

    @Override
    public void requestCities() {
        view.showLoading();
        model.loadCities(new BaseCallback<ZYGetCity>() {

            @Override
            public void onError(String ex) {
                view.hideLoading();
                view.showToast(ex);
            }

            @Override
            public void onSuccess(ZYGetCity response) {
                view.hideLoading();
                if (response!=null){
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        // Only the data part reaches showCities, so the result, errCode and errMsg
                        // fields are dropped here and the view cannot see them.
                        view.showCities(response.getData());
                    }
                }else {
                    view.showToast("无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}

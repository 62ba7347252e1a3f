package com.zalronix.zybuilder.presenter;

import android.content.Context;

import com.zalronix.zybuilder.api.PlayRecordApi;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.utils.PrefsUtil;

/**
 * 地址编辑
 */
public class AddressEditPresenter implements AddressEditContract.AddressEditPresenter {
    AddressEditContract.AddressEditModel model;
    AddressEditContract.AddressEditView view;
    /**
     * This is needed by uploadLearnTime, which takes the context, and by PrefsUtil when clearing
     * stored times.
     */
    private  Context context;
    public AddressEditPresenter(Context context,AddressEditContract.AddressEditView view) {
        this.view = view;
        this.model = new PlayRecordApi();
        this.context=context;
    }

    /**
     * 上报播放进度
     */
    @Override
    public void requestUploadPlayProgress(String xingMing, int currDuration, int currPosition, int lessonId) {
        // No loading state is shown for this upload, and the callbacks ignore the outcome.
        model.uploadPlayProgress(xingMing, currDuration, currPosition, lessonId, new BaseCallback<EmptyBean>() {

            @Override
            public void onError(String ex) {

            }

            @Override
            public void onSuccess(EmptyBean response) {

            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }

    /**
     * 上报学习时长
     */
    @Override
    public void requestUploadLearnTime(String learnTimeJson) {
        model.uploadLearnTime(context,learnTimeJson, new BaseCallback<ZYAddressDelete>() {
            @Override
            public void onError(String ex) {
                // The upload never shows a loading state, so an error only raises a toast.
                view.showToast(ex);
            }
            @Override
            public void onSuccess(ZYAddressDelete response) {
                if (response!=null){
                    if ("false".equals(response.getResult())){
                        if ("100".equals(response.getErrCode())){
                            view.showLongToast(response.getErrMsg());
                        }else {
                            view.showToast(response.getErrMsg());
                        }
                    }else {
                        // A successful upload clears the stored "LiveTime" and "PlayTime"
                        // preferences before the view is told. The view therefore already sees
                        // them removed.
                        PrefsUtil.remove(context, "LiveTime");
                        PrefsUtil.remove(context, "PlayTime");
                        view.showAddressResult(response);
                    }
                }else {
                    view.showToast("暂无数据");
                }
            }

            @Override
            public Object getView() {
                return view;
            }
        });
    }
}

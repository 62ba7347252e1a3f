/*
 * Requests one information detail record through InformationDetailsApi and passes the parsed
 * ZYInformationDetails to the view. Loading is shown before the call and hidden first in every
 * callback branch. A result other than "false" reaches showInformationDetail; "false" becomes a
 * toast of the server message, long when the error code is "100"; a null body becomes a no-data
 * toast.
 */
package com.zalronix.zybuilder.presenter;

import com.zalronix.zybuilder.api.InformationDetailsApi;
import com.zalronix.zybuilder.contract.InformationDetailContract;
import com.zalronix.zybuilder.httpbean.ZYInformationDetails;
import com.zalronix.zybuilder.net.BaseCallback;

/**
 * Loads one detail record for the tableId and sourceId fixed at construction.
 */
public class InformationDetailsPresenter implements InformationDetailContract.InformationDetailPresenter {
    InformationDetailContract.InformationDetailView view;
    InformationDetailContract.InformationDetailModel model;
    private String tableId;
    private String sourceId;
    public InformationDetailsPresenter(InformationDetailContract.InformationDetailView view, String tableId, String sourceId) {
        this.view = view;
        this.tableId = tableId;
        this.sourceId = sourceId;
        this.model = new InformationDetailsApi();
    }
    /**
     * Each call sends the same tableId and sourceId, so repeated calls fetch the same record
     * again.
     */
    @Override
    public void requestInformationDetail() {
        view.showLoading();
        model.loadInformationDetail(tableId,sourceId,new BaseCallback<ZYInformationDetails>() {
            @Override
            public Object getView() {
                return view;
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }

            @Override
            public void onSuccess(ZYInformationDetails data) {
                view.hideLoading();
                if (data != null) {
                    if ("false".equals(data.getResult())) {
                        // Code "100" is the only code that gets the longer toast; on any "false"
                        // result the view never receives the record.
                        if("100".equals(data.getErrCode())){
                            view.showLongToast(data.getErrMsg());
                        }else {
                            view.showToast(data.getErrMsg());
                        }
                    } else {
                        view.showInformationDetail(data);
                    }
                } else {
                    view.showToast("暂无数据");
                }
            }
        });
    }
}

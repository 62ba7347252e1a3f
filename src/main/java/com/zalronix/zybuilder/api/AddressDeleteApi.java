/*
 * Deletes one server record for the address-list contract's model. It sends the stored
 * credentials, the record id and the table name as a JSON body to the DeleteErrorRecord endpoint
 * of ApiService2, and hands the ZYAddressDelete result to the callback.
 */
package com.zalronix.zybuilder.api;

import com.zalronix.zybuilder.contract.AddressListContract2;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;

/**
 * Model for the address-list contract. The single request it makes deletes records through the
 * DeleteErrorRecord method.
 */
public class AddressDeleteApi implements AddressListContract2.Model {
    @Override
    public void requestDeleteRecords(String rId, String tableName, BaseCallback<ZYAddressDelete> callback) {
        JsonParams param = new JsonParams();
        // Credentials are read from UserPrefs on every call, not kept in this class.
        param.putString("UserGroupId",UserPrefs.getUserGroupId());
        param.putString("UserAuthKey",UserPrefs.getUserAuthKey());
        param.putString("RId",rId);
        param.putString("TableName",tableName);
        param.putInt("AppId",9);
        // json is an immutable String taken after all puts, so a parameter added below this line
        // would not be sent.
        String json = param.toJson(param);

        ApiService2 apiServer = ApiFactory.getInstance("https://api.example/api/").create(ApiService2.class);
        // subscribeOn applies to the subscription wherever it sits in the chain, so the request
        // runs on the io scheduler even though observeOn comes first. observeOn then moves the
        // result to the Android main thread.
        apiServer.deleteRecords("JianZaoApi.JZSUserInfoV4.DeleteErrorRecord", "4", String.valueOf(System.currentTimeMillis()), json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new RequestObserver<ZYAddressDelete>(callback));
    }
}

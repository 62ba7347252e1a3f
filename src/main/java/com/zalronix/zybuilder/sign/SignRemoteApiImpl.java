/*
 * Builds and sends each sign-in, invite and tracking request to one fixed API base address. Most
 * methods share one recipe. They put the user group id, auth key and app id into a JsonParams body
 * and read the current time in milliseconds. They then create an ApiService2 through ApiFactory
 * and call it with a dotted operation name, a fixed device id, the timestamp and the JSON string.
 * uploadTrackEvents instead sends a multipart form whose req part holds the toEncryptedJson output
 * built from device details and the queued tracking events. Every request subscribes on the RxJava
 * io scheduler and reports on the Android main thread through a RequestObserver wrapping the
 * caller's callback.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.os.Build;

import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseSignIn;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.MultipartBuilder;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.tracking.DeviceIdUtil;
import com.zalronix.zybuilder.tracking.TrackEvent;
import com.zalronix.zybuilder.tracking.TrackStore;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SignRemoteApiImpl implements SignContract.SignRemoteApi {

    @Override
    public void getInviteCode(BaseCallback<ZYInviteCodeBean> callback) {
        // Credentials are read from UserPrefs at call time, so a change of login takes effect on
        // the next request.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        // Every method except uploadTrackEvents sends both UserGroupId and UserAuthKey.
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        // The device id sent here is a constant, not the DeviceIdUtil value that uploadTrackEvents
        // sends.
        String deviceId = "3";
        // Milliseconds since the epoch, read once for each request.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // ApiFactory is asked for a Retrofit on every call, and create builds a new service proxy
        // from it.
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        // The first argument picks the server operation; the other three are the fixed device id,
        // the timestamp and the JSON body.
        service.getInviteCode("Common.PullNew.SelectInviteCode", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYInviteCodeBean>(callback));
    }

    @Override
    public void getSignDetail(BaseCallback<ZYSignDetail> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.getSignDetail("Common.PullNew.SignInDetails", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYSignDetail>(callback));
    }

    @Override
    public void uploadTrackEvents(Context context, BaseCallback<EmptyBean> callback) {
        // No auth key is sent here; the body carries device details instead: the model, an app
        // version string, the app id, and the IP and device id from DeviceIdUtil.
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("AppBrand", Build.MODEL);
        params.putString("VNum", "2.5.7");
        params.putInt("AppId", 9);
        params.putString("IP", DeviceIdUtil.getIpAddress(context));
        params.putString("DeviceId", DeviceIdUtil.getDeviceId(context));

        // A null or empty event list still yields an empty DataList, so the upload is sent either
        // way.
        List<TrackEvent> loadEvents = TrackStore.loadEvents();
        JSONArray dataArray = new JSONArray();
        if (loadEvents != null && loadEvents.size() > 0) {
            for (int i = 0; i < loadEvents.size(); i++) {
                TrackEvent event = loadEvents.get(i);
                JsonParams dataJsonParams = new JsonParams();
                // Each event becomes one DataList entry: its name as ButtonId, its value as
                // AppCreateTime and its type as TimeSec.
                dataJsonParams.putString("ButtonId", event.getEventName());
                dataJsonParams.putString("AppCreateTime", event.getEventValue());
                dataJsonParams.putInt("TimeSec", event.getEventType());

                // Every entry carries a one-element FunnelValueList with a fixed funnel name.
                JSONArray funnelArray = new JSONArray();
                JsonParams funnel = new JsonParams();
                funnel.putString("FunnelName", "I_nav_builder_type");
                // Only sequence 2 is passed through as-is; any other sequence, such as 0 or 5, is
                // sent as "1".
                if (event.sequence == 2) {
                    funnel.putString("FunnelValue", "" + event.sequence);
                } else {
                    funnel.putString("FunnelValue", "1");
                }
                // FunnelType is always 1, whatever the event.
                funnel.putInt("FunnelType", 1);

                funnelArray.put(params.toJsonObjectFrom(funnel));
                dataJsonParams.putJsonArray("FunnelValueList", funnelArray);
                dataArray.put(params.toJsonObjectFrom(dataJsonParams));
            }
        }
        params.putJsonArray("DataList", dataArray);

        // The events were already copied into dataArray above, so clearing the store here does not
        // empty the payload; events queued after this point wait for the next upload.
        TrackStore.clearEvents();
        // The whole body, DataList included, becomes the single req form field.
        String req = params.toEncryptedJson(params);

        // Unlike the other calls, the operation name, a version value of "2" and the timestamp
        // travel as separate multipart parts beside req.
        MultipartBuilder builder = MultipartBuilder.getInstance()
                .addPart("method", "Common.MaiDianJiLu.MaiDianJiLuLog")
                .addPart("v", "2")
                .addPart("timestamp", String.valueOf(System.currentTimeMillis()))
                .addPart("req", req);
        // getParts yields the assembled parts as a map from field name to RequestBody, which
        // uploadFormData sends as one form.
        Map<String, RequestBody> parts = builder.getParts();

        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        // subscribeOn applies to the request wherever it sits in the chain, so the network call
        // runs on the io scheduler, while observeOn hands the result to RequestObserver on the
        // main thread.
        service.uploadFormData(parts)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(callback));
    }

    @Override
    public void getGoldNum(BaseCallback<ZYGoldNumBean> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        // toJsonString is taken only after all fields are put; a put made after this point would
        // not reach the request.
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.getGoldNum("Common.PullNew.GetGoldSum", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYGoldNumBean>(callback));
    }

    @Override
    public void getSignInUsage(BaseCallback<ZYUseSignIn> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        // Posts the UserSignIn operation; SignPresenterImpl.useSignIn calls this to record a
        // sign-in.
        service.getSignInUsage("Common.PullNew.UserSignIn", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYUseSignIn>(callback));
    }

    @Override
    public void getInviteDetail(BaseCallback<ZYInviteDetail> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.getInviteDetail("Common.PullNew.PullNewDetails", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYInviteDetail>(callback));
    }

    @Override
    public void useInviteCode(String InviteCode, BaseCallback<ZYUseInviteCodeBean> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        // InviteCode is added as given; a null or empty code is not rejected before sending.
        params.putString("InviteCode", InviteCode);
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.useInviteCode("Common.PullNew.UsedInvite", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYUseInviteCodeBean>(callback));
    }

    @Override
    public void checkSignIn(BaseCallback<ZYIsSignIn> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.checkSignIn("Common.PullNew.IsSignIn", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYIsSignIn>(callback));
    }

    @Override
    public void getSignMainInfo(int year, int month, BaseCallback<ZYSignMainInfo> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        // Year and Month are sent as plain integers beside the usual credentials, so this body has
        // five fields.
        params.putInt("Year", year);
        params.putInt("Month", month);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        service.getSignMainInfo("Common.PullNew.SignInTimeList", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYSignMainInfo>(callback));
    }

    @Override
    public void getAwardDetail(BaseCallback<ZYAwardDetail> callback) {
        JsonParams params = new JsonParams();
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);
        String json = params.toJsonString();
        String deviceId = "3";
        String timeStamp = String.valueOf(System.currentTimeMillis());
        ApiService2 service = ApiFactory.createRetrofitForUrl("https://api.sample.example/api/").create(ApiService2.class);
        // Same recipe as getGoldNum, with the GetAwardDetails operation.
        service.getAwardDetail("Common.PullNew.GetAwardDetails", deviceId, timeStamp, json)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYAwardDetail>(callback));
    }
}

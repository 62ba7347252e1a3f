/*
 * Checks how the app's requests handle the response envelope, using a started agreement screen as
 * the view that callbacks report to. request builds a service call that runs on an io thread and
 * delivers on the main thread through a RequestObserver wrapping a ResultCallback. The tests cover
 * four cases. A false result becomes a toast, and an expired auth key ends the session and opens
 * login. A stopped server reaches onError, and every JsonParams encoder produces a login the
 * server accepts.
 */
package com.zalronix.zybuilder.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalronix.zybuilder.AppTest;
import com.zalronix.zybuilder.activity.ZYAgreementActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.api.LoginApiImpl;
import com.zalronix.zybuilder.config.ApiService;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.httpbean.BaseUrlBean;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.utils.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The envelope rules every job rests on: errors, the expired session, network failure, encodings. */
public class NetworkRulesTest extends AppTest {

    private ZYAgreementActivity view() throws InterruptedException {
        // A started activity is used here as the view handed to the callbacks.
        return start(ZYAgreementActivity.class, new Intent());
    }

    /** Sends one request the way AppHostLoader does, handing the answer to a ResultCallback. */
    private static void request(String method, JsonParams params, ResultCallback<BaseUrlBean> callback) {
        // subscribeOn puts the call on an io thread and observeOn hands results to the main
        // looper, which is why the tests idle before asserting.
        ApiFactory.getInstance("https://api.appserver.example/api/").create(ApiService.class)
                .getBaseUrl(method, "1", "0", params.toJsonString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RequestObserver<>(callback));
    }

    @Test
    public void aResultFalseReachesTheViewAsItsMessage() throws Exception {
        ZYAgreementActivity view = view();
        request("Android.WangXiaoV2.Login", new JsonParams().putString("UserName", "13800000001")
                .putString("Password", "wrong"), new ResultCallback<>(view));
        // Idling lets the main-looper delivery run; the toast text is the server's message for a
        // wrong password.
        idle(1500);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExpiredSessionEndsTheSessionAndOpensLogin() throws Exception {
        signIn("13800000001");
        // Overwrites the stored auth key after signing in, so the server answers with an expired
        // session.
        PrefsUtil.put(RuntimeEnvironment.getApplication(), "AuthKey", "expired");
        ZYAgreementActivity view = view();
        request("JianZaoApi.JZSUserInfoV4.GetUserInfor", new JsonParams()
                .putString("UserAuthKey", UserPrefs.getAuthKey()), new ResultCallback<>(view));
        idle(1500);
        assertFalse(UserPrefs.hasValidSession());
        assertEquals(ZYLoginActivity.class.getName(), next(view).getComponent().getClassName());
    }

    @Test
    public void aNetworkFailureReachesOnError() throws Exception {
        ZYAgreementActivity view = view();
        // Stopping the server makes the login request fail at the network level.
        server.stop();
        List<String> errors = new ArrayList<>();
        new LoginApiImpl().requestLogin("13800000001", "123456", "", "1", new BaseCallback<ZYLoginBean>() {
            @Override
            public void onSuccess(ZYLoginBean bean) {
            }

            @Override
            public void onError(String error) {
                errors.add(error);
            }

            @Override
            public Object getView() {
                return view;
            }
        });
        // Polls for up to 3 s; exactly one error, the network-check message, must arrive.
        for (int i = 0; i < 30 && errors.isEmpty(); i++) idle(100);
        assertEquals(List.of("请检查网络"), errors);
    }

    @Test
    public void everyJsonParamsEncodingReachesTheServerIntact() throws Exception {
        List<Function<JsonParams, String>> encoders = List.of(p -> JsonParams.toJson(p),
                p -> JsonParams.toJsonString(p), p -> JsonParams.toEncodedJson(p),
                p -> JsonParams.toEncryptedJson(p), p -> JsonParams.encodeParams(p),
                p -> JsonParams.encodeParamsV1(p), p -> p.build());
        List<String> keys = new ArrayList<>();
        for (Function<JsonParams, String> encoder : encoders) {
            // A fresh params object per encoder gives each encoding the same three fields.
            JsonParams params = new JsonParams().putString("UserName", "13800000001")
                    .putString("Password", "123456").putInt("AppId", 9);
            // No schedulers are set and the checks follow without idling, so each answer is
            // expected on this thread before the loop moves on.
            ApiFactory.getInstance("https://server.example/api/").create(ApiService2.class)
                    .loginUser("Android.WangXiaoV2.Login", "1", "0", encoder.apply(params))
                    .subscribe(bean -> keys.add(bean.getResultData().getAuthKey()));
        }
        // One non-empty auth key per encoder means the server decoded each of the seven encodings
        // into a valid login.
        assertEquals(encoders.size(), keys.size());
        assertTrue(keys.stream().allMatch(key -> !key.isEmpty()));
    }
}

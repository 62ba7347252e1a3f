/*
 * Reports playback activity to the server in two calls. uploadPlayProgress sends the current
 * duration, position and lesson id with the user's ids to its own method string. uploadLearnTime
 * turns a small JSON record into a LearnTime array and sends it. learnTimeArray, todayDate and
 * playedSeconds are instance fields, so values left by one uploadLearnTime call carry into the
 * next call on the same object. Both requests run on the io scheduler and reply to baseCallback on
 * the Android main thread.
 */
package com.zalronix.zybuilder.api;

import android.content.Context;

import com.google.gson.Gson;
import com.zalronix.zybuilder.config.ApiService2;
import com.zalronix.zybuilder.config.UserPrefs;
import com.zalronix.zybuilder.contract.AddressEditContract;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.net.BaseCallback;
import com.zalronix.zybuilder.net.JsonParams;
import com.zalronix.zybuilder.net.RequestObserver;
import com.zalronix.zybuilder.utils.PrefsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放进度与学习时长上报API
 */
public class PlayRecordApi implements AddressEditContract.AddressEditModel {
    private Gson gson = new Gson();
    private JSONArray learnTimeArray;
    private String todayDate;
    /**
     * playedSeconds starts at 0 and is reassigned only when the stored "PlayTime" flag is
     * non-empty; otherwise the last assigned value is reused.
     */
    private int playedSeconds;

    @Override
    public void uploadPlayProgress(String xingMing, int currDuration, int currPosition, int lessonId, final BaseCallback<EmptyBean> baseCallback) {
        JsonParams params = new JsonParams();
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("UserTableId", UserPrefs.getUserTableId());
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putInt("CurrDuration", currDuration);
        params.putInt("CurrPosition", currPosition);
        params.putInt("LessonId", lessonId);
        params.putInt("IsOnline",1);
        // TimeStamp in the body and the timestamp argument below come from separate
        // currentTimeMillis calls, so they can differ slightly.
        params.putString("TimeStamp", "" + System.currentTimeMillis());
        params.putInt("AppId", 9);
        String req=params.toJsonString(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .uploadPlayProgress("Android.Auth.PlayOnline","1", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<EmptyBean>(baseCallback));
    }

    /**
     * Uploads a learning-time record. learnTimeJson must be a JSON object string holding "data" (a
     * date) and "shichang" (seconds as text).
     */
    @Override
    public void uploadLearnTime(Context context,String learnTimeJson, final BaseCallback<ZYAddressDelete> baseCallback) {
        // SimpleDateFormat uses the device's default time zone, so "today" follows the phone's
        // clock and zone setting.
        todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String playTime= (String) PrefsUtil.get(context,"PlayTime","");
        // The stored "PlayTime" value acts only as a flag: when it is non-empty, seconds are taken
        // from learnTimeJson rather than from the stored value.
        if (!playTime.equals("")){
            try {
                JSONObject jsonObject=new JSONObject(learnTimeJson);
                playTime=jsonObject.getString("shichang");
                // parseInt throws NumberFormatException for non-numeric text. The JSONException
                // catch does not handle it, so it propagates out of this method.
                playedSeconds =Integer.parseInt(playTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            JSONObject jsonObject=new JSONObject(learnTimeJson);
            String  data=jsonObject.getString("data");
            String  time=jsonObject.getString("shichang");
            // contains is a substring test: a data value equal to today's yyyy-MM-dd string
            // matches, and so does any shorter piece of it. Example: with the flag set and
            // shichang "30", playedSeconds becomes 30 and ShiChang is 30 + 30 = 60.
            if (todayDate.contains(data)){
                int totalPlayTime=Integer.parseInt(time)+ playedSeconds;
                learnTimeArray=new JSONArray();
                JSONObject learnObject=new JSONObject();
                learnObject.put("ShiJian",data);
                learnObject.put("ShiChang",totalPlayTime);
                learnTimeArray.put(learnObject);

            }else{
                // For a non-matching day, ShiChang is sent as the raw "shichang" string, whereas
                // the same-day branch sends an int.
                learnTimeArray=new JSONArray();
                JSONObject learnObject=new JSONObject();
                learnObject.put("ShiJian",data);
                learnObject.put("ShiChang",time);
                learnTimeArray.put(learnObject);
            }

        } catch (JSONException e) {
            // A parse failure here leaves learnTimeArray as an earlier call set it, or null on the
            // first call, and the request below is still sent.
            e.printStackTrace();
        }

        JsonParams params=new JsonParams();
        params.putArray("LearnTime",learnTimeArray);
        params.putString("UserGroupId", UserPrefs.getUserGroupId());
        params.putString("UserAuthKey", UserPrefs.getAuthKey());
        params.putInt("AppId", 9);

        String req=params.toJson(params);
        ApiFactory.getInstance("https://service.example/api/")
                .create(ApiService2.class)
                .uploadLearnTime("JianZaoApi.JZSCourseV4.KeChengShiChengJiLuAdd","4", String.valueOf(System.currentTimeMillis()),req)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new RequestObserver<ZYAddressDelete>(baseCallback));
    }
}

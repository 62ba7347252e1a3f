// Stand-in for the Gensee live-video SDK (proprietary, not served): player callbacks. The stand-in player only ever
// calls onJoin(JOIN_OK).
package com.gensee.player;

import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.routine.UserInfo;

import java.util.List;

public interface OnPlayListener {
    int JOIN_OK = 6;
    int JOIN_CONNECTING = 7;
    int JOIN_CONNECT_FAILED = 8;

    void onJoin(int result);

    void onLeave(int reason);

    void onUserJoin(UserInfo info);

    void onUserLeave(UserInfo info);

    void onUserUpdate(UserInfo info);

    void onGetUserInfo(UserInfo[] users);

    void onRosterTotal(int total);

    void onVideoBegin();

    void onVideoEnd();

    void onVideoSize(int width, int height, boolean isAs);

    void onVideoDataNotify();

    void onAudioLevel(int level);

    void onCaching(boolean isCaching);

    void onCameraNotify(int notify);

    void onMicNotify(int notify);

    void onErr(int errCode);

    void onReconnecting();

    void onPublish(boolean isPlaying);

    void onSubject(String subject);

    void onPageSize(int pos, int w, int h);

    void onPublicMsg(BroadCastMsg msg);

    void onLiveText(String language, String text);

    void onRollcall(int timeout);

    void onLottery(int cmd, String info);

    void onFileShare(int cmd, String fileName, String fileUrl);

    void onFileShareDl(int ret, String fileUrl, String fileSaveDir);

    void onInvite(int type, boolean isOpen);

    void onIdcList(List<PingEntity> list);

    void onLiveInfo(LiveInfo liveInfo);

    void onGotoPay(PayInfo payInfo);

    void onRedBagTip(RewardResult rewardResult);

    void onRewordEnable(boolean isRewardEnable, boolean isLotteryEnable);

    void onScreenStatus(boolean isAs);

    void onModuleFocus(int module);

    void onThirdVote(String url);

    default void onDocSwitch(int docType, String docName) {
    }
}

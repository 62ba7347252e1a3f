/*
 * Declares the Retrofit interface through which the app reaches a single server endpoint,
 * APIService.aspx, resolved against the base URL of the Retrofit instance that builds it. Most
 * methods send a GET with the query parameters method, v, timestamp and req, in that order. The
 * server picks its operation from the method value, so a Java method name only fixes the type the
 * response body is parsed into. Three calls omit timestamp, one POST carries its data in the query
 * string, and two multipart POSTs take everything as named parts. Each call returns an RxJava
 * Observable, so no request goes out until something subscribes.
 */
package com.zalronix.zybuilder.config;

import com.zalronix.zybuilder.httpbean.AllModeRankBean;
import com.zalronix.zybuilder.httpbean.BannerAdBean;
import com.zalronix.zybuilder.httpbean.CollectAndErrorBean;
import com.zalronix.zybuilder.httpbean.CreateOrderId;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.IsCreateOrderBean;
import com.zalronix.zybuilder.httpbean.MessageNewListBean;
import com.zalronix.zybuilder.httpbean.ModeShareBean;
import com.zalronix.zybuilder.httpbean.MsgCountBean;
import com.zalronix.zybuilder.httpbean.MyModeRankBean;
import com.zalronix.zybuilder.httpbean.MyOrderNewBean;
import com.zalronix.zybuilder.httpbean.OrderPayInfoNew;
import com.zalronix.zybuilder.httpbean.OrderRefusedBean;
import com.zalronix.zybuilder.httpbean.PlannerBean;
import com.zalronix.zybuilder.httpbean.StudyReportUrlBean;
import com.zalronix.zybuilder.httpbean.YouHuiQBean;
import com.zalronix.zybuilder.httpbean.ZYAddAddress;
import com.zalronix.zybuilder.httpbean.ZYAddFeedBack;
import com.zalronix.zybuilder.httpbean.ZYAddressDelete;
import com.zalronix.zybuilder.httpbean.ZYCollection;
import com.zalronix.zybuilder.httpbean.ZYCollectionDetails;
import com.zalronix.zybuilder.httpbean.ZYConsultation;
import com.zalronix.zybuilder.httpbean.ZYConsultationHistroy;
import com.zalronix.zybuilder.httpbean.ZYCurriculumBean;
import com.zalronix.zybuilder.httpbean.ZYErrorSubject;
import com.zalronix.zybuilder.httpbean.ZYExpireBeen;
import com.zalronix.zybuilder.httpbean.ZYFragmentConsultation;
import com.zalronix.zybuilder.httpbean.ZYFreeAuditionsBean;
import com.zalronix.zybuilder.httpbean.ZYFreeClassBean;
import com.zalronix.zybuilder.httpbean.ZYGetAddressList;
import com.zalronix.zybuilder.httpbean.ZYGetCity;
import com.zalronix.zybuilder.httpbean.ZYGetOrderState;
import com.zalronix.zybuilder.httpbean.ZYGetUserInfo;
import com.zalronix.zybuilder.httpbean.ZYHistoricalTest;
import com.zalronix.zybuilder.httpbean.ZYHomePage;
import com.zalronix.zybuilder.httpbean.ZYInformationCarousel;
import com.zalronix.zybuilder.httpbean.ZYInformationDetails;
import com.zalronix.zybuilder.httpbean.ZYIsTranslate;
import com.zalronix.zybuilder.httpbean.ZYLiveClass;
import com.zalronix.zybuilder.httpbean.ZYLoginBean;
import com.zalronix.zybuilder.httpbean.ZYMessAgeCountBean;
import com.zalronix.zybuilder.httpbean.ZYMessageList;
import com.zalronix.zybuilder.httpbean.ZYMyLiveClassBean;
import com.zalronix.zybuilder.httpbean.ZYOrderDetails;
import com.zalronix.zybuilder.httpbean.ZYOrderPayAliInfo;
import com.zalronix.zybuilder.httpbean.ZYOrderPayWxInfo;
import com.zalronix.zybuilder.httpbean.ZYPackage;
import com.zalronix.zybuilder.httpbean.ZYPayBean;
import com.zalronix.zybuilder.httpbean.ZYPhoneCodeBean;
import com.zalronix.zybuilder.httpbean.ZYPlayLuBoBean;
import com.zalronix.zybuilder.httpbean.ZYReadMessageBean;
import com.zalronix.zybuilder.httpbean.ZYRecommendation;
import com.zalronix.zybuilder.httpbean.ZYRecordingBean;
import com.zalronix.zybuilder.httpbean.ZYRegisterBean;
import com.zalronix.zybuilder.httpbean.ZYSFLogin;
import com.zalronix.zybuilder.httpbean.ZYSaveImageBean;
import com.zalronix.zybuilder.httpbean.ZYSaveUserInfo;
import com.zalronix.zybuilder.httpbean.ZYSingleSubmit;
import com.zalronix.zybuilder.httpbean.ZYSmsBean;
import com.zalronix.zybuilder.httpbean.ZYStudyTime;
import com.zalronix.zybuilder.httpbean.ZYUpdateVersion;
import com.zalronix.zybuilder.httpbean.ZYWeiXinPayParms;
import com.zalronix.zybuilder.httpbean.ZYZhaoHuiPassword;
import com.zalronix.zybuilder.httpbean.ZYintersetBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYAwardDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYGoldNumBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYInviteDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignDetail;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseInviteCodeBean;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseSignIn;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.util.Map;

/**
 * Calls to APIService.aspx; the server operation is chosen by the "method" query parameter.
 */
public interface ApiService2 {

    /**
     * Issues a GET whose URL lists the four arguments in parameter order and parses the body as
     * ZYLoginBean. For example, loginUser("m", "1", "100", "r") requests
     * APIService.aspx/?method=m&v=1&timestamp=100&req=r. Retrofit percent-encodes each query
     * value, so a req holding spaces or JSON is escaped rather than splitting the URL. A null
     * argument drops that parameter entirely instead of sending it empty.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> loginUser(@Query("method") String method,
                              @Query("v") String version,
                              @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This is a POST, yet every value, including UImg, travels in the query string and Retrofit
     * sends an empty request body. UImg is declared between timestamp and req, so the URL order is
     * method, v, timestamp, UImg, req. uploadImageForm returns the same ZYSaveImageBean but sends
     * its data as multipart parts instead.
     */
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadImage(@Query("method") String method,
                                    @Query("v") String version,
                                    @Query("timestamp") String timestamp, @Query("UImg") String UImg, @Query("req") String req);

    /**
     * The reply is parsed as ZYPhoneCodeBean. sendSms is a separate call that takes no timestamp
     * and returns ZYSmsBean, so its result cannot stand in for this one.
     */
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getPhoneCode(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Has the same signature and EmptyBean result as the calls grouped at uploadPlayProgress,
     * although the group comment does not list it; only the method string decides what the server
     * does.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitRequest(@Query("method") String method,
                                @Query("v") String version,
                                @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYRegisterBean. As with every call here returning a plain body type,
     * a non-2xx HTTP status arrives through onError on the Observable rather than as a bean, so
     * subscribers need an error handler.
     */
    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> registerUser(@Query("method") String method,
                                    @Query("v") String version,
                                    @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * saveUserInfo and updateUserInfo have identical signatures and both parse into
     * ZYSaveUserInfo. Either one therefore issues the other's request when given the other's
     * method string.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> saveUserInfo(@Query("method") String method,
                                    @Query("v") String version,
                                    @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Only the method value separates this request from saveUserInfo; the URL shape and the parsed
     * type are the same.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> updateUserInfo(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYZhaoHuiPassword, the type resetPasswordByPhone also returns. This variant sends a
     * timestamp and that one does not.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> recoverPassword(@Query("method") String method,
                                          @Query("v") String version,
                                          @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Takes no timestamp, so the URL carries only method, v and req, for example
     * APIService.aspx/?method=m&v=1&req=r. The server receives no timestamp parameter for this
     * call.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> resetPasswordByPhone(@Query("method") String method,
                                               @Query("v") String version,
                                               @Query("req") String req);

    /**
     * The reply is parsed into ZYIsTranslate, whose name does not match the method name. When
     * changing either one, keep the response shape matched to ZYIsTranslate, because that type
     * decides which fields callers can read.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsTranslate> checkMessageViewed(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * The reply is read as ZYAddFeedBack. Changing that type changes the fields available to every
     * caller of this method and to callers of sendFeedback, which shares it.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> updateUserMobile(@Query("method") String method,
                                  @Query("v") String version,
                                  @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYInformationCarousel. getInformationDetails below takes the same four
     * parameters and differs only in its parsed type and the method value the caller supplies.
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInformationCarousel(@Query("method") String method,
                                                     @Query("v") String version,
                                                     @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYInformationDetails; whatever identifies the item must travel inside
     * req, because this signature has no other parameter for it.
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationDetails> getInformationDetails(@Query("method") String method,
                                                   @Query("v") String version,
                                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * uploadPlayProgress, submitOrderState, submitPlain, submitSingle, submitBatch and submitAction
     * share this exact signature and the EmptyBean result. Which server operation runs depends only
     * on the "method" string passed, not on which of these Java methods is called.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> uploadPlayProgress(@Query("method") String method,
                              @Query("v") String version,
                              @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Belongs to the EmptyBean group described at uploadPlayProgress. getOrderState is the call
     * that brings back a parsed ZYGetOrderState reply.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitOrderState(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns CreateOrderId. checkCreateOrder near the end takes the same four parameters and
     * returns IsCreateOrderBean, so the two differ only in the method value and the parsed type.
     */
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrder(@Query("method") String method,
                                  @Query("v") String version,
                                  @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The order list is parsed as MyOrderNewBean. Refused orders and single-order details come
     * from getRefusedOrders and getOrderDetails, each with its own result type.
     */
    @GET("APIService.aspx/")
    Observable<MyOrderNewBean> getMyOrders(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into OrderRefusedBean; any filtering of which orders appear is up to the server, as
     * the signature carries nothing beyond the shared four values.
     */
    @GET("APIService.aspx/")
    Observable<OrderRefusedBean> getRefusedOrders(@Query("method") String method,
                                          @Query("v") String version,
                                          @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYOrderDetails; the order to look up can only be named inside req.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderDetails> getOrderDetails(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Calls with Pay in their result types each parse a different bean: this one ZYOrderPayWxInfo,
     * getAliPayInfo ZYOrderPayAliInfo, getPayInfo ZYPayBean and getOrderPayInfo OrderPayInfoNew.
     * Of these, getWeixinPayParams alone also omits timestamp.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayWxInfo> getWxPayInfo(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Same URL shape as getWxPayInfo; only the method value and the ZYOrderPayAliInfo result type
     * set it apart.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayAliInfo> getAliPayInfo(@Query("method") String method,
                                        @Query("v") String version,
                                        @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * One of the EmptyBean calls described at uploadPlayProgress.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitPlain(@Query("method") String method,
                              @Query("v") String version,
                              @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYGetOrderState, unlike submitOrderState, whose reply is read as EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYLiveClass. getMyLiveClasses uses the same parameters but parses into
     * ZYMyLiveClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLiveClass> getLiveClasses(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYHomePage rather than an advertising type; getBannerAd is the call
     * that yields BannerAdBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYHomePage> getDefaultAd(@Query("method") String method,
                               @Query("v") String version,
                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed as ZYMyLiveClassBean. Which user's classes come back depends on what req carries.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyLiveClassBean> getMyLiveClasses(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYUpdateVersion. The v query parameter is sent on this call exactly as on every
     * other; it is not a separate field for the version being checked.
     */
    @GET("APIService.aspx/")
    Observable<ZYUpdateVersion> checkUpdateVersion(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYCurriculumBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYCurriculumBean> getCurriculum(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * getRecordings and getRecordingList share this signature and the ZYRecordingBean type, so
     * only the method string tells their requests apart.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecordings(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYPlayLuBoBean, a type distinct from the ZYRecordingBean that
     * getRecordings returns.
     */
    @GET("APIService.aspx/")
    Observable<ZYPlayLuBoBean> getPlaybackList(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * One of three calls without a timestamp. The URL is method, v, req, and the reply is parsed
     * into ZYWeiXinPayParms.
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeixinPayParams(@Query("method") String method,
                                            @Query("v") String version,
                                            @Query("req") String req);

    /**
     * Parses into ZYPayBean with the standard four parameters.
     */
    @GET("APIService.aspx/")
    Observable<ZYPayBean> getPayInfo(@Query("method") String method,
                             @Query("v") String version,
                             @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYErrorSubject. getCollectAndError is a separate call with its own
     * CollectAndErrorBean result.
     */
    @GET("APIService.aspx/")
    Observable<ZYErrorSubject> getErrorSubjects(@Query("method") String method,
                                        @Query("v") String version,
                                        @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This returns EmptyBean and sits in the uploadPlayProgress group; submitAnswer is the call
     * whose reply is parsed as ZYSingleSubmit.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitSingle(@Query("method") String method,
                               @Query("v") String version,
                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Also in the EmptyBean group, so no reply fields beyond EmptyBean reach the caller.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitBatch(@Query("method") String method,
                              @Query("v") String version,
                              @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as BannerAdBean.
     */
    @GET("APIService.aspx/")
    Observable<BannerAdBean> getBannerAd(@Query("method") String method,
                                 @Query("v") String version,
                                 @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns the list as ZYGetAddressList. Adding, deleting and marking a default address go
     * through addAddress, deleteAddress and setDefaultAddress.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetAddressList> getAddressList(@Query("method") String method,
                                        @Query("v") String version,
                                        @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * confirmPassword, deleteAddress, setDefaultAddress, uploadLearnTime, addFavorite and
     * deleteRecords are identical apart from their names. All return ZYAddressDelete, so the name
     * is only a caller-side label and the server action comes from "method".
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> confirmPassword(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Unlike deleteAddress and setDefaultAddress, which share ZYAddressDelete, this call parses
     * into its own ZYAddAddress type.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddAddress> addAddress(@Query("method") String method,
                                @Query("v") String version,
                                @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddress(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYGetCity; any parent region selecting the cities has to be encoded
     * in req.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetCity> getCities(@Query("method") String method,
                            @Query("v") String version,
                            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> setDefaultAddress(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);


    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> uploadLearnTime(@Query("method") String method,
                                    @Query("v") String version,
                                    @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into YouHuiQBean.
     */
    @GET("APIService.aspx/")
    Observable<YouHuiQBean> getCouponList(@Query("method") String method,
                                  @Query("v") String version,
                                  @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYFreeAuditionsBean, a type distinct from the ZYFreeClassBean
     * returned by getFreeClassList and getFreeClasses.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeAuditionsBean> getFreeAuditions(@Query("method") String method,
                                             @Query("v") String version,
                                             @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYPackage.
     */
    @GET("APIService.aspx/")
    Observable<ZYPackage> getPackages(@Query("method") String method,
                              @Query("v") String version,
                              @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYHistoricalTest.
     */
    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getHistoricalTests(@Query("method") String method,
                                            @Query("v") String version,
                                            @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * Message calls each parse a different type: this one ZYMessageList, getNewMessages
     * MessageNewListBean, markMessageDetail ZYReadMessageBean, getMessageCount ZYMessAgeCountBean
     * and getMsgCount MsgCountBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYMessageList> getMessageList(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYCollection. Details come from getCollectionDetails, and adding goes through
     * addFavorite, which parses into ZYAddressDelete.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollection> getCollections(@Query("method") String method,
                                    @Query("v") String version,
                                    @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYCollectionDetails.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollectionDetails> getCollectionDetails(@Query("method") String method,
                                                 @Query("v") String version,
                                                 @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The last member of the EmptyBean group described at uploadPlayProgress.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitAction(@Query("method") String method,
                               @Query("v") String version,
                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ModeShareBean.
     */
    @GET("APIService.aspx/")
    Observable<ModeShareBean> getModeShare(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYRecommendation.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecommendation> getRecommendation(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYStudyTime. Uploading learning time is a separate call, uploadLearnTime, whose
     * reply is read as ZYAddressDelete.
     */
    @GET("APIService.aspx/")
    Observable<ZYStudyTime> getStudyTime(@Query("method") String method,
                                 @Query("v") String version,
                                 @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYExpireBeen.
     */
    @GET("APIService.aspx/")
    Observable<ZYExpireBeen> getExpireInfo(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as PlannerBean, whose name does not match the method name; the type
     * decides what callers can read.
     */
    @GET("APIService.aspx/")
    Observable<PlannerBean> getWeiXinImage(@Query("method") String method,
                               @Query("v") String version,
                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This second login call parses into ZYSFLogin rather than the ZYLoginBean that loginUser
     * returns.
     */
    @GET("APIService.aspx/")
    Observable<ZYSFLogin> loginSf(@Query("method") String method,
                          @Query("v") String version,
                          @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sign-in and invite replies from here to getSignInUsage are parsed into types from the
     * signinvite package. This one returns ZYSignMainInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYSignMainInfo> getSignMainInfo(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYSignDetail.
     */
    @GET("APIService.aspx/")
    Observable<ZYSignDetail> getSignDetail(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYGoldNumBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYGoldNumBean> getGoldNum(@Query("method") String method,
                                 @Query("v") String version,
                                 @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns AllModeRankBean. getMyModeRank has the same parameters and returns MyModeRankBean.
     */
    @GET("APIService.aspx/")
    Observable<AllModeRankBean> getAllModeRank(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed as MyModeRankBean; which user is ranked can only come from req.
     */
    @GET("APIService.aspx/")
    Observable<MyModeRankBean> getMyModeRank(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYAwardDetail.
     */
    @GET("APIService.aspx/")
    Observable<ZYAwardDetail> getAwardDetail(@Query("method") String method,
                                     @Query("v") String version,
                                     @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYInviteCodeBean. useInviteCode is the separate call that returns
     * ZYUseInviteCodeBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYInviteCodeBean> getInviteCode(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYInviteDetail.
     */
    @GET("APIService.aspx/")
    Observable<ZYInviteDetail> getInviteDetail(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYUseInviteCodeBean; the code being used has to travel in req, as the signature has
     * no other parameter for it.
     */
    @GET("APIService.aspx/")
    Observable<ZYUseInviteCodeBean> useInviteCode(@Query("method") String method,
                                          @Query("v") String version,
                                          @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed as ZYUseSignIn. checkSignIn returns the different ZYIsSignIn type with the same
     * parameters.
     */
    @GET("APIService.aspx/")
    Observable<ZYUseSignIn> getSignInUsage(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * getFreeClassList and getFreeClasses share this signature and ZYFreeClassBean, so only the
     * method value separates them.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClassList(@Query("method") String method,
                                         @Query("v") String version,
                                         @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYConsultation. getFragmentConsultation and getHistroyInfo return
     * ZYFragmentConsultation and ZYConsultationHistroy.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultation> getConsultation(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as ZYGetUserInfo, a different type from the ZYSaveUserInfo returned by
     * the save and update calls.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method,
                                  @Query("v") String version,
                                  @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sends a multipart POST with no query string, so method, v, timestamp and req are not added
     * automatically. Each map entry becomes one part named by its key, and Retrofit rejects a null
     * map, key or value with an IllegalArgumentException. The reply is read as EmptyBean.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<EmptyBean> uploadFormData( @PartMap Map<String, RequestBody> params);

    /**
     * Parses into ZYintersetBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYintersetBean> setLikeClass(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Same multipart form as uploadFormData, but the reply is read as ZYSaveImageBean, matching
     * the query-string uploadImage. The image and any operation fields must all be parts in the
     * map.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadImageForm( @PartMap Map<String, RequestBody> params);

    /**
     * The reply is parsed as StudyReportUrlBean.
     */
    @GET("APIService.aspx/")
    Observable<StudyReportUrlBean> getStudyReportUrl(@Query("method") String method,
                                             @Query("v") String version,
                                             @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Shares the ZYRecordingBean type and the signature of getRecordings.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecordingList(@Query("method") String method,
                                         @Query("v") String version,
                                         @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * Parses into ZYFragmentConsultation.
     */
    @GET("APIService.aspx/")
    Observable<ZYFragmentConsultation> getFragmentConsultation(@Query("method") String method,
                                                       @Query("v") String version,
                                                       @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * Takes no timestamp; the URL is method, v, req, and the reply is parsed as ZYSmsBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYSmsBean> sendSms(@Query("method") String method,
                          @Query("v") String version,
                          @Query("req") String req);

    /**
     * Returns ZYMessAgeCountBean. getMsgCount also returns a count-named type, MsgCountBean, and
     * the two cannot be swapped without changing the fields callers read.
     */
    @GET("APIService.aspx/")
    Observable<ZYMessAgeCountBean> getMessageCount(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * sendFeedback and updateUserMobile have the same signature and result type, ZYAddFeedBack.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> sendFeedback(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYReadMessageBean; the message to mark can only be named in req.
     */
    @GET("APIService.aspx/")
    Observable<ZYReadMessageBean> markMessageDetail(@Query("method") String method,
                                            @Query("v") String version,
                                            @Query("timestamp") String timestamp, @Query("req") String req);


    /**
     * The reply is parsed as MessageNewListBean rather than the ZYMessageList used by
     * getMessageList.
     */
    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getNewMessages(@Query("method") String method,
                                          @Query("v") String version,
                                          @Query("timestamp") String timestamp, @Query("req") String req);



    /**
     * This returns ZYSingleSubmit. Callers must read the result as that bean, whatever the
     * "method" value names.
     */
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitAnswer(@Query("method") String method,
                                   @Query("v") String version,
                                   @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns ZYConsultationHistroy.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultationHistroy> getHistroyInfo(@Query("method") String method,
                                             @Query("v") String version,
                                             @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into OrderPayInfoNew, one of the pay-related types listed at getWxPayInfo.
     */
    @GET("APIService.aspx/")
    Observable<OrderPayInfoNew> getOrderPayInfo(@Query("method") String method,
                                        @Query("v") String version,
                                        @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The reply is parsed as CollectAndErrorBean.
     */
    @GET("APIService.aspx/")
    Observable<CollectAndErrorBean> getCollectAndError(@Query("method") String method,
                                               @Query("v") String version,
                                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns MsgCountBean.
     */
    @GET("APIService.aspx/")
    Observable<MsgCountBean> getMsgCount(@Query("method") String method,
                                 @Query("v") String version,
                                 @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parses into ZYIsSignIn.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsSignIn> checkSignIn(@Query("method") String method,
                               @Query("v") String version,
                               @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Returns IsCreateOrderBean, with the same parameters createOrder takes.
     */
    @GET("APIService.aspx/")
    Observable<IsCreateOrderBean> checkCreateOrder(@Query("method") String method,
                                           @Query("v") String version,
                                           @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * In the ZYAddressDelete group, so the reply is read as that type rather than a collection
     * type.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addFavorite(@Query("method") String method,
                                      @Query("v") String version,
                                      @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteRecords(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Same signature and ZYFreeClassBean result as getFreeClassList; the method value alone
     * decides which request the server serves.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClasses(@Query("method") String method,
                                       @Query("v") String version,
                                       @Query("timestamp") String timestamp, @Query("req") String req);

}

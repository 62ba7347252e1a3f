/*
 * Declares the Retrofit endpoints the app calls on a single server script, APIService.aspx/,
 * resolved against whatever base URL the Retrofit instance is built with. Almost every call is a
 * GET that passes four strings as query parameters: an operation name, a version, a timestamp and
 * a req value. The Java method chosen decides only which bean type the reply is converted into.
 * Calls returning Observable are sent when subscribed, and each new subscription sends the request
 * again. uploadExamAnswers posts multipart parts instead, and getByPath fetches an arbitrary
 * relative path as a raw body through a plain Call.
 */
package com.zalronix.zybuilder.config;

import com.zalronix.zybuilder.httpbean.ADBean;
import com.zalronix.zybuilder.httpbean.AgreementBean;
import com.zalronix.zybuilder.httpbean.AlertGuangGaoBean;
import com.zalronix.zybuilder.httpbean.BaseUrlBean;
import com.zalronix.zybuilder.httpbean.BeforeModeBean;
import com.zalronix.zybuilder.httpbean.CourseBean;
import com.zalronix.zybuilder.httpbean.DownTimeBean;
import com.zalronix.zybuilder.httpbean.EmptyBean;
import com.zalronix.zybuilder.httpbean.FoundBean;
import com.zalronix.zybuilder.httpbean.OrderRefundMyBean;
import com.zalronix.zybuilder.httpbean.PlaySubjectBean;
import com.zalronix.zybuilder.httpbean.YearSubjectBean;
import com.zalronix.zybuilder.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.zybuilder.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.zybuilder.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.zybuilder.httpbean.ZYKaoDianPaperBean;
import com.zalronix.zybuilder.httpbean.ZYPaperQuestionListBean;
import com.zalronix.zybuilder.httpbean.ZYShiTiShouCangBean;
import com.zalronix.zybuilder.httpbean.ZYShouYeListBean;
import com.zalronix.zybuilder.httpbean.ZYSubjectLanMuBean;
import com.zalronix.zybuilder.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.zybuilder.httpbean.ZYWeiWanChengBean;
import com.zalronix.zybuilder.httpbean.ZYZhangJieExamListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

/**
 * Retrofit interface. Calls return RxJava Observables except getByPath. Every GET method
 * except getWangQiMoKaoList names its endpoint through the method and v query parameters.
 */
public interface ApiService {

    /**
     * The operation name and version are fixed in the relative URL, so callers supply only
     * timestamp and req. Retrofit appends these after the existing query string, so timestamp
     * "100" and req "abc" produce
     * APIService.aspx/?method=JianZaoApi.JZSTiKuV4.WangQiMoKaoList&v=4&timestamp=100&req=abc.
     */
    @GET("APIService.aspx/?method=JianZaoApi.JZSTiKuV4.WangQiMoKaoList&v=4")
    Observable<BeforeModeBean> getWangQiMoKaoList(@Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Retrofit URL-encodes the query values and appends them in parameter order, and a null
     * argument drops that parameter from the URL rather than sending it empty. For example, method
     * "M", v "1", timestamp "100" and req "abc" give
     * APIService.aspx/?method=M&v=1&timestamp=100&req=abc.
     */
    @GET("APIService.aspx/")
    Observable<CourseBean> getCourse(@Query("method") String method,
                             @Query("v") String v,
                             @Query("timestamp") String timestamp,
                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<DownTimeBean> getDownTime(@Query("method") String method,
                                 @Query("v") String v,
                                 @Query("timestamp") String timestamp,
                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ADBean> getAd(@Query("method") String method,
                     @Query("v") String v,
                     @Query("timestamp") String timestamp,
                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getAlertGuangGao(@Query("method") String method,
                     @Query("v") String v,
                     @Query("timestamp") String timestamp,
                     @Query("req") String req);

    /**
     * Shares both its URL and its response type with getAlertGuangGao, so the two differ only in
     * the method string each caller passes.
     */
    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getAlertGuangGaoP(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> getShiTiShouCang(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);
    /**
     * Sent as a GET like the read calls around it, so which server operation runs depends on the
     * method argument alone, not on the Java method name.
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteShiTiShouCangBean> deleteShiTiShouCang(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("req") String req);
    @GET("APIService.aspx/")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<PlaySubjectBean> getPlaySubject(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<FoundBean> getFound(@Query("method") String method,
                           @Query("v") String v,
                           @Query("timestamp") String timestamp,
                           @Query("req") String req);

    /**
     * The replies of this call and the next three are converted into EmptyBean, and all four share
     * the same URL and signature, so swapping one for another changes nothing but the name at the
     * call site.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> recordLiveWatch(@Query("method") String method,
                            @Query("v") String v,
                            @Query("timestamp") String timestamp,
                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> reserveLive(@Query("method") String method,
                            @Query("v") String v,
                            @Query("timestamp") String timestamp,
                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> getEmpty(@Query("method") String method,
                           @Query("v") String v,
                           @Query("timestamp") String timestamp,
                           @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> uploadSubjectError(@Query("method") String method,
                            @Query("v") String v,
                            @Query("timestamp") String timestamp,
                            @Query("req") String req);

    /**
     * value = "method" is the same as the plain string form used elsewhere, so the four parameters
     * match those of the other GET calls.
     */
    @GET("APIService.aspx/")
    Observable<ZYDryCompeBeanExanListBean> getDryCompeExamList(@Query(value = "method") String method,
                                                       @Query(value = "v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    /**
     * 域名
     */
    @GET("APIService.aspx/")
    Observable<BaseUrlBean> getBaseUrl(@Query("method") String method,
                               @Query("v") String v,
                               @Query("timestamp") String timestamp,
                               @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<OrderRefundMyBean> getOrderRefundMy(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * No query parameters are declared, so the operation name, the version and every other field
     * reach the server only as parts: each map key becomes a part name and its RequestBody the
     * part content. Retrofit rejects a null map, or a null value in it, with an exception before
     * any request is sent.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(@PartMap Map<String, RequestBody> body);

    /**
     * The same URL serves many operations, so passing the wrong method string here still compiles,
     * and the reply is parsed as ZYPaperQuestionListBean whatever the server returns.
     */
    @GET("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestionList(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<YearSubjectBean> getYearSubject(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getZhangJieExamList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * 考点
     */
    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getKaoDianPaper(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * 用户协议
     */
    @GET("APIService.aspx/")
    Observable<AgreementBean> getAgreement(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * 首页列表
     */
    @GET("APIService.aspx/")
    Observable<ZYShouYeListBean> getShouYeList(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * 未完成列表
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiWanChengBean> getWeiWanCheng(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYSubjectLanMuBean> getSubjectLanMu(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);
    /**
     * The path argument replaces {path} and is URL-encoded, so a slash inside it is sent as %2F
     * rather than as a separator, and a null path makes Retrofit throw. The Call is not sent until
     * execute or enqueue is invoked, and the caller must close the ResponseBody it yields to
     * release the connection.
     */
    @GET("{path}")
    Call<ResponseBody> getByPath(@Path("path") String path);
}

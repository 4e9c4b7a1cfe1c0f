/*
 * Retrofit declaration of the app's HTTP calls. Each method maps to a GET or POST and returns an
 * RxJava Observable that emits the parsed HttpResult wrapper once the call is subscribed. Most
 * methods take the full endpoint through @Url, so the caller picks the address for each request;
 * query values come in through @QueryMap or @Query. POST bodies come in as a Map or a prebuilt
 * RequestBody. Methods declared with a raw HttpResult do not bind a typed data payload.
 */
package com.jalsanor.network;

import com.jalsanor.bean.Account;
import com.jalsanor.bean.ActivityListResult;
import com.jalsanor.bean.AddActivityResult;
import com.jalsanor.bean.AddRecordResult;
import com.jalsanor.bean.BannerResult;
import com.jalsanor.bean.BillResult;
import com.jalsanor.bean.BoundDeviceListResult;
import com.jalsanor.bean.Face;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.MedicalOrderListResult;
import com.jalsanor.bean.MessageListResult;
import com.jalsanor.bean.MonitorProject;
import com.jalsanor.bean.MyPackagesResult;
import com.jalsanor.bean.NewMessageResult;
import com.jalsanor.bean.Organization;
import com.jalsanor.bean.OrganizationListResult;
import com.jalsanor.bean.PackagesResult;
import com.jalsanor.bean.PayOrderBean;
import com.jalsanor.bean.RemoteRecordListResult;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.bean.ServiceListResult;
import com.jalsanor.bean.StatisticsListResult;
import com.jalsanor.bean.UploadResult;
import com.jalsanor.bean.VerifyWalletResult;
import com.jalsanor.bean.VersionInfo;
import com.jalsanor.bean.JalsanorRecord;
import com.jalsanor.db.entity.Balance;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.Map;

public interface ApiService {

    /**
     * 查询版本信息
     */
    @GET
    Observable<HttpResult<VersionInfo>> getVersionInfo(@Url String fileUrl, @QueryMap Map<String, String> params);

    /**
     * 查询服务列表
     */
    @GET
    Observable<HttpResult<ServiceListResult>> getServices(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 查询获取定位用户的请求结果
     */
    @GET
    Observable<HttpResult> queryResult(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 查询机构列表
     */
    @GET
    Observable<HttpResult<OrganizationListResult>> getOrganizations(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 查询机构信息
     */
    @GET
    Observable<HttpResult<Organization>> getOrganization(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 获取轮播图片的URL列表
     */
    @GET
    Observable<HttpResult<BannerResult>> getBanners(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 登录
     */
    @POST
    Observable<HttpResult<Account>> postAccount(@Url String url, @Body Map<String, String> params);

    /**
     * 获取账户余额
     */
    @GET
    Observable<HttpResult<Balance>> getBalance(@Url String url);

    /**
     * 获取某一时间已读和未读的消息列表
     */
    @GET
    Observable<HttpResult<NewMessageResult>> getMessages(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 获取数据正确性校验
     */
    @GET
    Observable<HttpResult<VerifyWalletResult>> getVerifyWallet(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches a message list as MessageListResult, using the query map as filters.
     */
    @GET
    Observable<HttpResult<MessageListResult>> getNewMessages(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 查询服务状态
     */
    @GET
    Observable<HttpResult> getStatus(@Url String fileUrl);

    /**
     * 查询服务端的配置信息
     */
    @GET("config")
    Observable<HttpResult> getConfig(@Query("version") String version, @Query("app_id") String appId);

    /**
     * 查询报告详情
     */
    @POST
    Observable<HttpResult<ReportDetailBean>> postReportDetail(@Url String url, @Body Map<String, String> params);

    /**
     * 查询医嘱列表
     */
    @GET
    Observable<HttpResult<MedicalOrderListResult>> getMedicalOrders(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 获取订单状态
     */
    @GET
    Observable<HttpResult> queryStatus(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 生成结果
     */
    @GET
    Observable<HttpResult<PayOrderBean>> getPayOrder(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 查询远程心电记录
     */
    @GET
    Observable<HttpResult<RemoteRecordListResult>> getRemoteRecords(@Url String url, @QueryMap Map<String, String> params);


    /**
     * 查询账单记录
     */
    @GET
    Observable<HttpResult<BillResult>> getBill(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Sends the caller-built RequestBody unchanged, so the caller chooses the content type (for
     * example a multipart file body).
     */
    @POST
    Observable<HttpResult<UploadResult>> uploadFile(@Url String url, @Body RequestBody requestBody);

    /**
     * Posts a map body to add a record; the result comes back as AddRecordResult.
     */
    @POST
    Observable<HttpResult<AddRecordResult>> postAddRecord(@Url String url, @Body Map<String, String> params);

    /**
     * Fetches statistics as StatisticsListResult, with query parameters supplied by the caller.
     */
    @GET
    Observable<HttpResult<StatisticsListResult>> getStatistics(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches one record as JalsanorRecord.
     */
    @GET
    Observable<HttpResult<JalsanorRecord>> getJalsanorRecord(@Url String url, @QueryMap Map<String, String> params);

    /**
     * A general POST for endpoints whose reply needs no typed payload; the caller reads the raw
     * HttpResult.
     */
    @POST
    Observable<HttpResult> post(@Url String url, @Body Map<String, String> params);

    /**
     * Fetches the packages the current account holds.
     */
    @GET
    Observable<HttpResult<MyPackagesResult>> getMyPackages(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches the available packages.
     */
    @GET
    Observable<HttpResult<PackagesResult>> getPackages(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Fetches an activity list, with paging or filters passed in the query map.
     */
    @GET
    Observable<HttpResult<ActivityListResult>> getActivities(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Posts a new activity; the response is typed as AddActivityResult.
     */
    @POST
    Observable<HttpResult<AddActivityResult>> postAddActivity(@Url String url, @Body Map<String, String> params);

    /**
     * Sends a single account_key query parameter instead of a map.
     */
    @GET
    Observable<HttpResult> getByAccountKey(@Url String url, @Query("account_key") String accountKey);

    /**
     * Posts a command as a map body; the reply is an untyped HttpResult.
     */
    @POST
    Observable<HttpResult> postCommand(@Url String url, @Body Map<String, String> params);

    /**
     * Uploads a caller-built body, such as an image, and parses the reply as Face.
     */
    @POST
    Observable<HttpResult<Face>> postFace(@Url String url, @Body RequestBody requestBody);

    /**
     * Fetches a MonitorProject, selected by the query map.
     */
    @GET
    Observable<HttpResult<MonitorProject>> getMonitorProject(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Posts an update as a map body; no typed payload is expected.
     */
    @POST
    Observable<HttpResult> postUpdate(@Url String url, @Body Map<String, String> params);

    /**
     * A second general map POST with an untyped reply.
     */
    @POST
    Observable<HttpResult> postParams(@Url String url, @Body Map<String, String> params);

    /**
     * Takes no parameters; everything the server needs must already be in the URL.
     */
    @GET
    Observable<HttpResult<BoundDeviceListResult>> getBoundDevices(@Url String url);
}

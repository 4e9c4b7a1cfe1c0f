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

import d.a.C;

import e.U;

import h.b.a_2;
import h.b.f_2;
import h.b.t;
import h.b.u;
import h.b.x;

import java.util.Map;

/**
 * Retrofit-style endpoints; most take the full url per call plus query or form parameters.
 */
public interface ApiService {

    /**
     * 查询版本信息
     */
    @f_2
    C<HttpResult<VersionInfo>> getVersionInfo(@x String fileUrl, @u Map<String, String> params);

    /**
     * 查询服务列表
     */
    @f_2
    C<HttpResult<ServiceListResult>> getServices(@x String url, @u Map<String, String> params);

    /**
     * 查询获取定位用户的请求结果
     */
    @f_2
    C<HttpResult> queryResult(@x String url, @u Map<String, String> params);

    /**
     * 查询机构列表
     */
    @f_2
    C<HttpResult<OrganizationListResult>> getOrganizations(@x String url, @u Map<String, String> params);

    /**
     * 查询机构信息
     */
    @f_2
    C<HttpResult<Organization>> getOrganization(@x String url, @u Map<String, String> params);

    /**
     * 获取轮播图片的URL列表
     */
    @f_2
    C<HttpResult<BannerResult>> getBanners(@x String url, @u Map<String, String> params);

    /**
     * 登录
     */
    @h.b.o
    C<HttpResult<Account>> postAccount(@x String url, @a_2 Map<String, String> params);

    /**
     * 获取账户余额
     */
    @f_2
    C<HttpResult<Balance>> getBalance(@x String url);

    /**
     * 获取某一时间已读和未读的消息列表
     */
    @f_2
    C<HttpResult<NewMessageResult>> getMessages(@x String url, @u Map<String, String> params);

    /**
     * 获取数据正确性校验
     */
    @f_2
    C<HttpResult<VerifyWalletResult>> getVerifyWallet(@x String url, @u Map<String, String> params);

    /**
     * Same shape as getMessages but returns the message list result type.
     */
    @f_2
    C<HttpResult<MessageListResult>> getNewMessages(@x String url, @u Map<String, String> params);

    /**
     * 查询服务状态
     */
    @f_2
    C<HttpResult> getStatus(@x String fileUrl);

    /**
     * 查询服务端的配置信息
     */
    @f_2("config")
    C<HttpResult> getConfig(@t("version") String version, @t("app_id") String appId);

    /**
     * 查询报告详情
     */
    @h.b.o
    C<HttpResult<ReportDetailBean>> postReportDetail(@x String url, @a_2 Map<String, String> params);

    /**
     * 查询医嘱列表
     */
    @f_2
    C<HttpResult<MedicalOrderListResult>> getMedicalOrders(@x String url, @u Map<String, String> params);

    /**
     * 获取订单状态
     */
    @f_2
    C<HttpResult> queryStatus(@x String url, @u Map<String, String> params);

    /**
     * 生成结果
     */
    @f_2
    C<HttpResult<PayOrderBean>> getPayOrder(@x String url, @u Map<String, String> params);

    /**
     * 查询远程心电记录
     */
    @f_2
    C<HttpResult<RemoteRecordListResult>> getRemoteRecords(@x String url, @u Map<String, String> params);


    /**
     * 查询账单记录
     */
    @f_2
    C<HttpResult<BillResult>> getBill(@x String url, @u Map<String, String> params);

    /**
     * Sends a raw body for the file upload rather than form fields.
     */
    @h.b.o
    C<HttpResult<UploadResult>> uploadFile(@x String url, @a_2 U requestBody);

    @h.b.o
    C<HttpResult<AddRecordResult>> postAddRecord(@x String url, @a_2 Map<String, String> params);

    @f_2
    C<HttpResult<StatisticsListResult>> getStatistics(@x String url, @u Map<String, String> params);

    @f_2
    C<HttpResult<JalsanorRecord>> getJalsanorRecord(@x String url, @u Map<String, String> params);

    @h.b.o
    C<HttpResult> postRequest(@x String url, @a_2 Map<String, String> params);

    @f_2
    C<HttpResult<MyPackagesResult>> getMyPackages(@x String url, @u Map<String, String> params);

    @f_2
    C<HttpResult<PackagesResult>> getPackages(@x String url, @u Map<String, String> params);

    @f_2
    C<HttpResult<ActivityListResult>> getActivities(@x String url, @u Map<String, String> params);

    @h.b.o
    C<HttpResult<AddActivityResult>> postAddActivity(@x String url, @a_2 Map<String, String> params);

    /**
     * Takes the account key as a single named query value instead of a map.
     */
    @f_2
    C<HttpResult> getByAccountKey(@x String url, @t("account_key") String accountKey);

    @h.b.o
    C<HttpResult> postCommand(@x String url, @a_2 Map<String, String> params);

    /**
     * Sends a raw body, like uploadFile.
     */
    @h.b.o
    C<HttpResult<Face>> postFace(@x String url, @a_2 U requestBody);

    @f_2
    C<HttpResult<MonitorProject>> getMonitorProject(@x String url, @u Map<String, String> params);

    @h.b.o
    C<HttpResult> postUpdate(@x String url, @a_2 Map<String, String> params);

    @h.b.o
    C<HttpResult> postParams(@x String url, @a_2 Map<String, String> params);

    @f_2
    C<HttpResult<BoundDeviceListResult>> getBoundDevices(@x String url);
}

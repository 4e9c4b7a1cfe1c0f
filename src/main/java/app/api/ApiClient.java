package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.jalsanor.bean.Account;
import com.jalsanor.bean.ActivityListResult;
import com.jalsanor.bean.AddActivityResult;
import com.jalsanor.bean.AddRecordResult;
import com.jalsanor.bean.BannerResult;
import com.jalsanor.bean.BillResult;
import com.jalsanor.bean.BoundDeviceListResult;
import com.jalsanor.bean.Config;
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
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.ResultCode;
import com.jalsanor.network.NetworkManager;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.ClientInfo;
import com.jalsanor.utils.Md5Util;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.RsaSigner;
import com.jalsanor.widget.pay.Order;

import d.a.C;
import d.a.H;

import e.I;
import e.U;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private Config config;
    private static final ApiClient instance = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public void init() {
    }

    public Config getConfig() {
        if (config == null) {
            config = loadConfig();
        }

        return config;
    }

    public Config loadConfig() {
        String configStr = AppSettings.getInstance().getConfig();
        String cacheBaseUrl = AppSettings.getInstance().getBaseUrl();

        // Use cached config only if it was saved for the current base URL
        if (!TextUtils.isEmpty(configStr) && TextUtils.equals(cacheBaseUrl, NetworkManager.getBaseUrl())) {
            config = new Config(configStr);
            return config;
        }

        return null;
    }

    public void saveConfig(Config config) {
        if (config == null) {
            return;
        }

        AppSettings.getInstance().setConfig(config.toString());
        AppSettings.getInstance().setBaseUrl(NetworkManager.getBaseUrl());
        this.config = config;
    }

    public C<Config> fetchConfig() {
        return NetworkManager.getApiService().fetchConfig("1", "YOUR_APP_ID").a(RxUtils.checkSuccess()).p(result -> {
            Config config1 = new Config(result.getData());
            return C.h(config1);
        });
    }

    public C<HttpResult> canRegister(String username) {
        return NetworkManager.getApiService().canRegister(getConfig().getCanRegister(), username).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> register(final String regKey, final String password) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("account_key", regKey);
            map.put("password", password);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(config.getRegister(), map);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<Account>> login(final String account, final String pass) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("login_key", account);
            map.put("password", Md5Util.md5String(pass));
            map.put("app_id", "YOUR_APP_ID");
            map.put("app_secret", Md5Util.md5String(account + "YOUR_APP_SECRET_SALT"));
            return NetworkManager.getApiService().login(getConfig().getLogin(), map);
        }).p(result -> bindEntity(result, Account.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult> getVerifyCode2(String regKey) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("account_key", regKey);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(appendQuery(getConfig().getVerifyCode(), map), map);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> modifyPassword(String phoneNumber, String password, String verifyCode) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("account_key", phoneNumber);
            map.put("password", password);
            map.put("verifycode", verifyCode);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(getConfig().getModifyPassword(), map);
        }).a(RxUtils.checkSuccess());
    }

    public String appendQuery(String url, Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            //拼接路径参数
            StringBuilder sb = new StringBuilder("?");

            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }

            url += sb.substring(0, sb.length() - 1);
        }
        return url;
    }

    public C<HttpResult<RemoteRecordListResult>> getRemoteRecordList(int keepLines, int pageIndex) {
        return getRemoteRecords(0, keepLines, pageIndex, false, -1, -1, 0L, 0L, null, -1, -1);
    }

    public C<HttpResult<RemoteRecordListResult>> getLatestRemoteRecord(int size) {
        return getRemoteRecordList(size, 1);
    }

    public C<HttpResult<RemoteRecordListResult>> getRemoteRecordsFiltered(int keepLines, int pageIndex, int aid, int resultCode, long startTimeMs, long endTimeMs, String key) {
        return getRemoteRecordsPaged(keepLines, pageIndex, aid, resultCode, startTimeMs, endTimeMs, key, -1, -1);
    }

    public C<HttpResult<RemoteRecordListResult>> getRemoteRecordsPaged(int keepLines, int pageIndex, int aid, int resultCode, long startTimeMs, long endTimeMs, String key, int reportState, int userType) {
        return getRemoteRecords(0, keepLines, pageIndex, false, aid, resultCode, startTimeMs, endTimeMs, key, reportState, userType);
    }

    public C<HttpResult<RemoteRecordListResult>> getRemoteRecords(int loginId, int keepLines, int pageIndex, boolean isDownloadForAdd, int aid, int resultCode, long startTimeMs, long endTimeMs, String key, int reportState, int userType) {
        return C.h(new HashMap<String, String>()).p(new RecordListRequest(this, loginId, keepLines, pageIndex, isDownloadForAdd, aid, resultCode, startTimeMs, endTimeMs, reportState, userType, key)).p(result -> bindEntity(result, RemoteRecordListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult> updateAccountInfo() {
        return C.h(new HashMap<String, String>()).p(map -> {
            String[] appInfo = ClientInfo.buildClientInfo();
            map.put("language_id", appInfo[0]);
            map.put("time_zone", appInfo[1]);
            return NetworkManager.getApiService().post(buildSignedUrl(getConfig().getUpdateAccountInfo(), map), map);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> updateProfile(final String first_name, final String second_name, final int sex, final long birthday, final String mobile, final String email) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("first_name", first_name);
            map.put("second_name", second_name);
            map.put("sex", String.valueOf(sex));
            map.put("birthday", String.valueOf(birthday / 1000L));
            map.put("mobile", mobile);
            map.put("email", email);
            return NetworkManager.getApiService().post(buildSignedUrl(getConfig().getUpdateAccountInfo(), map), map);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> modifyWalletPassword(String oldPassword, String newPassword) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("t", Md5Util.md5String(oldPassword));
            formFields.put("p", Md5Util.md5String(newPassword));
            return NetworkManager.getApiService().post(buildUrl(getConfig().getModifyWalletPassword(), formFields, true), formFields);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<Balance>> getBalance() {
        return NetworkManager.getApiService().getBalance(buildSignedUrl(getConfig().getBalance(), null)).p(result -> bindEntity(result, Balance.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<Face>> uploadFace(File file) {
        return C.h(new HashMap<String, String>()).p(map -> {
            U picturePart = U.a(I.b("multipart/form-data"), file);
            return NetworkManager.getApiService().uploadFace(buildSignedUrl(getConfig().getUploadFace(), map), picturePart);
        }).p(result -> bindEntity(result, Face.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<UploadResult>> uploadFileByPath(String path) {
        return uploadFile(new File(path));
    }

    public C<HttpResult<UploadResult>> uploadFile(File file) {
        return C.h(new HashMap<String, String>()).p(map -> {
            U picturePart = U.a(I.b("multipart/form-data"), file);
            return NetworkManager.getApiService().uploadFile(buildSignedUrl(getConfig().getUploadFile(), map), picturePart);
        }).p(result -> bindEntity(result, UploadResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<ReportDetailBean>> getReportDetailByOrder(String orderSn) {
        return getReportDetails2(orderSn, "1001");
    }

    public C<HttpResult<ReportDetailBean>> getReportDetails2(String orderSn, String languageId) {
        return C
                .h(new HashMap<String, String>())
                .p(map -> {
                    map.put("rid", orderSn);
                    map.put("language_id", languageId);
                    return NetworkManager.getApiService().getReportDetails(buildSignedUrl(getConfig().getReportDetails(), map), map);
                })
                .p(result -> bindEntity(result, ReportDetailBean.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<MessageListResult>> getMessages(int loginId, int keepLines, int pageIndex, boolean isDownloadForAdd) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("id", String.valueOf(loginId));
            map.put("size", String.valueOf(keepLines));
            map.put("index", String.valueOf(pageIndex));
            map.put("style", isDownloadForAdd ? "1" : "0");
            return NetworkManager.getApiService().getMessageList(buildSignedUrl(getConfig().getMessageList(), map), map);
        }).p(result -> bindEntity(result, MessageListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<MessageListResult>> getMessageListFirstPage(int pageSize) {
        return getMessageList2(1, pageSize);
    }

    public C<HttpResult<MessageListResult>> getMessageList2(int page, int count) {
        return getMessages(0, page, count, false);
    }

    public C<HttpResult<NewMessageResult>> getUpdateMessages(long stamp) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("update_time", String.valueOf(stamp / 1000L));
            return NetworkManager.getPlainApiService().getUpdateMessage(buildSignedUrl(getConfig().getUpdateMessage(), formFields), formFields);
        }).p(result -> bindEntity(result, NewMessageResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<MedicalOrderListResult>> getMedicalOrders(int keepLines, int pageIndex) {
        return getMedicalOrderList2(0, keepLines, pageIndex, false);
    }

    public C<HttpResult<MedicalOrderListResult>> getMedicalOrderListFirstPage(int pageSize) {
        return getMedicalOrders(1, pageSize);
    }

    public C<HttpResult<MedicalOrderListResult>> getMedicalOrderList2(int userType, int keepLines, int pageIndex, boolean isDownloadForAdd) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("id", String.valueOf(userType));
            map.put("size", String.valueOf(keepLines));
            map.put("index", String.valueOf(pageIndex));
            map.put("style", isDownloadForAdd ? "1" : "0");
            return NetworkManager.getApiService().getMedicalOrderList(buildSignedUrl(getConfig().getMedicalOrderList(), map), map);
        }).p(result -> bindEntity(result, MedicalOrderListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<PayOrderBean>> createPayOrder(Order order, int payEvent) {
        return submitPayOrder(order.getFee(), payEvent, order.getOrderType(), order.getVerdict(), null, order.getRid(), order.getOid());
    }

    public C<HttpResult<PayOrderBean>> createPayOrderWithMass(Order order, String mass) {
        return submitPayOrder(order.getFee(), 0, order.getOrderType(), order.getVerdict(), mass, order.getRid(), order.getOid());
    }

    public C<HttpResult<PayOrderBean>> submitPayOrder(double amount, int payEvent, int orderType, String verdict, String mass, long receiptCode, long orderId) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("fee", String.valueOf(amount));
            map.put("pay_type", String.valueOf(payEvent));
            map.put("type", String.valueOf(orderType));
            if (!TextUtils.isEmpty(verdict)) {
                map.put("verdict", verdict);
            }
            if (!TextUtils.isEmpty(mass) && payEvent == 0) {
                map.put("mass", mass);
            }
            if (receiptCode != 0L) {
                map.put("rid", String.valueOf(receiptCode));
            }
            if (orderId != 0L) {
                map.put("oid", String.valueOf(orderId));
            }
            return NetworkManager.getApiService().createPayOrder(buildSignedUrl(getConfig().getPayOrder(), map), map);
        }).p(result -> bindEntity(result, PayOrderBean.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult> applyConsultation(int medicalOrderId, int reportId, String strData) {
        return applyConsultationWithVerdict(medicalOrderId, reportId, strData, null);
    }

    public C<HttpResult> applyConsultationWithVerdict(int medicalOrderId, int reportId, String strData, String verdict) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("oid", String.valueOf(medicalOrderId));
            map.put("rid", String.valueOf(reportId));
            map.put("mass", strData);
            if (!TextUtils.isEmpty(verdict)) {
                map.put("verdict", verdict);
            }
            return postRequest(getConfig().getApplyConsultation(), map);
        });
    }

    public C<HttpResult> postRequest(String url, Map<String, String> map) {
        return NetworkManager.getApiService().post(buildSignedUrl(url, map), map).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> postSignedRequest(String url, Map<String, String> map) {
        return NetworkManager.getApiService().postData(buildSignedUrl(url, map), map).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<BillResult>> getBill2(int keepLines, int pageIndex) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getBill(buildSignedUrl(getConfig().getBill(), formFields), formFields);
        }).p(result -> bindEntity(result, BillResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult> bindDevice(String deviceCode) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("code", deviceCode);
            return NetworkManager.getApiService().bindDevice(buildSignedUrl(getConfig().getBindDevice(), map), map);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<BoundDeviceListResult>> getBoundDeviceList2() {
        return C.h(buildSignedUrl(getConfig().getBoundDeviceList(), null))
                .p(signedUrl -> NetworkManager.getApiService().getBoundDeviceList(signedUrl))
                .p(result -> bindEntity(result, BoundDeviceListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<JalsanorRecord>> getMonitorRecord2(int projectType) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("serviceType", String.valueOf(projectType));
            return NetworkManager.getApiService().getMonitorRecord(buildSignedUrl(getConfig().getMonitorRecord(), formFields), formFields);
        }).p(result -> bindEntity(result, JalsanorRecord.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<Organization>> getOrganizationDetail2(int id) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("oid", String.valueOf(id));
            return NetworkManager.getApiService().getOrganizationDetail(buildSignedUrl(getConfig().getOrganizationDetail(), formFields), formFields);
        }).p(result -> bindEntity(result, Organization.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<PackagesResult>> getPackageList2(int keepLines, int pageIndex) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getPackageList(buildSignedUrl(getConfig().getPackageList(), formFields), formFields);
        }).p(result -> bindEntity(result, PackagesResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<MyPackagesResult>> getMyPackageList2(int keepLines, int pageIndex) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getMyPackageList(buildSignedUrl(getConfig().getMyPackageList(), formFields), formFields);
        }).p(result -> bindEntity(result, MyPackagesResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<OrganizationListResult>> getOrganizationList2(int organizationType, int currentPage, int itemsPerPage) {
        return C.h(new HashMap<String, String>()).p(map -> {
            map.put("type", String.valueOf(organizationType));
            map.put("index", String.valueOf(currentPage));
            map.put("size", String.valueOf(itemsPerPage));
            return NetworkManager.getApiService().getOrganizationList(buildSignedUrl(getConfig().getOrganizationList(), map), map);
        }).p(result -> bindEntity(result, OrganizationListResult.class)).a(RxUtils.checkResultCode());
    }

    public String getAlipayNotifyUrl2() {
        return getConfig().getAlipayNotifyUrl();
    }

    public C<HttpResult> paypalCallback(String orderSn, String transactionId) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("order_sn", orderSn);
            formFields.put("payment_id", transactionId);
            return NetworkManager.getApiService().paypalCallback(buildSignedUrl(getConfig().getPaypalCallback(), formFields), formFields);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<VerifyWalletResult>> verifyWallet() {
        return C.h(new HashMap<String, String>()).p(formFields -> NetworkManager.getApiService().verifyWallet(buildSignedUrl(getConfig().getVerifyWallet(), formFields), formFields))
                .p(result -> bindEntity(result, VerifyWalletResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<AddRecordResult>> addRecord(LocalRecord localRecord) {
        Log.d("Falcon", "localRecord:  " + localRecord);
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("file_no", localRecord.getFileNo());
            formFields.put("test_time", String.valueOf(localRecord.getCreatedTime() / 1000L));
            formFields.put("type", String.valueOf(localRecord.getType()));
            formFields.put("condition", localRecord.getCondition());
            
            // Always include device_type
            formFields.put("device_type", String.valueOf(localRecord.getDevices_type()));

            if ("JalsaNor UN+".equals(localRecord.getDeviceName())
                    || "JalsaNor UN".equals(localRecord.getDeviceName())) {
                formFields.put("key", localRecord.getCallBackBase() != null ? localRecord.getCallBackBase() : "");
                formFields.put("mac", localRecord.getDeviceMac() != null ? localRecord.getDeviceMac() : "");
            }
            formFields.put("patient", localRecord.getPatientJson());
            return NetworkManager.getApiService().addRecord(buildSignedUrl(getConfig().getAddRecordVerify(), formFields), formFields);
        }).p(result -> bindEntity(result, AddRecordResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<AddRecordResult>> addRecordVerify(LocalRecord localRecord) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("file_no", localRecord.getFileNo());
            formFields.put("test_time", String.valueOf(localRecord.getCreatedTime() / 1000L));
            formFields.put("type", String.valueOf(localRecord.getType()));
            if (localRecord.getDevices_type() > 0) {
                formFields.put("device_type", String.valueOf(localRecord.getDevices_type()));
            }
            formFields.put("condition", localRecord.getCondition());

            // Always include key and mac regardless of device name
            formFields.put("key", localRecord.getCallBackBase());
            formFields.put("mac", localRecord.getDeviceMac());

            formFields.put("patient", localRecord.getPatientJson());
            return NetworkManager.getApiService().addRecord(buildSignedUrl(getConfig().getAddRecordVerify(), formFields), formFields);
        }).p(result -> bindEntity(result, AddRecordResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<ServiceListResult>> getServiceList2(int pageIndex, int count) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("index", String.valueOf(pageIndex));
            formFields.put("size", String.valueOf(count));
            return NetworkManager.getApiService().getServiceList(buildSignedUrl(getConfig().getServiceList(), formFields), formFields);
        }).p(result -> bindEntity(result, ServiceListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<VersionInfo>> getVersionUpdate2(int currentVersionCode) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("version_code", String.valueOf(currentVersionCode));
            return NetworkManager.getApiService().getVersionUpdate(buildUrl(getConfig().getVersionUpdate(), formFields, false), formFields);
        }).p(result -> bindEntity(result, VersionInfo.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<AddActivityResult>> addActivity(String content, long startTime, int activityType) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("content", content);
            formFields.put("start_time", String.valueOf(startTime / 1000L));
            formFields.put("act_type", String.valueOf(activityType));
            return NetworkManager.getApiService().addActivity(buildSignedUrl(getConfig().getAddActivity(), formFields), formFields);
        }).p(result -> bindEntity(result, AddActivityResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<ActivityListResult>> getActivityList2(int pageIndex, int count, int statusFilter) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("index", String.valueOf(pageIndex));
            formFields.put("size", String.valueOf(count));
            if (statusFilter != -1) {
                formFields.put("act_type", String.valueOf(statusFilter));
            }
            return NetworkManager.getApiService().getActivityList(buildSignedUrl(getConfig().getActivityList(), formFields), formFields);
        }).p(result -> bindEntity(result, ActivityListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult<StatisticsListResult>> getStatisticsList2(long startDate, long endDate, int count) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("start", String.valueOf(startDate / 1000L));
            formFields.put("end", String.valueOf(endDate / 1000L));
            formFields.put("type", String.valueOf(count));
            return NetworkManager.getApiService().getStatisticsList(buildSignedUrl(getConfig().getStatisticsList(), formFields), formFields);
        }).p(result -> bindEntity(result, StatisticsListResult.class)).a(RxUtils.checkResultCode());
    }

    public C<HttpResult> replyInvite(int inviteId, boolean isAccept) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("mid", String.valueOf(inviteId));
            formFields.put("agree", isAccept ? "1" : "0");
            return NetworkManager.getApiService().replyInvite(buildSignedUrl(getConfig().getReplyInvite(), formFields), formFields);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> bindDoctor(String doctorCode) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("cstr", doctorCode);
            formFields.put("type", "1");
            return NetworkManager.getApiService().bindDoctor(buildSignedUrl(getConfig().getBindDoctor(), formFields), formFields);
        }).a(RxUtils.checkSuccess());
    }

    public C<HttpResult> unbindDoctor() {
        return NetworkManager.getApiService().unbindDoctor(buildSignedUrl(getConfig().getUnbindDoctor(), null)).a(RxUtils.checkSuccess());
    }

    public C<HttpResult<BannerResult>> getBanner2(int type) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("oid", String.valueOf(type));
            formFields.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().getBanner(getConfig().getBanner(), formFields);
        }).p(result -> bindEntity(result, BannerResult.class)).a(RxUtils.checkResultCode());
    }

    private <T> C<HttpResult<T>> bindEntity(HttpResult<T> it, Class<T> tClass) {
        it.setEntity(tClass);
        return C.h(it);
    }

    public C<HttpResult< MonitorProject>> getMonitorProjects2(int languageId) {
        return C.h(new HashMap<String, String>()).p(formFields -> {
            formFields.put("service_type", String.valueOf(languageId));
            return NetworkManager.getApiService().getMonitorProjects(buildSignedUrl(getConfig().getMonitorProjects(), formFields), formFields);
        }).p(result -> bindEntity(result, MonitorProject.class)).a(RxUtils.checkResultCode());
    }

    public String buildSignedUrl(String path, Map<String, String> params) {
        return buildUrl(path, params, true);
    }

    public String buildUrl(String path, Map<String, String> params, boolean withAuth) {
        return buildAuthUrl(path, params, false, withAuth);
    }

    public String buildAuthUrl(String path, Map<String, String> params, boolean needGet, boolean withAuth) {
        if (params == null) {
            params = new HashMap<>();
        }

        StringBuilder sb = new StringBuilder("?");
        String timestamp;
        if (needGet) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }

        params.put("app_id", "YOUR_APP_ID");
        timestamp = String.valueOf((int) (System.currentTimeMillis() / 1000L));
        params.put("stamp", timestamp);
        String userId = "";
        if (withAuth) {
            Account account = AccountManager.getInstance().getAccountLiveData().getValue();
            if (account != null) {
                if (TextUtils.isEmpty(account.getToken()) || account.getUser().isTrial()) {
                    throw new HttpStatus(ResultCode.NOT_LOGGED_IN.getCode(), ResultCode.NOT_LOGGED_IN.getDefaultMessage());
                }

                userId = String.valueOf(account.getUser().getId());
                params.put("user_id", userId);
            }
        }

        String sign = RsaSigner.sign(params, withAuth);
        sb.append("stamp")
                .append("=")
                .append(timestamp)
                .append("&")
                .append("sign")
                .append("=")
                .append(sign)
                .append("&")
                .append("user_id")
                .append("=")
                .append(userId)
                .append("&")
                .append("app_id")
                .append("=")
                .append("YOUR_APP_ID");

        params.remove("app_id");
        params.remove("stamp");
        params.remove("user_id");
        return path + sb.toString();
    }

    public H queryRecordList(int oid, int index, int size, boolean isDown, int aid, int result,
                                   long startTimestamp, long endTimestamp, int reportState, int userType, String keyword,
                                   HashMap formFields) throws Exception {
        formFields.put("id", String.valueOf(oid));
        formFields.put("size", String.valueOf(index));
        formFields.put("index", String.valueOf(size));
        formFields.put("style", isDown ? "1" : "0");

        if (aid >= 0) {
            formFields.put("type", String.valueOf(aid));
        }

        if (result >= 0) {
            formFields.put("stoplight", String.valueOf(result));
        }

        if (startTimestamp != 0L) {
            formFields.put("starttime", String.valueOf(startTimestamp / 1000L));
        }

        if (endTimestamp != 0L) {
            formFields.put("endtime", String.valueOf(endTimestamp / 1000L));
        }

        if (reportState >= 0) {
            formFields.put("c_state", String.valueOf(reportState));
        }

        if (userType > 0) {
            formFields.put("report_state", String.valueOf(userType));
        }

        if (!TextUtils.isEmpty(keyword)) {
            formFields.put("keyword", keyword);
        }

        return NetworkManager.getApiService().getRecordList(buildSignedUrl(getConfig().getRecordList(), formFields), formFields);
    }

}

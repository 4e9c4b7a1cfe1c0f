/*
 * Wraps the app's backend calls behind one eagerly created singleton, turning method arguments
 * into form-field maps and returning RxJava Observables of HttpResult. A cached Config supplies
 * each endpoint path: getConfig loads it from AppSettings on first use, and saveConfig persists it
 * together with the base URL it came from. Most requests pass their field map through
 * buildSignedUrl. It briefly adds app_id, a timestamp and the user id, signs them with RsaSigner,
 * writes them into the query string, then removes them so the body carries only the caller's
 * fields. Typed replies go through bindEntity and then RxUtils.checkResultCode, untyped ones
 * through RxUtils.checkSuccess.
 */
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

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state apart from the cached Config, so one shared instance serves all callers.
 */
public class ApiClient {
    /**
     * Endpoint configuration. Stays null until loadConfig finds a cached copy saved for the
     * current base URL, or until saveConfig sets it.
     */
    private Config config;
    /**
     * Created during class initialization, so getInstance needs no locking and always returns this
     * same object.
     */
    private static final ApiClient instance = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    public void init() {
    }

    /**
     * Loads lazily. If loadConfig finds nothing usable the field stays null, so this may return
     * null and the next call reads AppSettings again.
     */
    public Config getConfig() {
        if (config == null) {
            config = loadConfig();
        }

        return config;
    }

    /**
     * Also assigns the field when the cache is usable, so a direct call changes what getConfig
     * returns afterwards. A config saved while NetworkManager pointed at one base URL is ignored
     * once it points at another, and null comes back until a fresh config is saved.
     */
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

    /**
     * Stores the config text and the current base URL side by side, which is the pairing
     * loadConfig checks. A null config is ignored and leaves both the cache and the field
     * untouched.
     */
    public void saveConfig(Config config) {
        if (config == null) {
            return;
        }

        AppSettings.getInstance().setConfig(config.toString());
        AppSettings.getInstance().setBaseUrl(NetworkManager.getBaseUrl());
        this.config = config;
    }

    /**
     * Fetches the config and wraps its data in a new Config, but stores nothing. A caller that
     * wants it reused across launches must pass it to saveConfig.
     */
    public Observable<Config> fetchConfig() {
        return NetworkManager.getApiService().getConfig("1", "YOUR_APP_ID").compose(RxUtils.checkSuccess()).flatMap(result -> {
            Config config1 = new Config(result.getData());
            return Observable.just(config1);
        });
    }

    public Observable<HttpResult> canRegister(String username) {
        // Sends the username as the account key to the configured endpoint; the URL is not signed.
        return NetworkManager.getApiService().getByAccountKey(getConfig().getCanRegister(), username).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult> register(final String regKey, final String password) {
        // A fresh map is created when the chain is built, and it is filled inside flatMap, so the
        // work happens only on subscription. This method reads the config field directly rather
        // than through getConfig, so it relies on the config having been loaded before
        // subscription.
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("account_key", regKey);
            map.put("password", password);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(config.getRegister(), map);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * The password is MD5-hashed before sending. app_secret is the MD5 of the account joined to a
     * fixed suffix. The URL is unsigned, since no token exists yet. The Account entity is attached
     * before the result code is checked.
     */
    public Observable<HttpResult<Account>> login(final String account, final String pass) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("login_key", account);
            map.put("password", Md5Util.md5String(pass));
            map.put("app_id", "YOUR_APP_ID");
            map.put("app_secret", Md5Util.md5String(account + "YOUR_APP_SECRET_SALT"));
            return NetworkManager.getApiService().postAccount(getConfig().getLogin(), map);
        }).flatMap(result -> bindEntity(result, Account.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Puts the same fields both in the query string, via appendQuery, and in the form body.
     */
    public Observable<HttpResult> getVerifyCode2(String regKey) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("account_key", regKey);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(appendQuery(getConfig().getVerifyCode(), map), map);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * Sends the new password and verification code as given to the unsigned modify-password
     * endpoint.
     */
    public Observable<HttpResult> modifyPassword(String phoneNumber, String password, String verifyCode) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("account_key", phoneNumber);
            map.put("password", password);
            map.put("verifycode", verifyCode);
            map.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().post(getConfig().getModifyPassword(), map);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * Appends each entry as key=value, joined by '&'. Values are not URL-encoded, and HashMap
     * order decides the field order. Example: {a=1, b=2} on "/v" gives "/v?a=1&b=2", in either
     * order. A null or empty map returns the URL unchanged.
     */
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

            // Drops the trailing '&' left by the loop.
            url += sb.substring(0, sb.length() - 1);
        }
        return url;
    }

    /**
     * Unfiltered listing: loginId 0, isDownloadForAdd false, and -1, 0 or null for every filter
     * value.
     */
    public Observable<HttpResult<RemoteRecordListResult>> getRemoteRecordList(int keepLines, int pageIndex) {
        return getRemoteRecords(0, keepLines, pageIndex, false, -1, -1, 0L, 0L, null, -1, -1);
    }

    /**
     * Requests page 1 with the given number of lines.
     */
    public Observable<HttpResult<RemoteRecordListResult>> getLatestRemoteRecord(int size) {
        return getRemoteRecordList(size, 1);
    }

    /**
     * Same as getRemoteRecordsPaged with reportState and userType both set to -1.
     */
    public Observable<HttpResult<RemoteRecordListResult>> getRemoteRecordsFiltered(int keepLines, int pageIndex, int aid, int resultCode, long startTimeMs, long endTimeMs, String key) {
        return getRemoteRecordsPaged(keepLines, pageIndex, aid, resultCode, startTimeMs, endTimeMs, key, -1, -1);
    }

    public Observable<HttpResult<RemoteRecordListResult>> getRemoteRecordsPaged(int keepLines, int pageIndex, int aid, int resultCode, long startTimeMs, long endTimeMs, String key, int reportState, int userType) {
        return getRemoteRecords(0, keepLines, pageIndex, false, aid, resultCode, startTimeMs, endTimeMs, key, reportState, userType);
    }

    /**
     * Filling the fields and sending the request are delegated to RecordListRequest, which
     * receives this client and every argument. The reply then gets RemoteRecordListResult attached
     * and its result code checked.
     */
    public Observable<HttpResult<RemoteRecordListResult>> getRemoteRecords(int loginId, int keepLines, int pageIndex, boolean isDownloadForAdd, int aid, int resultCode, long startTimeMs, long endTimeMs, String key, int reportState, int userType) {
        return Observable.just(new HashMap<String, String>()).flatMap(new RecordListRequest(this, loginId, keepLines, pageIndex, isDownloadForAdd, aid, resultCode, startTimeMs, endTimeMs, reportState, userType, key)).flatMap(result -> bindEntity(result, RemoteRecordListResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult> updateAccountInfo() {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            // ClientInfo.buildClientInfo supplies the language id at index 0 and the time zone at
            // index 1 of its array.
            String[] appInfo = ClientInfo.buildClientInfo();
            map.put("language_id", appInfo[0]);
            map.put("time_zone", appInfo[1]);
            return NetworkManager.getApiService().post(buildSignedUrl(getConfig().getUpdateAccountInfo(), map), map);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * Shares the update-account endpoint with updateAccountInfo. The birthday arrives in
     * milliseconds and is sent in whole seconds: 86,400,000 ms becomes "86400". sex is sent as its
     * decimal string.
     */
    public Observable<HttpResult> updateProfile(final String first_name, final String second_name, final int sex, final long birthday, final String mobile, final String email) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("first_name", first_name);
            map.put("second_name", second_name);
            map.put("sex", String.valueOf(sex));
            map.put("birthday", String.valueOf(birthday / 1000L));
            map.put("mobile", mobile);
            map.put("email", email);
            return NetworkManager.getApiService().post(buildSignedUrl(getConfig().getUpdateAccountInfo(), map), map);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * Both passwords are MD5-hashed before sending. buildUrl with withAuth true signs exactly as
     * buildSignedUrl would.
     */
    public Observable<HttpResult> modifyWalletPassword(String oldPassword, String newPassword) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("t", Md5Util.md5String(oldPassword));
            formFields.put("p", Md5Util.md5String(newPassword));
            return NetworkManager.getApiService().post(buildUrl(getConfig().getModifyWalletPassword(), formFields, true), formFields);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * buildSignedUrl runs while this method builds the chain, not on subscription. A missing token
     * or a trial user therefore throws HttpStatus straight from this call instead of arriving as
     * onError.
     */
    public Observable<HttpResult<Balance>> getBalance2() {
        return NetworkManager.getApiService().getBalance(buildSignedUrl(getConfig().getBalance(), null)).flatMap(result -> bindEntity(result, Balance.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * The map stays empty, so only app_id, stamp and user_id are signed. The file becomes the
     * request body with a multipart/form-data media type, and OkHttp reads it when the request is
     * written.
     */
    public Observable<HttpResult<Face>> uploadFace(File file) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            RequestBody picturePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            return NetworkManager.getApiService().postFace(buildSignedUrl(getConfig().getUploadFace(), map), picturePart);
        }).flatMap(result -> bindEntity(result, Face.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * The File constructor does not check the path, so a missing file only fails when the upload
     * body is written.
     */
    public Observable<HttpResult<UploadResult>> uploadFileByPath(String path) {
        return uploadFile(new File(path));
    }

    public Observable<HttpResult<UploadResult>> uploadFile(File file) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            RequestBody picturePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            return NetworkManager.getApiService().uploadFile(buildSignedUrl(getConfig().getUploadFile(), map), picturePart);
        }).flatMap(result -> bindEntity(result, UploadResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<ReportDetailBean>> getReportDetailByOrder(String orderSn) {
        // Passes a fixed language id.
        return getReportDetails2(orderSn, "1001");
    }

    public Observable<HttpResult<ReportDetailBean>> getReportDetails2(String orderSn, String languageId) {
        return Observable
                .just(new HashMap<String, String>())
                .flatMap(map -> {
                    // orderSn is sent under the field name rid.
                    map.put("rid", orderSn);
                    map.put("language_id", languageId);
                    return NetworkManager.getApiService().postReportDetail(buildSignedUrl(getConfig().getReportDetails(), map), map);
                })
                .flatMap(result -> bindEntity(result, ReportDetailBean.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<MessageListResult>> getMessages(int loginId, int keepLines, int pageIndex, boolean isDownloadForAdd) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("id", String.valueOf(loginId));
            map.put("size", String.valueOf(keepLines));
            map.put("index", String.valueOf(pageIndex));
            // style is "1" when isDownloadForAdd is set and "0" otherwise; loginId goes out as id.
            map.put("style", isDownloadForAdd ? "1" : "0");
            return NetworkManager.getApiService().getNewMessages(buildSignedUrl(getConfig().getMessageList(), map), map);
        }).flatMap(result -> bindEntity(result, MessageListResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<MessageListResult>> getMessageListFirstPage(int pageSize) {
        return getMessageList2(1, pageSize);
    }

    /**
     * Page index is the first parameter here but the second paging value in getMessages. This call
     * also fixes loginId at 0 and style at 0.
     */
    public Observable<HttpResult<MessageListResult>> getMessageList2(int page, int count) {
        return getMessages(0, count, page, false);
    }

    /**
     * Uses the plain API service rather than the default one. The stamp goes from milliseconds to
     * seconds, so 1,500 ms becomes update_time "1".
     */
    public Observable<HttpResult<NewMessageResult>> getUpdateMessages(long stamp) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("update_time", String.valueOf(stamp / 1000L));
            return NetworkManager.getPlainApiService().getMessages(buildSignedUrl(getConfig().getUpdateMessage(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, NewMessageResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * The parameter order here is (pageIndex, keepLines), but getMedicalOrderList2 takes
     * (userType, keepLines, pageIndex, ...); userType is fixed at 0.
     */
    public Observable<HttpResult<MedicalOrderListResult>> getMedicalOrders(int pageIndex, int keepLines) {
        return getMedicalOrderList2(0, keepLines, pageIndex, false);
    }

    /**
     * Example: pageSize 20 becomes getMedicalOrderList2(0, 20, 1, false), which sends id 0, size
     * 20, index 1 and style 0.
     */
    public Observable<HttpResult<MedicalOrderListResult>> getMedicalOrderListFirstPage(int pageSize) {
        return getMedicalOrders(1, pageSize);
    }

    public Observable<HttpResult<MedicalOrderListResult>> getMedicalOrderList2(int userType, int keepLines, int pageIndex, boolean isDownloadForAdd) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            // userType is sent under the field name id.
            map.put("id", String.valueOf(userType));
            map.put("size", String.valueOf(keepLines));
            map.put("index", String.valueOf(pageIndex));
            map.put("style", isDownloadForAdd ? "1" : "0");
            return NetworkManager.getApiService().getMedicalOrders(buildSignedUrl(getConfig().getMedicalOrderList(), map), map);
        }).flatMap(result -> bindEntity(result, MedicalOrderListResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<PayOrderBean>> createPayOrder(Order order, int payEvent) {
        // Passes no mass; payEvent becomes pay_type.
        return submitPayOrder(order.getFee(), payEvent, order.getOrderType(), order.getVerdict(), null, order.getRid(), order.getOid());
    }

    /**
     * Fixes payEvent at 0, the only value for which submitPayOrder sends mass.
     */
    public Observable<HttpResult<PayOrderBean>> createPayOrderWithMass(Order order, String mass) {
        return submitPayOrder(order.getFee(), 0, order.getOrderType(), order.getVerdict(), mass, order.getRid(), order.getOid());
    }

    /**
     * Optional fields are left out rather than sent empty. verdict is dropped when empty. mass is
     * sent only when it is non-empty and payEvent is 0. rid and oid are dropped when zero.
     * Example: fee 9.5, payEvent 2, type 1, rid 0, oid 7 sends fee=9.5, pay_type=2, type=1 and
     * oid=7.
     */
    public Observable<HttpResult<PayOrderBean>> submitPayOrder(double amount, int payEvent, int orderType, String verdict, String mass, long receiptCode, long orderId) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            // String.valueOf on a double always shows a decimal part, so 10 is sent as "10.0".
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
            return NetworkManager.getApiService().getPayOrder(buildSignedUrl(getConfig().getPayOrder(), map), map);
        }).flatMap(result -> bindEntity(result, PayOrderBean.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Same as applyConsultationWithVerdict with no verdict, so the verdict field is omitted.
     */
    public Observable<HttpResult> applyConsultation(int medicalOrderId, int reportId, String strData) {
        return applyConsultationWithVerdict(medicalOrderId, reportId, strData, null);
    }

    public Observable<HttpResult> applyConsultationWithVerdict(int medicalOrderId, int reportId, String strData, String verdict) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("oid", String.valueOf(medicalOrderId));
            map.put("rid", String.valueOf(reportId));
            map.put("mass", strData);
            if (!TextUtils.isEmpty(verdict)) {
                map.put("verdict", verdict);
            }
            // postRequest already signs the map and checks success, so this chain adds nothing
            // after it.
            return postRequest(getConfig().getApplyConsultation(), map);
        });
    }

    /**
     * Signs the URL and posts the map through the service's post method. It differs from
     * postSignedRequest only in which service method sends the request.
     */
    public Observable<HttpResult> postRequest(String url, Map<String, String> map) {
        return NetworkManager.getApiService().post(buildSignedUrl(url, map), map).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult> postSignedRequest(String url, Map<String, String> map) {
        return NetworkManager.getApiService().postParams(buildSignedUrl(url, map), map).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult<BillResult>> getBill2(int keepLines, int pageIndex) {
        // The paging values are signed together with app_id, stamp and user_id; the reply is typed
        // as BillResult.
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getBill(buildSignedUrl(getConfig().getBill(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, BillResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Posts the device code through postCommand with a signed URL. The reply carries no typed
     * entity and is only checked for success.
     */
    public Observable<HttpResult> bindDevice(String deviceCode) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("code", deviceCode);
            return NetworkManager.getApiService().postCommand(buildSignedUrl(getConfig().getBindDevice(), map), map);
        }).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult<BoundDeviceListResult>> getBoundDeviceList() {
        // The signed URL is built eagerly as the argument to Observable.just. The timestamp is
        // therefore fixed when this method runs, and any not-logged-in HttpStatus is thrown from
        // the call itself.
        return Observable.just(buildSignedUrl(getConfig().getBoundDeviceList(), null))
                .flatMap(signedUrl -> NetworkManager.getApiService().getBoundDevices(signedUrl))
                .flatMap(result -> bindEntity(result, BoundDeviceListResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<JalsanorRecord>> getMonitorRecord2(int projectType) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            // projectType is sent under the camel-case field serviceType, while
            // getMonitorProjects2 uses the snake-case service_type.
            formFields.put("serviceType", String.valueOf(projectType));
            return NetworkManager.getApiService().getJalsanorRecord(buildSignedUrl(getConfig().getMonitorRecord(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, JalsanorRecord.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<Organization>> getOrganizationDetail2(int id) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            // id is sent under the field name oid.
            formFields.put("oid", String.valueOf(id));
            return NetworkManager.getApiService().getOrganization(buildSignedUrl(getConfig().getOrganizationDetail(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, Organization.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<PackagesResult>> getPackageList2(int keepLines, int pageIndex) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getPackages(buildSignedUrl(getConfig().getPackageList(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, PackagesResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<MyPackagesResult>> getMyPackageList2(int keepLines, int pageIndex) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("index", String.valueOf(keepLines));
            formFields.put("size", String.valueOf(pageIndex));
            return NetworkManager.getApiService().getMyPackages(buildSignedUrl(getConfig().getMyPackageList(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, MyPackagesResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Example: type 2, page 1 and 10 per page sends type=2, index=1 and size=10 in the body, while
     * the signing fields appear only in the query string.
     */
    public Observable<HttpResult<OrganizationListResult>> getOrganizationList2(int organizationType, int currentPage, int itemsPerPage) {
        return Observable.just(new HashMap<String, String>()).flatMap(map -> {
            map.put("type", String.valueOf(organizationType));
            map.put("index", String.valueOf(currentPage));
            map.put("size", String.valueOf(itemsPerPage));
            return NetworkManager.getApiService().getOrganizations(buildSignedUrl(getConfig().getOrganizationList(), map), map);
        }).flatMap(result -> bindEntity(result, OrganizationListResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Makes no request. It returns whatever the current config holds, through getConfig.
     */
    public String getAlipayNotifyUrl2() {
        return getConfig().getAlipayNotifyUrl();
    }

    public Observable<HttpResult> paypalCallback(String orderSn, String transactionId) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            // orderSn goes out as order_sn and transactionId as payment_id.
            formFields.put("order_sn", orderSn);
            formFields.put("payment_id", transactionId);
            return NetworkManager.getApiService().queryStatus(buildSignedUrl(getConfig().getPaypalCallback(), formFields), formFields);
        }).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult<VerifyWalletResult>> verifyWallet() {
        // Sends no fields of its own, so the signature covers only the fields buildSignedUrl adds.
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> NetworkManager.getApiService().getVerifyWallet(buildSignedUrl(getConfig().getVerifyWallet(), formFields), formFields))
                .flatMap(result -> bindEntity(result, VerifyWalletResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Logs the record, then posts it to the same add-record-verify path as addRecordVerify. Here
     * device_type is always sent. key and mac are sent only for the two named device models, with
     * null replaced by an empty string.
     */
    public Observable<HttpResult<AddRecordResult>> addRecord(LocalRecord localRecord) {
        Log.d("Falcon", "localRecord:  " + localRecord);
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("file_no", localRecord.getFileNo());
            // The created time is held in milliseconds and sent in seconds.
            formFields.put("test_time", String.valueOf(localRecord.getCreatedTime() / 1000L));
            formFields.put("type", String.valueOf(localRecord.getType()));
            formFields.put("condition", localRecord.getCondition());
            
            // Always include device_type
            formFields.put("device_type", String.valueOf(localRecord.getDevices_type()));

            // The name match is exact and case-sensitive; any other device name sends neither key
            // nor mac.
            if ("JalsaNor UN+".equals(localRecord.getDeviceName())
                    || "JalsaNor UN".equals(localRecord.getDeviceName())) {
                formFields.put("key", localRecord.getCallBackBase() != null ? localRecord.getCallBackBase() : "");
                formFields.put("mac", localRecord.getDeviceMac() != null ? localRecord.getDeviceMac() : "");
            }
            formFields.put("patient", localRecord.getPatientJson());
            return NetworkManager.getApiService().postAddRecord(buildSignedUrl(getConfig().getAddRecordVerify(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, AddRecordResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<AddRecordResult>> addRecordVerify(LocalRecord localRecord) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("file_no", localRecord.getFileNo());
            formFields.put("test_time", String.valueOf(localRecord.getCreatedTime() / 1000L));
            formFields.put("type", String.valueOf(localRecord.getType()));
            // device_type is sent only when it is positive, whereas key and mac below are put even
            // when null.
            if (localRecord.getDevices_type() > 0) {
                formFields.put("device_type", String.valueOf(localRecord.getDevices_type()));
            }
            formFields.put("condition", localRecord.getCondition());

            // Always include key and mac regardless of device name
            formFields.put("key", localRecord.getCallBackBase());
            formFields.put("mac", localRecord.getDeviceMac());

            formFields.put("patient", localRecord.getPatientJson());
            return NetworkManager.getApiService().postAddRecord(buildSignedUrl(getConfig().getAddRecordVerify(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, AddRecordResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<ServiceListResult>> getServiceList(int pageIndex, int count) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("index", String.valueOf(pageIndex));
            formFields.put("size", String.valueOf(count));
            return NetworkManager.getApiService().getServices(buildSignedUrl(getConfig().getServiceList(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, ServiceListResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * withAuth false skips the login check and the user_id field, so this works before sign-in;
     * the query still carries user_id, empty.
     */
    public Observable<HttpResult<VersionInfo>> getVersionUpdate2(int currentVersionCode) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("version_code", String.valueOf(currentVersionCode));
            return NetworkManager.getApiService().getVersionInfo(buildUrl(getConfig().getVersionUpdate(), formFields, false), formFields);
        }).flatMap(result -> bindEntity(result, VersionInfo.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<AddActivityResult>> addActivity(String content, long startTime, int activityType) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("content", content);
            // startTime is in milliseconds and is sent in seconds.
            formFields.put("start_time", String.valueOf(startTime / 1000L));
            formFields.put("act_type", String.valueOf(activityType));
            return NetworkManager.getApiService().postAddActivity(buildSignedUrl(getConfig().getAddActivity(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, AddActivityResult.class)).compose(RxUtils.checkResultCode());
    }

    public Observable<HttpResult<ActivityListResult>> getActivityList2(int pageIndex, int count, int statusFilter) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("index", String.valueOf(pageIndex));
            formFields.put("size", String.valueOf(count));
            // -1 means no act_type field is sent. Any other value, including other negatives, is
            // passed on.
            if (statusFilter != -1) {
                formFields.put("act_type", String.valueOf(statusFilter));
            }
            return NetworkManager.getApiService().getActivities(buildSignedUrl(getConfig().getActivityList(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, ActivityListResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Both dates go from milliseconds to seconds. count is sent under the field name type.
     */
    public Observable<HttpResult<StatisticsListResult>> getStatisticsList2(long startDate, long endDate, int count) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("start", String.valueOf(startDate / 1000L));
            formFields.put("end", String.valueOf(endDate / 1000L));
            formFields.put("type", String.valueOf(count));
            return NetworkManager.getApiService().getStatistics(buildSignedUrl(getConfig().getStatisticsList(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, StatisticsListResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * isAccept maps to agree "1" or "0"; inviteId is sent as mid.
     */
    public Observable<HttpResult> replyInvite(int inviteId, boolean isAccept) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("mid", String.valueOf(inviteId));
            formFields.put("agree", isAccept ? "1" : "0");
            return NetworkManager.getApiService().postUpdate(buildSignedUrl(getConfig().getReplyInvite(), formFields), formFields);
        }).compose(RxUtils.checkSuccess());
    }

    /**
     * Sends the code as cstr with a fixed type of "1" through queryResult.
     */
    public Observable<HttpResult> bindDoctor(String doctorCode) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("cstr", doctorCode);
            formFields.put("type", "1");
            return NetworkManager.getApiService().queryResult(buildSignedUrl(getConfig().getBindDoctor(), formFields), formFields);
        }).compose(RxUtils.checkSuccess());
    }

    public Observable<HttpResult> unbindDoctor() {
        // The signed URL is built when this method is called, so a not-logged-in HttpStatus is
        // thrown here rather than delivered as an error.
        return NetworkManager.getApiService().getStatus(buildSignedUrl(getConfig().getUnbindDoctor(), null)).compose(RxUtils.checkSuccess());
    }

    /**
     * Not signed: app_id goes in the body and the config path is used as it stands, so no login is
     * needed.
     */
    public Observable<HttpResult<BannerResult>> getBanner2(int type) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            formFields.put("oid", String.valueOf(type));
            formFields.put("app_id", "YOUR_APP_ID");
            return NetworkManager.getApiService().getBanners(getConfig().getBanner(), formFields);
        }).flatMap(result -> bindEntity(result, BannerResult.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Sets the entity class on the result and re-emits the same instance, changing only the
     * chain's type to HttpResult<T>. Every chain here that uses it applies it just before
     * checkResultCode.
     */
    private <T> Observable<HttpResult<T>> bindEntity(HttpResult<T> it, Class<T> tClass) {
        it.setEntity(tClass);
        return Observable.just(it);
    }

    public Observable<HttpResult< MonitorProject>> getMonitorProjects2(int languageId) {
        return Observable.just(new HashMap<String, String>()).flatMap(formFields -> {
            // languageId is sent under the field name service_type, and the reply is typed as a
            // single MonitorProject.
            formFields.put("service_type", String.valueOf(languageId));
            return NetworkManager.getApiService().getMonitorProject(buildSignedUrl(getConfig().getMonitorProjects(), formFields), formFields);
        }).flatMap(result -> bindEntity(result, MonitorProject.class)).compose(RxUtils.checkResultCode());
    }

    /**
     * Signs with the login check turned on; most requests in this class use this entry point.
     */
    public String buildSignedUrl(String path, Map<String, String> params) {
        return buildUrl(path, params, true);
    }

    /**
     * needGet is passed as false, so the caller's fields never enter the query string through this
     * path.
     */
    public String buildUrl(String path, Map<String, String> params, boolean withAuth) {
        return buildAuthUrl(path, params, false, withAuth);
    }

    /**
     * Changes params while it runs. app_id, stamp and, when logged in, user_id are added for
     * signing and then removed. A caller's body map therefore leaves with only its own fields, and
     * any entries it had under those three keys are removed too. A null params gets a fresh map,
     * so only the added fields are signed.
     */
    public String buildAuthUrl(String path, Map<String, String> params, boolean needGet, boolean withAuth) {
        if (params == null) {
            params = new HashMap<>();
        }

        StringBuilder sb = new StringBuilder("?");
        String timestamp;
        // With needGet true, the caller's fields are copied into the query ahead of the signing
        // fields.
        if (needGet) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
        }

        params.put("app_id", "YOUR_APP_ID");
        // Seconds since the epoch, cast to int: 12,345,678 ms gives "12345".
        timestamp = String.valueOf((int) (System.currentTimeMillis() / 1000L));
        params.put("stamp", timestamp);
        String userId = "";
        // With auth on but no account, userId stays empty and is left out of the signed fields,
        // yet user_id still appears, empty, in the query.
        if (withAuth) {
            Account account = AccountManager.getInstance().getAccountLiveData().getValue();
            if (account != null) {
                // An account with no token, or a trial user, fails with NOT_LOGGED_IN. HttpStatus
                // is thrown without a throws clause, so it is unchecked; inside a flatMap it
                // becomes onError.
                if (TextUtils.isEmpty(account.getToken()) || account.getUser().isTrial()) {
                    throw new HttpStatus(ResultCode.NOT_LOGGED_IN.getCode(), ResultCode.NOT_LOGGED_IN.getDefaultMessage());
                }

                userId = String.valueOf(account.getUser().getId());
                params.put("user_id", userId);
            }
        }

        // Signing must happen while the added fields are still in params. withAuth is also handed
        // to the signer.
        String sign = RsaSigner.sign(params, withAuth);
        // After any needGet fields, the query always carries stamp, sign, user_id and app_id, in
        // that order.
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

        // Removing these only after signing keeps them out of the form body. Their values still
        // reach the server through the query string.
        params.remove("app_id");
        params.remove("stamp");
        params.remove("user_id");
        return path + sb.toString();
    }

    /**
     * Fills the record-list fields into the given map and sends them with a signed URL. Sentinel
     * values leave a field out: aid below 0, result below 0, a zero timestamp, reportState below
     * 0, userType of 0 or less, or an empty keyword.
     */
    public ObservableSource queryRecordList(int oid, int index, int size, boolean isDown, int aid, int result,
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

        // Timestamps are in milliseconds and are sent in seconds; 0 means no bound on that side.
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

        return NetworkManager.getApiService().getRemoteRecords(buildSignedUrl(getConfig().getRecordList(), formFields), formFields);
    }

}

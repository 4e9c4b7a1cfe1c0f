/*
 * Wraps a JSON object of endpoint settings, parsed once from a string in the constructor, and
 * hands out single values from it by fixed keys. Each getter reads its key with optString on first
 * use and stores the result in a matching private field, so later calls return the stored string
 * without touching the JSON again. A value is kept only once it is non-empty: a missing key gives
 * an empty string, so that lookup runs again on every call. getBanner is the one getter that
 * builds its value from NetworkManager's base address instead of the JSON.
 */
package com.jalsanor.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.NetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：系统配置
 */
public class Config {

    /**
     * Each String field below caches the value one getter has read. It stays null until that
     * getter first runs, and setConfig does not reset it, so a cached value outlives a newly set
     * config.
     */
    private String addActivity;
    private String activityList;
    private String addRecordVerify;
    private String addRecord;
    private String alipayNotifyUrl;
    private String applyConsultation;
    private String bill;
    private String balance;
    private String banner;
    private String bindDevice;
    private String bindDocor;
    private String boundDeviceList;
    private String canRegister;
    private String fileInfo;
    private String login;
    private String monitorOrder;
    private String messageList;
    private String medicalOrderList;
    private String modifyPassword;
    private String modifyWalletPassword;
    private String monitorProject;
    private String myPackageList;
    private String organizationDetail;
    private String organizationList;
    private String packageList;
    private String payOrder;
    private String paypalCallback;
    private String recordList;
    private String register;
    private String replyInvite;
    private String reportDetails;
    private String serviceList;
    private String statisticsList;
    private String unbindDotcor;
    private String updateAccountInfo;
    private String updateMessage;
    private String uploadFace;
    private String jalsanorCurrentRecord;
    private String versionUpdate;
    private String verifyCode;
    private String verifyWallet;
    private String endUpload;
    private String startUpload;
    private String appendUpload;
    private String uploadFile;

    /**
     * Parsed settings that the getters read from, set by the constructor or replaced through
     * setConfig. It must be non-null whenever a getter other than getBanner still has to look up
     * its key, and whenever toString runs; otherwise the call on it throws NullPointerException.
     */
    private JSONObject config;

    /**
     * Worked case: with config {"patient_activity":"x"}, the first call stores "x" in activityList
     * and returns it, and a second call skips the lookup. Without the key, optString yields "" and
     * every call repeats the lookup, still returning "".
     */
    public String getActivityList() {
        if (TextUtils.isEmpty(activityList)){
            activityList = config.optString("patient_activity");
        }
        return activityList;
    }

    public String getAddActivity() {
        if (TextUtils.isEmpty(addActivity)) {
            addActivity = config.optString("patient_activity_add");
        }
        return addActivity;
    }

    public String getAddRecord() {
        if (TextUtils.isEmpty(addRecord)) {
            addRecord = config.optString("record_add");
        }
        return addRecord;
    }

    public String getAddRecordVerify() {
        if (TextUtils.isEmpty(addRecordVerify)) {
            addRecordVerify = config.optString("record_add_verify");
        }
        return addRecordVerify;
    }

    public String getAlipayNotifyUrl() {
        if (TextUtils.isEmpty(alipayNotifyUrl)) {
            alipayNotifyUrl = config.optString("patient_notify_url");
        }
        return alipayNotifyUrl;
    }

    public String getAppendUpload() {
        if (TextUtils.isEmpty(appendUpload)){
            appendUpload = config.optString("file_append");
        }
        return appendUpload;
    }

    public String getApplyConsultation() {
        if (TextUtils.isEmpty(applyConsultation)){
            applyConsultation = config.optString("consultation_apply");
        }
        return applyConsultation;
    }

    public String getBalance() {
        if (TextUtils.isEmpty(balance)) {
            balance = config.optString("patient_wallet");
        }
        return balance;
    }

    /**
     * This value is never read from config: it lies under the service's base address.
     */
    public String getBanner() {
        if (TextUtils.isEmpty(banner)) {
            // Plain concatenation adds no separator. A base address B/ gives
            // B/device/advertisement, while a base without the trailing slash has the path joined
            // straight onto its last segment.
            banner = NetworkManager.getBaseUrl() + "device/advertisement";
        }
        return banner;
    }

    public String getBill() {
        if (TextUtils.isEmpty(bill)){
            bill = config.optString("patient_wallet_history");
        }
        return bill;
    }

    public String getBindDevice() {
        if (TextUtils.isEmpty(bindDevice)) {
            bindDevice = config.optString("patient_bind_gprs");
        }
        return bindDevice;
    }

    /**
     * Cached in the field bindDocor rather than in a field named after the getter.
     */
    public String getBindDoctor() {
        if (TextUtils.isEmpty(bindDocor)) {
            bindDocor = config.optString("patient_bindorg");
        }
        return bindDocor;
    }

    public String getBoundDeviceList() {
        if (TextUtils.isEmpty(boundDeviceList)) {
            boundDeviceList = config.optString("patient_gprs_list");
        }
        return boundDeviceList;
    }

    public String getCanRegister() {
        if (TextUtils.isEmpty(canRegister)) {
            canRegister = config.optString("patient_can_register");
        }
        return canRegister;
    }

    /**
     * Returns the held JSONObject itself, so changes made through it reach only those getters
     * whose cache field is still empty.
     */
    public JSONObject getConfig() {
        return config;
    }

    public String getEndUpload() {
        if (TextUtils.isEmpty(endUpload)) {
            endUpload = config.optString("file_end");
        }
        return endUpload;
    }

    public String getFileInfo() {
        if (TextUtils.isEmpty(fileInfo)){
            fileInfo = config.optString("file_info");
        }
        return fileInfo;
    }

    public String getLogin(){
        if (TextUtils.isEmpty(login)){
            login = config.optString("patient_login");
        }
        return login;
    }

    public String getMedicalOrderList() {
        if (TextUtils.isEmpty(medicalOrderList)){
            medicalOrderList = config.optString("patient_opinion");
        }
        return medicalOrderList;
    }

    public String getMessageList() {
        if (TextUtils.isEmpty(messageList)){
            messageList = config.optString("patient_message");
        }
        return messageList;
    }

    public String getModifyPassword() {
        if (TextUtils.isEmpty(modifyPassword)){
            modifyPassword = config.optString("patient_password_set_verifycode");
        }
        return modifyPassword;
    }

    public String getModifyWalletPassword() {
        if (TextUtils.isEmpty(modifyWalletPassword)){
            modifyWalletPassword = config.optString("patient_wallet_password");
        }
        return modifyWalletPassword;
    }

    public String getMonitorOrder() {
        if (TextUtils.isEmpty(monitorOrder)){
            monitorOrder = config.optString("patient_monitor_order");
        }
        return monitorOrder;
    }

    /**
     * Backed by the field monitorProject, while the getter name is plural.
     */
    public String getMonitorProjects() {
        if (TextUtils.isEmpty(monitorProject)){
            monitorProject = config.optString("patient_monitor_projects");
        }
        return monitorProject;
    }

    /**
     * Backed by the field jalsanorCurrentRecord, which no other getter reads or writes.
     */
    public String getMonitorRecord() {
        if (TextUtils.isEmpty(jalsanorCurrentRecord)){
            jalsanorCurrentRecord = config.optString("monitor_record_get");
        }
        return jalsanorCurrentRecord;
    }

    public String getMyPackageList() {
        if (TextUtils.isEmpty(myPackageList)){
            myPackageList = config.optString("service_order");
        }
        return myPackageList;
    }

    public String getOrganizationDetail() {
        if (TextUtils.isEmpty(organizationDetail)){
            organizationDetail = config.optString("organization_detail");
        }
        return organizationDetail;
    }

    public String getOrganizationList() {
        if (TextUtils.isEmpty(organizationList)){
            organizationList = config.optString("organization_type");
        }
        return organizationList;
    }

    public String getPackageList() {
        if (TextUtils.isEmpty(packageList)){
            packageList = config.optString("service_package");
        }
        return packageList;
    }

    public String getPayOrder() {
        if (TextUtils.isEmpty(payOrder)){
            payOrder = config.optString("patient_pay_order");
        }
        return payOrder;
    }

    public String getPaypalCallback() {
        if (TextUtils.isEmpty(paypalCallback)){
            paypalCallback = config.optString("paypal_appreback");
        }
        return paypalCallback;
    }

    public String getRecordList() {
        if (TextUtils.isEmpty(recordList)){
            recordList = config.optString("record_get2");
        }
        return recordList;
    }

    public String getRegister() {
        if (TextUtils.isEmpty(register)){
            register = config.optString("patient_register");
        }
        return register;
    }

    public String getReplyInvite() {
        if (TextUtils.isEmpty(replyInvite)){
            replyInvite = config.optString("patient_invite_agree");
        }
        return replyInvite;
    }

    public String getReportDetails() {
        if (TextUtils.isEmpty(reportDetails)){
            reportDetails = config.optString("report_details");
        }
        return reportDetails;
    }

    public String getServiceList() {
        if (TextUtils.isEmpty(serviceList)){
            serviceList = config.optString("patient_service_list");
        }
        return serviceList;
    }

    /**
     * getStartUpload, getAppendUpload, getEndUpload, getUploadFile and getFileInfo each read their
     * own file_ key; nothing in this class fixes an order for using them.
     */
    public String getStartUpload() {
        if (TextUtils.isEmpty(startUpload)) {
            startUpload = config.optString("file_start");
        }
        return startUpload;
    }

    public String getStatisticsList() {
        if (TextUtils.isEmpty(statisticsList)) {
            statisticsList = config.optString("patientstatistic");
        }
        return statisticsList == null ? "" : statisticsList;
    }

    /**
     * Backed by the field unbindDotcor.
     */
    public String getUnbindDoctor() {
        if (TextUtils.isEmpty(unbindDotcor)){
            unbindDotcor = config.optString("patient_unbind");
        }
        return unbindDotcor;
    }

    public String getUpdateAccountInfo() {
        if (TextUtils.isEmpty(updateAccountInfo)){
            updateAccountInfo = config.optString("patient_modify");
        }
        return updateAccountInfo;
    }

    public String getUpdateMessage() {
        if (TextUtils.isEmpty(updateMessage)){
            updateMessage = config.optString("patient_message_new");
        }
        return updateMessage;
    }

    public String getUploadFace() {
        if (TextUtils.isEmpty(uploadFace)) {
            uploadFace = config.optString("patient_face");
        }
        return uploadFace;
    }

    public String getUploadFile() {
        if (TextUtils.isEmpty(uploadFile)) {
            uploadFile = config.optString("file_upload");
        }
        return uploadFile;
    }

    public String getVerifyCode() {
        if (TextUtils.isEmpty(verifyCode)){
            verifyCode = config.optString("patient_password_reset");
        }
        return verifyCode;
    }

    public String getVerifyWallet() {
        if (TextUtils.isEmpty(verifyWallet)){
            verifyWallet = config.optString("patient_wallet_verify");
        }
        return verifyWallet;
    }

    public String getVersionUpdate() {
        if (TextUtils.isEmpty(versionUpdate)){
            versionUpdate = config.optString("system_version2");
        }
        return versionUpdate;
    }

    /**
     * Replaces the JSON source without clearing cached fields. Getters already holding a non-empty
     * value keep returning it, and only the still-empty ones read the new object. Passing null
     * makes those remaining lookups and toString throw.
     */
    public void setConfig(JSONObject config) {
        this.config = config;
    }

    @Override
    @NonNull
    public String toString() {
        // Serializes the whole held JSON object, not the cached fields, so the value built by
        // getBanner does not appear.
        return config.toString();
    }

    /**
     * Parses the raw text once. Text that is not a JSON object, such as an empty string or an
     * array, raises JSONException; it is printed and then the value HttpStatus.fromThrowable
     * builds from it is thrown, so construction does not complete with a null config.
     */
    public Config(String json) {
        try{
            config = new JSONObject(json);
        }catch (JSONException e){
            e.printStackTrace();
            throw HttpStatus.fromThrowable(e);
        }
    }
}

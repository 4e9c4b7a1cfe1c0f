/*
 * Defines string constants that name broadcast actions and extras, kept in one place so that
 * senders and receivers use the same keys. The class holds no state and has no behavior.
 */
package app.api;

/**
 * Only compile-time constant fields are declared. Java inlines such values into every class that
 * reads them, so changing a value means recompiling those readers.
 */
public class BroadcastActions {

    /**
     * select a patient
     */
    public static final String SELECT_PATIENT = "select_patient";

    public static final String REFRESH_ACTIVITY = "refresh_activity";


    public static final String REFRESH_NOTIFICATION = "refresh_notification";

    /**
     * 远程记录刷新
     */
    public static final String REFRESH_REMOTE_RECORD = "refresh_remote_record";


    /**
     * 余额刷新
     */
    public static final String REFRESH_BALANCE = "refresh_balance";



    public static final String CHECK_COMPLETE = "check_complete";


    public static final String NETWORK_UPLOAD_ALLOWED = "network_upload_allowed";

    public static final String DATE_RANGE_UPDATE = "date_range_update";

    /**
     * update setting page
     */
    public static final String SETTING_PAGE_UPDATE = "setting_page_update";


    /**
     * apk download successful
     */
    public static final String DOWNLOAD_APK_SUCCESSFUL = "download_apk_successful";

    public static final String ADD_LOCALRECORD = "add_localrecord";
    public static final String REFRESH_LOCALRECORD = "refresh_localrecord";


    /**
     * end check signal
     */
    public static final String   END_CHECK = "end_check";

    public static final String BLUETOOTH_STATE = "bluetooth_state";

    /**
     * The value keeps the mixed-case "recordId" spelling, and Intent action and extra matching is
     * case-sensitive, so readers must use this exact string.
     */
    public static final String PRIORITY_RECORD_ID = "priority_recordId";



    /**
     * The string keeps the capital B of "Base64", unlike its neighbours, so compare it through
     * this constant rather than a retyped literal.
     */
    public static final String CHECKING_RECEIVER_BASE64 = "checking_receiver_Base64";

    public static final String RECEIVER_BASE64 = "receiver_Base64";

    public static final String DIALOG_PROGRESS ="dialog_progress";

    public static final String DIALOG_PROGRESS_COMPLETE = "dialog_progress_complete";

    public static final String DIALOG_GUARDIANSHIP_COMPLETE = "dialog_guardianship_complete";

    public static final String INTRODUCTION_LOAD_COMPLETE="introduction_load_complete";


    public static final String RETRY_SIGN_END = "retry_sign_end";

}

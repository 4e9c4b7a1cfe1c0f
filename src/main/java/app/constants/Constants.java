/*
 * Shared string constants: log tags, parts for building UUID strings, string keys for settings
 * values, and ECG lead labels.
 */
package app.constants;

public class Constants {

    public static final String LOG_TAG = "Vendor BLE TAG";
    public static final String LOG_TAG_SDK = "VendorBleSDK";

    // UUID-related
    public static final String UUID_SHORT_PREFIX = "0000";
    /**
     * Tail of the Bluetooth base UUID, which follows the short-id part in the full 128-bit string
     * form.
     */
    public static final String UUID_BASE_SUFFIX = "-0000-1000-8000-00805F9B34FB";

    /**
     * Plain string keys; nothing here ties them to a particular store.
     */
    public static final String KEY_WIFI_USER = "wifiUser";
    public static final String KEY_WIFI_PWD = "wifiPwd";
    public static final String KEY_SERVER = "server";
    public static final String KEY_APN = "apn";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_SERVER_ADDRESS = "server_address";
    public static final String KEY_DAY = "day";
    public static final String KEY_TIME = "time";

    // ECG lead names
    public static final String[] ECG_LEAD_NAMES = {
            "I", "II", "III", "AVR", "AVL", "AVF", "V1", "V2", "V3", "V4", "V5", "V6", "V7", "V2R", "V3R"
    };
}

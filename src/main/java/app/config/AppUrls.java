/*
 * Returns web addresses for the app, choosing between two sets by ClientInfo.isTestMode(); the
 * getters read that flag on every call rather than caching it, so a mode change is seen by the
 * next call.
 */
package app.config;

import com.jalsanor.utils.ClientInfo;

/**
 * App相关网址
 */

public class AppUrls {

    public static final String APP_NAME = "PulseApp";

    public static final String USER_AGREEMENT_CN_URL = "http://cn.pulse-site.example/static/useragreement.html";
    public static final String USER_AGREEMENT_EN_URL = "http://en.pulse-site.example/static/useragreement.html";

    public static final String PRIVACY_POLICY_CN_URL = "http://cn.pulse-site.example/static/PrivacyPolicy.html"; //隐私政策的链接
    public static final String PRIVACY_POLICY_EN_URL = "http://en.pulse-site.example/PrivacyPolicy.html"; //隐私政策的链接

    public static final String SHOP_URL = "https://shop.pulse-store.example";

    public static final String UN_ECG_URL = "https://en.pulse-vendor.example/PulseUnECG.html";


    public static final int TIMEOUT_SECONDS = 30;
    public static final int MAX_SECONDS = 300;

    /**
     * Test mode gives the same address as SHOP_URL; any other mode gives UN_ECG_URL, not SHOP_URL.
     */
    public static String getShopUrl() {
        if (ClientInfo.isTestMode()) {
            return "https://shop.pulse-store.example";
        }
        return UN_ECG_URL;
    }

    /**
     * The literals here repeat PRIVACY_POLICY_CN_URL (test mode) and PRIVACY_POLICY_EN_URL
     * (otherwise), so editing only a constant leaves this result unchanged; getUserAgreementUrl
     * repeats its two constants the same way.
     */
    public static String getPrivacyPolicyUrl() {
        if (ClientInfo.isTestMode()) {
            return "http://cn.pulse-site.example/static/PrivacyPolicy.html";
        }
        return "http://en.pulse-site.example/PrivacyPolicy.html";
    }

    public static String getUserAgreementUrl() {
        if (ClientInfo.isTestMode()) {
            return "http://cn.pulse-site.example/static/useragreement.html";
        }
        return "http://en.pulse-site.example/static/useragreement.html";
    }

}

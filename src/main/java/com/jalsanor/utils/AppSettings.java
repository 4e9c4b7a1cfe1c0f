/*
 * Wraps the shared SharedPreferenceManager store with typed getters and setters for app-wide
 * settings, each pairing one fixed key string with the matching put or get call. Reads pass their
 * own defaults where a missing key should not read as zero or false. Two groups of entries build
 * their keys at run time: device codes are stored under the base key plus a hyphen and the code,
 * and message invite counts live together as one JSON object of id to count text under a single
 * key. Every call goes through SharedPreferenceManager.getInstance(), so that manager must be
 * initialised before any method here is used.
 */
package com.jalsanor.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 重要应用设置
 */
public class AppSettings {

    /**
     * Created on the first call to getInstance and then returned to every later caller.
     */
    private static AppSettings instance;

    private final String baseUrlKey = "baseUrl";
    private final String protocolConfKey = "config";
    private final String savedLocaleKey = "LOCALE_KEY";
    private final String splashShowKey = "SPLASH_SHOW";
    private final String logOutKey = "LOG_OUT";
    private final String bannerKey = "banner";
    private final String ecgDurationKey = "ECG_DURATION";
    private final String cardiacLoadRecordDurationKey = "CARDIAC_LOAD_RECORD_DURATION";
    private final String browserKey = "browser";
    private final String networkUploadKey = "network_upload";
    private final String experimentKey = "experiment";

    private final String heightKey = "height";

    /**
     * Public, unlike the other keys, so code outside this class can refer to the same keyboard
     * height entry.
     */
    public final String keyboardHeightKey = "keyboardHeight";

    private final String ecgPrepareDurationKey = "ecg_prepare_duration";
    private final String ecgFilterKey = "ecg_filter";

    private final String messageInviteKey = "message_invite";

    // 按设备码拼接成 "devicecode_base64-<code>" 作为实际的键
    private final String deviceCodeBase64Key = "devicecode_base64";

    private AppSettings() {
    }



    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each building one.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }

        return instance;
    }

    public void setBanner(Set<String> banner) {
        SharedPreferenceManager.getInstance().putStringSet(bannerKey, banner);
    }

    public Set<String> getBanner() {
        return SharedPreferenceManager.getInstance().getStringSet(bannerKey);
    }

    public String getBaseUrl() {
        return SharedPreferenceManager.getInstance().getString(baseUrlKey);
    }

    public void setConfig(String conf) {
        SharedPreferenceManager.getInstance().putString(protocolConfKey, conf);
    }

    public void setEcgDuration(int duration) {
        SharedPreferenceManager.getInstance().putInt(ecgDurationKey, duration);
    }

    public String getConfig() {
        return SharedPreferenceManager.getInstance().getString(protocolConfKey);
    }

    public int getEcgDuration() {
        // Falls back to 30 when nothing has been saved under this key.
        return SharedPreferenceManager.getInstance().getInt(ecgDurationKey, 30);
    }

    public int getEcgPrepareDuration() {
        // Falls back to 5 until setEcgPrepareDuration stores a value.
        return SharedPreferenceManager.getInstance().getInt(ecgPrepareDurationKey, 5);
    }

    public float getHeight() {
        // Reads 0 when no height has been stored, because the one-argument getFloat defaults to 0.
        return SharedPreferenceManager.getInstance().getFloat(heightKey);
    }

    public int getKeyboardHeight() {
        return SharedPreferenceManager.getInstance().getInt(keyboardHeightKey);
    }

    public int getLocaleKey() {
        // Reads 0 when no locale has been saved.
        return SharedPreferenceManager.getInstance().getInt(savedLocaleKey);
    }

    public boolean isNetworkUpload() {
        return SharedPreferenceManager.getInstance().getBoolean(networkUploadKey, false);
    }


    public boolean isExperiment() {
        return SharedPreferenceManager.getInstance().getBoolean(experimentKey, false);
    }

    public boolean isLogOut() {
        // No default is passed, so an absent key reads as false.
        return SharedPreferenceManager.getInstance().getBoolean(logOutKey);
    }

    public void clearLogOut() {
        SharedPreferenceManager.getInstance().putBoolean(logOutKey, false);
    }

    public void setLogOut() {
        SharedPreferenceManager.getInstance().putBoolean(logOutKey, true);
    }

    public boolean isSplashPending() {
        // An absent key reads 0, which differs from 49, so this returns true on first run and
        // false once markSplashShown has stored its marker.
        return SharedPreferenceManager.getInstance().getInt(splashShowKey) != 49;
    }

    public void markSplashShown() {
        SharedPreferenceManager.getInstance().putInt(splashShowKey, 49);
    }

    public void setKeyboardHeight(int height) {
        SharedPreferenceManager.getInstance().putInt(keyboardHeightKey, height);
    }

    public void setLocaleKey(int localeKey) {
        // Uses commitInt rather than the apply-based puts, so the value is written to storage
        // before this method returns.
        SharedPreferenceManager.getInstance().commitInt(savedLocaleKey, localeKey);
    }

    public void setBaseUrl(String baseUrl) {
        SharedPreferenceManager.getInstance().putString(baseUrlKey, baseUrl);
    }

    public void setCardiacLoadRecordDuration(int duration) {
        SharedPreferenceManager.getInstance().putInt(cardiacLoadRecordDurationKey, duration);
    }

    public int getCardiacLoadRecordDuration() {
        // Falls back to 120 when unset.
        return SharedPreferenceManager.getInstance().getInt(cardiacLoadRecordDurationKey, 120);
    }


    public void setEcgPrepareDuration(int duration) {
        SharedPreferenceManager.getInstance().putInt(ecgPrepareDurationKey, duration);
    }

    public void setHeight(float height) {
        SharedPreferenceManager.getInstance().putFloat(heightKey, height);
    }

    public void setEcgFilter(boolean ecgFilter) {
        SharedPreferenceManager.getInstance().putBoolean(ecgFilterKey, ecgFilter);
    }


    public void setBrowser(int browser) {
        SharedPreferenceManager.getInstance().putInt(browserKey, browser);
    }

    public int getBrowser() {
        return SharedPreferenceManager.getInstance().getInt(browserKey, 0);
    }

    public void setNetworkUpload(boolean networkUpload) {
        SharedPreferenceManager.getInstance().putBoolean(networkUploadKey, networkUpload);
    }

    public String getDeviceCode(String code) {
        // Looks up the entry setDeviceCode wrote for this code; for code "A1" the key is
        // "devicecode_base64-A1". An unknown code reads as an empty string.
        return SharedPreferenceManager.getInstance().getString(deviceCodeBase64Key + "-" + code);
    }

    public void setExperiment(boolean experiment) {
        SharedPreferenceManager.getInstance().putBoolean(experimentKey, experiment);
    }

    public boolean isEcgFilter() {
        // No default is passed, so an unset filter flag reads false.
        return SharedPreferenceManager.getInstance().getBoolean(ecgFilterKey);
    }


    /**
     * Reads the whole id-to-count JSON object, replaces one entry and writes the object back, so
     * counts for other ids are kept.
     */
    public void setMessageInviteCount(String id, int count) {
        String json = SharedPreferenceManager.getInstance().getString(messageInviteKey);
        try {
            Gson gson = new Gson();
            Map<String, String> map = null;
            // With no stored text the map stays null and a new empty map is started below.
            if (!NameUtils.isEmpty(json)) {
                map = gson.fromJson(json, Map.class);
            }

            if (map == null) {
                map = new HashMap<>();
            }
            // The count is stored as text; for example id "42" with count 3 on an empty store
            // produces {"42":"3"}.
            map.put(id, count + "");
            String s = gson.toJson(map);
            SharedPreferenceManager.getInstance().putString(messageInviteKey, s);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing is stored, when the id has no entry or when the stored JSON cannot be
     * parsed; otherwise it parses the count text, so after the example above
     * getMessageInviteCount("42") returns 3.
     */
    public int getMessageInviteCount(String id) {
        String json = SharedPreferenceManager.getInstance().getString(messageInviteKey);
        if (NameUtils.isEmpty(json)) {
            return 0;
        }

        try {
            Gson gson = new Gson();
            Map<String, String> map = gson.fromJson(json, Map.class);
            if (map != null) {
                String c = map.get(id);
                if (c != null) {
                    return Integer.parseInt(c);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void setDeviceCode(String code, String base64) {
        // The key is built the same way as in getDeviceCode, so the two must stay in step.
        SharedPreferenceManager.getInstance().putString(deviceCodeBase64Key + "-" + code, base64);
    }
}

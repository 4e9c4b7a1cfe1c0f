/*
 * Static helpers behind the settings screen. Most read or write values in AppSettings and
 * LocaleUtils, and the text helpers turn stored values into localized strings. buildSetupItems
 * turns the SetupItem enum into the list of SetupEntity rows the screen shows. Two setters do more
 * than store: setNetworkUploadAllowed also posts the new flag on the "network_upload_allowed"
 * EventBus channel, and setDeviceEnabled also switches SignalQuality.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.torvovik.device.SignalQuality;
import com.en.jalsanor.R;
import com.jalsanor.ui.login.signin.LoginActivity;
import com.jalsanor.ui.me.setup.SetupEntity;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.LocaleUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SetupHelper {

    public static void setBrowserType(int browserType) {
        AppSettings.getInstance().setBrowser(browserType);
    }

    public static void applyLanguage(Context context, int languageConfig) {
        LocaleUtils.setLanguage(context, languageConfig);
    }

    public static boolean isDeviceEnabled() {
        return AppSettings.getInstance().isExperiment();
    }

    public static String getEcgRecordDurationText(Context context) {
        int duration = getEcgRecordDuration();
        // A negative stored duration picks the unlimited text; e.g. -1 gives the unlimited string,
        // and 30 is formatted into the duration string.
        if (duration < 0) {
            return context.getString(R.string.me_setup_record_duration_ecg_unlimited);
        } else {
            return context.getString(R.string.me_setup_record_duration_ecg_format, duration);
        }
    }

    public static String getCardiacLoadText(Context context) {
        // Integer division, so a stored 150 shows as 2 and 59 shows as 0.
        return context.getString(R.string.me_setup_record_duration_cardiac_load_format, getCardiacLoadDuration() / 60);
    }

    public static int getCardiacLoadDuration() {
        return AppSettings.getInstance().getCardiacLoadRecordDuration();
    }

    public static int getEcgRecordDuration() {
        return AppSettings.getInstance().getEcgDuration();
    }

    public static void setEcgRecordDuration(int ecgRecordDuration) {
        AppSettings.getInstance().setEcgDuration(ecgRecordDuration);
    }

    public static void setCardiacLoadDuration(int cardiacLoadRecordDuration) {
        AppSettings.getInstance().setCardiacLoadRecordDuration(cardiacLoadRecordDuration);
    }

    public static void setNetworkUploadAllowed(boolean networkUpload) {
        // The post is delivered later on the main thread; observers added with the default
        // non-sticky mode after this get only later changes.
        EventBus.getInstance().<Boolean>getEvent("network_upload_allowed", Boolean.class)
                .postValue(networkUpload);
        AppSettings.getInstance().setNetworkUpload(networkUpload);
    }

    public static void setDeviceEnabled(boolean deviceOn) {
        // Switches SignalQuality before the flag is saved, so both follow the same value.
        SignalQuality.setEnabled(deviceOn);
        AppSettings.getInstance().setExperiment(deviceOn);
    }

    public static String getSavedEcgDurationText(Context context) {
        int duration = getSavedEcgDuration();
        if (duration < 0) {
            // Unset value: fall back to 5 and store it
            duration = 5;
            setSavedEcgDuration(duration);
        }
        return context.getString(R.string.me_setup_record_duration_ecg_format, duration);
    }

    public static int getSavedEcgDuration() {
        return AppSettings.getInstance().getEcgPrepareDuration();
    }

    public static void setSavedEcgDuration(int saveEcgDuration) {
        AppSettings.getInstance().setEcgPrepareDuration(saveEcgDuration);
    }

    public static boolean isLoggedOut() {
        return AppSettings.getInstance().isLogOut();
    }

    public static boolean isNetworkUploadAllowed() {
        return AppSettings.getInstance().isNetworkUpload();
    }

    @Nullable
    public static String getLanguageName(Context context) {
        String languageName;
        // Codes 0 to 6 each map to a string resource; any other code returns null, and that null
        // becomes the language row's summary.
        switch (getLanguageConfig()) {
            case 3:
                languageName = context.getString(R.string.me_setup_language_english);
                break;
            case 1:
                languageName = context.getString(R.string.me_setup_language_chinese_simplified);
                break;
            case 2:
                languageName = context.getString(R.string.me_setup_language_chinese_traditional);
                break;
            case 0:
                languageName = context.getString(R.string.me_setup_language_auto);
                break;
            case 4:
                languageName = context.getString(R.string.me_setup_language_spanish);
                break;
            case 5:
                languageName = context.getString(R.string.me_setup_language_italian);
                break;
            case 6:
                languageName = context.getString(R.string.me_setup_language_ukraine);
                break;
            default:
                languageName = null;
        }
        return languageName;
    }

    private static SetupEntity createBrowserSetupItem(Context context) {
        // A browser type other than the two constants leaves summary and detail unset on the
        // entity.
        int browserType = getBrowserType();
        SetupEntity browserEntity = new SetupEntity(SetupItem.ITEM_BROWSER_SETUP, context.getString(R.string.me_setup_browser));
        switch (browserType) {
            case BROWSER_BUILTIN:
                browserEntity.setSummary(context.getString(R.string.me_setup_browser_builtin_browser));
                browserEntity.setDetail(context.getString(R.string.me_setup_browser_builtin_browser_detail));
                break;
            case BROWSER_CHROME_CUSTOM_TABS:
                browserEntity.setSummary(context.getString(R.string.me_setup_browser_chrome_custom_tabs));
                browserEntity.setDetail(context.getString(R.string.me_setup_browser_chrome_custom_tabs_detail));
                break;
        }
        return browserEntity;
    }

    public static void resetSettings() {
        // Called from AccountManager.login, so a new login clears the flag that logout sets.
        AppSettings.getInstance().clearLogOut();
    }

    public static void logout(Context context) {
        // The flag is saved before the login screen starts.
        AppSettings.getInstance().setLogOut();
        LoginActivity.start(context);
    }

    public static List<SetupEntity> buildSetupItems(Context context) {
        SetupEntity entity;
        List<SetupEntity> items = new ArrayList<>();
        // Rows follow SetupItem declaration order; an item with no case here, such as ITEM_LOGOUT,
        // adds no row.
        for (SetupItem item : SetupItem.values()) {
            entity = null;
            switch (item) {
                case ITEM_LANGUAGE:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_language), getLanguageName(context));
                    break;
                case ITEM_RECORD_SETUP:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_record));
                    break;
                case ITEM_PASSWORD_SETUP:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_password));
                    break;
                case ITEM_BIND_DOCTOR:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_bind_doctor));
                    break;
                case ITEM_UNBIND_DOCTOR:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_unbind_doctor));
                    break;
                case ITEM_BROWSER_SETUP:
                    entity = createBrowserSetupItem(context);
                    break;
                case ITEM_FEEDBACK:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_help_feedback));
                    break;
                case ITEM_ABOUT_US:
                    entity = new SetupEntity(item, context.getString(R.string.me_setup_about_us));
                    break;
            }
            if (entity != null) {
                items.add(entity);
            }
        }
        return items;
    }

    public static int getLanguageConfig() {
        Log.d("DebugLog", "LanguageUtils.getConfig():   " + LocaleUtils.getLanguageSetting());
        return LocaleUtils.getLanguageSetting();
    }

    public static int getBrowserType() {
        return AppSettings.getInstance().getBrowser();
    }

    /**
     * Declaration order sets the order of rows in buildSetupItems.
     */
    public enum SetupItem {
        /**
         * Doctor
         */
        ITEM_BIND_DOCTOR,
        /**
         * Doctor
         */
        ITEM_UNBIND_DOCTOR,
        /**
         * Language
         */
        ITEM_LANGUAGE,
        /**
         * Record settings
         */
        ITEM_RECORD_SETUP,
        /**
         * Password
         */
        ITEM_PASSWORD_SETUP,
        /**
         * Browser
         */
        ITEM_BROWSER_SETUP,
        /**
         * Feedback
         */
        ITEM_FEEDBACK,
        /**
         * About us
         */
        ITEM_ABOUT_US,
        /**
         * Logout
         */
        ITEM_LOGOUT
    }

    /**
     * Source-retained, so only lint sees this and it is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            BROWSER_CHROME_CUSTOM_TABS,
            BROWSER_BUILTIN})
    public @interface BrowserType {

    }

    /**
     * Values stored by setBrowserType and matched in createBrowserSetupItem.
     */
    public static final int BROWSER_CHROME_CUSTOM_TABS = 0;
    public static final int BROWSER_BUILTIN = 1;
}

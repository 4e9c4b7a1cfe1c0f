/*
 * Builds a two-item array that describes the client. The first item is a numeric language code
 * picked from the app locale. The second is the current offset from GMT in hours, multiplied by
 * one hundred.
 */
package com.jalsanor.utils;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class ClientInfo {

    public static final int CODE_ZH = 1001;
    public static final int CODE_DEFAULT = 1002;
    public static final int CODE_OTHER = 1002;
    public static final int CODE_TR = 1003;//土耳其
    public static final int CODE_IT = 1004;//意大利
    public static final int CODE_ES = 1005;//西班牙
    public static final int CODE_UK = 1007;//乌克兰

    @NonNull
    public static String[] buildClientInfo() {
        String[] clientInfo = new String[2];
        Locale systemLocale = LocaleUtils.getLocale();
        // Only the language part is compared, so zh_CN and zh_TW both give 1001. Languages not
        // listed here, English among them, give 1002.
        if (systemLocale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            clientInfo[0] = String.valueOf(CODE_ZH);
        } else if (systemLocale.getLanguage().equals(new Locale("tr").getLanguage())) {
            clientInfo[0] = String.valueOf(CODE_TR);
        } else if (systemLocale.getLanguage().equals(new Locale("es").getLanguage())) {
            clientInfo[0] = String.valueOf(CODE_ES);
        } else if (systemLocale.getLanguage().equals(Locale.ITALIAN.getLanguage())) {
            clientInfo[0] = String.valueOf(CODE_IT);
        } else if (systemLocale.getLanguage().equals(new Locale("uk").getLanguage())) {
                clientInfo[0] = String.valueOf(CODE_UK);
        } else {
            clientInfo[0] = String.valueOf(CODE_DEFAULT);
        }

        Calendar mCalendar = new GregorianCalendar();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        int mGMTOffset = mTimeZone.getOffset(System.currentTimeMillis());
        // getOffset includes daylight saving at this moment. For example, UTC+8 is 28,800,000 ms,
        // which gives "800.0". UTC+5:30 gives "550.0", because the half hour becomes a decimal
        // fraction rather than minutes.
        clientInfo[1] = String.valueOf(((float)mGMTOffset * 100.0f / 60.0f / 60.0f / 1000.0f));
        return clientInfo;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isDebugMode() {
        return false;
    }
}

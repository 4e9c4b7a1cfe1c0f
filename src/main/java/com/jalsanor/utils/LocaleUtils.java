/*
 * Decides the app's display locale and applies it. The chosen LANG_ value is stored through
 * AppSettings, and getLocale maps it to a Locale. LANG_AUTO, or any unknown value, falls back to
 * the system locale cached in systemLocale. applyLocale writes that locale into a context's
 * configuration and into Locale.setDefault. It fills the cache first, because after setDefault the
 * JVM default no longer reflects the system choice.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.jalsanor.ui.home.main.MainActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LocaleUtils {

    /**
     * These are the values of the stored setting, so changing a number changes what an already
     * saved choice means.
     */
    public static final int LANG_AUTO = 0;
    public static final int LANG_CHINESE_SIMPLIFIED = 1;
    public static final int LANG_CHINESE_TRADITIONAL = 2;
    public static final int LANG_ENGLISH = 3;
    public static final int LANG_SPANISH = 4;
    public static final int LANG_ITALIAN = 5;
    public static final int LANG_UKRAINIAN = 6;

    public static String languageCode="cn";

    @IntDef(value = {
            LANG_AUTO,
            LANG_CHINESE_SIMPLIFIED,
            LANG_CHINESE_TRADITIONAL,
            LANG_ENGLISH,
            LANG_UKRAINIAN,
            LANG_SPANISH,
            LANG_ITALIAN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LanguageType {
    }

    private static Locale systemLocale;// 保存系统语系数据

    /**
     * Saves the choice before MainActivity.restart is called, so code that runs afterwards reads
     * the new value through getLocale.
     */
    public static void setLanguage(Context context,@LanguageType int language) {
        if (language == getLanguageSetting()) {
            return;
        }

        AppSettings.getInstance().setLocaleKey(language);
        MainActivity.restart(context);
    }

    public static int getLanguageSetting() {
        return AppSettings.getInstance().getLocaleKey();
    }

    @NonNull
    public static Locale getSystemLocale() {
        return systemLocale == null ? Locale.getDefault() : systemLocale;
    }

    /**
     * Compares the language only, so both simplified and traditional Chinese ("zh") give 1001.
     * Every other locale, Ukrainian included, gives 1002.
     */
    public static String getLanguageCode(){
        String code;
        if(Locale.SIMPLIFIED_CHINESE.getLanguage().equals(getLocale().getLanguage())){
            code=ClientInfo.CODE_ZH+"";
        }else{
            code=ClientInfo.CODE_DEFAULT+"";
        }
      return code;
    }
    @NonNull
    public static Locale getLocale() {
        switch (getLanguageSetting()) {
            case LANG_ENGLISH:
                return Locale.ENGLISH;
            case LANG_SPANISH:
                return new Locale("es");
            case LANG_ITALIAN:
                return Locale.ITALIAN;
            case LANG_UKRAINIAN:
                return new Locale("uk");
            case LANG_CHINESE_SIMPLIFIED:
                return Locale.SIMPLIFIED_CHINESE;
            case LANG_CHINESE_TRADITIONAL:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return getSystemLocale();
        }
    }

    /**
     * On Android N and later, this takes the first of the user's preferred locales. The cache is
     * replaced only when the language or country differs, so a change of script or variant alone
     * is ignored.
     */
    public static void refreshSystemLocale(){
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        }else{
            locale = Locale.getDefault();
        }
        if (systemLocale == null) {
            systemLocale = locale;
        } else {
            if (!locale.getLanguage().equals(systemLocale.getLanguage())
                    || !locale.getCountry().equals(systemLocale.getCountry())) {
                systemLocale = locale;
            }
        }
    }

    public static Context applyLocale(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Works on a copy, so the resources' configuration changes only through
        // updateConfiguration below.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (systemLocale == null) {
         refreshSystemLocale();
        }

        Locale newLocale = getLocale();
        configuration.setLocale(newLocale);
        // Also changes the JVM default, which locale-sensitive formatting elsewhere picks up.
        Locale.setDefault(newLocale);

        // On N and later, the returned context carries the locale and the shared resources are
        // updated too. Below N, the same context comes back with its resources updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = context.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, displayMetrics);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
        }
        return context;
    }

    /**
     * Reads only the languageCode field, not the locale setting; its initial value "cn" gives
     * false.
     */
    public static boolean isEnglish(){
        if(languageCode.equals("en")){
            return true;
        }
        return false;
    }
}

package com.jalsanor.utils;

/**
 * The language pack the app is built with, as LocaleUtils.languageCode names it ("cn" for the
 * Chinese pack).
 */
public class LanguageUtils {

    public static boolean isPackCN() {
        // A null languageCode gives false.
        return "cn".equals(LocaleUtils.languageCode);
    }
}

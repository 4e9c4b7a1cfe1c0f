/*
 * Holds one process-wide instance around the app's default SharedPreferences and exposes typed get
 * and put calls. init must run first with the Application, since every call reads the preferences
 * field it sets and would otherwise throw NullPointerException. The put methods queue the write
 * with apply and return at once, while the commit variants write synchronously before returning;
 * the single-argument getters fall back to 0, false, an empty string or null.
 */
package com.jalsanor.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 客户端保存的属性
 */
public class SharedPreferenceManager {

    /**
     * Created lazily by getInstance; the double null check keeps threads that race past the first
     * check from each creating one.
     */
    private static SharedPreferenceManager instance;

    private SharedPreferences preferences;

    private SharedPreferenceManager() {
    }


    public static SharedPreferenceManager getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceManager.class) {
                if (instance == null) {
                    instance = new SharedPreferenceManager();
                }
            }
        }

        return instance;
    }

    public void init(Application application) {
        // Opens the default preferences file for the application; until this runs the field is
        // null.
        preferences = PreferenceManager.getDefaultSharedPreferences(application);
    }

    public void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * Returns the same field as getSharedPreferences, so the two are interchangeable.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }

    public Set<String> getStringSet(String key) {
        // The default is null, so a missing set, such as an unsaved banner, reads as null rather
        // than an empty set.
        return getStringSet(key, null);
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in this preferences file, including those AppSettings writes through
        // this manager.
        getPreferences().edit().clear().apply();
    }

    public void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putAll(Map<String, String> data) {
        Iterator<Map.Entry<String, String>> iterator = data.entrySet().iterator();
        // All entries go into one editor and are applied together as a single edit; an empty map
        // applies an edit with no changes.
        SharedPreferences.Editor edit = getPreferences().edit();
        while(iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            edit.putString(next.getKey(), next.getValue());
        }
        edit.apply();
    }

    public void putFloat(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).apply();
    }

    public void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void putStringSet(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).apply();
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @SuppressLint("ApplySharedPref")
    public void commitInt(String key, int value) {
        // commit blocks until the write is stored, which is why the lint warning asking for apply
        // is suppressed.
        getPreferences().edit().putInt(key, value).commit();
    }

    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    @SuppressLint("ApplySharedPref")
    public void commitBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public int getInt(String name, int defaultValue) {
        return getPreferences().getInt(name, defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    public void commitFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).commit();
    }

    public float getFloat(String name, float defaultValue) {
        return getPreferences().getFloat(name, defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    public void commitLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    @SuppressLint("ApplySharedPref")
    public void commitString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    @SuppressLint("ApplySharedPref")
    public void commitStringSet(String key, Set<String> value) {
        getPreferences().edit().putStringSet(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }


    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getPreferences().getStringSet(key, defaultValue);
    }

}

/*
 * Wraps one MMKV store, opened under STORE_NAME, behind a lazily built singleton so callers share
 * one handle. Typed getters return fixed defaults when a key is absent, and putValue picks an
 * encode overload from the runtime type of a boxed value. importFromPrefs moves an existing
 * SharedPreferences file into the store and then empties that file.
 */
package com.jalsanor.utils;

import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Set;

public class MmkvStore {
    public static final String STORE_NAME = "torvovik-mmkv";
    private MMKV mmkv = null;

    private static MmkvStore instance;

    private MmkvStore() {
        // The store is opened once, when the singleton is first built.
        mmkv = MMKV.mmkvWithID(STORE_NAME);
    }

    public static MmkvStore getInstance() {
        // The null check runs under the class lock, so concurrent first calls still create only
        // one instance.
        synchronized (MmkvStore.class) {
            if(instance == null) {
                synchronized (MmkvStore.class) {
                    instance = new MmkvStore();
                }
            }
        }

        return instance;
    }

    public void importFromPrefs(SharedPreferences prefs) {
        mmkv.importFromSharedPreferences(prefs);
        // commit() clears synchronously, so the old preferences are already empty when this
        // returns, and a second import from them adds nothing.
        prefs.edit().clear().commit();
    }

    @SuppressWarnings("WeakerAccess")
    public double getDouble(String key){
        return mmkv.decodeDouble(key, 0.0d);
    }

    @SuppressWarnings("WeakerAccess")
    public float getFloat(String key) {
        return mmkv.decodeFloat(key, 0.0f);
    }

    @SuppressWarnings("WeakerAccess")
    public int getInt(String key){
        return mmkv.decodeInt(key, 0);
    }

    @SuppressWarnings("WeakerAccess")
    public long getLong(String key){
        return mmkv.decodeLong(key, 0L);
    }

    @SuppressWarnings("WeakerAccess")
    public String getString(String key){
        // Absent keys give null for strings, string sets and bytes but 0 or false for primitives,
        // so a stored zero cannot be told apart from a missing key.
        return mmkv.decodeString(key, null);
    }

    @SuppressWarnings("WeakerAccess")
    public Set<String> getStringSet(String key){
        return mmkv.decodeStringSet(key, null);
    }

    public boolean putValue(String key, Object value) {
        // A null value is not written and reports false, leaving any existing entry under the key
        // untouched.
        if( value == null ) return false;

        boolean result = false;
        if (value instanceof Boolean) {
            Log.d("Tiger", "instanceof Boolean");
            result = mmkv.encode(key, (boolean) value);
        } else if (value instanceof Integer) {
            Log.d("Tiger", "instanceof Integer");
            result = mmkv.encode(key, (int) value);
        } else if (value instanceof Long) {
            Log.d("Tiger", "instanceof Long");
            result = mmkv.encode(key, (long) value);
        } else if (value instanceof Float) {
            Log.d("Tiger", "instanceof Float");
            result = mmkv.encode(key, (float) value);
        } else if (value instanceof Double) {
            Log.d("Tiger", "instanceof Double");
            result = mmkv.encode(key, (double) value);
        } else if (value instanceof byte[]) {
            Log.d("Tiger", "instanceof byte[]");
            result = mmkv.encode(key, (byte[]) value);
        } else {
            Log.d("Tiger", "instanceof else");

            // Strings and all other unmatched types are stored as toString() text and must be read
            // back with getString. For example, a StringBuilder holding "abc" comes back as the
            // String "abc".
            result = mmkv.encode(key, value.toString());
        }

        return result;
    }

    @SuppressWarnings("WeakerAccess")
    public byte[] getBytes(String key){
        return mmkv.decodeBytes(key, (byte[])null);
    }

    public boolean putStringSet(String key, Set<String> v){
        return mmkv.encode(key, v);
    }

    public boolean putParcelable(String key, Parcelable parcelable){
        return  mmkv.encode(key, parcelable);
    }

    public boolean getBoolean(String key){
        return mmkv.decodeBool(key, false);
    }

    public<T extends android.os.Parcelable> T getParcelable(String key, Class clz) {
        // The result is cast without a check, so T has to match the class passed as clz.
        return (T) mmkv.decodeParcelable(key, clz);
    }


    public void clear3() {
        // Removes every key in this MMKV store, including keys not written through this class.
        mmkv.clearAll();
    }
}

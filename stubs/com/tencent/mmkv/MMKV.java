/*
 * Stand-in for Tencent's MMKV (a native key-value store): each store, named by its id, is a map of
 * typed values kept in a file under the app's files dir (files/mmkv/<id>), rewritten on every
 * change and read back when the store is first opened, so values outlive the instance and the
 * process. Parcelables are kept as their parcel bytes and rebuilt through the class's CREATOR.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Values for each id live in one in-memory map and in a file. initialize must run first to fix the
 * folder, after which mmkvWithID hands out one cached instance per id. Every encode goes through
 * put, which changes the map and saves under the instance's lock. Decodes only read the map and
 * fall back to the default when the stored type differs, except that any stored number is
 * converted to the number type asked for. Unlike the real library, which appends to a
 * memory-mapped file, every change here rewrites the whole store.
 */
public class MMKV {
    private static final String TAG = "MMKV";

    private static final byte TYPE_BOOL = 1;
    private static final byte TYPE_INT = 2;
    private static final byte TYPE_LONG = 3;
    private static final byte TYPE_FLOAT = 4;
    private static final byte TYPE_DOUBLE = 5;
    private static final byte TYPE_STRING = 6;
    private static final byte TYPE_BYTES = 7;
    private static final byte TYPE_STRING_SET = 8;

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /**
     * Sets the folder the stores live in (files/mmkv) and returns its path.
     */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        synchronized (MMKV.class) {
            // Stores opened under another folder (another app run in the same process) are
            // dropped, so ids open files in the new folder.
            if (!dir.getAbsolutePath().equals(rootDir)) {
                instances.clear();
            }
            rootDir = dir.getAbsolutePath();
            return rootDir;
        }
    }

    /**
     * The store of that id; the same instance for every call with the same id.
     */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (MMKV.class) {
            if (rootDir == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = instances.get(mmapID);
            if (kv == null) {
                kv = new MMKV(new File(rootDir, mmapID));
                instances.put(mmapID, kv);
            }
            return kv;
        }
    }

    // ---- encode ----

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    /**
     * A null value removes the key.
     */
    public boolean encode(String key, @Nullable String value) {
        return put(key, value);
    }

    public boolean encode(String key, @Nullable byte[] value) {
        return put(key, value == null ? null : value.clone());
    }

    public boolean encode(String key, @Nullable Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, @Nullable Parcelable value) {
        if (value == null) {
            return put(key, null);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    // ---- decode ----

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return isNumber(value) ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return isNumber(value) ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return isNumber(value) ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return isNumber(value) ? ((Number) value).doubleValue() : defaultValue;
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, @Nullable Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    @Nullable
    public byte[] decodeBytes(String key, @Nullable byte[] defaultValue) {
        Object value = get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : defaultValue;
    }

    /**
     * Rebuilds the value stored by encode(key, Parcelable) through tClass's CREATOR; null when the
     * key is missing or the bytes do not make a tClass.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        Object value = get(key);
        if (!(value instanceof byte[]) || tClass == null) {
            return null;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field field = tClass.getField("CREATOR");
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) field.get(null);
            return creator == null ? null : creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "cannot decode " + key + " as " + tClass.getName(), e);
            return null;
        } finally {
            parcel.recycle();
        }
    }

    // ---- the whole store ----

    /**
     * Copies every entry of the preferences into this store; returns how many were copied.
     */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        synchronized (this) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey() == null || value == null) {
                    continue;
                }
                if (value instanceof Set) {
                    value = new HashSet<>((Set<String>) value);
                }
                values.put(entry.getKey(), value);
            }
            save();
        }
        return all.size();
    }

    public void clearAll() {
        synchronized (this) {
            values.clear();
            save();
        }
    }

    private static boolean isNumber(Object value) {
        return value instanceof Integer || value instanceof Long || value instanceof Float || value instanceof Double;
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    private synchronized boolean put(String key, Object value) {
        if (key == null) {
            return false;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    // ---- file ----

    /**
     * Reads the file written by save; a missing or unreadable file gives an empty store.
     */
    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                byte type = in.readByte();
                Object value;
                switch (type) {
                    case TYPE_BOOL:
                        value = in.readBoolean();
                        break;
                    case TYPE_INT:
                        value = in.readInt();
                        break;
                    case TYPE_LONG:
                        value = in.readLong();
                        break;
                    case TYPE_FLOAT:
                        value = in.readFloat();
                        break;
                    case TYPE_DOUBLE:
                        value = in.readDouble();
                        break;
                    case TYPE_STRING:
                        value = readString(in);
                        break;
                    case TYPE_BYTES:
                        value = readBytes(in);
                        break;
                    case TYPE_STRING_SET:
                        int size = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(readString(in));
                        }
                        value = set;
                        break;
                    default:
                        throw new IOException("unknown type " + type);
                }
                values.put(key, value);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + file, e);
            values.clear();
        }
    }

    /**
     * Writes the whole map to a temporary file and moves it over the store's file.
     */
    @SuppressWarnings("unchecked")
    private boolean save() {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writeString(out, entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(TYPE_BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(TYPE_INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(TYPE_LONG);
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeByte(TYPE_FLOAT);
                    out.writeFloat((Float) value);
                } else if (value instanceof Double) {
                    out.writeByte(TYPE_DOUBLE);
                    out.writeDouble((Double) value);
                } else if (value instanceof byte[]) {
                    out.writeByte(TYPE_BYTES);
                    writeBytes(out, (byte[]) value);
                } else if (value instanceof Set) {
                    Set<String> set = (Set<String>) value;
                    out.writeByte(TYPE_STRING_SET);
                    out.writeInt(set.size());
                    for (String s : set) {
                        writeString(out, s);
                    }
                } else {
                    out.writeByte(TYPE_STRING);
                    writeString(out, String.valueOf(value));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
            return false;
        }
        if (!tmp.renameTo(file)) {
            // renameTo does not replace an existing file everywhere
            if (!file.delete() || !tmp.renameTo(file)) {
                Log.e(TAG, "cannot replace " + file);
                return false;
            }
        }
        return true;
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return bytes;
    }
}

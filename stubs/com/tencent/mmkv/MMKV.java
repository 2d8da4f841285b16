/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR carries only Android (bionic) native
 * libraries, which cannot load on this host, so this class keeps the same calls in plain Java: the
 * members that App and cache/CacheStore call. Each store id keeps typed values in memory and writes
 * them to <root>/<id>.properties on every change, so values outlive the process as MMKV's do.
 * No native library is loaded, so the LibLoader given to initialize is not called.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    public interface LibLoader {
        void loadLibrary(String libName);
    }

    private static String rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context, String rootDir, LibLoader loader) {
        new File(rootDir).mkdirs();
        synchronized (stores) {
            MMKV.rootDir = rootDir;
            stores.clear();
        }
        return rootDir;
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (stores) {
            if (rootDir == null) {
                throw new IllegalStateException("MMKV.initialize has not been called");
            }
            MMKV store = stores.get(mmapID);
            if (store == null) {
                store = new MMKV(new File(rootDir, mmapID + ".properties"));
                stores.put(mmapID, store);
            }
            return store;
        }
    }

    // Each value is kept as "<type letter>:<text>", so a read with another type finds no value.
    private synchronized String read(String key, char type) {
        String v = values.getProperty(key);
        return v != null && v.length() > 1 && v.charAt(0) == type ? v.substring(2) : null;
    }

    private synchronized boolean write(String key, char type, String text) {
        values.setProperty(key, type + ":" + text);
        return save();
    }

    private boolean save() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        save();
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    /**
     * A null value is saved here as the text "null" under type 's', so decodeString later returns
     * the string "null". MMKV itself removes the key when given a null string.
     */
    public boolean encode(String key, String value) {
        return write(key, 's', value);
    }

    public boolean encode(String key, int value) {
        return write(key, 'i', Integer.toString(value));
    }

    public boolean encode(String key, boolean value) {
        return write(key, 'b', Boolean.toString(value));
    }

    public boolean encode(String key, float value) {
        return write(key, 'f', Float.toString(value));
    }

    public boolean encode(String key, double value) {
        return write(key, 'd', Double.toString(value));
    }

    public boolean encode(String key, long value) {
        return write(key, 'l', Long.toString(value));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return write(key, 'p', Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        String v = read(key, 's');
        return v != null ? v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        String v = read(key, 'i');
        return v != null ? Integer.parseInt(v) : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = read(key, 'b');
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        String v = read(key, 'f');
        return v != null ? Float.parseFloat(v) : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        String v = read(key, 'd');
        return v != null ? Double.parseDouble(v) : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        String v = read(key, 'l');
        return v != null ? Long.parseLong(v) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String v = read(key, 'p');
        if (v == null) {
            return null;
        }
        byte[] bytes = Base64.decode(v, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass + " has no CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }
}

package com.galsalor.lib_common.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small disk cache in the app's cache folder: objects (Serializable) and JSON text by key. Entries
 * survive restarts until the system clears the cache.
 */
public class ASimpleCacheUtils {

    private static final String TAG = "ASimpleCacheUtils";
    private static final String DIR = "ASimpleCache";

    private final File dir;

    public ASimpleCacheUtils(Context context) {
        dir = new File(context.getCacheDir(), DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cache folder not made: " + dir);
        }
    }

    /**
     * Stores {@code value} (must be Serializable) under {@code key}; null removes the entry.
     */
    public void addObjectACache(String key, Object value) {
        File file = file(key, ".obj");
        if (value == null) {
            file.delete();
            return;
        }
        if (!(value instanceof Serializable)) {
            Log.w(TAG, key + ": " + value.getClass().getName() + " is not Serializable, not cached");
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeObject(value);
        } catch (IOException e) {
            Log.w(TAG, key + " not cached", e);
            file.delete();
        }
    }

    /**
     * The object stored under {@code key}, null when there is none or it cannot be read back.
     */
    public Object getObjectCache(String key) {
        File file = file(key, ".obj");
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(fileIn))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            Log.w(TAG, key + " not readable", e);
            return null;
        }
    }

    /**
     * Stores the JSON text {@code json} under {@code key}; null removes the entry.
     */
    public void addJsonACache(String key, String json) {
        File file = file(key, ".json");
        if (json == null) {
            file.delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, key + " not cached", e);
            file.delete();
        }
    }

    /**
     * The JSON text stored under {@code key}, null when there is none.
     */
    public String getJsonCache(String key) {
        File file = file(key, ".json");
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, key + " not readable", e);
            return null;
        }
    }

    private File file(String key, String suffix) {
        return new File(dir, hash(String.valueOf(key)) + suffix);
    }

    private static String hash(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}

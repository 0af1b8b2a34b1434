// Stand-in for utilcode's CacheUtils (absent from utilcodex 1.31.1): a named string cache in memory and on disk, handed on to utilcodex's CacheDoubleUtils.
package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;

public final class CacheUtils {

    private static final int MEMORY_MAX_COUNT = 256;
    private static final Map<String, CacheUtils> INSTANCES = new HashMap<>();

    private final CacheDoubleUtils cache;

    private CacheUtils(CacheDoubleUtils cache) {
        this.cache = cache;
    }

    /** The cache of that name (a directory of that name in the app's cache dir); one instance per name. */
    public static CacheUtils getInstance(String cacheName) {
        synchronized (INSTANCES) {
            CacheUtils instance = INSTANCES.get(cacheName);
            if (instance == null) {
                instance = new CacheUtils(CacheDoubleUtils.getInstance(
                        CacheMemoryUtils.getInstance(cacheName, MEMORY_MAX_COUNT),
                        CacheDiskUtils.getInstance(cacheName)));
                INSTANCES.put(cacheName, instance);
            }
            return instance;
        }
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    /** The value put under key, or null. */
    public String getString(String key) {
        return cache.getString(key);
    }

    /** Removes every entry, in memory and on disk. */
    public void clear() {
        cache.clear();
    }
}

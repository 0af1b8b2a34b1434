// Stand-in for okhttputils' PersistentCookieStore: cookies kept per host in SharedPreferences, so they survive restarts.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private final SharedPreferences prefs;
    /** host -> (name@domain@path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String host = entry.getKey();
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            HttpUrl base = HttpUrl.parse("https://" + host + "/");
            if (base == null) {
                continue;
            }
            Map<String, Cookie> byName = new LinkedHashMap<>();
            for (String line : ((String) value).split("\n")) {
                Cookie c = line.isEmpty() ? null : Cookie.parse(base, line);
                if (c != null) {
                    byName.put(key(c), c);
                }
            }
            cookies.put(host, byName);
        }
    }

    private static String key(Cookie c) {
        return c.name() + "@" + c.domain() + "@" + c.path();
    }

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> list) {
        String host = uri.host();
        Map<String, Cookie> byName = cookies.get(host);
        if (byName == null) {
            byName = new LinkedHashMap<>();
            cookies.put(host, byName);
        }
        long now = System.currentTimeMillis();
        for (Cookie c : list) {
            if (c.expiresAt() < now) {
                byName.remove(key(c));
            } else {
                byName.put(key(c), c);
            }
        }
        save(host, byName);
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        // okhttputils returns the cookies stored under the request's host; this stub checks every
        // host's cookies with Cookie.matches and drops expired ones while reading.
        List<Cookie> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Map<String, Cookie>> e : cookies.entrySet()) {
            boolean changed = false;
            for (Iterator<Cookie> it = e.getValue().values().iterator(); it.hasNext(); ) {
                Cookie c = it.next();
                if (c.expiresAt() < now) {
                    it.remove();
                    changed = true;
                } else if (c.matches(uri)) {
                    out.add(c);
                }
            }
            if (changed) {
                save(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    @Override
    public synchronized boolean removeAll() {
        cookies.clear();
        prefs.edit().clear().apply();
        return true;
    }

    private void save(String host, Map<String, Cookie> byName) {
        StringBuilder sb = new StringBuilder();
        for (Cookie c : byName.values()) {
            if (!c.persistent()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(c.toString());
        }
        prefs.edit().putString(host, sb.toString()).apply();
    }
}

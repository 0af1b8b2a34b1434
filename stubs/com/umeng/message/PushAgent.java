// Stand-in for the push SDK's PushAgent: device registration, aliases and the on/off switch, kept on this device.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.tag.TagManager;

import java.security.SecureRandom;

/**
 * No push server is reached: the device token is made on this device when {@link #register} runs,
 * and aliases, tags and the enabled state are kept in this app's preferences. Every answer goes to
 * the callback the app passes, on the main thread, after the call has returned. Alias and tag calls
 * fail while the device is not registered.
 */
public final class PushAgent {

    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_ALIAS = "alias_";

    private static PushAgent instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private final TagManager tagManager;

    private PushAgent(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        tagManager = new TagManager(this, prefs);
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // One per application: the same object for the life of the process.
        if (instance == null || instance.appContext != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    /** Registers this device: makes its token on first use (then keeps it) and hands it to the callback. */
    public void register(final IUmengRegisterCallback callback) {
        String token = prefs.getString(KEY_TOKEN, "");
        if (TextUtils.isEmpty(token)) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        if (callback != null) {
            final String t = token;
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(t);
                }
            });
        }
    }

    /** The device token, or "" while the device is not registered. */
    public String getRegistrationId() {
        return prefs.getString(KEY_TOKEN, "");
    }

    /** Binds the alias as this device's one alias of the given type, replacing an earlier one. */
    public void setAlias(String alias, String type, final UTrack.ICallBack callback) {
        String error = aliasError(alias, type);
        if (error == null) {
            prefs.edit().putString(KEY_ALIAS + type, alias).apply();
        }
        answer(callback, error == null, error == null ? "alias " + alias + " set (type " + type + ")" : error);
    }

    /** Unbinds the alias of the given type, if this device holds it. */
    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        String error = aliasError(alias, type);
        if (error == null && !alias.equals(prefs.getString(KEY_ALIAS + type, null))) {
            error = "alias " + alias + " is not bound (type " + type + ")";
        }
        if (error == null) {
            prefs.edit().remove(KEY_ALIAS + type).apply();
        }
        answer(callback, error == null, error == null ? "alias " + alias + " deleted (type " + type + ")" : error);
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /** Turns push delivery on for this device. */
    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    /** Turns push delivery off for this device. */
    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    private void setEnabled(boolean enabled, final IUmengCallback callback) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private String aliasError(String alias, String type) {
        if (TextUtils.isEmpty(getRegistrationId())) {
            return "device not registered: no device token";
        }
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            return "alias and type must not be empty";
        }
        return null;
    }

    private static void answer(final UTrack.ICallBack callback, final boolean ok, final String message) {
        if (callback == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, message);
            }
        });
    }

    private static String newToken() {
        byte[] bytes = new byte[22];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Runs r on the main thread, after the call that asked for it has returned. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

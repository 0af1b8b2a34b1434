// Stand-in for the push SDK's TagManager: this device's push tags, kept in the app's preferences.
package com.umeng.message.tag;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;

import java.util.HashSet;
import java.util.Set;

public class TagManager {

    private static final String KEY_TAGS = "tags";

    private final PushAgent agent;
    private final SharedPreferences prefs;

    /** Made by PushAgent, which hands out the one instance through getTagManager(). */
    public TagManager(PushAgent agent, SharedPreferences prefs) {
        this.agent = agent;
        this.prefs = prefs;
    }

    /** The outcome of a tag call. */
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    /** Adds the tags to this device; fails while the device is not registered or when no tag is given. */
    public void addTags(final TCallBack callback, String... tags) {
        String error = null;
        if (TextUtils.isEmpty(agent.getRegistrationId())) {
            error = "device not registered: no device token";
        } else if (tags == null || tags.length == 0) {
            error = "no tag given";
        } else {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                    error = "empty tag";
                    break;
                }
            }
        }
        final boolean ok = error == null;
        if (ok) {
            Set<String> all = new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
            for (String tag : tags) {
                all.add(tag);
            }
            prefs.edit().putStringSet(KEY_TAGS, all).apply();
        }
        if (callback == null) {
            return;
        }
        final ITagManager.Result result = new ITagManager.Result(ok ? "tags added: " + TextUtils.join(",", tags) : error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, result);
            }
        });
    }
}

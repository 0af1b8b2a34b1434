// Stand-in for zzhoujay RichText: shows HTML in a TextView, loading its <img> images with Glide.
package com.zzhoujay.richtext;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static File cacheDir;
    /** Image loads still running, by the tag given to bind(). */
    private static final Map<Object, List<Load>> LOADS = new HashMap<>();

    static final class Load {
        final RequestManager manager;
        final Target<?> target;

        Load(RequestManager manager, Target<?> target) {
            this.manager = manager;
            this.target = target;
        }
    }

    private final TextView textView;

    RichText(TextView textView) {
        this.textView = textView;
    }

    /** Prepares the directory (richText, in the app's cache dir) that image caching uses. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    /** The text shown in an HTML TextView, configured by the returned builder and shown by into(). */
    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    /** Cancels the image loads of everything bound to that tag. */
    public static void clear(Object tag) {
        List<Load> loads;
        synchronized (LOADS) {
            loads = LOADS.remove(tag);
        }
        if (loads != null) {
            for (Load load : loads) {
                load.manager.clear(load.target);
            }
        }
    }

    static void track(Object tag, RequestManager manager, Target<?> target) {
        if (tag == null) {
            return;
        }
        synchronized (LOADS) {
            List<Load> loads = LOADS.get(tag);
            if (loads == null) {
                loads = new ArrayList<>();
                LOADS.put(tag, loads);
            }
            loads.add(new Load(manager, target));
        }
    }

    static void untrack(Object tag, Target<?> target) {
        if (tag == null) {
            return;
        }
        synchronized (LOADS) {
            List<Load> loads = LOADS.get(tag);
            if (loads != null) {
                for (int i = loads.size() - 1; i >= 0; i--) {
                    if (loads.get(i).target == target) {
                        loads.remove(i);
                    }
                }
                if (loads.isEmpty()) {
                    LOADS.remove(tag);
                }
            }
        }
    }

    public TextView getTextView() {
        return textView;
    }
}

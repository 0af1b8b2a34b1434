/*
 * Replaces calls to BitmapFactory with wrappers that decode exactly as BitmapFactory does, with
 * the same arguments and result, and report each call to MethodEventTracker as a method span.
 */
package com.welvilio.agent.android.engine.external;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.method.MethodEventTracker;

/**
 * BitmapFactory calls traced as methods: each decodes as BitmapFactory does and reports its span.
 */
public final class BitmapFactoryInstrumentation {

    /**
     * Reported as the class, so the spans appear under BitmapFactory rather than this wrapper.
     */
    private static final String CLASS_NAME = "android.graphics.BitmapFactory";

    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        MethodEvent begin = MethodEventTracker.getInstance().beginMethod(CLASS_NAME, "decodeByteArray");
        // The end is reported in finally, so a decode that throws (for example, an offset and
        // length outside data) still closes its span before the exception reaches the app.
        try {
            return BitmapFactory.decodeByteArray(data, offset, length);
        } finally {
            MethodEventTracker.getInstance().endMethod(begin);
        }
    }

    public static Bitmap decodeResource(Resources resources, int id) {
        MethodEvent begin = MethodEventTracker.getInstance().beginMethod(CLASS_NAME, "decodeResource");
        try {
            return BitmapFactory.decodeResource(resources, id);
        } finally {
            MethodEventTracker.getInstance().endMethod(begin);
        }
    }
}

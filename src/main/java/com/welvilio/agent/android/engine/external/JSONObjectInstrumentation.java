/*
 * Wraps JSONObject.toString in a traced method span, with the same result.
 */
package com.welvilio.agent.android.engine.external;

import com.welvilio.agent.method.MethodEvent;
import com.welvilio.agent.method.MethodEventTracker;

import org.json.JSONObject;

/**
 * JSONObject.toString traced as a method.
 */
public final class JSONObjectInstrumentation {

    private JSONObjectInstrumentation() {
    }

    public static String toString(JSONObject object) {
        MethodEvent begin = MethodEventTracker.getInstance().beginMethod("org.json.JSONObject", "toString");
        try {
            // A null object throws NullPointerException here, yet finally still ends the span.
            return object.toString();
        } finally {
            MethodEventTracker.getInstance().endMethod(begin);
        }
    }
}

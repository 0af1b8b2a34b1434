// Stand-in for Permissions4M's request API: asks for run-time permissions and calls the activity's annotated methods.
package com.joker.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.joker.annotation.PermissionsCustomRationale;
import com.joker.annotation.PermissionsDenied;
import com.joker.annotation.PermissionsGranted;
import com.joker.annotation.PermissionsNonRationale;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Permissions4M {

    /** Requests sent to the system and not answered yet, by request code. */
    private static final Map<Integer, Pending> PENDING = new HashMap<>();

    private Permissions4M() {
    }

    public static Request get(Activity activity) {
        return new Request(activity);
    }

    /**
     * Hands the system's answer to the activity's annotated methods: all granted calls the
     * {@link PermissionsGranted} method, otherwise the {@link PermissionsDenied} one, and when the
     * system will no longer ask (refused for good) also the {@link PermissionsNonRationale} one with
     * an intent for the app's settings page.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        Pending pending = PENDING.remove(requestCode);
        if (pending == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            invoke(activity, PermissionsGranted.class, requestCode, null);
            return;
        }
        invoke(activity, PermissionsDenied.class, requestCode, null);
        boolean askAgain = false;
        for (String permission : pending.permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                askAgain = true;
            }
        }
        if (!askAgain) {
            invoke(activity, PermissionsNonRationale.class, requestCode, settingsPage(activity));
        }
    }

    /**
     * The app's own page in the system settings, where a permission refused for good can be turned on.
     * Every page type leads there: no maker's permission manager is offered here.
     */
    private static Intent settingsPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    /** Calls the activity's method carrying the given annotation for requestCode; returns false if it has none. */
    private static boolean invoke(Activity activity, Class<? extends Annotation> type, int requestCode, Intent intent) {
        Method method = find(activity, type, requestCode);
        if (method == null) {
            return false;
        }
        Object[] args;
        switch (method.getParameterTypes().length) {
            case 0:
                args = new Object[0];
                break;
            case 1:
                args = new Object[]{requestCode};
                break;
            default:
                args = new Object[]{requestCode, intent};
                break;
        }
        try {
            method.setAccessible(true);
            method.invoke(activity, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
        return true;
    }

    private static Method find(Activity activity, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation != null && contains(codesOf(annotation), requestCode)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static int[] codesOf(Annotation annotation) {
        if (annotation instanceof PermissionsGranted) return ((PermissionsGranted) annotation).value();
        if (annotation instanceof PermissionsDenied) return ((PermissionsDenied) annotation).value();
        if (annotation instanceof PermissionsCustomRationale) return ((PermissionsCustomRationale) annotation).value();
        return ((PermissionsNonRationale) annotation).value();
    }

    private static boolean contains(int[] codes, int code) {
        for (int c : codes) {
            if (c == code) return true;
        }
        return false;
    }

    private static final class Pending {
        final String[] permissions;

        Pending(String[] permissions) {
            this.permissions = permissions;
        }
    }

    /** One request: permissions paired with request codes (the last code serves the permissions left over). */
    public static final class Request {
        private final Activity activity;
        private String[] permissions = new String[0];
        private int[] codes = new int[0];
        private boolean onRationale;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request requestCodes(int... codes) {
            this.codes = codes;
            return this;
        }

        /** Which settings page a refusal for good points to; see {@link #settingsPage}: there is one. */
        public Request requestPageType(int pageType) {
            return this;
        }

        /** Asks the system even when it says a rationale should be shown first. */
        public Request requestOnRationale() {
            this.onRationale = true;
            return this;
        }

        public void request() {
            if (codes.length == 0) {
                throw new IllegalStateException("requestCodes was not given");
            }
            // Permissions that share a request code are asked for, and answered, together.
            Map<Integer, List<String>> byCode = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                int code = codes[Math.min(i, codes.length - 1)];
                List<String> group = byCode.get(code);
                if (group == null) {
                    group = new ArrayList<>();
                    byCode.put(code, group);
                }
                group.add(permissions[i]);
            }
            for (Map.Entry<Integer, List<String>> entry : byCode.entrySet()) {
                int code = entry.getKey();
                List<String> missing = new ArrayList<>();
                boolean rationale = false;
                for (String permission : entry.getValue()) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                        rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                    }
                }
                if (missing.isEmpty()) {
                    invoke(activity, PermissionsGranted.class, code, null);
                    continue;
                }
                if (!onRationale && rationale && invoke(activity, PermissionsCustomRationale.class, code, null)) {
                    continue;
                }
                String[] asked = missing.toArray(new String[0]);
                PENDING.put(code, new Pending(asked));
                ActivityCompat.requestPermissions(activity, asked, code);
            }
        }
    }
}

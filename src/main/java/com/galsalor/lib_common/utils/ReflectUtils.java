package com.galsalor.lib_common.utils;

import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls methods by name on objects whose class the caller does not know (beans of another
 * module). Static form: beanToMap + invoke; instance form: init(target) + invokeGet/invokeSet.
 */
public class ReflectUtils {

    private static final String TAG = "ReflectUtils";
    private static final ReflectUtils INSTANCE = new ReflectUtils();

    private Object target;
    private Map<String, Object> methods;

    public static ReflectUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The public methods of {@code bean} by name (overloads: the one with the fewest parameters
     * first seen); null for a null bean.
     */
    public static Map<String, Object> beanToMap(Object bean) {
        if (bean == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            Method known = (Method) map.get(method.getName());
            if (known == null || method.getParameterTypes().length < known.getParameterTypes().length) {
                map.put(method.getName(), method);
            }
        }
        return map;
    }

    /**
     * Calls {@code method} of {@code target} with {@code args} and returns its result; null when
     * the method is missing or fails (logged).
     */
    public static Object invoke(String method, Map<String, Object> map, Object target, Object... args) {
        if (target == null || method == null) {
            return null;
        }
        Method found = find(method, map, target, args);
        if (found == null) {
            Log.w(TAG, "no method " + method + " with " + args.length + " argument(s) in " + target.getClass().getName());
            return null;
        }
        try {
            return found.invoke(target, args);
        } catch (Exception e) {
            Log.w(TAG, method + " failed on " + target.getClass().getName(), e);
            return null;
        }
    }

    private static Method find(String name, Map<String, Object> map, Object target, Object[] args) {
        Object known = map == null ? null : map.get(name);
        if (known instanceof Method && fits((Method) known, args)) {
            return (Method) known;
        }
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && fits(method, args)) {
                return method;
            }
        }
        return null;
    }

    private static boolean fits(Method method, Object[] args) {
        Class<?>[] types = method.getParameterTypes();
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
            if (args[i] == null && types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    /**
     * Makes {@code target} the object of the following invokeGet / invokeSet calls.
     */
    public void init(Object target) {
        this.target = target;
        this.methods = beanToMap(target);
    }

    /**
     * Result of the no-argument method {@code method} of the current target.
     */
    public Object invokeGet(String method) {
        return invoke(method, methods, target);
    }

    /**
     * Calls the one-argument method {@code method} of the current target with {@code value}.
     */
    public void invokeSet(String method, Object value) {
        invoke(method, methods, target, value);
    }
}

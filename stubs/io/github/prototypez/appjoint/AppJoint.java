// Stand-in for AppJoint's service look-up: AppJoint.service(Class) answers the implementation the app registers.
package io.github.prototypez.appjoint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library's build plugin collects the implementations of module interfaces; here the app hands
 * them over itself with {@link #register(Class, Object)}, once, at start-up.
 */
public final class AppJoint {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private AppJoint() {
    }

    /**
     * Makes {@code implementation} the answer to {@link #service(Class)} for {@code type}.
     */
    public static <T> void register(Class<T> type, T implementation) {
        if (implementation == null) {
            SERVICES.remove(type);
        } else {
            SERVICES.put(type, implementation);
        }
    }

    /**
     * The implementation registered for {@code type}, or null when the app registered none.
     */
    public static <T> T service(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}

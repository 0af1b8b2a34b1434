package com.galsalor.lib_common.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service locator between the modules: a module puts the implementation of its interface
 * (provider.api.I*Service, AppValueService) and any other module gets it by that interface.
 */
public class JGServiceFactory {

    private static final JGServiceFactory INSTANCE = new JGServiceFactory();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private JGServiceFactory() {
    }

    public static JGServiceFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Registers {@code service} under {@code clazz}; a later call for the same interface replaces
     * the earlier one, a null service removes it.
     */
    public <T> void putService(Class<T> clazz, T service) {
        if (service == null) {
            services.remove(clazz);
        } else {
            services.put(clazz, service);
        }
    }

    /**
     * The implementation registered for {@code clazz}, or null when no module registered one.
     */
    public <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}

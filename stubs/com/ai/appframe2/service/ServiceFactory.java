// Stand-in for AppFrame's service factory: one instance per interface, of the impl class that the package layout names.
package com.ai.appframe2.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceFactory {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<Class<?>, Object>();

    public static Object getService(Class<?> type) {
        return SERVICES.computeIfAbsent(type, key -> {
            String name = key.getName().replace(".interfaces.I", ".impl.") + "Impl";
            try {
                return Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no implementation " + name + " for " + key.getName(), e);
            }
        });
    }
}

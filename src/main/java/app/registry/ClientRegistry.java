/*
 * Name-to-server registry held in one static ConcurrentHashMap. Every subclass shares it, so a
 * registration made through any of them is visible to all.
 */
package app.registry;

import app.server.base.BaseServer;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class ClientRegistry {
    private static ConcurrentMap<String, BaseServer> REGISTRY = new ConcurrentHashMap<>();

    /**
     * Registering a name that already exists replaces its server.
     */
    public static void register(String name, BaseServer client) {
        REGISTRY.put(name, client);
    }

    public static BaseServer lookup(String name) {
        return REGISTRY.get(name);
    }

    public static void unregister(String name) {
        REGISTRY.remove(name);
    }

    public static ConcurrentMap<String, BaseServer> getRegistry() {
        return REGISTRY;
    }

    /**
     * A live view of the keys, which changes as names are registered or removed.
     */
    public static Set<String> getNames() {
        return REGISTRY.keySet();
    }
}

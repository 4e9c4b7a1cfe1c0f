package app.lookup;

/**
 * Hands out the instance registered for a type; Lookup.kt resolves through it.
 */
public interface ServiceLocator {
    <T> T get(Class<T> type);
}

/*
 * Stand-in for ObjectBox's BoxStoreBuilder (in memory, because ObjectBox's native core is served
 * only for x86-64 Linux): takes the model bytes and the EntityInfo of every entity from the
 * generated MyObjectBox.builder(); build() opens a new, empty in-memory BoxStore.
 */
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.annotation.apihint.Internal;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    Object context;

    @Internal
    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    @Internal
    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    /** The app's Context; nothing is written to disk, so it is only kept. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        this.context = context;
        return this;
    }

    public BoxStore build() {
        // Each call gives a separate empty store, while ObjectBox opens stored data on disk.
        return new BoxStore(this);
    }
}

/*
 * Stand-in for ObjectBox's internal.IdGetter (in memory, because ObjectBox's native core is served
 * only for x86-64 Linux): reads the id of an entity; generated per entity in its "X_" class.
 */
package io.objectbox.internal;

import io.objectbox.annotation.apihint.Internal;

@Internal
public interface IdGetter<T> {
    long getId(T object);
}

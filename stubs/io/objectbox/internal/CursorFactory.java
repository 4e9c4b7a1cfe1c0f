/*
 * Stand-in for ObjectBox's internal.CursorFactory (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): creates the generated cursor of an entity for a transaction.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;

@Internal
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities);
}

/*
 * Stand-in for ObjectBox's Transaction (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux): handed to the generated cursors; the store's lock is the real isolation.
 */
package io.objectbox;

/**
 * Has no commit, abort or close, unlike ObjectBox's Transaction.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}

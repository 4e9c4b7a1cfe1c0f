/*
 * Stand-in for ObjectBox's NonUniqueResultException (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): thrown by Query.findUnique when more than one object matches.
 */
package io.objectbox.exception;

/**
 * ObjectBox's version extends DbException.
 */
public class NonUniqueResultException extends RuntimeException {
    public NonUniqueResultException(String message) {
        super(message);
    }
}

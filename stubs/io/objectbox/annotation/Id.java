/*
 * Stand-in for ObjectBox's annotation Id (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux): marks the long field that holds the object id; 0 means not stored yet.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks ObjectBox's assignable attribute.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}

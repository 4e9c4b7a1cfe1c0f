/*
 * Stand-in for ObjectBox's annotation Index (in memory, because ObjectBox's native core is served
 * only for x86-64 Linux): marks an indexed property; the in-memory store scans instead.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks ObjectBox's type attribute.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Index {
}

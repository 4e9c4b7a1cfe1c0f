/*
 * Stand-in for ObjectBox's annotation Uid (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux): pins the model uid of an entity or property.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Uid {
    long value() default 0;
}

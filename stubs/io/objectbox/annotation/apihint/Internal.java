/*
 * Stand-in for ObjectBox's annotation apihint.Internal (in memory, because ObjectBox's native core
 * is served only for x86-64 Linux): marks API meant for generated code and the library itself.
 */
package io.objectbox.annotation.apihint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Internal {
}

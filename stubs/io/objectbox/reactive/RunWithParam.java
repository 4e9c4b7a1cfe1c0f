/*
 * Stand-in for ObjectBox's reactive.RunWithParam (in memory, because ObjectBox's native core is
 * served only for x86-64 Linux): work a Scheduler runs with one argument.
 */
package io.objectbox.reactive;

public interface RunWithParam<T> {
    void run(T param);
}

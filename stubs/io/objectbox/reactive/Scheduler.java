/*
 * Stand-in for ObjectBox's reactive.Scheduler (in memory, because ObjectBox's native core is served
 * only for x86-64 Linux): where an observer gets its data (see AndroidScheduler).
 */
package io.objectbox.reactive;

public interface Scheduler {
    <T> void run(RunWithParam<T> runnable, T param);
}

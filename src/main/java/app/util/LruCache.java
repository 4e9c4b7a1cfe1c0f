/*
 * LinkedHashMap in access order that keeps at most maxSize entries and drops the least recently
 * used one. An evicted value that is a BleConnection is disconnected first.
 */
package app.util;

import app.device.res.connection.BleConnection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    /**
     * 如果维护访问顺序，那么它提供了构造一个 LruCache。
     * <p>
     * 使用默认负载系数（0.75f）初始化LinkedHashMap 实例，并且accessOrder为 true
     *
     * @param maxSize 缓存的最大个数
     */
    public LruCache(int maxSize) {
        // Capacity is sized so maxSize entries fit without resizing: maxSize 6 gives ceil(8.0) + 1
        // = 9; true selects access order, so get() moves an entry to the end.
        super((int) Math.ceil(maxSize / 0.75) + 1, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion; one entry over the limit makes the eldest
        // one be disconnected before it is removed.
        if (size() > maxSize && eldest.getValue() instanceof BleConnection) {
            ((BleConnection) eldest.getValue()).disconnect();
        }
        // Returning true removes exactly one eldest entry per insertion.
        return size() > maxSize;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each entry prints as "key:value " with a trailing space, in current access order.
            stringBuilder.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }

        return stringBuilder.toString();
    }
}

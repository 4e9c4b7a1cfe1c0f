/*
 * Stand-in for ObjectBox's Cursor (in memory, because ObjectBox's native core is served only for
 * x86-64 Linux). A generated cursor's put() hands the property values to the collect methods; here
 * they record each value under its property id (id 0 skips a slot, as natively), and the call
 * flagged PUT_FLAG_COMPLETE takes the id (a new one from the box when the key is 0) and returns it.
 * Box.put then keeps the entity with the recorded values, which queries read.
 */
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    private Map<Integer, Object> values = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /**
     * The cursor argument is ignored here and in the other collect methods, while natively it
     * names the cursor that receives the values.
     */
    protected long collect400000(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idStr4, String valueStr4) {
        begin(flags);
        record(idStr1, valueStr1);
        record(idStr2, valueStr2);
        record(idStr3, valueStr3);
        record(idStr4, valueStr4);
        return complete(keyIfComplete, flags);
    }

    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        begin(flags);
        record(idStr1, valueStr1);
        record(idStr2, valueStr2);
        record(idStr3, valueStr3);
        record(idBA1, valueBA1);
        record(idLong1, valueLong1);
        record(idLong2, valueLong2);
        record(idLong3, valueLong3);
        record(idInt1, (long) valueInt1);
        record(idInt2, (long) valueInt2);
        record(idInt3, (long) valueInt3);
        record(idFloat1, (double) valueFloat1);
        record(idDouble1, valueDouble1);
        return complete(keyIfComplete, flags);
    }

    protected long collect004000(long cursor, long keyIfComplete, int flags,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3, int idLong4, long valueLong4) {
        begin(flags);
        record(idLong1, valueLong1);
        record(idLong2, valueLong2);
        record(idLong3, valueLong3);
        record(idLong4, valueLong4);
        return complete(keyIfComplete, flags);
    }

    private void begin(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) {
            values = new HashMap<>();
        }
    }

    // Numbers are kept as Long (long, int and boolean slots) or Double (float and double slots).
    private void record(int propertyId, Object value) {
        if (propertyId != 0) {
            values.put(propertyId, value);
        }
    }

    private long complete(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        long id = boxStoreForEntities.boxFor(entityInfo.getEntityClass()).assignId(keyIfComplete);
        values.put(entityInfo.getIdProperty().id, id);
        return id;
    }

    /** The values of the last completed put, by property id. */
    Map<Integer, Object> takeValues() {
        Map<Integer, Object> taken = values;
        values = new HashMap<>();
        return taken;
    }
}

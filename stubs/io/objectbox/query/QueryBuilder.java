/*
 * Stand-in for ObjectBox's QueryBuilder (in memory, because ObjectBox's native core is served only
 * for x86-64 Linux), with the 2.x conditions the app uses. Conditions are joined by AND; or()
 * joins the previous condition and the next one, so a.or().b.c means (a OR b) AND c. As in 2.x,
 * string conditions ignore case. Orders apply in the order given, ties keep id order; nulls
 * come first unless NULLS_LAST, strings sort ignoring case unless CASE_SENSITIVE.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;

/**
 * Collects conditions and orders as Java objects that Query evaluates against the values each
 * cursor recorded, where ObjectBox hands them to its native core. Unlike ObjectBox, build() leaves
 * this builder open, so it can take more conditions and be built again. Of the order flags, only
 * DESCENDING, CASE_SENSITIVE and NULLS_LAST are known here; bits such as ObjectBox's UNSIGNED (4)
 * or NULLS_ZERO (16) change nothing in this stub.
 */
public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    public static final int NULLS_LAST = 8;

    private final Box<T> box;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private boolean combineNextWithOr;

    @Internal
    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return add(new Condition(Op.EQUAL, numeric(property), value, 0, null));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return add(new Condition(Op.EQUAL, numeric(property), value ? 1 : 0, 0, null));
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return add(new Condition(Op.EQUAL, string(property), 0, 0, value));
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return add(new Condition(Op.NOT_EQUAL, numeric(property), value, 0, null));
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return add(new Condition(Op.BETWEEN, numeric(property), value1, value2, null));
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return add(new Condition(Op.CONTAINS, string(property), 0, 0, value));
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return add(new Condition(Op.IS_NULL, property, 0, 0, null));
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return add(new Condition(Op.NOT_NULL, property, 0, 0, null));
    }

    public QueryBuilder<T> or() {
        if (conditions.isEmpty()) {
            throw new IllegalStateException("No previous condition. Use operators like and() and "
                    + "or() only between two conditions.");
        }
        combineNextWithOr = true;
        return this;
    }

    public QueryBuilder<T> and() {
        if (conditions.isEmpty()) {
            throw new IllegalStateException("No previous condition. Use operators like and() and "
                    + "or() only between two conditions.");
        }
        combineNextWithOr = false;
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    public QueryBuilder<T> order(Property<T> property, int flags) {
        if (combineNextWithOr) {
            throw new IllegalStateException("An operator is pending. Use operators like and() and "
                    + "or() only between two conditions.");
        }
        orders.add(new Order(property, flags));
        return this;
    }

    public Query<T> build() {
        if (combineNextWithOr) {
            throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two "
                    + "conditions only.");
        }
        return new Query<>(box, new ArrayList<>(conditions), new ArrayList<>(orders));
    }

    private QueryBuilder<T> add(Condition condition) {
        if (combineNextWithOr) {
            Condition previous = conditions.remove(conditions.size() - 1);
            condition = new Condition(previous, condition);
            combineNextWithOr = false;
        }
        conditions.add(condition);
        return this;
    }

    private static Property<?> numeric(Property<?> property) {
        if (property.type == String.class) {
            throw new IllegalArgumentException(property + " is a String, not a number or boolean");
        }
        return property;
    }

    private static Property<?> string(Property<?> property) {
        if (property.type != String.class) {
            throw new IllegalArgumentException(property + " is not a String");
        }
        return property;
    }

    enum Op { EQUAL, NOT_EQUAL, BETWEEN, CONTAINS, IS_NULL, NOT_NULL, OR }

    /** One condition on the values a cursor recorded (by property id), or two joined by OR. */
    static final class Condition {
        final Op op;
        final Property<?> property;
        long value1;
        final long value2;
        final String string;
        final Condition left;
        final Condition right;

        Condition(Op op, Property<?> property, long value1, long value2, String string) {
            this.op = op;
            this.property = property;
            this.value1 = value1;
            this.value2 = value2;
            this.string = string;
            this.left = null;
            this.right = null;
        }

        Condition(Condition left, Condition right) {
            this.op = Op.OR;
            this.property = null;
            this.value2 = 0;
            this.string = null;
            this.left = left;
            this.right = right;
        }

        boolean matches(Map<Integer, Object> values) {
            if (op == Op.OR) {
                return left.matches(values) || right.matches(values);
            }
            Object value = values.get(property.id);
            switch (op) {
                case IS_NULL:
                    return value == null;
                case NOT_NULL:
                    return value != null;
                case CONTAINS:
                    return value instanceof String && ((String) value).toLowerCase(Locale.ROOT)
                            .contains(string.toLowerCase(Locale.ROOT));
                case EQUAL:
                    if (string != null) {
                        return value instanceof String && ((String) value).equalsIgnoreCase(string);
                    }
                    return value instanceof Number && ((Number) value).longValue() == value1;
                case NOT_EQUAL:
                    return value instanceof Number && ((Number) value).longValue() != value1;
                case BETWEEN:
                    return value instanceof Number && ((Number) value).longValue() >= value1
                            && ((Number) value).longValue() <= value2;
                default:
                    return false;
            }
        }

        /** Sets the value of each single-number condition on the property; false if none. */
        boolean setParameter(Property<?> target, long value) {
            if (op == Op.OR) {
                boolean inLeft = left.setParameter(target, value);
                return right.setParameter(target, value) || inLeft;
            }
            if ((op == Op.EQUAL && string == null || op == Op.NOT_EQUAL)
                    && property.entity == target.entity && property.id == target.id) {
                value1 = value;
                return true;
            }
            return false;
        }
    }

    static final class Order {
        final Property<?> property;
        final int flags;

        Order(Property<?> property, int flags) {
            this.property = property;
            this.flags = flags;
        }

        int compare(Map<Integer, Object> a, Map<Integer, Object> b) {
            Object x = a.get(property.id);
            Object y = b.get(property.id);
            if (x == null || y == null) {
                if (x == y) {
                    return 0;
                }
                int nullFirst = x == null ? -1 : 1;
                return (flags & NULLS_LAST) != 0 ? -nullFirst : nullFirst;
            }
            int result;
            if (x instanceof String) {
                result = (flags & CASE_SENSITIVE) != 0 ? ((String) x).compareTo((String) y)
                        : ((String) x).compareToIgnoreCase((String) y);
            } else if (x instanceof Long && y instanceof Long) {
                result = Long.compare((Long) x, (Long) y);
            } else {
                result = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return (flags & DESCENDING) != 0 ? -result : result;
        }
    }
}

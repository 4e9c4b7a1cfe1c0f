/*
 * Describes the Balance schema to ObjectBox: the entity name and id, a Property each for id, uid
 * and balance, the id property, an id getter and the factory for BalanceCursor. BalanceCursor
 * takes its uid and balance property ids from the static fields here, and the EntityInfo getters
 * return those same static objects, so both routes agree.
 */
package com.jalsanor.db.entity;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

/**
 * Properties for entity "Balance". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Balance_ implements EntityInfo<Balance> {
		public static final String __DB_NAME = "Balance";

		public static final int __ENTITY_ID = 3;

		public static final String __ENTITY_NAME = "Balance";

		public static final Class<Balance> __ENTITY_CLASS = Balance.class;

		public static final CursorFactory<Balance> __CURSOR_FACTORY = new BalanceCursor.Factory();

		/** Reads the ID of an entity. */
		@Internal
		static final BalanceIdGetter __ID_GETTER = new BalanceIdGetter();

		/**
		 * Declared before the Property fields because static initialisation follows declaration
		 * order and each Property is given __INSTANCE as its owner.
		 */
		public final static Balance_ __INSTANCE = new Balance_();

		/**
		 * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the type
		 * and the name. The trailing true and "id" flag the id property.
		 */
		public final static Property<Balance> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

		public final static Property<Balance> uid = new Property<>(__INSTANCE, 1, 2, int.class, "uid");

		/**
		 * Typed double to match the field; BalanceCursor passes this property's id alongside the
		 * double value.
		 */
		public final static Property<Balance> balance = new Property<>(__INSTANCE, 2, 3, double.class, "balance");

		@SuppressWarnings("unchecked")
		public final static Property<Balance>[] __ALL_PROPERTIES = new Property[]{
						id,
						uid,
						balance
		};

		public final static Property<Balance> __ID_PROPERTY = id;

		@Override
		public Property<Balance>[] getAllProperties() {
				return __ALL_PROPERTIES;
		}

		@Override
		public Property<Balance> getIdProperty() {
				return __ID_PROPERTY;
		}

		@Override
		public io.objectbox.internal.IdGetter<Balance> getIdGetter() {
				return __ID_GETTER;
		}

		@Override
		public CursorFactory<Balance> getCursorFactory() {
				return __CURSOR_FACTORY;
		}

		@Internal
		static final class BalanceIdGetter implements io.objectbox.internal.IdGetter<Balance> {
				@Override
				public long getId(Balance object) {
						return object.getId();
				}
		}

		@Override
		public String getDbName() {
				return __DB_NAME;
		}

		@Override
		public Class<Balance> getEntityClass() {
				return __ENTITY_CLASS;
		}

		@Override
		public String getEntityName() {
				return __ENTITY_NAME;
		}

		@Override
		public int getEntityId() {
				return __ENTITY_ID;
		}
}

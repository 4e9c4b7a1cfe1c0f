package com.jalsanor.db.entity;

import io.objectbox.annotation.a.c_2;
import io.objectbox.g_2;
import io.objectbox.internal.b_2;
import io.objectbox.m;

/**
 * Properties for entity "Balance". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Balance_ implements g_2<Balance> {
		public static final String __DB_NAME = "Balance";

		/**
		 * Entity id 3 must stay unique within the store model and match what the database already
		 * holds.
		 */
		public static final int __ENTITY_ID = 3;

		public static final String __ENTITY_NAME = "Balance";

		public static final Class<Balance> __ENTITY_CLASS = Balance.class;

		public static final b_2<Balance> __CURSOR_FACTORY = new BalanceCursor.Factory();

		/** Reads the ID of an entity. */
		@c_2
		static final BalanceIdGetter __ID_GETTER = new BalanceIdGetter();

		public final static Balance_ __INSTANCE = new Balance_();

		/**
		 * Index 0, uid 1, flagged as the id property by the trailing true.
		 */
		public final static m<Balance> id = new m<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

		public final static m<Balance> uid = new m<>(__INSTANCE, 1, 2, int.class, "uid");

		/**
		 * Stored under "balance"; the field's "total" annotation is handled elsewhere and does not
		 * change this name.
		 */
		public final static m<Balance> balance = new m<>(__INSTANCE, 2, 3, double.class, "balance");

		@SuppressWarnings("unchecked")
		public final static m<Balance>[] __ALL_PROPERTIES = new m[]{
						id,
						uid,
						balance
		};

		public final static m<Balance> __ID_PROPERTY = id;

		@Override
		public m<Balance>[] getAllProperties() {
				return __ALL_PROPERTIES;
		}

		@Override
		public m<Balance> getIdProperty() {
				return __ID_PROPERTY;
		}

		@Override
		public io.objectbox.internal.c_2<Balance> getIdGetter() {
				return __ID_GETTER;
		}

		@Override
		public b_2<Balance> getCursorFactory() {
				return __CURSOR_FACTORY;
		}

		@c_2
		static final class BalanceIdGetter implements io.objectbox.internal.c_2<Balance> {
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

package com.jalsanor.db.entity;

import io.objectbox.annotation.a.c_2;
import io.objectbox.g_2;
import io.objectbox.internal.b_2;
import io.objectbox.m;

/**
 * Properties for entity "CheckItemInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckItemInfo_ implements g_2<CheckItemInfo> {
		public static final String __DB_NAME = "CheckItemInfo";

		/**
		 * Entity id 4 must stay unique and match the existing store model.
		 */
		public static final int __ENTITY_ID = 4;

		public static final String __ENTITY_NAME = "CheckItemInfo";

		public static final Class<CheckItemInfo> __ENTITY_CLASS = CheckItemInfo.class;

		public static final b_2<CheckItemInfo> __CURSOR_FACTORY = new CheckItemInfoCursor.Factory();

		/** Reads the ID of an entity. */
		@c_2
		static final CheckItemInfoIdGetter __ID_GETTER = new CheckItemInfoIdGetter();

		public final static CheckItemInfo_ __INSTANCE = new CheckItemInfo_();

		/**
		 * Index 0, uid 1, marked as id by the trailing true.
		 */
		public final static m<CheckItemInfo> id = new m<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

		public final static m<CheckItemInfo> checkType = new m<>(__INSTANCE, 1, 2, int.class, "checkType");

		/**
		 * Stored as boolean with the field's spelling; queries must use this name.
		 */
		public final static m<CheckItemInfo> visiable = new m<>(__INSTANCE, 2, 3, boolean.class, "visiable");

		/**
		 * Declared long so times outside the int range are kept; the cursor writes it through a
		 * long slot.
		 */
		public final static m<CheckItemInfo> checkTime = new m<>(__INSTANCE, 3, 4, long.class, "checkTime");

		public final static m<CheckItemInfo> order = new m<>(__INSTANCE, 4, 5, int.class, "order");

		@SuppressWarnings("unchecked")
		public final static m<CheckItemInfo>[] __ALL_PROPERTIES = new m[]{
						id,
						checkType,
						visiable,
						checkTime,
						order
		};

		public final static m<CheckItemInfo> __ID_PROPERTY = id;

		@Override
		public m<CheckItemInfo>[] getAllProperties() {
				return __ALL_PROPERTIES;
		}

		@Override
		public m<CheckItemInfo> getIdProperty() {
				return __ID_PROPERTY;
		}

		@Override
		public io.objectbox.internal.c_2<CheckItemInfo> getIdGetter() {
				return __ID_GETTER;
		}

		@Override
		public b_2<CheckItemInfo> getCursorFactory() {
				return __CURSOR_FACTORY;
		}

		@c_2
		static final class CheckItemInfoIdGetter implements io.objectbox.internal.c_2<CheckItemInfo> {
				@Override
				public long getId(CheckItemInfo object) {
						return object.getId();
				}
		}

		@Override
		public String getDbName() {
				return __DB_NAME;
		}

		@Override
		public Class<CheckItemInfo> getEntityClass() {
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

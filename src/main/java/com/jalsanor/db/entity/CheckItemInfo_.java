/*
 * Describes the CheckItemInfo schema to ObjectBox: the entity name and id, one Property per field,
 * the id property, an id getter and the factory that builds CheckItemInfoCursor.
 * CheckItemInfoCursor reads its four property ids from the static Property fields here. Each
 * EntityInfo getter returns one of these same static objects, so the cursor and the library work
 * from one definition.
 */
package com.jalsanor.db.entity;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

/**
 * Properties for entity "CheckItemInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckItemInfo_ implements EntityInfo<CheckItemInfo> {
		public static final String __DB_NAME = "CheckItemInfo";

		public static final int __ENTITY_ID = 4;

		public static final String __ENTITY_NAME = "CheckItemInfo";

		public static final Class<CheckItemInfo> __ENTITY_CLASS = CheckItemInfo.class;

		public static final CursorFactory<CheckItemInfo> __CURSOR_FACTORY = new CheckItemInfoCursor.Factory();

		/** Reads the ID of an entity. */
		@Internal
		static final CheckItemInfoIdGetter __ID_GETTER = new CheckItemInfoIdGetter();

		/**
		 * __INSTANCE must come before the Property fields, because statics initialise in
		 * declaration order and each Property takes it as its owner.
		 */
		public final static CheckItemInfo_ __INSTANCE = new CheckItemInfo_();

		public final static Property<CheckItemInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

		public final static Property<CheckItemInfo> checkType = new Property<>(__INSTANCE, 1, 2, int.class, "checkType");

		/**
		 * Declared boolean, though CheckItemInfoCursor writes it as 1L or 0L through a long value
		 * slot.
		 */
		public final static Property<CheckItemInfo> visiable = new Property<>(__INSTANCE, 2, 3, boolean.class, "visiable");

		public final static Property<CheckItemInfo> checkTime = new Property<>(__INSTANCE, 3, 4, long.class, "checkTime");

		public final static Property<CheckItemInfo> order = new Property<>(__INSTANCE, 4, 5, int.class, "order");

		/**
		 * The order must match each Property's position argument, 0 for id through 4 for order.
		 */
		@SuppressWarnings("unchecked")
		public final static Property<CheckItemInfo>[] __ALL_PROPERTIES = new Property[]{
						id,
						checkType,
						visiable,
						checkTime,
						order
		};

		public final static Property<CheckItemInfo> __ID_PROPERTY = id;

		@Override
		public Property<CheckItemInfo>[] getAllProperties() {
				return __ALL_PROPERTIES;
		}

		@Override
		public Property<CheckItemInfo> getIdProperty() {
				return __ID_PROPERTY;
		}

		@Override
		public io.objectbox.internal.IdGetter<CheckItemInfo> getIdGetter() {
				return __ID_GETTER;
		}

		@Override
		public CursorFactory<CheckItemInfo> getCursorFactory() {
				return __CURSOR_FACTORY;
		}

		@Internal
		static final class CheckItemInfoIdGetter implements io.objectbox.internal.IdGetter<CheckItemInfo> {
				/**
				 * Returns the entity's own id field, which stays 0 until a put has stored an id
				 * back.
				 */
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

/*
 * Describes the AlreadyBoundDeviceEntity schema to ObjectBox: its name, its numeric entity id, one
 * Property per stored field, which property is the id, how to read an entity's id and which
 * factory makes its cursors. Each interface getter just returns a static field. Callers going
 * through EntityInfo therefore see the same objects as code that uses the static Property fields
 * directly, as AlreadyBoundDeviceEntityCursor does for its property ids. The Property fields also
 * serve as handles when building queries.
 */
package com.jalsanor.db.entity;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.Property;

/**
 * Properties for entity "AlreadyBoundDeviceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AlreadyBoundDeviceEntity_ implements EntityInfo<AlreadyBoundDeviceEntity> {
		public static final String __DB_NAME = "AlreadyBoundDeviceEntity";

		public static final int __ENTITY_ID = 2;

		public static final String __ENTITY_NAME = "AlreadyBoundDeviceEntity";

		public static final Class<AlreadyBoundDeviceEntity> __ENTITY_CLASS = AlreadyBoundDeviceEntity.class;

		public static final CursorFactory<AlreadyBoundDeviceEntity> __CURSOR_FACTORY = new AlreadyBoundDeviceEntityCursor.Factory();

		/** Reads the ID of an entity. */
		@Internal
		static final AlreadyBoundDeviceEntityIdGetter __ID_GETTER = new AlreadyBoundDeviceEntityIdGetter();

		/**
		 * __INSTANCE must be initialised before the Property fields below, because static fields
		 * run in declaration order and each Property takes it as its owner. If it were declared
		 * lower, they would receive null.
		 */
		public final static AlreadyBoundDeviceEntity_ __INSTANCE = new AlreadyBoundDeviceEntity_();

		/**
		 * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the Java
		 * type and the name. The extra true and "id" mark this one as the id property, with its
		 * own DB name.
		 */
		public final static Property<AlreadyBoundDeviceEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

		public final static Property<AlreadyBoundDeviceEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

		public final static Property<AlreadyBoundDeviceEntity> address = new Property<>(__INSTANCE, 2, 3, String.class, "address");

		public final static Property<AlreadyBoundDeviceEntity> sampling = new Property<>(__INSTANCE, 3, 4, int.class, "sampling");

		public final static Property<AlreadyBoundDeviceEntity> adUnit = new Property<>(__INSTANCE, 4, 5, int.class, "adUnit");

		public final static Property<AlreadyBoundDeviceEntity> passageNumbers = new Property<>(__INSTANCE, 5, 6, int.class, "passageNumbers");

		public final static Property<AlreadyBoundDeviceEntity> alias = new Property<>(__INSTANCE, 6, 7, String.class, "alias");

		/**
		 * Position 7 but property id 9: the property ids here do not follow the positions. The
		 * cursor sends this id, not the position.
		 */
		public final static Property<AlreadyBoundDeviceEntity> isEcgDevice = new Property<>(__INSTANCE, 7, 9, boolean.class, "isEcgDevice");

		/**
		 * The order here matches each Property's position argument, 0 through 7, so keep both in
		 * step when adding a field.
		 */
		@SuppressWarnings("unchecked")
		public final static Property<AlreadyBoundDeviceEntity>[] __ALL_PROPERTIES = new Property[]{
						id,
						name,
						address,
						sampling,
						adUnit,
						passageNumbers,
						alias,
						isEcgDevice
		};

		public final static Property<AlreadyBoundDeviceEntity> __ID_PROPERTY = id;

		@Override
		public Property<AlreadyBoundDeviceEntity>[] getAllProperties() {
				return __ALL_PROPERTIES;
		}

		@Override
		public Property<AlreadyBoundDeviceEntity> getIdProperty() {
				return __ID_PROPERTY;
		}

		@Override
		public io.objectbox.internal.IdGetter<AlreadyBoundDeviceEntity> getIdGetter() {
				return __ID_GETTER;
		}

		@Override
		public CursorFactory<AlreadyBoundDeviceEntity> getCursorFactory() {
				return __CURSOR_FACTORY;
		}

		@Internal
		static final class AlreadyBoundDeviceEntityIdGetter implements io.objectbox.internal.IdGetter<AlreadyBoundDeviceEntity> {
				@Override
				public long getId(AlreadyBoundDeviceEntity object) {
						return object.getId();
				}
		}

		@Override
		public String getDbName() {
				return __DB_NAME;
		}

		@Override
		public Class<AlreadyBoundDeviceEntity> getEntityClass() {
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

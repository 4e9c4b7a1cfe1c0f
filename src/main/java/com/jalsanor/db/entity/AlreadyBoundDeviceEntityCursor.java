/*
 * Writes AlreadyBoundDeviceEntity objects into an ObjectBox store through a cursor bound to one
 * transaction. The static property ids come from AlreadyBoundDeviceEntity_, so the two classes
 * must agree on the property set. put pairs each property id with the value from the matching
 * getter and passes all of them to a single native collect call. It then writes the returned id
 * back into the entity. The nested Factory is how AlreadyBoundDeviceEntity_ hands out new cursors
 * of this type.
 */
package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for AlreadyBoundDeviceEntity, created by
 * {@link AlreadyBoundDeviceEntityCursor.Factory}.
 */
@SuppressWarnings("unused")
public final class AlreadyBoundDeviceEntityCursor extends Cursor<AlreadyBoundDeviceEntity> {

		/* ID_GETTER reads the ID of an entity */
		private final static AlreadyBoundDeviceEntity_.AlreadyBoundDeviceEntityIdGetter ID_GETTER = AlreadyBoundDeviceEntity_.__ID_GETTER;

		/* property ids used when putting an entity */
		private final static int __ID_name = AlreadyBoundDeviceEntity_.name.id;
		private final static int __ID_address = AlreadyBoundDeviceEntity_.address.id;
		private final static int __ID_sampling = AlreadyBoundDeviceEntity_.sampling.id;
		private final static int __ID_adUnit = AlreadyBoundDeviceEntity_.adUnit.id;
		private final static int __ID_passageNumbers = AlreadyBoundDeviceEntity_.passageNumbers.id;
		private final static int __ID_alias = AlreadyBoundDeviceEntity_.alias.id;
		private final static int __ID_isEcgDevice = AlreadyBoundDeviceEntity_.isEcgDevice.id;

		public AlreadyBoundDeviceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
				super(tx, cursor, AlreadyBoundDeviceEntity_.__INSTANCE, boxStore);
		}

		@Override
		public final long getId(AlreadyBoundDeviceEntity entity) {
				return ID_GETTER.getId(entity);
		}

		/**
		 * @return The ID of the entity (new or existing).
		 * @internal
		 */
		@Override
		public final long put(AlreadyBoundDeviceEntity entity) {
				String name = entity.getName();
				// A null string is sent with property id 0, the same marker every unused slot in
				// the call below gets, so nothing is written for it. For example, name "A",
				// address null and alias "B" give ids 2, 0 and 7 from AlreadyBoundDeviceEntity_.
				int __id1 = name != null ? __ID_name : 0;
				String address = entity.getAddress();
				int __id2 = address != null ? __ID_address : 0;
				String alias = entity.getAlias();
				int __id6 = alias != null ? __ID_alias : 0;

				// Slots are id/value pairs grouped by kind: three strings, one unused byte-array
				// pair, then sampling, adUnit and passageNumbers, then isEcgDevice as 1 or 0.
				// Every remaining pair has id 0.
				long __assignedId = collect313311(cursor, entity.getId(), 3,
								__id1, name, __id2, address, __id6, alias, 0, null,
								__ID_sampling, entity.getSampling(), __ID_adUnit, entity.getAdUnit(), __ID_passageNumbers, entity.getPassageNumbers(),
								__ID_isEcgDevice, entity.isEcgDevice() ? 1 : 0, 0, 0, 0, 0,
								0, 0.0F, 0, 0.0);

				// Storing the returned id back on the object means a later put of the same object
				// targets that id rather than a new one.
				entity.setId(__assignedId);
				return __assignedId;
		}

		/**
		 * Creates cursors for AlreadyBoundDeviceEntity.
		 *
		 * @internal
		 */
		@Internal
		static final class Factory implements CursorFactory<AlreadyBoundDeviceEntity> {
				@Override
				public Cursor<AlreadyBoundDeviceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
						return new AlreadyBoundDeviceEntityCursor(tx, cursor, boxStore);
				}
		}

}

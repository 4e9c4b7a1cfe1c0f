package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for Balance, created by
 * {@link BalanceCursor.Factory}.
 */
@SuppressWarnings("unused")
public final class BalanceCursor extends Cursor<Balance> {

		/* ID_GETTER reads the ID of an entity */
		private final static Balance_.BalanceIdGetter ID_GETTER = Balance_.__ID_GETTER;

		/* property ids used when putting an entity */
		private final static int __ID_uid = Balance_.uid.id;
		/**
		 * Property id read from Balance_, which must match the stored model for writes to land on
		 * the right column.
		 */
		private final static int __ID_balance = Balance_.balance.id;

		public BalanceCursor(Transaction tx, long cursor, BoxStore boxStore) {
				super(tx, cursor, Balance_.__INSTANCE, boxStore);
		}

		@Override
		public final long getId(Balance entity) {
				return ID_GETTER.getId(entity);
		}

		/**
		 * @return The ID of the entity (new or existing).
		 * @internal
		 */
		@Override
		public final long put(Balance entity) {

				// No strings, so all four string slots are 0 and null; uid takes the first int
				// slot and balance the double slot, the rest are zero pairs.
				long __assignedId = collect313311(cursor, entity.getId(), 3,
								0, null, 0, null, 0, null, 0, null,
								__ID_uid, entity.getUid(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
								0, 0, __ID_balance, entity.getBalance());

				// Stores the id the database assigned, so a new object with id 0 gets its real id
				// here.
				entity.setId(__assignedId);
				return __assignedId;
		}

		/**
		 * Creates cursors for Balance.
		 *
		 * @internal
		 */
		@Internal
		static final class Factory implements CursorFactory<Balance> {
				@Override
				public Cursor<Balance> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
						return new BalanceCursor(tx, cursor, boxStore);
				}
		}

}

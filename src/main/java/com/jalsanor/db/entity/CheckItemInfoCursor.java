package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for CheckItemInfo, created by
 * {@link CheckItemInfoCursor.Factory}.
 */
@SuppressWarnings("unused")
public final class CheckItemInfoCursor extends Cursor<CheckItemInfo> {

		/* ID_GETTER reads the ID of an entity */
		private final static CheckItemInfo_.CheckItemInfoIdGetter ID_GETTER = CheckItemInfo_.__ID_GETTER;

		/* property ids used when putting an entity */
		private final static int __ID_checkType = CheckItemInfo_.checkType.id;
		private final static int __ID_visiable = CheckItemInfo_.visiable.id;
		private final static int __ID_checkTime = CheckItemInfo_.checkTime.id;
		private final static int __ID_order = CheckItemInfo_.order.id;

		/**
		 * Created only by Factory, bound to the given transaction's native cursor.
		 */
		public CheckItemInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
				super(tx, cursor, CheckItemInfo_.__INSTANCE, boxStore);
		}

		@Override
		public final long getId(CheckItemInfo entity) {
				return ID_GETTER.getId(entity);
		}

		/**
		 * @return The ID of the entity (new or existing).
		 * @internal
		 */
		@Override
		public final long put(CheckItemInfo entity) {

				// All four values go through long slots; checkTime needs 64 bits and the ints and
				// boolean widen to long.
				long __assignedId = collect004000(cursor, entity.getId(), 3,
								__ID_checkTime, entity.getCheckTime(),
								__ID_checkType, entity.getCheckType(),
								__ID_order, entity.getOrder(),
								__ID_visiable, entity.isVisiable() ? 1L : 0L);

				// Writes the assigned id back so the caller's object now refers to its stored row.
				entity.setId(__assignedId);
				return __assignedId;
		}

		/**
		 * Creates cursors for CheckItemInfo.
		 *
		 * @internal
		 */
		@Internal
		static final class Factory implements CursorFactory<CheckItemInfo> {
				@Override
				public Cursor<CheckItemInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
						return new CheckItemInfoCursor(tx, cursor, boxStore);
				}
		}

}

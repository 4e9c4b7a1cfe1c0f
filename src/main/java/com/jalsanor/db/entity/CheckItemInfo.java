/*
 * An ObjectBox entity for one check item: its type, whether it is visiable, a check time and an
 * order value, with id as the store key.
 */
package com.jalsanor.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class CheckItemInfo {

		@Id
		private long id;

		/**
		 * Indexed for lookups by checkType.
		 */
		@Index
		private int checkType;

		private boolean visiable;

		private long checkTime;

		private int order;

		/**
		 * Leaves id and checkTime at 0. The id is filled in later by CheckItemInfoCursor.put,
		 * which writes the returned id back.
		 */
		public CheckItemInfo(int checkType, boolean visiable, int order) {
				this.checkType = checkType;
				this.visiable = visiable;
				this.order = order;
		}

		public long getCheckTime() {
				return checkTime;
		}

		public int getCheckType() {
				return checkType;
		}

		public long getId() {
				return id;
		}

		public int getOrder() {
				return order;
		}

		public boolean isVisiable() {
				return visiable;
		}

		public void setCheckTime(long checkTime) {
				this.checkTime = checkTime;
		}

		public void setCheckType(int checkType) {
				this.checkType = checkType;
		}

		public void setId(long id) {
				this.id = id;
		}

		public void setOrder(int order) {
				this.order = order;
		}

		public void setVisiable(boolean visiable) {
				this.visiable = visiable;
		}

		/**
		 * Sets every field, including id, so an already stored item can be rebuilt in full.
		 */
		public CheckItemInfo(long id, int checkType, boolean visiable, long checkTime, int order) {
				this.id = id;
				this.checkType = checkType;
				this.visiable = visiable;
				this.checkTime = checkTime;
				this.order = order;
		}

		public CheckItemInfo() {
		}
}

/*
 * Maps OperationLog entities to rows of the OPERATION_LOG table for greenDAO, using a nullable
 * autoincrement Long key and five further columns. createTable and dropTable issue the DDL. The
 * two bindValues overloads write an entity into a statement, while readKey and the two readEntity
 * methods read it back from a cursor, all in the column order given by Properties. After an
 * insert, updateKeyAfterInsert stores the generated row id in the entity, and getKey and hasKey
 * expose that key to the base class. Every method except isEntityUpdateable first offers its call
 * to PatchProxy and returns the dispatched result instead when one is supplied.
 */
package com.sankuai.erp.waiter.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OperationLogDao extends AbstractDao<OperationLog, Long> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public static final String TABLENAME = "OPERATION_LOG";

	/**
	 * Properties of entity OperationLog.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * The first argument is the column ordinal, which is the cursor offset used in readEntity
		 * and, plus one, the bind index used in bindValues; only Id is the primary key, stored in
		 * column _id.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property OperatorId = new Property(1, int.class, "operatorId", false, "OPERATOR_ID");
		public final static Property OperateTime = new Property(2, long.class, "operateTime", false, "OPERATE_TIME");
		/**
		 * Data is the only column besides the key that may hold NULL, so it is declared without
		 * NOT NULL.
		 */
		public final static Property Data = new Property(3, String.class, "data", false, "DATA");
		public final static Property Category = new Property(4, int.class, "category", false, "CATEGORY");
		public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
	}


	/**
	 * Unlike the two-argument form, no DaoSession is passed to the base class.
	 */
	public OperationLogDao(DaoConfig config) {
		super(config);
		if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "cade64174eaa28337ed953e3c124a7bd", new Class[]{DaoConfig.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "cade64174eaa28337ed953e3c124a7bd", new Class[]{DaoConfig.class}, Void.TYPE);
			return;
		}
	}

	/**
	 * DaoSession uses this form, passing its cloned config and itself.
	 */
	public OperationLogDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "6b318025b4899996758aadade81eaf65", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "6b318025b4899996758aadade81eaf65", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
			return;
		}
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		// The boolean is boxed as a Byte of 1 or 0 so it fits PatchProxy's Object array.
		if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "818437554e95294ebea73ec765531f75", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "818437554e95294ebea73ec765531f75", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
		}

		// With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "OPERATION_LOG"
		// (...), so running it on an existing table does nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"OPERATION_LOG\" (" +
				"\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"\"OPERATOR_ID\" INTEGER NOT NULL ," + // 1: operatorId
				"\"OPERATE_TIME\" INTEGER NOT NULL ," + // 2: operateTime
				"\"DATA\" TEXT," + // 3: data
				"\"CATEGORY\" INTEGER NOT NULL ," + // 4: category
				"\"TYPE\" INTEGER NOT NULL );"); // 5: type
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "072b7ad435107556b4b809339786afb9", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "072b7ad435107556b4b809339786afb9", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
		}

		// With ifExists false this gives DROP TABLE "OPERATION_LOG", which fails when the table is
		// absent.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATION_LOG\"";
		db.execSQL(sql);
	}

	@Override
	public final void bindValues(DatabaseStatement stmt, OperationLog entity) {
		if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "808f8c5159ee8b43c1cf0f9c80110d3b", new Class[]{DatabaseStatement.class, OperationLog.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "808f8c5159ee8b43c1cf0f9c80110d3b", new Class[]{DatabaseStatement.class, OperationLog.class}, Void.TYPE);
			return;
		}
		// Statements are reused, so the bindings are cleared first: a null id or data below is
		// then left unbound and goes in as SQL NULL instead of the previous entity's value. A NULL
		// id in the INTEGER PRIMARY KEY column lets SQLite assign the next row id.
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			// Statement parameters count from 1, so each index is the Property ordinal plus one:
			// id is 1, operatorId 2, operateTime 3, data 4, category 5 and type 6.
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getOperatorId());
		stmt.bindLong(3, entity.getOperateTime());

		String data = entity.getData();
		if (data != null) {
			stmt.bindString(4, data);
		}
		stmt.bindLong(5, entity.getCategory());
		stmt.bindLong(6, entity.getType());
	}

	/**
	 * This overload makes the same bindings for a raw Android SQLiteStatement, so any column
	 * change must be made in both overloads.
	 */
	@Override
	public final void bindValues(SQLiteStatement stmt, OperationLog entity) {
		if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "1f5b1e752ac4c8aa98f4dafc51fc803f", new Class[]{SQLiteStatement.class, OperationLog.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "1f5b1e752ac4c8aa98f4dafc51fc803f", new Class[]{SQLiteStatement.class, OperationLog.class}, Void.TYPE);
			return;
		}
		stmt.clearBindings();

		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		stmt.bindLong(2, entity.getOperatorId());
		stmt.bindLong(3, entity.getOperateTime());

		String data = entity.getData();
		if (data != null) {
			stmt.bindString(4, data);
		}
		stmt.bindLong(5, entity.getCategory());
		stmt.bindLong(6, entity.getType());
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "971b75e8b36de063617e74cf2f969d94", new Class[]{Cursor.class, int.class}, Long.class)) {
			return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "971b75e8b36de063617e74cf2f969d94", new Class[]{Cursor.class, int.class}, Long.class);
		}
		// offset is where this entity's columns begin in the cursor row, 0 for a plain query; a
		// stored NULL key is returned as null.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	@Override
	public OperationLog readEntity(Cursor cursor, int offset) {
		if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "58458d86b6faa78e1e0a87f091908e69", new Class[]{Cursor.class, int.class}, OperationLog.class)) {
			return (OperationLog) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "58458d86b6faa78e1e0a87f091908e69", new Class[]{Cursor.class, int.class}, OperationLog.class);
		}
		// Columns are read in Properties order, so with offset 3 the id comes from cursor column 3
		// and type from column 8. Only id and data check isNull first, so a stored NULL becomes
		// null rather than 0.
		OperationLog entity = new OperationLog(
				cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
				cursor.getInt(offset + 1), // operatorId
				cursor.getLong(offset + 2), // operateTime
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
				cursor.getInt(offset + 4), // category
				cursor.getInt(offset + 5) // type
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, OperationLog entity, int offset) {
		if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "18a5c7430b0dccee779d12b433e0c197", new Class[]{Cursor.class, OperationLog.class, int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "18a5c7430b0dccee779d12b433e0c197", new Class[]{Cursor.class, OperationLog.class, int.class}, Void.TYPE);
			return;
		}
		// This fills an existing instance in place using the same column mapping as the
		// constructor form above, so both methods must change together.
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setOperatorId(cursor.getInt(offset + 1));
		entity.setOperateTime(cursor.getLong(offset + 2));
		entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setCategory(cursor.getInt(offset + 4));
		entity.setType(cursor.getInt(offset + 5));
	}

	@Override
	public final Long updateKeyAfterInsert(OperationLog entity, long rowId) {
		if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "cfaca7ff1b8a262757c2cd7ad98d7c20", new Class[]{OperationLog.class, long.class}, Long.class)) {
			return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "cfaca7ff1b8a262757c2cd7ad98d7c20", new Class[]{OperationLog.class, long.class}, Long.class);
		}
		// rowId is the id SQLite gave the new row; writing it back lets later updates and deletes
		// of this object find the row, and the same value is returned as the key.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(OperationLog entity) {
		if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "ad2d49db8a0506b59e8a5b7058a86e04", new Class[]{OperationLog.class}, Long.class)) {
			return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "ad2d49db8a0506b59e8a5b7058a86e04", new Class[]{OperationLog.class}, Long.class);
		}
		// A null entity yields a null key instead of an exception.
		if (entity != null) {
			return entity.getId();
		} else {
			return null;
		}
	}

	@Override
	public boolean hasKey(OperationLog entity) {
		if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "154fed0d3b8140fd429bc486bb098051", new Class[]{OperationLog.class}, boolean.class)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "154fed0d3b8140fd429bc486bb098051", new Class[]{OperationLog.class}, boolean.class);
		}
		// Unlike getKey, there is no null check on entity; the result turns true once an id is
		// set, for example by updateKeyAfterInsert.
		return entity.getId() != null;
	}

	/**
	 * Returning true tells the greenDAO base class that stored entities of this type may be
	 * updated.
	 */
	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}

}

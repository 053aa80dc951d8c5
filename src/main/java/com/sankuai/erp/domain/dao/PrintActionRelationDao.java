/*
 * Maps PrintActionRelation objects to the PRINT_ACTION_RELATION SQLite table for greenDAO's
 * AbstractDao, which calls these overrides. createTable and dropTable run the DDL. The bindValues
 * overloads write the three ints into statement slots 1 to 3, and the readEntity overloads read
 * them back from cursor columns offset, offset+1 and offset+2. The table has no primary key, so
 * the key type is Void and the key methods return null or false. The constructors and the methods
 * that touch the database, a statement or a cursor first ask PatchProxy for a registered
 * replacement, and when one exists they dispatch to it and skip their own body.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PrintActionRelation".
 */
public class PrintActionRelationDao extends AbstractDao<PrintActionRelation, Void> {
	/**
	 * Static hook for this DAO's PatchProxy checks, separate from the entity's own field.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Must match the quoted table name in the createTable and dropTable SQL.
	 */
	public static final String TABLENAME = "PRINT_ACTION_RELATION";

	/**
	 * Properties of entity PrintActionRelation.<br/>
	 * Can be used for QueryBuilder and for referencing column names.
	 */
	public static class Properties {
		/**
		 * Ordinal 0 is the column's position in createTable and its cursor offset in readEntity,
		 * and false marks it as not a primary key.
		 */
		public final static Property PrinterId = new Property(0, int.class, "printerId", false, "PRINTER_ID");
		public final static Property PrintActionId = new Property(1, int.class, "printActionId", false, "PRINT_ACTION_ID");
		/**
		 * Ordinal 2 is the last column; a new column would take ordinal 3, bind slot 4 and cursor
		 * offset+3.
		 */
		public final static Property BizAccId = new Property(2, int.class, "bizAccId", false, "BIZ_ACC_ID");
	}

	/**
	 * Passes no DaoSession; the other constructor also gives the session to AbstractDao.
	 */
	public PrintActionRelationDao(DaoConfig config) {
		super(config);
		// Java requires the super call first, so the patch check runs only after AbstractDao is
		// set up.
		if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "493b7e60a1739b23477bb764f40f11f9", new Class[]{DaoConfig.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "493b7e60a1739b23477bb764f40f11f9", new Class[]{DaoConfig.class}, Void.TYPE);
		}
	}

	public PrintActionRelationDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
		if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "9d151f1524b24bd8b447379cf4809761", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "9d151f1524b24bd8b447379cf4809761", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
		}
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(Database db, boolean ifNotExists) {
		// The boolean is boxed as a Byte 1 or 0 for the dispatch arguments while the Class array
		// still declares boolean.class.
		if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1edebe9d22652d659b928dd53369dcc0", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1edebe9d22652d659b928dd53369dcc0", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
		}
		// With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "PRINT_ACTION_RELATION"
		// (...), so running it on an existing table does not raise an SQL error.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		// All three columns are INTEGER NOT NULL with no PRIMARY KEY clause, and their order must
		// match the Property ordinals.
		db.execSQL("CREATE TABLE " + constraint + "\"PRINT_ACTION_RELATION\" (" +
		"\"PRINTER_ID\" INTEGER NOT NULL ," // 0: printerId
		+ "\"PRINT_ACTION_ID\" INTEGER NOT NULL ," // 1: printActionId
		+ "\"BIZ_ACC_ID\" INTEGER NOT NULL );"); // 2: bizAccId
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(Database db, boolean ifExists) {
		if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9d0e4ea9f44102c147f10400c1233f47", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9d0e4ea9f44102c147f10400c1233f47", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
		}
		// With ifExists false this becomes DROP TABLE "PRINT_ACTION_RELATION", which SQLite
		// rejects when the table is absent.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_ACTION_RELATION\"";
		db.execSQL(sql);
	}

	@Override
	public final void bindValues(DatabaseStatement stmt, PrintActionRelation entity) {
		if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "8354d614d5927d9673d259e2598d353a", new Class[]{DatabaseStatement.class, PrintActionRelation.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "8354d614d5927d9673d259e2598d353a", new Class[]{DatabaseStatement.class, PrintActionRelation.class}, Void.TYPE);
			return;
		}
		// Clearing first keeps values bound for an earlier entity out of this one when the
		// statement is reused.
		stmt.clearBindings();
		// Bind slots are 1-based, one above each Property ordinal: printerId (0) goes to slot 1
		// and bizAccId (2) goes to slot 3.
		stmt.bindLong(1, entity.getPrinterId());
		stmt.bindLong(2, entity.getPrintActionId());
		stmt.bindLong(3, entity.getBizAccId());
	}

	@Override
	public final void bindValues(SQLiteStatement stmt, PrintActionRelation entity) {
		if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "85a563bceada937100f9fcd865bc960e", new Class[]{SQLiteStatement.class, PrintActionRelation.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "85a563bceada937100f9fcd865bc960e", new Class[]{SQLiteStatement.class, PrintActionRelation.class}, Void.TYPE);
			return;
		}
		// Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; the
		// two must change together.
		stmt.clearBindings();
		stmt.bindLong(1, entity.getPrinterId());
		stmt.bindLong(2, entity.getPrintActionId());
		stmt.bindLong(3, entity.getBizAccId());
	}

	@Override
	public Void readKey(Cursor cursor, int offset) {
		// No key column exists to read, so the Void key is always null.
		return null;
	}

	/** @inheritdoc */
	@Override
	public PrintActionRelation readEntity(Cursor cursor, int offset) {
		// A replacement's return value becomes the entity in place of reading the cursor.
		if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "95595ae765dc16a6810c0811d3023e54", new Class[]{Cursor.class, int.class}, PrintActionRelation.class)) {
			return (PrintActionRelation) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "95595ae765dc16a6810c0811d3023e54", new Class[]{Cursor.class, int.class}, PrintActionRelation.class);
		}
		// The offset is the cursor index of this entity's first column: with offset 0 the values
		// come from columns 0, 1 and 2, and with offset 3 they come from 3, 4 and 5.
		PrintActionRelation entity = new PrintActionRelation( //
			cursor.getInt(offset + 0), // printerId
			cursor.getInt(offset + 1), // printActionId
			cursor.getInt(offset + 2) // bizAccId
		);
		return entity;
	}

	/** @inheritdoc */
	@Override
	public void readEntity(Cursor cursor, PrintActionRelation entity, int offset) {
		if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46fc19ab5db72be1725a658fdae761d1", new Class[]{Cursor.class, PrintActionRelation.class, int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46fc19ab5db72be1725a658fdae761d1", new Class[]{Cursor.class, PrintActionRelation.class, int.class}, Void.TYPE);
			return;
		}
		// Overwrites an existing instance in place with the same column mapping as the
		// constructing readEntity, so both must stay in step.
		entity.setPrinterId(cursor.getInt(offset + 0));
		entity.setPrintActionId(cursor.getInt(offset + 1));
		entity.setBizAccId(cursor.getInt(offset + 2));
	}

	/** @inheritdoc */
	@Override
	public final Void updateKeyAfterInsert(PrintActionRelation entity, long rowId) {
		// Unsupported or missing PK type
		return null;
	}

	/** @inheritdoc */
	@Override
	public Void getKey(PrintActionRelation entity) {
		// Without a key column, every entity yields a null key.
		return null;
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(PrintActionRelation entity) {
		// False for every entity, since no key column exists.
		return false;
	}

	@Override
	public final boolean isEntityUpdateable() {
		// Tells AbstractDao that entities of this type are updateable.
		return true;
	}

}

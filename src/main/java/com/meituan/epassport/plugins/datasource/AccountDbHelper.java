/*
 * SQLite storage for saved accounts in one table, account, keyed by biz_account_id and holding the
 * login, token and expiry fields. save picks insert or update by first counting the rows with the
 * user's id, using the same database handle. getAllUsers reads every row back into User objects,
 * and clearAll deletes them all. The COLUMN_ constants name the columns for both toContentValues
 * (writing) and getAllUsers (reading). A new column must therefore be added to onCreate, to both
 * methods and to the User constructor call together.
 */
package com.meituan.epassport.plugins.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.meituan.epassport.modules.login.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储数据库帮助类
 *
 */
public class AccountDbHelper extends SQLiteOpenHelper {
    public final static String DB_NAME = "epassport.db";
    public final static String COLUMN_BIZ_ACCOUNT_ID = "biz_account_id";
    public final static String COLUMN_PART_TYPE = "part_type";
    public final static String COLUMN_PART_KEY = "part_key";
    public final static String COLUMN_LOGIN = "login";
    public final static String COLUMN_IS_WEAK_PASSWORD = "is_weak_password";
    public final static String COLUMN_ACCESS_TOKEN = "access_token";
    public final static String COLUMN_REFRESH_TOKEN = "refresh_token";
    public final static String COLUMN_EXPIRE_IN = "expire_in";
    public final static String COLUMN_REFRESH_IN = "refresh_in";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade when
     * this one is higher; onCreate runs only when the database file does not exist yet.
     */
    private final static int DB_VERSION = 1;
    private final static String TABLE_NAME = "account";

    public AccountDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // biz_account_id is an integer primary key, so the table holds at most one row per id;
        // this column list must match the COLUMN_ constants.
        sqLiteDatabase.execSQL("create table account (biz_account_id integer primary key, part_type integer, part_key text, login text, is_weak_password integer,access_token text, refresh_token text, expire_in integer, refresh_in integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * 保存用户
     *
     * @param user 账户用户
     * @return 是否保存成功
     */
    boolean save(User user) {
        // A null user returns false without opening the database.
        if (user != null) {
            boolean result;
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            // A count of 0 leads to insert and 1 to update. countByBizAcctId also returns 0 when
            // its query throws, so a failed count leads to an insert attempt. A count above 1
            // would need duplicate ids, which the primary key rules out.
            int count = countByBizAcctId(user.getBizAcctId(), sqLiteDatabase);
            if (count == 0) {
                result = insertUser(user, sqLiteDatabase);
            } else if (count == 1) {
                result = updateUser(user, sqLiteDatabase);
            } else {
                return false;
            }
            return result;
        }
        return false;
    }

    /**
     * 插入用户
     *
     * @param user 用户
     * @return 是否插入成功
     */
    private boolean insertUser(@NonNull User user, SQLiteDatabase sqLiteDatabase) {
        ContentValues values = new ContentValues();
        // insertOrThrow throws on a constraint failure, such as an id that already exists, instead
        // of returning -1; save does not catch it, so the exception reaches save's caller.
        long insertId = sqLiteDatabase.insertOrThrow(TABLE_NAME, null, toContentValues(user));
        return insertId != -1;
    }

    /**
     * 更新用户
     *
     * @param user 用户
     * @return 是否更新成功
     */
    private boolean updateUser(@NonNull User user, SQLiteDatabase sqLiteDatabase) {
        String[] params = {String.valueOf(user.getBizAcctId())};
        // Matches on biz_account_id. toContentValues writes that same id back, so the key stays
        // the same and every other column takes the User's current values.
        int sqLiteResult = sqLiteDatabase.update(TABLE_NAME, toContentValues(user), COLUMN_BIZ_ACCOUNT_ID + "=?", params);
        return sqLiteResult > 0;
    }

    /**
     * 删除用户
     *
     * @param user 用户
     * @return 是否删除成功
     */
    public boolean deleteUser(User user, SQLiteDatabase sqLiteDatabase) {
        // Unlike the private helpers, this is public and uses the caller's database handle; it
        // returns true when at least one row with the user's id was removed.
        int deleteResult = sqLiteDatabase.delete(TABLE_NAME, COLUMN_BIZ_ACCOUNT_ID + "=?", new String[]{String.valueOf(user.getBizAcctId())});
        return deleteResult != 0;
    }

    /**
     * 获取所有用户信息
     *
     * @return 所有用户信息
     */
    @WorkerThread
    public List<User> getAllUsers() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        List<User> userList = new ArrayList();
        Cursor cursor = null;
        try {
            // Null arguments select every column of every row, in no set order.
            cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
            // On an empty result, moveToFirst leaves the cursor past the end, so isAfterLast is
            // true at once and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Each column index is looked up by name for every row; the values go to the User
                // constructor in the table's column order.
                int bizAccountId = cursor.getInt(cursor.getColumnIndex(COLUMN_BIZ_ACCOUNT_ID));
                int partType = cursor.getInt(cursor.getColumnIndex(COLUMN_PART_TYPE));
                String partKey = cursor.getString(cursor.getColumnIndex(COLUMN_PART_KEY));
                String login = cursor.getString(cursor.getColumnIndex(COLUMN_LOGIN));
                int isWeakPassword = cursor.getInt(cursor.getColumnIndex(COLUMN_IS_WEAK_PASSWORD));

                String accessToken = cursor.getString(cursor.getColumnIndex(COLUMN_ACCESS_TOKEN));
                String refreshToken = cursor.getString(cursor.getColumnIndex(COLUMN_REFRESH_TOKEN));
                // Read back as stored: rows written through AccountRepository.saveUser hold
                // epoch-second times here, not durations.
                int expireIn = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPIRE_IN));
                int refreshIn = cursor.getInt(cursor.getColumnIndex(COLUMN_REFRESH_IN));
                User user = new User(bizAccountId, partType, partKey, login, isWeakPassword, accessToken, refreshToken, expireIn, refreshIn);
                userList.add(user);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Any failure ends the loop, and the rows read so far are returned, possibly none.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return userList;
    }

    /**
     * 清空表所有数据
     *
     * @return 是否清空成功
     */
    public boolean clearAll() {
        // Counts the rows first because delete on an empty table returns 0, which would give
        // false. The check makes an empty table report true; a table with 3 rows deletes 3 and
        // also returns true.
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            try {
                cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null);
                if (cursor.getCount() == 0)
                    return true;
            } catch (Exception e) {
                // If the count query throws, the error is only printed and the delete below still
                // runs.
                e.printStackTrace();
            }
        } finally {
            // The finally block closes the cursor both on the early return and before the delete.
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // A null where clause deletes every row and returns the number removed.
        int result = sqLiteDatabase.delete(TABLE_NAME, null, null);
        return result > 0;
    }

    /**
     * 统计账号id对应的记录数
     *
     * @param bizAcctId 账号id
     * @return 匹配的记录数，查询出错时为0
     */
    private int countByBizAcctId(int bizAcctId, SQLiteDatabase db) {
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, null, COLUMN_BIZ_ACCOUNT_ID + "=?",
                    new String[]{String.valueOf(bizAcctId)}, null, null, null);
            // The row count is returned directly; because the id is the primary key, this is 0 or
            // 1.
            return cursor.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        // Reached only when the query threw, so an error looks the same as "no such row".
        return 0;
    }

    /**
     * 转化为ContentValues
     *
     * @param user 用户
     * @return ContentValues
     */
    private ContentValues toContentValues(User user) {
        // Puts all nine columns, including the id, so the same values serve both insert and
        // update.
        ContentValues values = new ContentValues();
        values.put(COLUMN_BIZ_ACCOUNT_ID, user.getBizAcctId());
        values.put(COLUMN_PART_TYPE, user.getPartType());
        values.put(COLUMN_PART_KEY, user.getPartKey());
        values.put(COLUMN_LOGIN, user.getLogin());
        values.put(COLUMN_IS_WEAK_PASSWORD, user.getIsWeakPassword());
        values.put(COLUMN_ACCESS_TOKEN, user.getAccessToken());
        values.put(COLUMN_REFRESH_TOKEN, user.getRefreshToken());
        values.put(COLUMN_EXPIRE_IN, user.getExpireIn());
        values.put(COLUMN_REFRESH_IN, user.getRefreshIn());
        return values;
    }
}

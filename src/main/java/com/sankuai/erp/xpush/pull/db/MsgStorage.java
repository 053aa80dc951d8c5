/*
 * Singleton wrapper over an OrmLite Dao for MsgDao rows. The database file comes from the global
 * config's dbPath, or from the app's default database directory when that path is empty. Every
 * query and update catches SQLException, logs it, and then returns false, an empty list or -1, or
 * simply does nothing. Only the constructor turns a failure into a RuntimeException.
 */
package com.sankuai.erp.xpush.pull.db;

import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.erp.xpush.util.Logger;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class MsgStorage {

    private static final String TAG = "ActionMsgMirrorDao";

    public static final String DB_NAME = "erpBizPlat.db";

    /**
     * Passed to DbOpenHelper as the schema version. Its onUpgrade only acts when the stored
     * version is below 2.
     */
    private static final int VERSION = 2;

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile MsgStorage instance;

    /**
     * 可访问到Dao的操作
     */
    private Dao<MsgDao, String> dao;

    public MsgStorage() {
        try {
            // getDatabaseFile reads XPushManager's global config, so that config must be available
            // before the first getInstance call.
            dao = DaoManager.createDao(new AndroidConnectionSource(new DbOpenHelper(AppUtils.getApplication(), getDatabaseFile().getAbsolutePath(),
                    null, VERSION)), MsgDao.class);
            Logger.wtf(TAG, "ActionMsgMirrorDao init success");
        } catch (SQLException e) {
            Logger.v(TAG, e);
            // The exception escapes before instance is assigned, so instance stays null and the
            // next getInstance call tries again.
            throw new RuntimeException("ActionMsgMirrorDao-@constructor", e);
        }
    }

    public static MsgStorage getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (MsgStorage.class) {
                if (instance == null) {
                    instance = new MsgStorage();
                }
            }
        }
        return instance;
    }

    /**
     * An empty configured path falls back to DB_NAME under the app's database directory. Parent directories
     * are created before opening, and the mkdirs result is ignored.
     */
    private File getDatabaseFile() {

        String userDefinedDBPath = XPushManager.getInstance().getGlobalConfig().getDbPath();

        File dbPath;
        if (TextUtils.isEmpty(userDefinedDBPath)) {
            // default
            dbPath = AppUtils.getApplication().getDatabasePath(DB_NAME);
        } else {
            dbPath = new File(userDefinedDBPath);
        }

        dbPath.getParentFile().mkdirs();
        return dbPath;
    }


    /**
     * 检查是否存在指定信息
     *
     * @param uniqueId 消息的唯一标识
     */
    public boolean existsByUniqueId(String uniqueId) {
        try {
            // idExists looks up the primary key, which is the UNIQUE_ID column.
            return dao.idExists(uniqueId);
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
        return false;
    }

    /**
     * 插入信息, 请查询是否已经存在
     */
    public void insert(MsgDao msg) {
        try {
            // A duplicate id makes create throw. That error is only logged, so the call returns
            // normally without inserting anything.
            dao.create(msg);
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
    }

    /**
     * 删除指定消息
     */
    public void deleteByUniqueIds(List<String> uniqueIds) {
        try {
            DeleteBuilder<MsgDao, String> sd = dao.deleteBuilder();
            // This deletes every row whose id is in the list. Ids that have no row are ignored.
            sd.where().
                    in(MsgDao.Properties.uniqueIdColumn, uniqueIds);
            sd.delete();
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
    }

    /**
     * 更新指定消息的状态
     */
    public void updateStatus(List<String> uniqueIds, int status) {
        try {
            UpdateBuilder<MsgDao, String> ud = dao.updateBuilder();
            // Only STATUS changes. TIMESTAMP keeps the insert time, so deleteOlderThan ages rows
            // by when they were added, not by their last status change.
            ud.updateColumnValue(MsgDao.Properties.statusColumn, status).
                    where().
                    in(MsgDao.Properties.uniqueIdColumn, uniqueIds);
            ud.update();
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
    }

    /**
     * 查找指定状态的消息
     */
    public List<MsgDao> queryByStatus(int status) {
        try {
            // No ordering is requested, so rows come back in whatever order SQLite yields them.
            return dao.queryForEq(MsgDao.Properties.statusColumn, status);
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
        return Collections.emptyList();
    }

    /**
     * 查询指定消息的状态
     *
     * @param uniqueId 消息的唯一标识
     */
    public int getStatusByUniqueId(String uniqueId) {
        try {
            // uniqueId is the primary key, so this returns at most one row.
            List<MsgDao> messageMirrors = dao.queryForEq(MsgDao.Properties.uniqueIdColumn, (Object) uniqueId);
            if (messageMirrors == null || messageMirrors.isEmpty()) {
                // A missing row gives -1, the same value that is returned after a logged
                // SQLException.
                return -1;
            }
            return messageMirrors.get(0).getStatus();
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
        return -1;
    }

    /**
     * 清理指定时间之前的消息记录
     *
     * @param time 指定时间
     */
    public void deleteOlderThan(long time) {
        try {
            DeleteBuilder<MsgDao, String> ud = dao.deleteBuilder();
            ud.where().
                    lt(MsgDao.Properties.timestampColumn, time);
            ud.delete();
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
    }

}

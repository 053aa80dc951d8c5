/*
 * Reads and writes ConfigMirror rows through ORMLite on the shared connection from DbRepository.
 * The injected singleton builds its Dao once in the constructor. Every query or delete filters by
 * tenant and POI, plus type when a single row is meant. Each SQLException is logged under TAG and
 * rethrown as an unchecked DaoException naming the method, so callers see failures without
 * declaring them. Batch writes run in one transaction, so a list is stored whole or not at all.
 */
package com.sankuai.erp.domain.config;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.config.ConfigMirror.Properties;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigMirrorDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志: 通用的前缀
     */
    private static String TAG;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1eb85f2885f6188887e4081f73a45307", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1eb85f2885f6188887e4081f73a45307", new Class[0], Void.TYPE);
        } else {
            // MessageFormat formats the version code with the default locale's number grouping, so
            // versionCode 12 gives " [EPOS12]  - 配置 " and 1200 gives " [EPOS1,200]  - 配置 " in an
            // English locale.
            TAG = MessageFormat.format(
                    "{0}{1}{2} - 配置 ", " [EPOS", Integer.valueOf(DeviceInfo2.versionCode), "] ");
        }
    }


    /**
     * Created in the constructor and reused by every method, with ORMLite's object cache turned
     * off.
     */
    private Dao<ConfigMirror, Long> dao;


    /**
     * Kept for insertOrUpdateAll, which needs the connection to open a transaction.
     */
    private ConnectionSource connectionSource;

    @Inject
    public ConfigMirrorDao() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3bae402d592330fe82f6ccae88834bb9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bae402d592330fe82f6ccae88834bb9", new Class[0], Void.TYPE);
        } else {
            try {
                // Uses the one ConnectionSource that DbRepository creates lazily, so the first
                // ConfigMirrorDao built triggers its creation.
                connectionSource = DbRepository.getConnectionSource();
                dao = DaoManager.createDao(connectionSource, ConfigMirror.class);
                // With the cache off, each query builds new ConfigMirror objects from the
                // database, so edits to a returned object are not seen by later queries until it
                // is written back.
                this.dao.setObjectCache(false);
                ErpLog.trace(TAG, "ConfigMirrorDao init success");
            } catch (SQLException e) {
                ErpLog.error(TAG, e);
                // Throwing from the constructor aborts injection, so no half-built DAO is handed
                // out.
                throw new DaoException("ConfigMirrorDao-@constructor", e);
            }
        }
    }

    public void insertOrUpdate(ConfigMirror entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "b9cebc04689a8544fbcf2120b86adcb9", new Class[]{ConfigMirror.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "b9cebc04689a8544fbcf2120b86adcb9", new Class[]{ConfigMirror.class}, Void.TYPE);
        } else {
            try {
                // Matches on the TYPE id: it updates the row with that type if one exists,
                // otherwise it inserts a new row.
                this.dao.createOrUpdate(entity);
            } catch (SQLException e) {
                ErpLog.error(TAG, e);
                throw new DaoException("ConfigMirrorDao-@insertOrUpdateIn", e);
            }
        }
    }

    public void deleteById(int tenantId, int poiId, Long type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tenantId), new Integer(poiId), type}, this, changeQuickRedirect, false, "8304102bb262ff3359f35468f9a52197", new Class[]{Integer.TYPE, Integer.TYPE, Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tenantId), new Integer(poiId), type}, this, changeQuickRedirect, false, "8304102bb262ff3359f35468f9a52197", new Class[]{Integer.TYPE, Integer.TYPE, Long.class}, Void.TYPE);
        } else {
            // Building the statement does not declare SQLException, so only the where clause and
            // the delete sit inside try.
            DeleteBuilder<ConfigMirror, Long> deleteBuilder = this.dao.deleteBuilder();
            try {
                // All three columns must match; when no row does, delete removes nothing and no
                // error is raised.
                deleteBuilder.where().eq(Properties.COLUMN_TYPE, type).and().eq(Properties.COLUMN_POI_ID, poiId).and().eq(Properties.COLUMN_TENANT_ID, tenantId);
                deleteBuilder.delete();
            } catch (SQLException e) {
                ErpLog.error(TAG, e);
                throw new DaoException("ConfigMirrorDao-@deleteById", e);
            }
        }
    }

    public List<ConfigMirror> queryAll(int tenantId, int poiId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tenantId), new Integer(poiId)}, this, changeQuickRedirect, false, "5cf6687099bc25b039be0a75120a67a2", new Class[]{Integer.TYPE, Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(tenantId), new Integer(poiId)}, this, changeQuickRedirect, false, "5cf6687099bc25b039be0a75120a67a2", new Class[]{Integer.TYPE, Integer.TYPE}, List.class);
        }
        try {
            // Returns every type stored for this tenant and POI, or an empty list when there are
            // none.
            return this.dao.queryBuilder().where()
                    .eq(Properties.COLUMN_POI_ID, poiId).and()
                    .eq(Properties.COLUMN_TENANT_ID, tenantId)
                    .query();
        } catch (SQLException e) {
            ErpLog.error(TAG, e);
            throw new DaoException("ConfigMirrorDao-@queryAll", e);
        }
    }

    public ConfigMirror queryById(int tenantId, int poiId, Long type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tenantId), new Integer(poiId), type}, this, changeQuickRedirect, false, "784565f64ab3c99a04961f775ba0d5ad", new Class[]{Integer.TYPE, Integer.TYPE, Long.class}, ConfigMirror.class)) {
            return (ConfigMirror) PatchProxy.accessDispatch(new Object[]{new Integer(tenantId), new Integer(poiId), type}, this, changeQuickRedirect, false, "784565f64ab3c99a04961f775ba0d5ad", new Class[]{Integer.TYPE, Integer.TYPE, Long.class}, ConfigMirror.class);
        }
        ConfigMirror entity = null;
        try {
            // queryForFirst leaves entity null when no row matches, and that null is what the
            // caller receives.
            entity = this.dao.queryBuilder().where().eq(Properties.COLUMN_TYPE, type).and()
                    .eq(Properties.COLUMN_POI_ID, poiId).and()
                    .eq(Properties.COLUMN_TENANT_ID, tenantId)
                    .queryForFirst();
        } catch (SQLException e) {
            ErpLog.error(TAG, e);
            throw new DaoException("ConfigMirrorDao-@queryById", e);
        }

        return entity;
    }

    public void insertOrUpdateAll(final List<ConfigMirror> entityList) {
        if (PatchProxy.isSupport(new Object[]{entityList}, this, changeQuickRedirect, false, "71dc977f1c41c5ad871b584aa10ec63f", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entityList}, this, changeQuickRedirect, false, "71dc977f1c41c5ad871b584aa10ec63f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Nothing to write, so no transaction is opened.
        if (CollectionUtils.isAnyEmpty(entityList)) {
            return;
        }
        try {
            // callInTransaction commits after call returns and rolls back if it throws, so a
            // failure on the third of five entities also undoes the first two.
            TransactionManager.callInTransaction(connectionSource, new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call() throws Exception {
                    return doInsert();
                }

                /**
                 * 在事务中执行的方法体
                 *
                 * @return 用不着的变量
                 */
                public Void doInsert() throws Exception {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b74ba6b4312c28fd946065d992c1e71", new Class[0], Void.class)) {
                        return (Void) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b74ba6b4312c28fd946065d992c1e71", new Class[0], Void.class);
                    }
                    // Each createOrUpdate is keyed on type, so when two list entries share a type
                    // only the later one stays stored.
                    for (ConfigMirror mirror : entityList) {
                        dao.createOrUpdate(mirror);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            // callInTransaction reports failures from the callable as SQLException, so this also
            // catches errors thrown inside doInsert.
            ErpLog.error(TAG, e);
            throw new DaoException("ConfigMirrorDao-@insertOrUpdateInTx", e);
        }
    }
}

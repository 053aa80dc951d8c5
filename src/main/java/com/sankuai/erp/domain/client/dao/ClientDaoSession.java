/*
 * Builds a greenDAO session that owns one DAO for SnackOrder and one for OrderReceivingCache. The
 * constructor copies each DAO's shared configuration and gives the copy its own identity scope. It
 * then builds the DAO on that copy and registers it under its entity class, so the base session
 * can route entity operations by class. clearDaoCaches empties both scopes, and the getters return
 * the DAOs built once in the constructor.
 */
package com.sankuai.erp.domain.client.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClientDaoSession extends AbstractDaoSession {
	public static ChangeQuickRedirect changeQuickRedirect;

    private DaoConfig snackOrderDaoConfig;
    private DaoConfig orderReceivingCacheDaoConfig;

    private SnackOrderDao snackOrderDao;
    private OrderReceivingCacheDao orderReceivingCacheDao;

    public ClientDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);
        // When PatchProxy reports a replacement for this constructor, the call is dispatched to it
        // and the else branch never runs, leaving every config and DAO field null.
        if (PatchProxy.isSupportConstructor(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "ab4bc3688c47eadd5bf6a409ec4dc86c", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "ab4bc3688c47eadd5bf6a409ec4dc86c", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE);
        } else {
            // The config is cloned so the identity scope set up next belongs to this session
            // alone; the map must hold an entry for each DAO class, or get returns null and the
            // clone call throws.
            snackOrderDaoConfig = daoConfigMap.get(SnackOrderDao.class).clone();
            snackOrderDaoConfig.initIdentityScope(type);

            orderReceivingCacheDaoConfig = daoConfigMap.get(OrderReceivingCacheDao.class).clone();
            orderReceivingCacheDaoConfig.initIdentityScope(type);

            // Configs are prepared first because each DAO is built on this session's own copy, not
            // on the shared entry in the map.
            snackOrderDao = new SnackOrderDao(snackOrderDaoConfig, this);
            orderReceivingCacheDao = new OrderReceivingCacheDao(orderReceivingCacheDaoConfig, this);

            registerDao(SnackOrder.class, snackOrderDao);
            registerDao(OrderReceivingCache.class, orderReceivingCacheDao);
        }
    }
    
    public void clearDaoCaches(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5265f6aa9772b5c6c53e4c69fd071afe", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5265f6aa9772b5c6c53e4c69fd071afe", new Class[0], Void.TYPE);
        } else {
            // Only the in-memory identity scopes are emptied; rows already in the database are
            // untouched.
            snackOrderDaoConfig.clearIdentityScope();
            orderReceivingCacheDaoConfig.clearIdentityScope();
        }
    }

    public SnackOrderDao getSnackOrderDao() {
        return snackOrderDao;
    }

    public OrderReceivingCacheDao getOrderReceivingCacheDao() {
        return orderReceivingCacheDao;
    }

}

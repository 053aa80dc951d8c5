/*
 * Builds and holds one data access object for each of three entity tables, all sharing one
 * database. The constructor clones each table's config from the supplied map and gives each copy
 * an identity scope of the requested type. It then builds each DAO on its copy with this session
 * as owner and registers it by entity class. clear() empties those identity scopes, and the
 * getters return the DAOs built once in the constructor.
 */
package com.sankuai.erp.waiter.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
	public static ChangeQuickRedirect changeQuickRedirect;

	private  DaoConfig requestActionDaoConfig;
	private  DaoConfig orderDishDaoConfig;
	private  DaoConfig operationLogDaoConfig;

	private  RequestActionDao requestActionDao;
	private  OrderDishDao orderDishDao;
	private  OperationLogDao operationLogDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
			DaoConfig> daoConfigMap) {
		super(db);
		// When PatchProxy reports a substitute for this constructor, that substitute runs and the
		// body returns early, leaving every config and DAO field unset.
		if (PatchProxy.isSupportConstructor(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "0e167de8125c658059fda9db4f9f522f", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "0e167de8125c658059fda9db4f9f522f", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE);
			return;
		}

		// Cloning gives this session its own identity scope; a map lacking any of the three DAO
		// classes throws NullPointerException here.
		requestActionDaoConfig = daoConfigMap.get(RequestActionDao.class).clone();
		requestActionDaoConfig.initIdentityScope(type);

		orderDishDaoConfig = daoConfigMap.get(OrderDishDao.class).clone();
		orderDishDaoConfig.initIdentityScope(type);

		operationLogDaoConfig = daoConfigMap.get(OperationLogDao.class).clone();
		operationLogDaoConfig.initIdentityScope(type);

		requestActionDao = new RequestActionDao(requestActionDaoConfig, this);
		orderDishDao = new OrderDishDao(orderDishDaoConfig, this);
		operationLogDao = new OperationLogDao(operationLogDaoConfig, this);

		// Keying each DAO by its entity class lets the base session's generic entity methods pick
		// the right DAO.
		registerDao(RequestAction.class, requestActionDao);
		registerDao(OrderDish.class, orderDishDao);
		registerDao(OperationLog.class, operationLogDao);
	}

	public void clear() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45481ef5e025e59e4b8d25c73229824f", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45481ef5e025e59e4b8d25c73229824f", new Class[0], Void.TYPE);
			return;
		}

		// Only cached entity instances are dropped; table rows are untouched.
		requestActionDaoConfig.clearIdentityScope();
		orderDishDaoConfig.clearIdentityScope();
		operationLogDaoConfig.clearIdentityScope();
	}

	public RequestActionDao getRequestActionDao() {
		return requestActionDao;
	}

	public OrderDishDao getOrderDishDao() {
		return orderDishDao;
	}

	public OperationLogDao getOperationLogDao() {
		return operationLogDao;
	}

}

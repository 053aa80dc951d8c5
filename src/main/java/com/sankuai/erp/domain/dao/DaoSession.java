/*
 * Builds one data-access object per stored entity type on top of a single greenDAO database
 * handle. Callers either fetch a typed DAO through a getter or let the base session pick a DAO
 * from an entity's class. The constructor takes a map of shared per-DAO configurations. For each
 * one it makes a copy, gives the copy an identity scope of the requested type, builds the DAO from
 * that copy and registers the DAO under its entity class. Every DAO keeps a back-reference to this
 * session. clear() empties the identity scopes created during construction and leaves stored rows
 * alone.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.client.dao.OrderReceivingCache;
import com.sankuai.erp.domain.client.dao.SnackOrder;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession, whose registry is filled by registerDao. Generic base calls such as
 * insert(entity) or load(Class, key) use that registry to find the DAO for an entity's class,
 * while the typed getters below skip the lookup. The constructor and clear() first ask PatchProxy
 * whether a runtime patch should run in place of their bodies; the getters do no such check.
 */
public class DaoSession extends AbstractDaoSession {
    // Robust hot-patch redirect
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each of these 62 configurations is this session's own copy of an entry from the
     * constructor's map, made by clone() and then given an identity scope. Because the scope lives
     * on the copy, two sessions built from the same map do not share cached entities. The map's
     * own entries never receive the scope set here.
     */
    private DaoConfig accountRoleRelDaoConfig;
    private DaoConfig authorizationLogDaoConfig;
    private DaoConfig billDaoConfig;
    private DaoConfig billDishDaoConfig;
    private DaoConfig billPayDaoConfig;
    private DaoConfig businessSettingDaoConfig;
    private DaoConfig businessTypeDaoConfig;
    private DaoConfig campaignBaseDaoConfig;
    private DaoConfig campaignPreferenceRuleDaoConfig;
    private DaoConfig campaignPreferenceRuleDishDaoConfig;
    private DaoConfig comboGroupDaoConfig;
    private DaoConfig comboGroupSkuRelDaoConfig;
    private DaoConfig crmCampaignsDaoConfig;
    private DaoConfig crmVersionDaoConfig;
    private DaoConfig debtorDaoConfig;
    private DaoConfig dishCateDaoConfig;
    private DaoConfig dishCateRelDaoConfig;
    private DaoConfig dishSellingOffDaoConfig;
    private DaoConfig dishSkuDaoConfig;
    private DaoConfig dishSpuDaoConfig;
    private DaoConfig erpCampaignsDaoConfig;
    private DaoConfig erpOffDaoConfig;
    private DaoConfig fixedComboSkuRelDaoConfig;
    private DaoConfig operationLogDaoConfig;
    private DaoConfig orderBaseDaoConfig;
    private DaoConfig orderCampaignDaoConfig;
    private DaoConfig orderDebtorDaoConfig;
    private DaoConfig orderDishDaoConfig;
    private DaoConfig orderDishLogDaoConfig;
    private DaoConfig orderInvoiceDaoConfig;
    private DaoConfig orderLogDaoConfig;
    private DaoConfig orderPayDaoConfig;
    private DaoConfig orderReceivingDaoConfig;
    private DaoConfig orderSelfCheckoutDaoConfig;
    private DaoConfig orderTableDaoConfig;
    private DaoConfig orderVipDaoConfig;
    private DaoConfig permissionDaoConfig;
    private DaoConfig permissionDecorateDaoConfig;
    private DaoConfig posBeanDaoConfig;
    private DaoConfig posConfigMirrorDaoConfig;
    private DaoConfig printActionRelationDaoConfig;
    private DaoConfig printerBeanDaoConfig;
    private DaoConfig printerBindBeanDaoConfig;
    private DaoConfig printJobBeanDaoConfig;
    private DaoConfig printPlanBeanDaoConfig;
    private DaoConfig printRecordDaoConfig;
    private DaoConfig reservationBaseDaoConfig;
    private DaoConfig responseCacheDaoConfig;
    private DaoConfig roleDaoConfig;
    private DaoConfig rolePermissionRelDaoConfig;
    private DaoConfig rotaDaoConfig;
    private DaoConfig rotaUserDaoConfig;
    private DaoConfig spuSaleTimeDaoConfig;
    private DaoConfig staffDaoConfig;
    private DaoConfig staffRoleRelDaoConfig;
    private DaoConfig tablesDaoConfig;
    private DaoConfig tablesAreaDaoConfig;
    private DaoConfig tablesLogDaoConfig;
    private DaoConfig tenantPayConfigDaoConfig;
    private DaoConfig userDaoConfig;
    /**
     * The snackOrder and orderReceivingCache entries come last in every list of this class. Adding
     * an entity type means touching seven places: config field, DAO field, clone-and-scope step,
     * DAO construction, registerDao call, clearIdentityScope call and getter. Leaving out the
     * clear step would leave that entity's cached objects alive across clear(). Leaving out the
     * registerDao step would hide the DAO from the base session's class-based calls.
     */
    private DaoConfig snackOrderDaoConfig;
    private DaoConfig orderReceivingCacheDaoConfig;

    /**
     * Each DAO field is assigned exactly once, in the constructor, and is never reassigned
     * anywhere in this class. The getters hand out these same instances, so every caller of a
     * given getter shares one DAO per session.
     */
    private AccountRoleRelDao accountRoleRelDao;
    private AuthorizationLogDao authorizationLogDao;
    private BillDao billDao;
    private BillDishDao billDishDao;
    private BillPayDao billPayDao;
    private BusinessSettingDao businessSettingDao;
    private BusinessTypeDao businessTypeDao;
    private CampaignBaseDao campaignBaseDao;
    private CampaignPreferenceRuleDao campaignPreferenceRuleDao;
    private CampaignPreferenceRuleDishDao campaignPreferenceRuleDishDao;
    private ComboGroupDao comboGroupDao;
    private ComboGroupSkuRelDao comboGroupSkuRelDao;
    private CrmCampaignsDao crmCampaignsDao;
    private CrmVersionDao crmVersionDao;
    private DebtorDao debtorDao;
    private DishCateDao dishCateDao;
    private DishCateRelDao dishCateRelDao;
    private DishSellingOffDao dishSellingOffDao;
    private DishSkuDao dishSkuDao;
    private DishSpuDao dishSpuDao;
    private ErpCampaignsDao erpCampaignsDao;
    private ErpOffDao erpOffDao;
    private FixedComboSkuRelDao fixedComboSkuRelDao;
    private OperationLogDao operationLogDao;
    private OrderBaseDao orderBaseDao;
    private OrderCampaignDao orderCampaignDao;
    private OrderDebtorDao orderDebtorDao;
    private OrderDishDao orderDishDao;
    private OrderDishLogDao orderDishLogDao;
    private OrderInvoiceDao orderInvoiceDao;
    private OrderLogDao orderLogDao;
    private OrderPayDao orderPayDao;
    private OrderReceivingDao orderReceivingDao;
    private OrderSelfCheckoutDao orderSelfCheckoutDao;
    private OrderTableDao orderTableDao;
    private OrderVipDao orderVipDao;
    private PermissionDao permissionDao;
    private PermissionDecorateDao permissionDecorateDao;
    private PosBeanDao posBeanDao;
    private PosConfigMirrorDao posConfigMirrorDao;
    private PrintActionRelationDao printActionRelationDao;
    private PrinterBeanDao printerBeanDao;
    private PrinterBindBeanDao printerBindBeanDao;
    private PrintJobBeanDao printJobBeanDao;
    private PrintPlanBeanDao printPlanBeanDao;
    private PrintRecordDao printRecordDao;
    private ReservationBaseDao reservationBaseDao;
    private ResponseCacheDao responseCacheDao;
    private RoleDao roleDao;
    private RolePermissionRelDao rolePermissionRelDao;
    private RotaDao rotaDao;
    private RotaUserDao rotaUserDao;
    private SpuSaleTimeDao spuSaleTimeDao;
    private StaffDao staffDao;
    private StaffRoleRelDao staffRoleRelDao;
    private TablesDao tablesDao;
    private TablesAreaDao tablesAreaDao;
    private TablesLogDao tablesLogDao;
    private TenantPayConfigDao tenantPayConfigDao;
    private UserDao userDao;
    private SnackOrderDao snackOrderDao;
    private OrderReceivingCacheDao orderReceivingCacheDao;

    /**
     * The db handle goes to the base session. The type argument chooses the kind of identity scope
     * every DAO gets. daoConfigMap must hold an entry for each of the 62 DAO classes. If a key is
     * missing, get returns null and the following clone() throws NullPointerException, so
     * construction fails and no session is returned.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Java requires the super call to come first, so the base session is bound to db even when
        // a patch then takes over the rest of the constructor.
        super(db);

        // The check passes the argument values, their declared types (Database, IdentityScopeType,
        // Map) and a fixed string identifier. If a patch is reported, accessDispatch runs it in
        // place of the whole else-branch. In that case this class itself assigns none of the
        // config or DAO fields.
        if (PatchProxy.isSupportConstructor(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "273a7f48fc36a1ee6d9f96ba24e231cb", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE)) {
            // The patch gets the same three arguments and identifier the check used. Void.TYPE
            // marks that there is no return value to use.
            PatchProxy.accessDispatch(new Object[]{db, type, daoConfigMap}, this, changeQuickRedirect, false, "273a7f48fc36a1ee6d9f96ba24e231cb", new Class[]{Database.class, IdentityScopeType.class, Map.class}, Void.TYPE);
        } else {

            // Clone before anything else. The map's configuration objects belong to the caller and
            // may feed other sessions. Setting the identity scope on a clone attaches it to this
            // session only, and leaves the shared entry untouched for the next session built from
            // the same map.
            accountRoleRelDaoConfig = daoConfigMap.get(AccountRoleRelDao.class).clone();
            // In greenDAO, initIdentityScope with IdentityScopeType.None leaves the config without
            // a scope, so every load builds a fresh object. With Session it creates a scope keyed
            // by primary key, using a long-keyed scope when the key is numeric. Any other type
            // throws IllegalArgumentException, which aborts the constructor at the first config.
            accountRoleRelDaoConfig.initIdentityScope(type);

            authorizationLogDaoConfig = daoConfigMap.get(AuthorizationLogDao.class).clone();
            authorizationLogDaoConfig.initIdentityScope(type);

            billDaoConfig = daoConfigMap.get(BillDao.class).clone();
            billDaoConfig.initIdentityScope(type);

            billDishDaoConfig = daoConfigMap.get(BillDishDao.class).clone();
            billDishDaoConfig.initIdentityScope(type);

            billPayDaoConfig = daoConfigMap.get(BillPayDao.class).clone();
            billPayDaoConfig.initIdentityScope(type);

            businessSettingDaoConfig = daoConfigMap.get(BusinessSettingDao.class).clone();
            businessSettingDaoConfig.initIdentityScope(type);

            businessTypeDaoConfig = daoConfigMap.get(BusinessTypeDao.class).clone();
            businessTypeDaoConfig.initIdentityScope(type);

            campaignBaseDaoConfig = daoConfigMap.get(CampaignBaseDao.class).clone();
            campaignBaseDaoConfig.initIdentityScope(type);

            campaignPreferenceRuleDaoConfig = daoConfigMap.get(CampaignPreferenceRuleDao.class).clone();
            campaignPreferenceRuleDaoConfig.initIdentityScope(type);

            campaignPreferenceRuleDishDaoConfig = daoConfigMap.get(CampaignPreferenceRuleDishDao.class).clone();
            campaignPreferenceRuleDishDaoConfig.initIdentityScope(type);

            comboGroupDaoConfig = daoConfigMap.get(ComboGroupDao.class).clone();
            comboGroupDaoConfig.initIdentityScope(type);

            comboGroupSkuRelDaoConfig = daoConfigMap.get(ComboGroupSkuRelDao.class).clone();
            comboGroupSkuRelDaoConfig.initIdentityScope(type);

            crmCampaignsDaoConfig = daoConfigMap.get(CrmCampaignsDao.class).clone();
            crmCampaignsDaoConfig.initIdentityScope(type);

            crmVersionDaoConfig = daoConfigMap.get(CrmVersionDao.class).clone();
            crmVersionDaoConfig.initIdentityScope(type);

            debtorDaoConfig = daoConfigMap.get(DebtorDao.class).clone();
            debtorDaoConfig.initIdentityScope(type);

            dishCateDaoConfig = daoConfigMap.get(DishCateDao.class).clone();
            dishCateDaoConfig.initIdentityScope(type);

            dishCateRelDaoConfig = daoConfigMap.get(DishCateRelDao.class).clone();
            dishCateRelDaoConfig.initIdentityScope(type);

            dishSellingOffDaoConfig = daoConfigMap.get(DishSellingOffDao.class).clone();
            dishSellingOffDaoConfig.initIdentityScope(type);

            dishSkuDaoConfig = daoConfigMap.get(DishSkuDao.class).clone();
            dishSkuDaoConfig.initIdentityScope(type);

            dishSpuDaoConfig = daoConfigMap.get(DishSpuDao.class).clone();
            dishSpuDaoConfig.initIdentityScope(type);

            erpCampaignsDaoConfig = daoConfigMap.get(ErpCampaignsDao.class).clone();
            erpCampaignsDaoConfig.initIdentityScope(type);

            erpOffDaoConfig = daoConfigMap.get(ErpOffDao.class).clone();
            erpOffDaoConfig.initIdentityScope(type);

            fixedComboSkuRelDaoConfig = daoConfigMap.get(FixedComboSkuRelDao.class).clone();
            fixedComboSkuRelDaoConfig.initIdentityScope(type);

            operationLogDaoConfig = daoConfigMap.get(OperationLogDao.class).clone();
            operationLogDaoConfig.initIdentityScope(type);

            // Worked case with IdentityScopeType.Session: loading order key 7 twice through
            // orderBaseDao returns the very same object both times, because the second load is
            // served from this config's scope. After clear(), the next load of key 7 reads the row
            // again and builds a new object. With None, both loads already return two distinct
            // objects.
            orderBaseDaoConfig = daoConfigMap.get(OrderBaseDao.class).clone();
            orderBaseDaoConfig.initIdentityScope(type);

            orderCampaignDaoConfig = daoConfigMap.get(OrderCampaignDao.class).clone();
            orderCampaignDaoConfig.initIdentityScope(type);

            orderDebtorDaoConfig = daoConfigMap.get(OrderDebtorDao.class).clone();
            orderDebtorDaoConfig.initIdentityScope(type);

            orderDishDaoConfig = daoConfigMap.get(OrderDishDao.class).clone();
            orderDishDaoConfig.initIdentityScope(type);

            orderDishLogDaoConfig = daoConfigMap.get(OrderDishLogDao.class).clone();
            orderDishLogDaoConfig.initIdentityScope(type);

            orderInvoiceDaoConfig = daoConfigMap.get(OrderInvoiceDao.class).clone();
            orderInvoiceDaoConfig.initIdentityScope(type);

            orderLogDaoConfig = daoConfigMap.get(OrderLogDao.class).clone();
            orderLogDaoConfig.initIdentityScope(type);

            orderPayDaoConfig = daoConfigMap.get(OrderPayDao.class).clone();
            orderPayDaoConfig.initIdentityScope(type);

            orderReceivingDaoConfig = daoConfigMap.get(OrderReceivingDao.class).clone();
            orderReceivingDaoConfig.initIdentityScope(type);

            orderSelfCheckoutDaoConfig = daoConfigMap.get(OrderSelfCheckoutDao.class).clone();
            orderSelfCheckoutDaoConfig.initIdentityScope(type);

            orderTableDaoConfig = daoConfigMap.get(OrderTableDao.class).clone();
            orderTableDaoConfig.initIdentityScope(type);

            orderVipDaoConfig = daoConfigMap.get(OrderVipDao.class).clone();
            orderVipDaoConfig.initIdentityScope(type);

            permissionDaoConfig = daoConfigMap.get(PermissionDao.class).clone();
            permissionDaoConfig.initIdentityScope(type);

            permissionDecorateDaoConfig = daoConfigMap.get(PermissionDecorateDao.class).clone();
            permissionDecorateDaoConfig.initIdentityScope(type);

            posBeanDaoConfig = daoConfigMap.get(PosBeanDao.class).clone();
            posBeanDaoConfig.initIdentityScope(type);

            posConfigMirrorDaoConfig = daoConfigMap.get(PosConfigMirrorDao.class).clone();
            posConfigMirrorDaoConfig.initIdentityScope(type);

            printActionRelationDaoConfig = daoConfigMap.get(PrintActionRelationDao.class).clone();
            printActionRelationDaoConfig.initIdentityScope(type);

            printerBeanDaoConfig = daoConfigMap.get(PrinterBeanDao.class).clone();
            printerBeanDaoConfig.initIdentityScope(type);

            printerBindBeanDaoConfig = daoConfigMap.get(PrinterBindBeanDao.class).clone();
            printerBindBeanDaoConfig.initIdentityScope(type);

            printJobBeanDaoConfig = daoConfigMap.get(PrintJobBeanDao.class).clone();
            printJobBeanDaoConfig.initIdentityScope(type);

            printPlanBeanDaoConfig = daoConfigMap.get(PrintPlanBeanDao.class).clone();
            printPlanBeanDaoConfig.initIdentityScope(type);

            printRecordDaoConfig = daoConfigMap.get(PrintRecordDao.class).clone();
            printRecordDaoConfig.initIdentityScope(type);

            reservationBaseDaoConfig = daoConfigMap.get(ReservationBaseDao.class).clone();
            reservationBaseDaoConfig.initIdentityScope(type);

            responseCacheDaoConfig = daoConfigMap.get(ResponseCacheDao.class).clone();
            responseCacheDaoConfig.initIdentityScope(type);

            roleDaoConfig = daoConfigMap.get(RoleDao.class).clone();
            roleDaoConfig.initIdentityScope(type);

            rolePermissionRelDaoConfig = daoConfigMap.get(RolePermissionRelDao.class).clone();
            rolePermissionRelDaoConfig.initIdentityScope(type);

            rotaDaoConfig = daoConfigMap.get(RotaDao.class).clone();
            rotaDaoConfig.initIdentityScope(type);

            rotaUserDaoConfig = daoConfigMap.get(RotaUserDao.class).clone();
            rotaUserDaoConfig.initIdentityScope(type);

            spuSaleTimeDaoConfig = daoConfigMap.get(SpuSaleTimeDao.class).clone();
            spuSaleTimeDaoConfig.initIdentityScope(type);

            staffDaoConfig = daoConfigMap.get(StaffDao.class).clone();
            staffDaoConfig.initIdentityScope(type);

            staffRoleRelDaoConfig = daoConfigMap.get(StaffRoleRelDao.class).clone();
            staffRoleRelDaoConfig.initIdentityScope(type);

            tablesDaoConfig = daoConfigMap.get(TablesDao.class).clone();
            tablesDaoConfig.initIdentityScope(type);

            tablesAreaDaoConfig = daoConfigMap.get(TablesAreaDao.class).clone();
            tablesAreaDaoConfig.initIdentityScope(type);

            tablesLogDaoConfig = daoConfigMap.get(TablesLogDao.class).clone();
            tablesLogDaoConfig.initIdentityScope(type);

            tenantPayConfigDaoConfig = daoConfigMap.get(TenantPayConfigDao.class).clone();
            tenantPayConfigDaoConfig.initIdentityScope(type);

            userDaoConfig = daoConfigMap.get(UserDao.class).clone();
            userDaoConfig.initIdentityScope(type);

            // The SnackOrder and OrderReceivingCache entity types are imported from
            // com.sankuai.erp.domain.client.dao. Their DAO classes, like all the others here,
            // resolve without an import and so sit in this class's own package.
            snackOrderDaoConfig = daoConfigMap.get(SnackOrderDao.class).clone();
            snackOrderDaoConfig.initIdentityScope(type);

            orderReceivingCacheDaoConfig = daoConfigMap.get(OrderReceivingCacheDao.class).clone();
            orderReceivingCacheDaoConfig.initIdentityScope(type);

            // DAOs are built only after all configs have their scopes, and the order matters. An
            // AbstractDao reads the identity scope from its config when it is constructed. A DAO
            // built before initIdentityScope ran on its config would keep working with no scope
            // even after the scope was set. Each DAO also receives this session as its owner.
            accountRoleRelDao = new AccountRoleRelDao(accountRoleRelDaoConfig, this);
            authorizationLogDao = new AuthorizationLogDao(authorizationLogDaoConfig, this);
            billDao = new BillDao(billDaoConfig, this);
            billDishDao = new BillDishDao(billDishDaoConfig, this);
            billPayDao = new BillPayDao(billPayDaoConfig, this);
            businessSettingDao = new BusinessSettingDao(businessSettingDaoConfig, this);
            businessTypeDao = new BusinessTypeDao(businessTypeDaoConfig, this);
            campaignBaseDao = new CampaignBaseDao(campaignBaseDaoConfig, this);
            campaignPreferenceRuleDao = new CampaignPreferenceRuleDao(campaignPreferenceRuleDaoConfig, this);
            campaignPreferenceRuleDishDao = new CampaignPreferenceRuleDishDao(campaignPreferenceRuleDishDaoConfig, this);
            comboGroupDao = new ComboGroupDao(comboGroupDaoConfig, this);
            comboGroupSkuRelDao = new ComboGroupSkuRelDao(comboGroupSkuRelDaoConfig, this);
            crmCampaignsDao = new CrmCampaignsDao(crmCampaignsDaoConfig, this);
            crmVersionDao = new CrmVersionDao(crmVersionDaoConfig, this);
            debtorDao = new DebtorDao(debtorDaoConfig, this);
            dishCateDao = new DishCateDao(dishCateDaoConfig, this);
            dishCateRelDao = new DishCateRelDao(dishCateRelDaoConfig, this);
            dishSellingOffDao = new DishSellingOffDao(dishSellingOffDaoConfig, this);
            dishSkuDao = new DishSkuDao(dishSkuDaoConfig, this);
            dishSpuDao = new DishSpuDao(dishSpuDaoConfig, this);
            erpCampaignsDao = new ErpCampaignsDao(erpCampaignsDaoConfig, this);
            erpOffDao = new ErpOffDao(erpOffDaoConfig, this);
            fixedComboSkuRelDao = new FixedComboSkuRelDao(fixedComboSkuRelDaoConfig, this);
            operationLogDao = new OperationLogDao(operationLogDaoConfig, this);
            orderBaseDao = new OrderBaseDao(orderBaseDaoConfig, this);
            orderCampaignDao = new OrderCampaignDao(orderCampaignDaoConfig, this);
            orderDebtorDao = new OrderDebtorDao(orderDebtorDaoConfig, this);
            orderDishDao = new OrderDishDao(orderDishDaoConfig, this);
            orderDishLogDao = new OrderDishLogDao(orderDishLogDaoConfig, this);
            orderInvoiceDao = new OrderInvoiceDao(orderInvoiceDaoConfig, this);
            orderLogDao = new OrderLogDao(orderLogDaoConfig, this);
            orderPayDao = new OrderPayDao(orderPayDaoConfig, this);
            orderReceivingDao = new OrderReceivingDao(orderReceivingDaoConfig, this);
            orderSelfCheckoutDao = new OrderSelfCheckoutDao(orderSelfCheckoutDaoConfig, this);
            orderTableDao = new OrderTableDao(orderTableDaoConfig, this);
            orderVipDao = new OrderVipDao(orderVipDaoConfig, this);
            permissionDao = new PermissionDao(permissionDaoConfig, this);
            permissionDecorateDao = new PermissionDecorateDao(permissionDecorateDaoConfig, this);
            posBeanDao = new PosBeanDao(posBeanDaoConfig, this);
            posConfigMirrorDao = new PosConfigMirrorDao(posConfigMirrorDaoConfig, this);
            printActionRelationDao = new PrintActionRelationDao(printActionRelationDaoConfig, this);
            printerBeanDao = new PrinterBeanDao(printerBeanDaoConfig, this);
            printerBindBeanDao = new PrinterBindBeanDao(printerBindBeanDaoConfig, this);
            printJobBeanDao = new PrintJobBeanDao(printJobBeanDaoConfig, this);
            printPlanBeanDao = new PrintPlanBeanDao(printPlanBeanDaoConfig, this);
            printRecordDao = new PrintRecordDao(printRecordDaoConfig, this);
            reservationBaseDao = new ReservationBaseDao(reservationBaseDaoConfig, this);
            responseCacheDao = new ResponseCacheDao(responseCacheDaoConfig, this);
            roleDao = new RoleDao(roleDaoConfig, this);
            rolePermissionRelDao = new RolePermissionRelDao(rolePermissionRelDaoConfig, this);
            rotaDao = new RotaDao(rotaDaoConfig, this);
            rotaUserDao = new RotaUserDao(rotaUserDaoConfig, this);
            spuSaleTimeDao = new SpuSaleTimeDao(spuSaleTimeDaoConfig, this);
            staffDao = new StaffDao(staffDaoConfig, this);
            staffRoleRelDao = new StaffRoleRelDao(staffRoleRelDaoConfig, this);
            tablesDao = new TablesDao(tablesDaoConfig, this);
            tablesAreaDao = new TablesAreaDao(tablesAreaDaoConfig, this);
            tablesLogDao = new TablesLogDao(tablesLogDaoConfig, this);
            tenantPayConfigDao = new TenantPayConfigDao(tenantPayConfigDaoConfig, this);
            userDao = new UserDao(userDaoConfig, this);
            snackOrderDao = new SnackOrderDao(snackOrderDaoConfig, this);
            orderReceivingCacheDao = new OrderReceivingCacheDao(orderReceivingCacheDaoConfig, this);

            // Registration comes after construction because registerDao stores the DAO instance in
            // the base session's map from entity class to DAO. Each entity class appears once
            // here. Registering the same class a second time would replace the earlier DAO in that
            // map, so class-based calls would reach only the later one.
            registerDao(AccountRoleRel.class, accountRoleRelDao);
            registerDao(AuthorizationLog.class, authorizationLogDao);
            registerDao(Bill.class, billDao);
            registerDao(BillDish.class, billDishDao);
            registerDao(BillPay.class, billPayDao);
            registerDao(BusinessSetting.class, businessSettingDao);
            registerDao(BusinessType.class, businessTypeDao);
            registerDao(CampaignBase.class, campaignBaseDao);
            registerDao(CampaignPreferenceRule.class, campaignPreferenceRuleDao);
            registerDao(CampaignPreferenceRuleDish.class, campaignPreferenceRuleDishDao);
            registerDao(ComboGroup.class, comboGroupDao);
            registerDao(ComboGroupSkuRel.class, comboGroupSkuRelDao);
            registerDao(CrmCampaigns.class, crmCampaignsDao);
            registerDao(CrmVersion.class, crmVersionDao);
            registerDao(Debtor.class, debtorDao);
            registerDao(DishCate.class, dishCateDao);
            registerDao(DishCateRel.class, dishCateRelDao);
            registerDao(DishSellingOff.class, dishSellingOffDao);
            registerDao(DishSku.class, dishSkuDao);
            registerDao(DishSpu.class, dishSpuDao);
            registerDao(ErpCampaigns.class, erpCampaignsDao);
            registerDao(ErpOff.class, erpOffDao);
            registerDao(FixedComboSkuRel.class, fixedComboSkuRelDao);
            registerDao(OperationLog.class, operationLogDao);
            registerDao(OrderBase.class, orderBaseDao);
            registerDao(OrderCampaign.class, orderCampaignDao);
            registerDao(OrderDebtor.class, orderDebtorDao);
            registerDao(OrderDish.class, orderDishDao);
            registerDao(OrderDishLog.class, orderDishLogDao);
            registerDao(OrderInvoice.class, orderInvoiceDao);
            registerDao(OrderLog.class, orderLogDao);
            registerDao(OrderPay.class, orderPayDao);
            registerDao(OrderReceiving.class, orderReceivingDao);
            registerDao(OrderSelfCheckout.class, orderSelfCheckoutDao);
            registerDao(OrderTable.class, orderTableDao);
            registerDao(OrderVip.class, orderVipDao);
            registerDao(Permission.class, permissionDao);
            registerDao(PermissionDecorate.class, permissionDecorateDao);
            registerDao(PosBean.class, posBeanDao);
            registerDao(PosConfigMirror.class, posConfigMirrorDao);
            registerDao(PrintActionRelation.class, printActionRelationDao);
            registerDao(PrinterBean.class, printerBeanDao);
            registerDao(PrinterBindBean.class, printerBindBeanDao);
            registerDao(PrintJobBean.class, printJobBeanDao);
            registerDao(PrintPlanBean.class, printPlanBeanDao);
            registerDao(PrintRecord.class, printRecordDao);
            registerDao(ReservationBase.class, reservationBaseDao);
            registerDao(ResponseCache.class, responseCacheDao);
            registerDao(Role.class, roleDao);
            registerDao(RolePermissionRel.class, rolePermissionRelDao);
            registerDao(Rota.class, rotaDao);
            registerDao(RotaUser.class, rotaUserDao);
            registerDao(SpuSaleTime.class, spuSaleTimeDao);
            registerDao(Staff.class, staffDao);
            registerDao(StaffRoleRel.class, staffRoleRelDao);
            registerDao(Tables.class, tablesDao);
            registerDao(TablesArea.class, tablesAreaDao);
            registerDao(TablesLog.class, tablesLogDao);
            registerDao(TenantPayConfig.class, tenantPayConfigDao);
            registerDao(User.class, userDao);
            // SnackOrder and OrderReceivingCache are the only entity classes here brought in by
            // import. All other entity names resolve within this class's package. This is the last
            // registration, so after it all 62 DAOs are reachable through the base session's
            // class-based calls.
            registerDao(SnackOrder.class, snackOrderDao);
            registerDao(OrderReceivingCache.class, orderReceivingCacheDao);
        }
    }
    
    /**
     * Drops every cached entity from this session's identity scopes and deletes no database rows.
     * After the call, loads read rows again and build new objects. Objects handed out before the
     * call stay usable but are no longer the cached instance for their key. If the session was
     * built with IdentityScopeType.None, each config has no scope, so there is nothing to empty.
     */
    public void clear() {
        // The check takes an empty argument list and an empty type array, because clear() has no
        // parameters. If a patch is reported, the method returns right after dispatching, so this
        // body clears none of the scopes below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4271749f2360a2754272004ea45bde2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4271749f2360a2754272004ea45bde2", new Class[0], Void.TYPE);
            return;
        }
        // Each config got its own scope object in the constructor, so clearing one never affects
        // another, and the order of these calls does not change the result.
        accountRoleRelDaoConfig.clearIdentityScope();
        authorizationLogDaoConfig.clearIdentityScope();
        billDaoConfig.clearIdentityScope();
        billDishDaoConfig.clearIdentityScope();
        billPayDaoConfig.clearIdentityScope();
        businessSettingDaoConfig.clearIdentityScope();
        businessTypeDaoConfig.clearIdentityScope();
        campaignBaseDaoConfig.clearIdentityScope();
        campaignPreferenceRuleDaoConfig.clearIdentityScope();
        campaignPreferenceRuleDishDaoConfig.clearIdentityScope();
        comboGroupDaoConfig.clearIdentityScope();
        comboGroupSkuRelDaoConfig.clearIdentityScope();
        crmCampaignsDaoConfig.clearIdentityScope();
        crmVersionDaoConfig.clearIdentityScope();
        debtorDaoConfig.clearIdentityScope();
        dishCateDaoConfig.clearIdentityScope();
        dishCateRelDaoConfig.clearIdentityScope();
        dishSellingOffDaoConfig.clearIdentityScope();
        dishSkuDaoConfig.clearIdentityScope();
        dishSpuDaoConfig.clearIdentityScope();
        erpCampaignsDaoConfig.clearIdentityScope();
        erpOffDaoConfig.clearIdentityScope();
        fixedComboSkuRelDaoConfig.clearIdentityScope();
        operationLogDaoConfig.clearIdentityScope();
        orderBaseDaoConfig.clearIdentityScope();
        orderCampaignDaoConfig.clearIdentityScope();
        orderDebtorDaoConfig.clearIdentityScope();
        orderDishDaoConfig.clearIdentityScope();
        orderDishLogDaoConfig.clearIdentityScope();
        orderInvoiceDaoConfig.clearIdentityScope();
        orderLogDaoConfig.clearIdentityScope();
        orderPayDaoConfig.clearIdentityScope();
        orderReceivingDaoConfig.clearIdentityScope();
        orderSelfCheckoutDaoConfig.clearIdentityScope();
        orderTableDaoConfig.clearIdentityScope();
        orderVipDaoConfig.clearIdentityScope();
        permissionDaoConfig.clearIdentityScope();
        permissionDecorateDaoConfig.clearIdentityScope();
        posBeanDaoConfig.clearIdentityScope();
        posConfigMirrorDaoConfig.clearIdentityScope();
        printActionRelationDaoConfig.clearIdentityScope();
        printerBeanDaoConfig.clearIdentityScope();
        printerBindBeanDaoConfig.clearIdentityScope();
        printJobBeanDaoConfig.clearIdentityScope();
        printPlanBeanDaoConfig.clearIdentityScope();
        printRecordDaoConfig.clearIdentityScope();
        reservationBaseDaoConfig.clearIdentityScope();
        responseCacheDaoConfig.clearIdentityScope();
        roleDaoConfig.clearIdentityScope();
        rolePermissionRelDaoConfig.clearIdentityScope();
        rotaDaoConfig.clearIdentityScope();
        rotaUserDaoConfig.clearIdentityScope();
        spuSaleTimeDaoConfig.clearIdentityScope();
        staffDaoConfig.clearIdentityScope();
        staffRoleRelDaoConfig.clearIdentityScope();
        tablesDaoConfig.clearIdentityScope();
        tablesAreaDaoConfig.clearIdentityScope();
        tablesLogDaoConfig.clearIdentityScope();
        tenantPayConfigDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        snackOrderDaoConfig.clearIdentityScope();
        // Together with the constructor's list, this covers the same 62 configs one for one. Every
        // scope created at construction is therefore emptied here, and no entity type keeps cached
        // objects past this call.
        orderReceivingCacheDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter below returns the DAO built once in the constructor and reads a field without a
     * PatchProxy check. Repeated calls on one session return the same instance, and different
     * sessions return different DAOs, each tied to its own session's identity scopes.
     */
    public AccountRoleRelDao getAccountRoleRelDao() {
        return accountRoleRelDao;
    }

    public AuthorizationLogDao getAuthorizationLogDao() {
        return authorizationLogDao;
    }

    public BillDao getBillDao() {
        return billDao;
    }

    public BillDishDao getBillDishDao() {
        return billDishDao;
    }

    public BillPayDao getBillPayDao() {
        return billPayDao;
    }

    public BusinessSettingDao getBusinessSettingDao() {
        return businessSettingDao;
    }

    public BusinessTypeDao getBusinessTypeDao() {
        return businessTypeDao;
    }

    public CampaignBaseDao getCampaignBaseDao() {
        return campaignBaseDao;
    }

    public CampaignPreferenceRuleDao getCampaignPreferenceRuleDao() {
        return campaignPreferenceRuleDao;
    }

    public CampaignPreferenceRuleDishDao getCampaignPreferenceRuleDishDao() {
        return campaignPreferenceRuleDishDao;
    }

    public ComboGroupDao getComboGroupDao() {
        return comboGroupDao;
    }

    public ComboGroupSkuRelDao getComboGroupSkuRelDao() {
        return comboGroupSkuRelDao;
    }

    public CrmCampaignsDao getCrmCampaignsDao() {
        return crmCampaignsDao;
    }

    public CrmVersionDao getCrmVersionDao() {
        return crmVersionDao;
    }

    public DebtorDao getDebtorDao() {
        return debtorDao;
    }

    public DishCateDao getDishCateDao() {
        return dishCateDao;
    }

    public DishCateRelDao getDishCateRelDao() {
        return dishCateRelDao;
    }

    public DishSellingOffDao getDishSellingOffDao() {
        return dishSellingOffDao;
    }

    public DishSkuDao getDishSkuDao() {
        return dishSkuDao;
    }

    public DishSpuDao getDishSpuDao() {
        return dishSpuDao;
    }

    public ErpCampaignsDao getErpCampaignsDao() {
        return erpCampaignsDao;
    }

    public ErpOffDao getErpOffDao() {
        return erpOffDao;
    }

    public FixedComboSkuRelDao getFixedComboSkuRelDao() {
        return fixedComboSkuRelDao;
    }

    public OperationLogDao getOperationLogDao() {
        return operationLogDao;
    }

    /**
     * This DAO works with the order-base config scoped in the constructor. Loads through it follow
     * the worked case there: with a Session scope, the same key yields the same object until
     * clear() runs.
     */
    public OrderBaseDao getOrderBaseDao() {
        return orderBaseDao;
    }

    public OrderCampaignDao getOrderCampaignDao() {
        return orderCampaignDao;
    }

    public OrderDebtorDao getOrderDebtorDao() {
        return orderDebtorDao;
    }

    public OrderDishDao getOrderDishDao() {
        return orderDishDao;
    }

    public OrderDishLogDao getOrderDishLogDao() {
        return orderDishLogDao;
    }

    public OrderInvoiceDao getOrderInvoiceDao() {
        return orderInvoiceDao;
    }

    public OrderLogDao getOrderLogDao() {
        return orderLogDao;
    }

    public OrderPayDao getOrderPayDao() {
        return orderPayDao;
    }

    public OrderReceivingDao getOrderReceivingDao() {
        return orderReceivingDao;
    }

    public OrderSelfCheckoutDao getOrderSelfCheckoutDao() {
        return orderSelfCheckoutDao;
    }

    public OrderTableDao getOrderTableDao() {
        return orderTableDao;
    }

    public OrderVipDao getOrderVipDao() {
        return orderVipDao;
    }

    public PermissionDao getPermissionDao() {
        return permissionDao;
    }

    public PermissionDecorateDao getPermissionDecorateDao() {
        return permissionDecorateDao;
    }

    public PosBeanDao getPosBeanDao() {
        return posBeanDao;
    }

    public PosConfigMirrorDao getPosConfigMirrorDao() {
        return posConfigMirrorDao;
    }

    public PrintActionRelationDao getPrintActionRelationDao() {
        return printActionRelationDao;
    }

    public PrinterBeanDao getPrinterBeanDao() {
        return printerBeanDao;
    }

    public PrinterBindBeanDao getPrinterBindBeanDao() {
        return printerBindBeanDao;
    }

    public PrintJobBeanDao getPrintJobBeanDao() {
        return printJobBeanDao;
    }

    public PrintPlanBeanDao getPrintPlanBeanDao() {
        return printPlanBeanDao;
    }

    public PrintRecordDao getPrintRecordDao() {
        return printRecordDao;
    }

    public ReservationBaseDao getReservationBaseDao() {
        return reservationBaseDao;
    }

    public ResponseCacheDao getResponseCacheDao() {
        return responseCacheDao;
    }

    public RoleDao getRoleDao() {
        return roleDao;
    }

    public RolePermissionRelDao getRolePermissionRelDao() {
        return rolePermissionRelDao;
    }

    public RotaDao getRotaDao() {
        return rotaDao;
    }

    public RotaUserDao getRotaUserDao() {
        return rotaUserDao;
    }

    public SpuSaleTimeDao getSpuSaleTimeDao() {
        return spuSaleTimeDao;
    }

    public StaffDao getStaffDao() {
        return staffDao;
    }

    public StaffRoleRelDao getStaffRoleRelDao() {
        return staffRoleRelDao;
    }

    public TablesDao getTablesDao() {
        return tablesDao;
    }

    public TablesAreaDao getTablesAreaDao() {
        return tablesAreaDao;
    }

    public TablesLogDao getTablesLogDao() {
        return tablesLogDao;
    }

    public TenantPayConfigDao getTenantPayConfigDao() {
        return tenantPayConfigDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    /**
     * Returns the DAO for the SnackOrder entity imported from the client dao package. It was built
     * and registered the same way as every other DAO in this session.
     */
    public SnackOrderDao getSnackOrderDao() {
        return snackOrderDao;
    }

    /**
     * Last getter, for the OrderReceivingCache entity. Its config is cleared by clear() like the
     * rest.
     */
    public OrderReceivingCacheDao getOrderReceivingCacheDao() {
        return orderReceivingCacheDao;
    }

}

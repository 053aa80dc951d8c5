/*
 * Holds one snapshot of cashier configuration, split into sections for business settings,
 * printers, staff, payments, campaigns, online config, permissions, CRM, menus, business types,
 * tables, secondary screen and debtors. Each section class pairs a SettingStatus with its payload,
 * which is either one object or a list. Most section fields are public. The menu, business-type
 * and table sections are private and reached through accessors. The string constants equal section
 * field names (DEBTOR is "debtorConfig", for example), except CAMPAIGN, which names no field in
 * this class. modifyTime is a long kept beside the sections.
 */
package com.sankuai.erp.business.envdata;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.bussiness.BusinessTypeTO;
import com.sankuai.erp.business.envdata.dish.DishMenuTO;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.business.envdata.print.PrinterPlansResultsTO;
import com.sankuai.erp.business.envdata.setting.BusinessSettingTO;
import com.sankuai.erp.business.envdata.setting.CRMSettingTO;
import com.sankuai.erp.business.envdata.setting.CampaignTO;
import com.sankuai.erp.business.envdata.setting.DebtorTO;
import com.sankuai.erp.business.envdata.setting.OnlineBusiness;
import com.sankuai.erp.business.envdata.setting.PosAllPermissionTO;
import com.sankuai.erp.business.envdata.setting.SecondaryScreen;
import com.sankuai.erp.business.envdata.setting.StaffTO;
import com.sankuai.erp.business.envdata.table.TableInfosTO;

import java.util.List;

/**
 * 收银同步数据
 */

public class EnvDataTO {
    /*
     * 字符串常量，表示POS设置
     */
    public static final String SETTING = "businessConfig";
    /*
     * 字符串常量，表示POS打印机设置
     */
    public static final String PRINTER = "printerConfig";
    /*
     * 字符串常量，表示POS收银员设置
     */
    public static final String STAFF = "staffConfig";
    /*
     * 字符串常量，表示POS支付设置
     */
    public static final String PAY_CONFIG = "payConfig";
    /*
     * 字符串常量，表示POS营销活动设置
     */
    public static final String CAMPAIGN = "campaignConfig";
    /*
     * 字符串常量，表示新的营销活动设置
     */
    public static final String CAMPAIGN_V2 = "campaignConfigV2";
    /*
     * 字符串常量，表示POS线上配置设置
     */
    public static final String ONLINE_BUSINESS = "onlineConfig";
    /*
     * 字符串常量，表示POS权限设置
     */
    public static final String PERMISSION = "permissionConfig";
    /*
     * 字符串常量，表示CRM设置
     */
    public static final String CRM = "crmConfig";
    /*
     * 字符串常量，表示客显设置
     */
    public static final String DUAL_SCREEN = "secondaryScreenConfig";

    /*
     * 字符串常量，表示呆账人设置
     */
    public static final String DEBTOR = "debtorConfig";
    /**
     * Static patch hook shared by all instances; it has no initializer, so it is null until
     * something assigns it, and the constructor hands it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /*
     * 值改变时间
     */
    public long modifyTime;
    /*
     * POS设置
     */
    public BusinessConfig businessConfig;
    /*
     * POS打印机设置
     */
    public PrintConfig printerConfig;
    /*
     * POS收银员设置
     */
    public StaffConfig staffConfig;
    /*
     * POS支付设置
     */
    public PayConfig payConfig;
    /*
     * POS营销设置
     */
    public CampaignConfig campaignConfigV2;
    /*
     * POS线上配置设置
     */
    public OnlineConfig onlineConfig;
    /*
     * POS权限设置
     */
    public PermissionConfig permissionConfig;
    /*
     * CRM
     */
    public CRMConfig crmConfig;
    /*
     * 菜品菜单
     */
    private MenuConfig menuConfigV2;
    /*
     * 业务品类
     */
    private PoiBusinessConfig poiBusinessConfig;
    /*
     * 餐桌区域
     */
    private TableConfig tableConfig;
    /*
     * 副屏配置
     */
    public DualScreenConfig secondaryScreenConfig;

    /**
     * 呆账人配置
     */
    public DebtorConfig debtorConfig;

    /**
     * Takes no arguments and assigns no fields, so every section starts null and modifyTime starts
     * at 0; its only work is the patch check below.
     */
    public EnvDataTO() {
        // Asks PatchProxy whether the hook supports this no-argument, void constructor, keyed by
        // the fixed string; only when it reports support is the call handed on.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "53ffec5e2b3c49f080d24a73f3d63faa", new Class[0], void.class)) {
            // Dispatches the construction to the patch with an empty argument array and void
            // return type; nothing else in the body runs in either case.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "53ffec5e2b3c49f080d24a73f3d63faa", new Class[0], void.class);
        }
    }

    /**
     * The menu section is private, so readers of the snapshot go through this getter; it returns
     * the stored reference, which is null until setMenuConfigV2 runs.
     */
    public MenuConfig getMenuConfigV2() {
        return menuConfigV2;
    }

    /**
     * Stores the reference as given, with no copy; passing null clears the section.
     */
    public void setMenuConfigV2(MenuConfig menuConfigV2) {
        this.menuConfigV2 = menuConfigV2;
    }

    /**
     * Returns the business-type section reference, null until setPoiBusinessConfig is called.
     */
    public PoiBusinessConfig getPoiBusinessConfig() {
        return poiBusinessConfig;
    }

    public void setPoiBusinessConfig(PoiBusinessConfig poiBusinessConfig) {
        this.poiBusinessConfig = poiBusinessConfig;
    }

    /**
     * Returns the table section reference, null until setTableConfig is called.
     */
    public TableConfig getTableConfig() {
        return tableConfig;
    }

    public void setTableConfig(TableConfig tableConfig) {
        this.tableConfig = tableConfig;
    }

    /**
     * debtorConfig is also public, so this getter and direct field access see the same value, and
     * a direct write skips the setter.
     */
    public DebtorConfig getDebtorConfig() {
        return debtorConfig;
    }

    public void setDebtorConfig(DebtorConfig debtorConfig) {
        this.debtorConfig = debtorConfig;
    }

    /**
     * Like debtorConfig, the field behind this getter is public, so both paths read the same
     * reference.
     */
    public DualScreenConfig getSecondaryScreenConfig() {
        return secondaryScreenConfig;
    }

    public void setSecondaryScreenConfig(DualScreenConfig secondaryScreenConfig) {
        this.secondaryScreenConfig = secondaryScreenConfig;
    }

    /**
     * Section for general POS settings; status holds a code and message for the section, and
     * businessSettingTO holds the settings themselves.
     */
    public static class BusinessConfig {
        public SettingStatus status;
        public BusinessSettingTO businessSettingTO;
    }

    /**
     * Menu section; unlike the public-field sections, it keeps its fields private and runs the
     * same patch check in its constructor as EnvDataTO.
     */
    public static class MenuConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SettingStatus status;
        private List<DishMenuTO> posMenuList;

        /**
         * Leaves status and posMenuList null; the body is only the patch check, keyed by its own
         * string.
         */
        public MenuConfig() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "35d23b606d9f05449c9bbd3a765f8b46", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "35d23b606d9f05449c9bbd3a765f8b46", new Class[0], void.class);
            }
        }

        public SettingStatus getStatus() {
            return status;
        }

        public void setStatus(SettingStatus status) {
            this.status = status;
        }

        /**
         * Returns the live list reference, so changes made through it show up in this section.
         */
        public List<DishMenuTO> getPosMenuList() {
            return posMenuList;
        }

        public void setPosMenuList(List<DishMenuTO> posMenuList) {
            this.posMenuList = posMenuList;
        }
    }

    /**
     * Business-type section, built like MenuConfig: a private status and a list, with a
     * patch-checked constructor.
     */
    public static class PoiBusinessConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SettingStatus status;
        private List<BusinessTypeTO> poiBusinesses;

        public PoiBusinessConfig() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "d154e12f8ae75318937f8752a5119255", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "d154e12f8ae75318937f8752a5119255", new Class[0], void.class);
            }
        }

        public SettingStatus getStatus() {
            return status;
        }

        public void setStatus(SettingStatus status) {
            this.status = status;
        }

        public List<BusinessTypeTO> getPoiBusinesses() {
            return poiBusinesses;
        }

        public void setPoiBusinesses(List<BusinessTypeTO> poiBusinesses) {
            this.poiBusinesses = poiBusinesses;
        }
    }

    /**
     * Table section, built like MenuConfig; areaTables holds one TableInfosTO per entry and is
     * null until set.
     */
    public static class TableConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SettingStatus status;
        private List<TableInfosTO> areaTables;

        public TableConfig() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "e9790f0f237fd684c1e39ec359234563", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "e9790f0f237fd684c1e39ec359234563", new Class[0], void.class);
            }
        }

        public SettingStatus getStatus() {
            return status;
        }

        public void setStatus(SettingStatus status) {
            this.status = status;
        }

        public List<TableInfosTO> getAreaTables() {
            return areaTables;
        }

        public void setAreaTables(List<TableInfosTO> areaTables) {
            this.areaTables = areaTables;
        }
    }

    /**
     * The payload field shares its name with EnvDataTO.crmConfig, so it is reached as
     * envData.crmConfig.crmConfig.
     */
    public static class CRMConfig {
        public SettingStatus status;
        public CRMSettingTO crmConfig;
    }

    /**
     * Printer section; the list field is named printers, while the section field in EnvDataTO is
     * printerConfig, which matches PRINTER.
     */
    public static class PrintConfig {
        public SettingStatus status;
        public List<PrinterPlansResultsTO> printers;
    }

    public static class StaffConfig {
        public SettingStatus status;
        public List<StaffTO> staffs;
    }

    public static class PayConfig {
        public SettingStatus status;
        public List<PaymentsTO> payConfigs;
    }

    /**
     * Campaign section, held by the campaignConfigV2 field, which matches CAMPAIGN_V2 rather than
     * CAMPAIGN.
     */
    public static class CampaignConfig {
        public SettingStatus status;
        public List<CampaignTO> campaigns;
    }

    public static class OnlineConfig {
        public SettingStatus status;
        public OnlineBusiness onlineBusiness;
    }

    public static class PermissionConfig {
        public SettingStatus status;
        public PosAllPermissionTO posAllPermission;
    }

    /**
     * Status shared by every section; all four fields are boxed, so an absent value stays null
     * rather than false or 0.
     */
    public static class SettingStatus {
        /**
         * setCode and setMsg sit beside code and msg, but this class does not keep them in step;
         * whoever fills the object must set each pair.
         */
        public Boolean setCode;
        public Integer code;
        public Boolean setMsg;
        public String msg;
    }

    /**
     * Debtor section; the debtors list is null until filled, and an empty list is a distinct state
     * from null.
     */
    public static class DebtorConfig {
        public SettingStatus status;
        public List<DebtorTO> debtors;
    }

    /**
     * Secondary-screen section, stored in the secondaryScreenConfig field, whose name matches
     * DUAL_SCREEN.
     */
    public static class DualScreenConfig {
        public SettingStatus status;
        public SecondaryScreen secondaryScreen;
    }
}

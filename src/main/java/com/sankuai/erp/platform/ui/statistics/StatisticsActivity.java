/*
 * Ties a page-view report to the activity's resume and pause. onResume calls startPV and
 * StatisticsFacade.startPage, and onPause calls StatisticsFacade.endPage and endPD, so the two
 * pairs nest in reverse order. getCid returns null here, so a subclass must override it before
 * startPV or endPD send anything through StatisticsUtils. getPageInfoKey computes the page key
 * once and caches it in a field, so the same key reaches StatisticsFacade and StatisticsUtils
 * across every pause and resume. Each method first checks PatchProxy and, when the call is
 * supported, returns the dispatched result and skips its own body.
 */
package com.sankuai.erp.platform.ui.statistics;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.common.statistics.StatisticsFacade;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.common.statistics.utils.StatisticsUtils;

/**
 * A base activity that reports a page view from onResume until onPause. It sends nothing unless
 * getCid and getPageInfoKey are both non-empty.
 */
public class StatisticsActivity extends FragmentActivity implements PageStatistics {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cached page key; empty until getPageInfoKey first runs, then reused so start and end calls
     * name the same page.
     */
    private String pageInfoKey;

    public StatisticsActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f0fd72d6acc8e05dbc32c599d266c5c1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0fd72d6acc8e05dbc32c599d266c5c1", new Class[0], Void.TYPE);
        }
    }

    @Override // android.app.Activity
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a144a569c799e238f41c68dfba1fa24", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a144a569c799e238f41c68dfba1fa24", new Class[0], Void.TYPE);
            return;
        }
        // No statistics work happens at start; reporting is bounded by resume and pause.
        super.onStart();
    }

    @Override // android.app.Activity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05554431576bd12d73990c4873f92af2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05554431576bd12d73990c4873f92af2", new Class[0], Void.TYPE);
            return;
        }
        // The page view starts before super.onResume. Its matching endPD in onPause runs before
        // super.onPause.
        startPV();
        // startPage does not depend on checkParamValid, so it runs even when startPV sends
        // nothing.
        StatisticsFacade.startPage(getPageInfoKey());
        super.onResume();
    }

    @Override // android.app.Activity
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca72674d6a600ab22152eab82fee442a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca72674d6a600ab22152eab82fee442a", new Class[0], Void.TYPE);
            return;
        }
        // Like startPage, endPage runs whatever getCid returns.
        StatisticsFacade.endPage(getPageInfoKey());
        // After onPause, a page view starts again when onResume runs.
        endPD();
        super.onPause();
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public String getCid() {
        // Returning null keeps checkParamValid false, so startPV and endPD are no-ops until a
        // subclass supplies a non-empty id.
        return null;
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public void startPV() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b87b177174828a64c0615e8dc1dba72b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b87b177174828a64c0615e8dc1dba72b", new Class[0], Void.TYPE);
        } else if (checkParamValid()) {
            // The key comes from the cache, so this call and the later endPD report the same page.
            StatisticsUtils.startPV(getPageInfoKey(), getCid());
        }
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public void endPD() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "179a4ebbb522c8cb585d751c8364bc05", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "179a4ebbb522c8cb585d751c8364bc05", new Class[0], Void.TYPE);
        } else if (checkParamValid()) {
            StatisticsUtils.endPD(getPageInfoKey(), getCid());
        }
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public boolean checkParamValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ea5b6b831bce68279798da4f60982b6", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ea5b6b831bce68279798da4f60982b6", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either value from either
        // getter makes this false.
        return (TextUtils.isEmpty(getCid()) || TextUtils.isEmpty(getPageInfoKey())) ? false : true;
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public String getPageInfoKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ab5400e4b92bf62d6f655606ba6167e7", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ab5400e4b92bf62d6f655606ba6167e7", new Class[0], String.class);
        }
        // The key is computed from this activity on first use and recomputed only while the cached
        // value is null or empty.
        if (TextUtils.isEmpty(this.pageInfoKey)) {
            this.pageInfoKey = com.meituan.android.common.statistics.utils.PageKeyUtil.getPageKey((Object) this);
        }
        return this.pageInfoKey;
    }
}

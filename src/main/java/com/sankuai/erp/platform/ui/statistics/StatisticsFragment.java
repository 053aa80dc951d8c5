/*
 * Reports a page view while the fragment is both started and shown. onStart registers the page
 * name and starts a page view if the fragment is visible, and onStop ends one only when pvStarted
 * marks it open. onHiddenChanged and setUserVisibleHint start or end page views as the fragment is
 * shown or hidden. startPV and endPD send through StatisticsUtils only when checkParamValid finds
 * a non-empty id and page key, and getCid returns null here, so a subclass must override it. Each
 * method first consults PatchProxy and skips its body when the call is dispatched there.
 */
package com.sankuai.erp.platform.ui.statistics;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.common.statistics.StatisticsFacade;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.android.common.statistics.utils.StatisticsUtils;

public class StatisticsFragment extends Fragment implements PageStatistics {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page key cached by getPageInfoKey so every start and end call uses one key.
     */
    private String pageInfoKey;
    /**
     * Set in onStart and on hidden-state changes, and cleared once onStop has called endPD.
     */
    private boolean pvStarted;

    public StatisticsFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fe11704abf49350bd112dd972c330f06", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe11704abf49350bd112dd972c330f06", new Class[0], Void.TYPE);
        } else {
            // Assigned only when the constructor is not dispatched through PatchProxy; a boolean
            // field already defaults to false.
            this.pvStarted = false;
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b7d7cbf0f4341dd083418b7cb22a5d7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b7d7cbf0f4341dd083418b7cb22a5d7", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The page name is registered on every start, before any page view begins, using the
        // fragment's class name.
        StatisticsFacade.setPageName(getPageInfoKey(), getClass().getName());
        // isVisible is false for a hidden fragment or one whose view is not attached and shown, so
        // such a fragment starts nothing here and relies on onHiddenChanged.
        if (isVisible()) {
            startPV();
            // The flag is set even when checkParamValid is false and nothing was sent; endPD
            // repeats that check, so onStop then sends nothing either.
            this.pvStarted = true;
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71af08456eb5fd5297611c87d3d8bd14", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71af08456eb5fd5297611c87d3d8bd14", new Class[0], Void.TYPE);
            return;
        }
        // Only a page view marked open is ended, so stopping a hidden fragment sends no unmatched
        // endPD.
        if (this.pvStarted) {
            endPD();
            this.pvStarted = false;
        }
        super.onStop();
    }

    @Override // android.support.v4.app.Fragment
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "512652c9ab0b6a87371d87c616cf0ffc", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "512652c9ab0b6a87371d87c616cf0ffc", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.onHiddenChanged(hidden);
        // The flag follows the new hidden state whether or not anything is sent, so onStop ends a
        // page view only for a fragment last shown.
        this.pvStarted = !hidden;
        // startPV and endPD repeat this check, so with an empty id or key nothing is sent either
        // way.
        if (checkParamValid()) {
            if (!hidden) {
                startPV();
            } else {
                endPD();
            }
        }
    }

    @Override // android.support.v4.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f68e1be784ddfcf9099f8d225f031f1c", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f68e1be784ddfcf9099f8d225f031f1c", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // These calls start or end page views directly and leave pvStarted unchanged, so onStop's
        // decision depends only on onStart and onHiddenChanged.
        if (isVisibleToUser) {
            startPV();
        } else {
            endPD();
        }
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public String getCid() {
        // Null keeps checkParamValid false, so nothing is sent until a subclass returns a
        // non-empty id.
        return null;
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public void startPV() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b772bed56575501828b457d653ac2585", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b772bed56575501828b457d653ac2585", new Class[0], Void.TYPE);
        } else if (checkParamValid()) {
            // Uses the cached page key, so this start and the later endPD name the same page.
            StatisticsUtils.startPV(getPageInfoKey(), getCid());
        }
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public void endPD() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d61fabea4b89794551f64a0e61221c48", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d61fabea4b89794551f64a0e61221c48", new Class[0], Void.TYPE);
        } else if (checkParamValid()) {
            StatisticsUtils.endPD(getPageInfoKey(), getCid());
        }
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public boolean checkParamValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "736a6ca2cf1fbb05ebfc968ec8835d08", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "736a6ca2cf1fbb05ebfc968ec8835d08", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // A null or empty id or key gives false; startPV, endPD and onHiddenChanged all gate on
        // this result.
        return (TextUtils.isEmpty(getCid()) || TextUtils.isEmpty(getPageInfoKey())) ? false : true;
    }

    @Override // com.sankuai.erp.platform.ui.statistics.PageStatistics
    public String getPageInfoKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f91f3b025e116765f90032343c58680", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f91f3b025e116765f90032343c58680", new Class[0], String.class);
        }
        // Computed from this fragment on first use and recomputed only while the cached value is
        // null or empty.
        if (TextUtils.isEmpty(this.pageInfoKey)) {
            this.pageInfoKey = com.meituan.android.common.statistics.utils.PageKeyUtil.getPageKey(this);
        }
        return this.pageInfoKey;
    }
}

/*
 * Sends click, element-view, page-start and page-end tracking events to one of two sinks. Each
 * method first logs the event when the SDK's isTestTracker flag is on. It then hands the event to
 * the TrackAdapter registered with EPassportSDK, if there is one. Otherwise the event goes to
 * StatisticsFacade, but only when that library reports itself enabled; with neither sink, the
 * event is dropped after any logging. No event goes to both sinks.
 */
package com.meituan.epassport.track;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.StatisticsFacade;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class StatUtil {

    private static final String TAG = "StatUtil";

    /**
     * Callers pass cid before bid, but the adapter's click receives bid before cid, and
     * writeModuleClick takes bid second and cid last; trackView reorders the arguments the same
     * way.
     */
    public static void trackClick(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid) {
        if (EPassportSDK.getInstance().isTestTracker()) {
            LogUtils.log(TAG, String.format("Click Tracker : pageInfoKey=[%s], bid=[%s], cid=[%s]", pageInfoKey, bid, cid));
        }
        if (EPassportSDK.getInstance().getTrackAdapter() != null) {
            EPassportSDK.getInstance().getTrackAdapter().click(pageInfoKey, bid, cid);
        } else {
            if (StatisticsFacade.isEnabled()) {
                StatisticsFacade.getCurrentChannelInfo().writeModuleClick(pageInfoKey, bid, createParams(), cid);
            }
        }
    }

    public static void trackView(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid) {
        if (EPassportSDK.getInstance().isTestTracker()) {
            LogUtils.log(TAG, String.format("View Tracker : pageInfoKey=[%s], bid=[%s], cid=[%s]", pageInfoKey, bid, cid));
        }
        if (EPassportSDK.getInstance().getTrackAdapter() != null) {
            EPassportSDK.getInstance().getTrackAdapter().view(pageInfoKey, bid, cid);
        } else {
            if (StatisticsFacade.isEnabled()) {
                StatisticsFacade.getCurrentChannelInfo().writeModuleView(pageInfoKey, bid, createParams(), cid);
            }
        }
    }

    public static void trackPageStart(@NonNull String pageInfoKey, @NonNull String cid) {
        if (EPassportSDK.getInstance().isTestTracker()) {
            LogUtils.log(TAG, String.format("PageStart Tracker : pageInfoKey=[%s], cid=[%s]", pageInfoKey, cid));
        }
        if (EPassportSDK.getInstance().getTrackAdapter() != null) {
            EPassportSDK.getInstance().getTrackAdapter().pageStart(pageInfoKey, cid);
        } else {
            if (StatisticsFacade.isEnabled()) {
                // Only the page-start path calls setPageName, and it does so before writePageView;
                // trackPageEnd writes the leave event without it.
                StatisticsFacade.setPageName(pageInfoKey, cid);
                StatisticsFacade.getCurrentChannelInfo().writePageView(pageInfoKey, cid, createParams());
            }
        }
    }

    public static void trackPageEnd(@NonNull String pageInfoKey, @NonNull String cid) {
        if (EPassportSDK.getInstance().isTestTracker()) {
            LogUtils.log(TAG, String.format("PageEnd Tracker : pageInfoKey=[%s], cid=[%s]", pageInfoKey, cid));
        }
        if (EPassportSDK.getInstance().getTrackAdapter() != null) {
            EPassportSDK.getInstance().getTrackAdapter().pageEnd(pageInfoKey, cid);
        } else {
            if (StatisticsFacade.isEnabled()) {
                StatisticsFacade.getCurrentChannelInfo().writePageLeave(pageInfoKey, cid, createParams());
            }
        }
    }

    /**
     * Returns a new empty map on each call, so every facade event carries no extra parameters and
     * no map is shared between events.
     */
    private static Map<String, Object> createParams() {
        return new HashMap<>();
    }
}

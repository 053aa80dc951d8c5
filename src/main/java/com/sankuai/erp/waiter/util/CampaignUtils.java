/*
 * Picks out or strips the campaigns whose source is 3 or 5 from a list of CampaignTO, on top of
 * the inherited CampaignHelper. Every constructor and method first asks PatchProxy whether a
 * replacement is registered through changeQuickRedirect; if so, that result is returned and the
 * local body is skipped. findPriorityCampaign only reads the list. removeExcluded changes the
 * caller's list in place, so later reads of the same list no longer see those campaigns.
 */
package com.sankuai.erp.waiter.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.CampaignHelper;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;

import java.util.Iterator;
import java.util.List;

/**
 * 处理营销相关逻辑
 */
public class CampaignUtils extends CampaignHelper {
    /**
     * Shared by every PatchProxy check in this class, which passes it as the redirect target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CampaignUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d44f616b73843ed4f713345a1c89ea72", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d44f616b73843ed4f713345a1c89ea72", new Class[0], Void.TYPE);
        }
    }

    /**
     * 返回第一个来源为3或5的活动
     */
    public static CampaignTO findPriorityCampaign(List<CampaignTO> campaignTOList) {
        if (PatchProxy.isSupport(new Object[]{campaignTOList}, null, changeQuickRedirect, true, "b1e2da3cf82a0348ccaf4af05d8c7791", new Class[]{List.class}, CampaignTO.class)) {
            return (CampaignTO) PatchProxy.accessDispatch(new Object[]{campaignTOList}, null, changeQuickRedirect, true, "b1e2da3cf82a0348ccaf4af05d8c7791", new Class[]{List.class}, CampaignTO.class);
        }
        // When CollectionUtils reports the list empty, the loop is skipped and null is returned,
        // the same result as a list with no source 3 or 5 entry.
        if (!CollectionUtils.isEmpty(campaignTOList)) {
            Iterator<CampaignTO> iterator = campaignTOList.iterator();
            CampaignTO temp;
            while (iterator.hasNext()) {
                temp = iterator.next();
                // The first match in iteration order wins. For example, sources [1, 5, 3] return
                // the element with source 5.
                if (temp.source == 3
                        || temp.source == 5) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * 移除来源为3或5的活动
     */
    public static void removeExcluded(List<CampaignTO> campaignTOList) {
        if (PatchProxy.isSupport(new Object[]{campaignTOList}, null, changeQuickRedirect, true, "00d7290dccda5b6d014f69e268955504", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignTOList}, null, changeQuickRedirect, true, "00d7290dccda5b6d014f69e268955504", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(campaignTOList)) {
            // Removal goes through the Iterator so the list can shrink during the walk; calling
            // list.remove inside a for-each loop would throw ConcurrentModificationException on
            // standard lists. The list must support removal, so an unmodifiable list throws
            // UnsupportedOperationException on the first match.
            Iterator<CampaignTO> iterator = campaignTOList.iterator();
            while (iterator.hasNext()) {
                CampaignTO temp = iterator.next();
                // Null elements are kept in place and never dereferenced.
                if (temp != null && isTargetSource(temp.source)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * This is the test behind removeExcluded: true only for 3 or 5, so 4 gives false.
     */
    public static boolean isTargetSource(int source) {
        if (PatchProxy.isSupport(new Object[]{new Integer(source)}, null, changeQuickRedirect, true, "b09b306b146be0a2ad1f5532b5313c6c", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(source)}, null, changeQuickRedirect, true, "b09b306b146be0a2ad1f5532b5313c6c", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return source == 3
                || source == 5;
    }
}

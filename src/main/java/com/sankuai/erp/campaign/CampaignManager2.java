/*
 * Declares, as an interface, a contract over Campaign beans: reads that return one Campaign
 * (primary, secondary, current, by index) or lists of them (all, applied, active, pending), add
 * and remove calls that take the order and dish parameter beans, tag queries, and no-argument
 * calls such as prepare, refresh, reset, clearAll and finish. matchPreference takes a
 * FreeDishParam and a list of BaseDishParam and returns a CampaignContext, and applyContext
 * accepts a CampaignContext, so the two interfaces meet there. The int constants fall into type,
 * status and level groups.
 */
package com.sankuai.erp.campaign;

import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.bean.DishFreeVO;
import com.sankuai.erp.campaign.bean.param.BaseDishParam;
import com.sankuai.erp.campaign.bean.param.CustomDiscountDishParam;
import com.sankuai.erp.campaign.bean.param.FreeDishParam;
import com.sankuai.erp.campaign.bean.param.FullReduceParam;
import com.sankuai.erp.campaign.bean.param.OrderParam;
import com.sankuai.erp.campaign.bean.param.OrderVipFromPosParam;
import com.sankuai.erp.campaign.bean.param.SecondDishParam;
import com.sankuai.erp.campaign.bean.param.VipCouponParam;
import com.sankuai.erp.campaign.bean.param.VipPointParam;
import com.sankuai.sjst.ls.bo.campaign.rule.AbstractCampaignRule;

import java.util.List;
import java.util.Set;

/**
 * 运营活动管理接口
 */
public interface CampaignManager2 {

    void setEnabledFor(boolean enabled, long recipient);

    int indexOfTag(String tag);

    void updateTarget(OrderParam newValue);

    void addPreference(FreeDishParam condition);

    void addCondition(BaseDishParam condition);

    Campaign primaryCampaign();

    String getLabel();

    Campaign secondaryCampaign();

    void applyTag(String tag);

    boolean isLocked();

    List<Campaign> listCampaigns();

    Set<String> getTagValues(String tag);

    int countCondition(BaseDishParam condition);

    long getStartTime();

    FullReduceParam getRuleByIndex(int index);

    void clearAll();

    List<DishFreeVO> convertToResults(List<BaseDishParam> conditions);

    String resolveTag(String tag);

    void addTarget(OrderParam condition);

    void prepare();

    void addRule(CustomDiscountDishParam condition);

    Campaign getCampaignByIndex(int index);

    List<Campaign> listAll();

    int getCount();

    void removeCampaign(long campaignId);

    void setEnabled(boolean enabled);

    void refresh();

    @Deprecated
    void addLegacyRule(OrderVipFromPosParam vipOrderParam);

    List<Campaign> listApplied();

    List<Campaign> listActiveCampaigns();

    boolean isReady();

    void removeById(long campaignId);

    Campaign currentCampaign();

    void addGroup(SecondDishParam secondDishParam);

    void removeCondition(BaseDishParam condition);

    void reset();

    long getEndTime();

    void finish();

    void applyContext(CampaignContext context);

    boolean hasTag(String tag);

    List<Campaign> listPending();

    void addContext(VipCouponParam couponParam);

    void addExtra(VipPointParam pointParam);

    void removeTarget(OrderParam condition);

    FullReduceParam getRuleRange(int startTime, int endTime);

    int computeReduction(BaseDishParam dish, List<BaseDishParam> context);

    CampaignContext matchPreference(FreeDishParam pref, List<BaseDishParam> context);

    int getPriority();

    List<AbstractCampaignRule> getRules();

    void removeTargetItem(OrderParam condition);

    /**
     * Interface fields are implicitly public static final, so the explicit modifiers add nothing;
     * the type codes run 0 to 2.
     */
    public static final int TYPE_FIXED = 0;
    public static final int TYPE_PERCENT = 1;
    public static final int TYPE_RANGE = 2;

    /**
     * Status codes 3 to 6 overlap neither the type range 0 to 2 nor the level range 7 to 9, so
     * each value belongs to exactly one group.
     */
    public static final int STATUS_DRAFT = 3;
    public static final int STATUS_ACTIVE = 4;
    public static final int STATUS_PAUSED = 5;
    public static final int STATUS_CLOSED = 6;

    /**
     * Level codes take 7 to 9, the last of the ten values 0 to 9 used by the three groups.
     */
    public static final int LEVEL_LOW = 7;
    public static final int LEVEL_MID = 8;
    public static final int LEVEL_HIGH = 9;
}

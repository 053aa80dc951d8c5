package com.sankuai.erp.waiter.campaign;

/**
 * Marks what a CampaignDateRange was made for; the range itself does not read it.
 */
public interface DateRangeTag {
}

/*
 * Declares campaign storage operations: single Campaign lookups by id, name, uuid, reason or tag,
 * bulk and single saves, removal by list or by status code, listing by status, plus reload, clear,
 * tag and flag calls.
 */
package com.sankuai.erp.campaign;

import com.sankuai.erp.campaign.bean.Campaign;

import java.util.List;

/**
 * 运营活动仓储接口
 */
public interface CampaignRepository {

    void saveAll(List<Campaign> campaigns);

    Campaign findByName(String name);

    void removeByStatus(int status);

    void removeAll(List<Campaign> campaigns);

    Campaign findByReason(String reason);

    Campaign findByTag(String tag);

    void reload();

    void applyTag(String tag);

    Campaign findById(long id);

    void setFlag(String key, boolean value);

    Campaign findByUuid(String uuid);

    void saveCampaign(Campaign campaign);

    List<Campaign> listByStatus(int active);

    void clear();
}

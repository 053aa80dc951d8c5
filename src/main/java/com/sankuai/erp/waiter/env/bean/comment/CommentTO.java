package com.sankuai.erp.waiter.env.bean.comment;

import com.sankuai.erp.business.envdata.setting.BusinessSettingTO;
import com.sankuai.erp.waiter.cache.WaiterDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset comments a waiter picks from, per comment type, out of the operation comments of the
 * store's business settings.
 */
public class CommentTO {

    /**
     * The comments of every operation-comment group of that type, in their order; empty when the
     * settings have none.
     */
    public static List<String> getComments(int type) {
        List<String> comments = new ArrayList<>();
        List<BusinessSettingTO.OperationCommentsBean> groups = WaiterDataCache.getInstance().getOperationComments();
        if (groups == null) {
            return comments;
        }
        for (BusinessSettingTO.OperationCommentsBean group : groups) {
            if (group != null && group.getType() == type && group.getComments() != null) {
                comments.addAll(group.getComments());
            }
        }
        return comments;
    }
}

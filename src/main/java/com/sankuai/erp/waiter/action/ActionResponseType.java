/*
 * Maps numeric action response codes to a type with a display label. The labels are read from
 * string resources in the constant initializers, so they are resolved once, when the enum class is
 * first loaded. fromTypeId scans the constants in order and falls back to UN_KNOW_OPERATION for
 * any code not listed, so it never returns null. For example, 4 gives TIME_OUT and 9 gives
 * UN_KNOW_OPERATION.
 */
package com.sankuai.erp.waiter.action;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.ResourceUtils;

@NoProGuard
public enum  ActionResponseType {
    UN_KNOW_OPERATION(0, ResourceUtils.getString(R.string.w_action_response_type_unknown)),
    SEND_POS(1, ResourceUtils.getString(R.string.w_action_response_type_sending)),
    PROCESS_FAIL(2,ResourceUtils.getString(R.string.w_action_response_type_fail)),
    SUCCESS(3, ResourceUtils.getString(R.string.w_action_response_type_success)),
    /**
     * TIME_OUT reuses the failure label, so a timeout and a processing failure show the same text
     * but keep distinct codes.
     */
    TIME_OUT(4, ResourceUtils.getString(R.string.w_action_response_type_fail));

    private final int actionTypeId;

    private final String actionName;

    ActionResponseType(int actionTypeId, String actionName) {
        this.actionTypeId = actionTypeId;
        this.actionName = actionName;
    }

    public static ActionResponseType fromTypeId(int typeId) {
        for (ActionResponseType type : ActionResponseType.values()) {
            if (type.getActionTypeId() == typeId) {
                return type;
            }
        }
        return UN_KNOW_OPERATION;
    }

    public int getActionTypeId() {
        return actionTypeId;
    }

    public String getActionName() {
        return actionName;
    }
}

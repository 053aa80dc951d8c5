/*
 * Backs a list of request action records, shown in the reverse of the order they were passed in.
 * Each row shows an icon and a line "桌台：…，action，status", built from whether the action got a
 * response. It also shows the request time and a description built from the action type. When an
 * action failed, it shows an error line as well. buildErrorMessage and buildDescription turn one
 * RequestAction into those texts. RequestActionHelper.parseData supplies the dish list for order
 * actions.
 */
package com.sankuai.erp.waiter.system;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.domain.task.ActionType;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.platform.util.CollectionUtils;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.action.RequestActionHelper;
import com.sankuai.erp.waiter.dao.RequestAction;
import com.sankuai.erp.waiter.dish.confirm.bean.OrderDishActionBean;
import com.sankuai.erp.waiter.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemAdapter extends BaseAdapter {

    /**
     * Valid only for 0 <= position < getCount(). With a null or empty input list, requestActions
     * stays null and getCount() is 0.
     */
    @Override
    public Object getItem(int position) {
        return getAction(position);
    }

    /**
     * Target type for RequestActionHelper.parseData in buildDescription. Only orderDishList is
     * read.
     */
    @NoProGuard
    private class OrderAction {
        /**
         * 下单菜品详情
         */
        public List<OrderDishActionBean> orderDishList;
    }


    /**
     * Null when the constructor got a null or empty list. Otherwise it is a new list holding the
     * same elements in reversed order.
     */
    private List<RequestAction> requestActions;

    public SystemAdapter(List<RequestAction> requestActions) {
        if (!CollectionUtils.isEmpty(requestActions)) {
            this.requestActions = new ArrayList<>();
            // Copies from the last index down to 0. For example, input [A, B, C] becomes [C, B,
            // A], so row 0 shows the caller's last element. Later adds or removes on the caller's
            // list do not reach the adapter.
            for (int i = requestActions.size() - 1; i >= 0 ; i--) {
                this.requestActions.add(requestActions.get(i));
            }
        }
    }

    @Override
    public int getCount() {
        return requestActions == null ? 0 : requestActions.size();
    }

    public RequestAction getAction(int position) {
        return requestActions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only when the list has no row to recycle. A new row is inflated and
        // its holder is stored as the tag, and later calls take the holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.w_adapter_system, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RequestAction action = getAction(position);
        // A null entry returns the row without setting any of its fields.
        if (action == null) {
            return convertView;
        }

        Integer actionTypeId = action.getActionType();
        String actionName;
        // SEPARATE_TABLE is labelled with the merge_table string. Every other type uses its own
        // action name.
        if (ActionType.fromTypeId(actionTypeId) == ActionType.SEPARATE_TABLE) {
            actionName = ResourceUtils.getText(R.string.merge_table);
        } else {
            actionName = ActionType.fromTypeId(actionTypeId).getActionName();
        }

        String tableName = action.getTableName();
        boolean hasResponse = action.getHasResponse();
        String status;
        // Success or failure depends only on hasResponse. On success the error line is hidden,
        // because a recycled row may still show a previous failure.
        if (hasResponse) {
            holder.mIvIcon.setImageResource(R.mipmap.w_system_success);
            status = "成功";
            holder.mTvMsgError.setVisibility(View.GONE);
        }
        else {
            holder.mIvIcon.setImageResource(R.mipmap.w_system_send_fail);
            status = "失败";
            String errorMsg = buildErrorMessage(action);
            // The error line is hidden when buildErrorMessage gives null or an empty string.
            holder.mTvMsgError.setVisibility(TextUtils.isEmpty(errorMsg) ? View.GONE : View.VISIBLE);
            holder.mTvMsgError.setText(errorMsg);
        }

        // For example, table "A1" with a successful action gives 桌台：A1, then the action name, then
        // 成功, with each part separated by "，".
        String tableDesc = "桌台：" + tableName + "，" + actionName +
                "，" + status;
        holder.mTvTableDesc.setText(tableDesc);
        holder.mTextView.setText(DateUtils.formatHourMinuteMillis(action.getRequestTime()));
        holder.mTvMsgDesc.setText(buildDescription(action));

        return convertView;
    }

    /**
     * 构建失败的错误信息
     */
    private String buildErrorMessage(RequestAction action) {
        // Timeout takes precedence over the result text. Apart from that, only an action without a
        // response and with a non-empty result yields "操作失败：" plus the result. Every other case
        // gives an empty string.
        if (action == null) {
            return null;
        }
        if (action.getIsTimeOut()) {
            return ResourceUtils.getText(R.string.w_system_error_timeout);
        }
        StringBuilder builder = new StringBuilder();
        // getView calls this only when hasResponse is false, so from there this check always
        // passes.
        if (!action.getHasResponse()) { // 未收到回执
            String resultMessage = action.getResult();
            if (!TextUtils.isEmpty(resultMessage)) {
                builder.append("操作失败：").append(resultMessage);
            }
        }
        return builder.toString();
    }

    /**
     * 构建操作描述信息
     */
    private String buildDescription(RequestAction requestAction) {
        if (requestAction == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        // Open table shows the guest count. For example, 4 customers gives "人数：4人".
        if (requestAction.getActionType() == ActionType.OPEN_TABLE.getActionTypeId()) { // 开台
            builder.append("人数：").append(requestAction.getCustomersCount()).append("人");
        } else if (requestAction.getActionType() == ActionType.ORDERED.getActionTypeId()
                || requestAction.getActionType() == ActionType.ADD_DISH.getActionTypeId()) { // 下单/加菜
            // If parsing gives null or an empty dish list, the description stays empty. Types
            // other than open table, ordered and add dish also give an empty string.
            OrderAction orderAction = RequestActionHelper.parseData(requestAction, OrderAction.class);
            if (orderAction != null && !CollectionUtils.isEmpty(orderAction.orderDishList)) {
                // index counts every dish, including ones without a name, so a comma still goes
                // before each dish after the first. For example, dishes (Tea, 2), (no name, 1) and
                // (Rice, 1) give "点菜详情：Tea×2,,Rice×1".
                int index = 0;
                builder.append("点菜详情：");
                for (OrderDishActionBean orderDish : orderAction.orderDishList) {
                    if (index > 0) {
                        builder.append(",");
                    }
                    if (!TextUtils.isEmpty(orderDish.getName())) {
                        builder.append(orderDish.getName()).append("×").append(orderDish.getCount());
                    }
                    index++;
                }
            }
        }

        return builder.toString();
    }

    /**
     * Holds a row's five views, which ButterKnife.bind fills from the inflated row when the holder
     * is built.
     */
    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_table_desc)
        public TextView mTvTableDesc;
        @BindView(R.id.textView)
        public TextView mTextView;
        @BindView(R.id.tv_msg_desc)
        public TextView mTvMsgDesc;
        @BindView(R.id.tv_msg_error)
        public TextView mTvMsgError;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

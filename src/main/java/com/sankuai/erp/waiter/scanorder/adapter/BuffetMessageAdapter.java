/*
 * Shows BuffetMessage rows in a RecyclerView using two layouts chosen by each message's status.
 * Rows whose status equals NEW_MESSAGE get an action-style layout, and all others get a history
 * layout with a coloured status badge. getItemViewType picks the layout, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder hands off to bindNewMessage or bindMessage by
 * holder class. The constructor used decides which one of the two listener interfaces receives
 * taps.
 */
package com.sankuai.erp.waiter.scanorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 消息页面的适配器
 */
public class BuffetMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setMessages is called; getItemCount reports 0 for null, so nothing is bound
     * before then.
     */
    private List<BuffetMessage> messages;
    private Context context;
    private MessageIdListener idListener;
    private MessageActionListener actionListener;
    /**
     * 24-hour hours and minutes in the device locale, shared by all rows.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Leaves actionListener null, so taps on NEW_MESSAGE rows are dropped by the null checks in
     * bindNewMessage and only history rows respond.
     */
    public BuffetMessageAdapter(Context context, MessageIdListener idListener) {
        this.context = context;
        this.idListener = idListener;
    }

    /**
     * Leaves idListener null, so taps on history rows do nothing and only NEW_MESSAGE rows report
     * clicks.
     */
    public BuffetMessageAdapter(Context context, MessageActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    /**
     * Stores the caller's list reference itself, then rebinds every row, which also refreshes the
     * positions captured by click handlers.
     */
    public void setMessages(List<BuffetMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType is the status code from getItemViewType; anything other than NEW_MESSAGE,
        // including the OPERATED fallback for null entries, gets the history layout.
        if (viewType == BuffetMessageStatusEnum.NEW_MESSAGE.getStatus()) {
            View view = View.inflate(context, R.layout.w_item_message_new_list, null);
            holder = new NewMessageHolder(view);
        } else {
            View view = View.inflate(context, R.layout.w_item_message_list, null);
            holder = new ListMessageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the list; a null entry passes through, and both bind
        // methods then do nothing for it.
        if (position < messages.size()) {
            // Dispatching by holder class means the cast inside each bind method matches the
            // holder onCreateViewHolder built for this row.
            if (holder instanceof NewMessageHolder) {
                bindNewMessage(holder, messages.get(position), position);
            } else {
                bindMessage(holder, messages.get(position));
            }
        }

    }

    @Override
    public int getItemCount() {
        return null != messages ? messages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the message's raw status code as the view type, so a NEW_MESSAGE message selects
        // the new-message layout; null entries and out-of-range positions fall back to OPERATED.
        if (position < messages.size()) {
            final BuffetMessage message = messages.get(position);
            return message != null ? message.getStatus() : BuffetMessageStatusEnum.OPERATED.getStatus();
        }
        return BuffetMessageStatusEnum.OPERATED.getStatus();
    }

    /**
     * Fills a NEW_MESSAGE row. Every branch below sets the description, arrow visibility, button
     * text, background and clickability, so a recycled holder keeps none of those values from its
     * previous message.
     */
    private void bindNewMessage(final RecyclerView.ViewHolder holder, final BuffetMessage message, final int position) {
        if (message != null) {
            NewMessageHolder newHolder = (NewMessageHolder) holder;

            // Joins service number and title with a dash, e.g. "12" and "Water" give "12-Water"; a
            // null part prints as "null".
            newHolder.titleView.setText(String.format("%s-%s", message.getServiceNo(), message.getTitle()));
            // modifyTime is taken as epoch milliseconds and shown as local HH:mm.
            newHolder.timeView.setText(timeFormat.format(new Date(message.getModifyTime())));

            //描述信息根据类型不同展示不同的文案
            if (BuffetMessageTypeEnum.SERVICE_CALL.getStatus() == message.getType()) {
                newHolder.descriptionView.setText("您好服务员，麻烦来一下");
                newHolder.arrowView.setVisibility(View.GONE);
                newHolder.dealView.setText(context.getString(R.string.w_messages_button_mark_processed));
                newHolder.actionLayout.setBackgroundResource(R.drawable.w_shape_message_action_button_bg);
                // Undoes a setClickable(false) left by an earlier binding of this recycled holder
                // to a non-service-call row.
                newHolder.dealView.setClickable(true);
                newHolder.dealView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != actionListener) {
                            // position is the index at bind time; it stays current as long as list
                            // changes go through setMessages, which rebinds all rows.
                            actionListener.onMessageAction(message, position);
                        }
                    }
                });
            } else if (BuffetMessageTypeEnum.PAY_FIRST.getStatus() == message.getType() ||
                    BuffetMessageTypeEnum.PAY_LAST.getStatus() == message.getType()) {
                newHolder.descriptionView.setText("顾客已下单，等待接单");
                newHolder.arrowView.setVisibility(View.VISIBLE);
                newHolder.dealView.setText(context.getString(R.string.w_messages_button_now_process));
                newHolder.actionLayout.setBackground(null);
                // A listener from an earlier service-call binding may still be attached to
                // dealView; making the view non-clickable stops taps from reaching it, so only
                // service-call rows fire onMessageAction.
                newHolder.dealView.setClickable(false);
            } else {
                newHolder.descriptionView.setText("");
                newHolder.arrowView.setVisibility(View.VISIBLE);
                newHolder.dealView.setText(context.getString(R.string.w_messages_button_now_process));
                newHolder.actionLayout.setBackground(null);
                newHolder.dealView.setClickable(false);
            }

            // Set again on every bind, replacing the previous row's listener, so the tap reports
            // this message's id.
            newHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != actionListener) {
                        actionListener.onMessageIdClick(message.getId());
                    }
                }
            });
        }
    }

    /**
     * Fills a history row. The description starts as the raw content and is then overridden by
     * type: service calls and checkouts get fixed text, PAY_FIRST uses the content or a fallback,
     * and PAY_LAST depends on status. Other types, and PAY_LAST rows whose status is not TIME_OUT,
     * OPERATED or DENIED, keep the raw content.
     */
    private void bindMessage(final RecyclerView.ViewHolder holder, final BuffetMessage message) {
        if (message != null) {
            ListMessageHolder listHolder = (ListMessageHolder) holder;

            listHolder.titleView.setText(String.format("%s-%s", message.getServiceNo(), message.getTitle()));
            listHolder.timeView.setText(timeFormat.format(new Date(message.getModifyTime())));

            String content = message.getContent();
            listHolder.descriptionView.setText(message.getContent());
            // 描述信息根据类型不同展示不同的文案
            if (BuffetMessageTypeEnum.SERVICE_CALL.getStatus() == message.getType()) {
                listHolder.descriptionView.setText("您好服务员，麻烦来一下");
            } else if (BuffetMessageTypeEnum.PAY_FIRST.getStatus() == message.getType()) { //先付模式
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                // fixed sentence.
                if (!TextUtils.isEmpty(content)) {
                    listHolder.descriptionView.setText(content);
                } else {
                    listHolder.descriptionView.setText("顾客已下单并支付成功");
                }
            } else if (BuffetMessageTypeEnum.PAY_LAST.getStatus() == message.getType()) { //后付模式
                if (BuffetMessageStatusEnum.TIME_OUT.getStatus() == message.getStatus()) {
                    listHolder.descriptionView.setText("超时未接单，订单已取消");
                } else if (BuffetMessageStatusEnum.OPERATED.getStatus() == message.getStatus()
                        || BuffetMessageStatusEnum.DENIED.getStatus() == message.getStatus()) {
                    if (!TextUtils.isEmpty(content)) {
                        listHolder.descriptionView.setText(content);
                    } else {
                        listHolder.descriptionView.setText("顾客已下单");
                    }
                }
            } else if (BuffetMessageTypeEnum.CHECKOUT.getStatus() == message.getType()) {
                listHolder.descriptionView.setText("顾客已结账");
            }

            // Badge text comes from getShowName for the status code. The branches below pair green
            // with AUTO_OPERATION and blue with OPERATED, and give DENIED and TIME_OUT the same
            // red background and text colour.
            listHolder.statusView.setText(BuffetMessageStatusEnum.getShowName(message.getStatus()));
            //根据不同操作状态显示不同的颜色
            if (BuffetMessageStatusEnum.AUTO_OPERATION.getStatus() == message.getStatus()) {
                listHolder.statusView.setBackgroundResource(R.drawable.w_shape_message_status_green_bg);
                listHolder.statusView.setTextColor(context.getResources().getColor(R.color.msg_text_auto_accept_status_color));
            } else if (BuffetMessageStatusEnum.OPERATED.getStatus() == message.getStatus()) {
                listHolder.statusView.setBackgroundResource(R.drawable.w_shape_message_status_blue_bg);
                listHolder.statusView.setTextColor(context.getResources().getColor(R.color.msg_text_operator_status_color));
            } else if (BuffetMessageStatusEnum.DENIED.getStatus() == message.getStatus()) {
                listHolder.statusView.setBackgroundResource(R.drawable.w_shape_message_status_red_bg);
                listHolder.statusView.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
            } else if (BuffetMessageStatusEnum.TIME_OUT.getStatus() == message.getStatus()) {
                listHolder.statusView.setBackgroundResource(R.drawable.w_shape_message_status_red_bg);
                listHolder.statusView.setTextColor(context.getResources().getColor(R.color.msg_text_timeout_status_color));
            }

            // Reports only the message id; history rows have no action-button callback.
            listHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != idListener) {
                        idListener.onMessageIdClick(message.getId());
                    }
                }
            });
        }
    }

    /**
     * Views of w_item_message_new_list; the casts assume that layout's widget types and throw
     * ClassCastException if they differ.
     */
    public static class NewMessageHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView titleView;
        public TextView timeView;
        public TextView descriptionView;
        public TextView dealView;
        public LinearLayout actionLayout;
        public ImageView arrowView;

        public NewMessageHolder(View itemView) {
            super(itemView);

            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            actionLayout = (LinearLayout) itemView.findViewById(R.id.ll_action);
            dealView = (TextView) itemView.findViewById(R.id.tv_deal);
            arrowView = (ImageView) itemView.findViewById(R.id.iv_right_arrow);
        }
    }

    /**
     * Views of w_item_message_list, which shares ids such as rl_content_layout and tv_title with
     * the new-message layout and adds tv_status for the badge.
     */
    public static class ListMessageHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleView;
        public TextView timeView;
        public TextView descriptionView;
        public TextView dealView;
        public TextView statusView;

        public ListMessageHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            dealView = (TextView) itemView.findViewById(R.id.tv_deal);
        }
    }

    /**
     * 设置消息的点击事件
     */
    public interface MessageIdListener {
        void onMessageIdClick(long id);
    }

    /**
     * 设置消息的处理按钮及层点击事件
     */
    public interface MessageActionListener {
        /**
         * Called when the content area of a NEW_MESSAGE row is tapped, with that message's id.
         */
        void onMessageIdClick(long id);

        /**
         * Called from the action button, which is clickable only on SERVICE_CALL rows; position is
         * the adapter index at bind time.
         */
        void onMessageAction(BuffetMessage message, int position);
    }
}

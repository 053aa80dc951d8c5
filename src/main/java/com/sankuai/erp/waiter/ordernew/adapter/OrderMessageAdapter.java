/*
 * Shows buffet messages in a RecyclerView, one row per message. Each row gets a fixed text chosen
 * by message type and a countdown of how long the message has waited. setMessages supplies the
 * list. bindMessage maps the type to a text and a timeout, asks WaitTimeUtils for the elapsed time
 * since the message's modify time, and starts the row's CountDownTextView only when that time fits
 * the timeout. Countdown expiry and row taps both go to the MessageActionListener, with the
 * message and its bind-time position.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.utils.WaitTimeUtils;
import com.sankuai.erp.waiter.scanorder.widget.CountDownTextView;

import java.util.List;

public class OrderMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BuffetMessage> messages;

    /**
     * May be null; each callback checks it first, so with no listener timeouts and clicks are
     * simply dropped.
     */
    private MessageActionListener listener;

    public OrderMessageAdapter(Context context, MessageActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given list reference itself, not a copy, and rebinds every row; passing null
     * empties the view because getItemCount then reports zero.
     */
    public void setMessages(List<BuffetMessage> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.w_item_message_order_list, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MessageViewHolder.
        bindMessage((MessageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    /**
     * position is captured at bind time, so the listener gets that index even if the list has
     * shifted before the timeout or click fires.
     */
    private void bindMessage(MessageViewHolder holder, final int position) {
        final BuffetMessage message = messages.get(position);

        // Types other than the four handled here leave contentText untouched and timeOut at zero.
        if (BuffetMessageTypeEnum.SERVICE_CALL.getStatus() == message.getType()) {
            holder.contentText.setText("您好服务员，麻烦来一下");
        } else if (BuffetMessageTypeEnum.PAY_FIRST.getStatus() == message.getType()
                || BuffetMessageTypeEnum.PAY_LAST.getStatus() == message.getType()) {
            holder.contentText.setText("顾客已下单，等待接单");
        } else if (BuffetMessageTypeEnum.CHECKOUT.getStatus() == message.getType()) {
            holder.contentText.setText("");
        }

        // Timeout in milliseconds per type: 2 * 60 * 1000 = 120000 for a service call, 300000 for
        // either pay type, 60000 for checkout.
        long timeOut = 0;
        if (BuffetMessageTypeEnum.SERVICE_CALL.getStatus() == message.getType()) {
            // 呼叫
            timeOut = 2 * 60 * 1000;

        } else if (BuffetMessageTypeEnum.PAY_FIRST.getStatus() == message.getType()
                || BuffetMessageTypeEnum.PAY_LAST.getStatus() == message.getType()) {
            // 预埋单
            timeOut = 5 * 60 * 1000;

        } else if (BuffetMessageTypeEnum.CHECKOUT.getStatus() == message.getType()) {
            // 买单
            timeOut = 60 * 1000;

        }
        Logger.log("orderMessageAdapter", "waitTime " + (System.currentTimeMillis() - message.getModifyTime()) + "---timeOut"
                + timeOut);
        // Only results from 0 to timeOut start the countdown. For a call with timeOut 120000, a
        // result of 45000 counts down, while a negative result or one above 120000 clears the
        // text. With timeOut 0, only a result of exactly 0 passes.
        long validWaitTime = WaitTimeUtils.getElapsedWithinLimit(message.getModifyTime(), timeOut);

        if (validWaitTime >= 0 && validWaitTime <= timeOut) {
            holder.waitTimeText.startCountDown(validWaitTime, timeOut, new CountDownTextView.CountDownListener() {
                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onMessageTimeout(message, position);
                    }
                }
            });

        } else {
            holder.waitTimeText.setText("");
        }
        // Set on every bind, so a recycled row's click reports the message it now shows.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMessageClick(message, position);
                }
            }
        });
    }

    /**
     * Receives countdown expiry and row taps, each with the message and the position it was bound
     * at.
     */
    public interface MessageActionListener {
        void onMessageTimeout(BuffetMessage message, int position);

        void onMessageClick(BuffetMessage message, int position);
    }

    /**
     * Looks up its three views once at creation, so binding does not search the row layout again.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout contentLayout;
        public TextView contentText;
        public CountDownTextView waitTimeText;


        public MessageViewHolder(View itemView) {
            super(itemView);

            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_content_layout);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            waitTimeText = (CountDownTextView) itemView.findViewById(R.id.tv_wait_time);
        }
    }
}

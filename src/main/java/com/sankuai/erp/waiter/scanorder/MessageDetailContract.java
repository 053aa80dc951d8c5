package com.sankuai.erp.waiter.scanorder;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;

/**
 * <p>
 * 消息详情契约接口
 */

public class MessageDetailContract {

    /**
     * 消息详情view
     */
    public interface MessageDetailView {
        /**
         * 显示消息详情
         *
         * @param detail 消息详情
         */
        void showMessageDetail(BuffetMessage detail);

        /**
         * 请求失败
         */
        void onRequestFail();
    }

    /**
     * 消息详情presenter
     */
    public interface MessageDetailPresenter {
        /**
         * 加载消息详情
         *
         * @param messageId 消息id
         */
        void loadMessageDetail(long messageId);

        /**
         * 显示消息详情
         *
         * @param detail 消息详情
         */
        void showMessageDetail2(BuffetMessage detail);

        /**
         * 请求失败
         */
        void onRequestFail2();

        /*
         * 释放资源
         */
        void release();
    }

    /**
     * 消息详情model
     */
    public interface MessageDetailModel {
        /**
         * 加载消息详情
         *
         * @param messageId 消息id
         */
        void loadMessageDetail(long messageId);

        /**
         * 释放资源
         */
        void release();
    }
}

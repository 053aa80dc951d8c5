package com.sankuai.erp.waiter.scanorder.rxbus;

import com.sankuai.erp.waiter.scanorder.bean.Notice;

/**
 * 应用级事件：软件更新、退出
 */
public class RxEvents {

    public static class RxEvent {
    }

    public static class RxSoftwareUpdateEvent extends RxEvent {
    }

    public static class RxExitEvent extends RxEvent {
    }

    /**
     * 公告相关事件
     */
    public static class NoticeEvent2 {
        private Notice notice;
        private int messageId;

        public Notice getNotice() {
            return notice;
        }

        public int getMessageId() {
            return messageId;
        }
    }

    /**
     * 收到新公告
     */
    public static class NoticeEvent extends NoticeEvent2 {
        public NoticeEvent(Notice notice) {
            super.notice = notice;
        }
    }

    /**
     * 公告已读
     */
    public static class NoticeReadEvent extends NoticeEvent2 {
        public NoticeReadEvent(int messageId) {
            super.messageId = messageId;
        }
    }

    /**
     * 要求刷新消息
     */
    public static class MessagesRefreshEvent extends NoticeEvent2 {
    }
}

/*
 * Declares three view interfaces for the message screens. The list view shows paging status, a
 * selected message or an empty state. The detail view adds loading, confirmation, full or appended
 * message pages, status updates, detail selection and errors. The confirm view holds a subset of
 * these.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;

public class MessageViewContracts {

    public interface MessageListView {

        void showPage(int status, String noMoreDataText, int itemsCount, int currentPosition);

        void showMessageAt(long id, int status, int selectPosition, String noMoreDataText);

        void showEmpty();
    }

    public interface MessageDetailView {

        void hideLoading();

        void showConfirm(MessageConfirm confirm, int status);

        void showMessages(MessagesRsp rsp);

        void appendMessages(MessagesRsp rsp);

        void showStatus(int status, String nomoreText, int itemCount, int currentPosition);

        void showStatusUpdate(int status, String nomoreText, int itemCount, int currentPosition);

        void showDetail(long messageId, int status, int selectPosition, String noMoreDataText);

        void showError();
    }


    /**
     * Its four methods have the same signatures as the first four of MessageDetailView, so one
     * class can implement both with a single body for each.
     */
    public interface MessageConfirmView {

        void hideLoading();

        void showConfirm(MessageConfirm confirm, int status);

        void showMessages(MessagesRsp rsp);

        void appendMessages(MessagesRsp rsp);
    }


}

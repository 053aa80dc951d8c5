/*
 * Groups the contracts shared by message screens. MessageView2 receives results, MessageCallback
 * issues requests, and MessagePresenter declares both sets so one object can stand between them.
 * Callers use loadMessageDetail or confirmMessage, and answers come back through showMessage,
 * showConfirm and hideLoading.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.scanorder.bean.DishVO;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;

import java.util.List;

/**
 *
 * @Desc 消息共用接口放置到该类中
 */
public class MessageContract {
    public interface MessageView2{

        void showMessage(BuffetMessage message);

        void hideLoading();

        void showConfirm(MessageConfirm data);
    }

    public interface MessagePresenter {

        void hideLoading();

        void showMessage(BuffetMessage message);
        void unsubscribe();

        void loadMessageDetail(long messageId);

        List<DishVO> buildDishList(DcOrder order);

        void showConfirm(MessageConfirm data);

        /**
         * Takes the same arguments as MessageCallback.confirmMessage, so a callback can forward
         * them unchanged.
         */
        void confirmMessage(long messageId, int markType, String reason);
    }

    public interface MessageCallback {
        void unsubscribe();

        void loadMessageDetail(long messageId);

        void confirmMessage(long messageId, int markType, String reason);
    }
}

/*
 * Holds a message id, a status code and confirmation text. The nested PlaceOrder carries the
 * outcome of placing an order: a response code, a failure flag, tips, ids and the dishes, typed as
 * BuffetPrePlaceResp.Dish. Both classes are mutable holders with no checks, so unset numbers stay
 * 0, the flag false and references null.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.util.List;

@NoProGuard
public class BuffetMessageConfirm {
    /**
     * messageId	id
     */
    public long messageId;
    /**
     * messageStatus	消息状态
     */
    public int messageStatus;
    /**
     * confirmInfo	确认信息
     */
    public String confirmInfo;

    public BuffetMessageConfirm() {
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getConfirmInfo() {
        return confirmInfo;
    }

    public void setConfirmInfo(String confirmInfo) {
        this.confirmInfo = confirmInfo;
    }

    @Override
    public String toString() {
        // Delegates to JsonUtils.toJson, so the text holds every field in whatever form that
        // helper produces.
        return JsonUtils.toJson(this);
    }

    @NoProGuard
    public static class PlaceOrder {

        //响应码
        private int code;
        //是否失败
        private boolean failure;
        //订单id
        private long orderId;
        //提示信息
        private String tips;

        private int packageId;

        /**
         * Dish is a non-static inner class of BuffetPrePlaceResp, so each element must be built
         * through a BuffetPrePlaceResp instance. setLists and getLists pass the same list
         * reference in and out without copying.
         */
        private List<BuffetPrePlaceResp.Dish> lists;



        public PlaceOrder() {
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setFailure(boolean failure) {
            this.failure = failure;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setLists(List<BuffetPrePlaceResp.Dish> lists) {
            this.lists = lists;
        }

        public int getCode() {
            return code;
        }

        public boolean isFailure() {
            return failure;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getTips() {
            return tips;
        }

        public int getPackageId() {
            return packageId;
        }

        public List<BuffetPrePlaceResp.Dish> getLists() {
            return lists;
        }
    }


}

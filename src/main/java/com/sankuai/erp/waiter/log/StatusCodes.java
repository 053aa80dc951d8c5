package com.sankuai.erp.waiter.log;

/**
 * 状态码
 *
 */

public interface StatusCodes {

    /**
     * 操作日志类型
     */
    interface TypeCodes {
        /**
         * 没有上传成功的订单，<b>网络异常</b>
         */
        int TYPE_5 = 5;

        /**
         * 没有上传成功的订单，<b>服务器异常</b>
         */
        int TYPE_6 = 6;

        /**
         * 没有上传成功的订单，<b>用户输入参数异常，参数错误导致的</b>
         */
        int TYPE_7 = 7;

        /**
         * 没有上传成功的订单，<b>订单金额为0</b>
         */
        int TYPE_8 = 8;

        /**
         * KDS自动上传，KDS时间没有同步
         */
        int TYPE_9 = 9;
    }

    /**
     * 错误码
     */
    interface ErrorCodes {

        /**
         * 协议异常
         */
        int STATUS_700 = 700;

        /**
         * 服务异常
         */
        int STATUS_701 = 701;

        /**
         * 网络request || response异常
         */
        int STATUS_702 = 702;


        /**
         * 网络错误，wifi未连接，此处status使用客户端原因上报
         */
        int STATUS_800 = 800;

        /**
         * 网络错误，code == 0x10001
         */
        int STATUS_801 = 801;

        /**
         * 网络错误，code == 0x10002
         */
        int STATUS_802 = 802;

        /**
         * 网络错误，code == 0x10000
         */
        int STATUS_803 = 803;

        /**
         * 下单失败，没有菜品数据
         */
        int STATUS_900 = 900;

        /**
         * 下单失败，桌台信息异常
         */
        int STATUS_901 = 901;
    }

}

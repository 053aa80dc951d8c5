/*
 * Fixed Chinese message texts for order submission failures and a lost Wi-Fi connection, used in
 * logs.
 */
package com.sankuai.erp.waiter.log;

/**
 * 下单错误信息，日志用
 *
 */

public interface OrderErrorMessages {

    String MSG_NO_DISHES = "下单失败，没有菜品数据";

    String MSG_TABLE_INFO_ERROR = "下单失败，桌台信息异常";

    String MSG_CART_ERROR = "下单失败，购物车异常";

    String MSG_WIFI_DISCONNECTED = "网络异常，wifi未连接";
}

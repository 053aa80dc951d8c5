/*
 * Holds constants shared across the app: thresholds, status values, timeouts, Chinese prompt
 * strings, SharedPreferences keys and two code strings, some grouped into nested interfaces.
 * Fields of an interface are implicitly public static final. The compiler inlines primitive and
 * String constants into the classes that use them, so changing one means recompiling those
 * classes.
 */
package com.sankuai.erp.waiter.util;

import com.sankuai.erp.waiter.R;

public interface Constants {

    final static int thresholdA = 100;
    final static int thresholdB = 2;
    final static int statusIdle = 0;
    final static int statusActive = 1;
    final static int statusDone = 2;

    final static int statusNone = 0;
    final static int percentFull = 100;
    /**
     * 120 * 1000 = 120000 ms, or two minutes; idleTimeoutMs is 300000 ms (five minutes) and
     * requestTimeoutMs is 60000 ms (one minute).
     */
    final static int connectTimeoutMs = 120 * 1000;
    final static int idleTimeoutMs = 300 * 1000;
    final static int requestTimeoutMs = 60 * 1000;

    final static String promptText1 = "您好服务员，麻烦来一下";
    final static String promptText2 = "顾客已下单，等待接单";
    final static String promptText3 = "顾客已下单";
    final static String promptText4 = "超时未接单，订单已取消";
    final static String promptText5 = "顾客已下单并支付成功";
    final static String promptText6 = "顾客已结账";

    interface Symbols {
        char newlineChar = '\n';
        String symbolText = "×";
        /**
         * This is a full-width comma, not the ASCII ','.
         */
        char symbolChar = '，';
    }

    interface Limits {
        int maxCount = 9999;
        double tolerance = 0.01;
        int batchSize = 2000;
        int maxDays = 7;
    }

    interface PromptMessages {
        String dotSeparator = ".";
        /**
         * Unlike its siblings, this is not a compile-time constant. It is read from string
         * resources once, when PromptMessages is first initialized, so ResourceUtils must work by
         * then, and the value is never read again.
         */
        String disconnectPosTip = ResourceUtils.getString(R.string.w_waiter_disconnect_pos_tip);
        /**
         * Inside PromptMessages these names hide the outer promptText1 and promptText2, so use the
         * qualified name to reach the one you mean.
         */
        String promptText1 = "您未连接WiFi，请检查WiFi连接";
        String promptText2 = "您未连接WiFi，请连接后重试";
    }

    interface Modes {
        int modeOne = 1;
        int modeTwo = 2;
    }

    final static String unreadNoticeKey = "isHasUnReadNotice";//公告是否未读
    public static final int versionCodeLimit = 2070000;
    String operableKey = "_operable";
    String poiBindStateKey = "poi_bind_state";
    String userBindStateKey = "SP_KEY_USER_BIND_STATE";
    String poiIdKey = "key_poi_id";
    String poiNameKey = "poi_name";
    String tokenKey = "token";
    String userIdKey = "user_id";
    String loginNameKey = "LOGIN_NAME";
    String realTenantIdKey = "REAL_TENANT_ID";
    String tenantNoKey = "TENANT_NO";
    String hasNewMessageKey = "HAS_NEW_MESSAGE";
    String localServerIpKey = "local_server_ip";
    String mainPosDevInfoKey = "SP_KEY_MAIN_POS_DEV_INFO";
    String isAgreedKey = "IS_AGREED";
    String deviceUuidKey = "device_uuid";
    String transTableOpenKey = "TRANS_TABLE_OPEN";
    String transTableOpenOrderKey = "tans_table_open_order";
    String transTableOpenToDetailKey = "TRANS_TABLE_OPEN_TO_DETAIL";
    String orderToMenuKey = "ORDER_TO_MENU";
    String transTableOpenTableKey = "tans_table_open_table";
    String code1302 = "1302";
    String code1404 = "1404";
    String deviceNameKey = "device_name";
    String deviceIdKey = "device_id";
    String broadcastMessageKey = "key_broadcast_message";

    int flagOne = 1;
    int tenCount = 10;

}

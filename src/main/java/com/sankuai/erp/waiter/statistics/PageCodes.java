/*
 * Holds the statistics identifiers the app reports: a table from screen class names to page codes,
 * built once when the class is first loaded, plus fixed event id strings. The static block fills
 * pageCodeMap first and then reads each page code back out of it into a final constant, so the map
 * and the constants start out with the same values. Callers that hold a Class can use
 * getCodeByClassName with its getName(). Callers that know the screen when they are written can
 * read the constant directly. The event ids are plain constants and are not in the map.
 */
package com.sankuai.erp.waiter.statistics;

import com.sankuai.erp.waiter.checkoutnew.compose.ComposeBillingFragment;
import com.sankuai.erp.waiter.checkoutnew.main.CheckoutFragment;
import com.sankuai.erp.waiter.dish.confirm.MenuConfirmFragment;
import com.sankuai.erp.waiter.dish.menu.OrderMenusActivity;
import com.sankuai.erp.waiter.dish.menu.view.MenuSearchFragment;
import com.sankuai.erp.waiter.dish.menu.view.SideDishFragment;
import com.sankuai.erp.waiter.login.LoginActivity;
import com.sankuai.erp.waiter.navigate.NavigateMainActivity;
import com.sankuai.erp.waiter.ordernew.CancelSideDishPopupWindow;
import com.sankuai.erp.waiter.ordernew.OrderFragment;
import com.sankuai.erp.waiter.scanbind.ScanPosListFragment;
import com.sankuai.erp.waiter.scanorder.MessagesActivity;
import com.sankuai.erp.waiter.table.TableFragment;
import com.sankuai.erp.waiter.table.manager.TableManagerFragment;
import com.sankuai.erp.waiter.vip.fragment.VipPayDetailDialog;

import java.util.HashMap;

/**
 * description:约定的统计Page Code
 */

public class PageCodes {
    // 扫码绑定桌台
    public static final String scanPosListPageCode;
    // 登录界面
    public static final String loginPageCode;
    // 桌台列表
    public static final String tablePageCode;
    // 桌台管理
    public static final String tableManagerPageCode;
    // 点菜界面
    public static final String orderMenusPageCode;
    // 菜单搜索
    public static final String menuSearchPageCode;
    // 加料界面
    public static final String sideDishPageCode;
    // 确认点菜
    public static final String menuConfirmPageCode;
    // 下单界面
    public static final String orderPageCode;
    // 堂点
    public static final String cancelSideDishPageCode;
    // 结账界面
    public static final String checkoutPageCode;
    // 会员支付
    public static final String vipPayDetailPageCode;
    // 合单页
    public static final String composeBillingPageCode;
    // 消息中心
    public static final String messagesPageCode;
    // 导航
    public static final String navigateMainPageCode;

    /**
     * Keyed by Class.getName(), the fully qualified name, so a nested class key contains '$' and a
     * simple name such as "LoginActivity" finds nothing. The field is public, static and not
     * final, so code elsewhere can put or remove entries. getCodeByClassName sees such changes,
     * while the final page code constants keep the values they read during class initialization.
     */
    public static HashMap<String, String> pageCodeMap;

    static {
        // The map has to be filled before the gets below. A static final field read from an empty
        // map would be fixed at null for the life of the process.
        pageCodeMap = new HashMap<>();
        // There are fifteen puts, one per screen class, and every key is a different class, so no
        // put overwrites another. Swapping or repeating a key here would silently change which
        // constant below receives which code.
        pageCodeMap.put(ScanPosListFragment.class.getName(), "c_fpo6alsy");
        pageCodeMap.put(LoginActivity.class.getName(), "c_na1x4csw");
        pageCodeMap.put(TableFragment.class.getName(), "c_z16nv2v");
        pageCodeMap.put(TableManagerFragment.class.getName(), "c_zqn8jbha");
        pageCodeMap.put(OrderMenusActivity.class.getName(), "c_ahk4kry");
        pageCodeMap.put(MenuSearchFragment.class.getName(), "c_2kz1y3z9");
        pageCodeMap.put(CancelSideDishPopupWindow.class.getName(), "c_6zwu5kxu");
        pageCodeMap.put(MenuConfirmFragment.class.getName(), "c_cj5bth0");
        pageCodeMap.put(OrderFragment.class.getName(), "c_2x2xfcq");
        pageCodeMap.put(SideDishFragment.class.getName(), "c_5tze43om");
        pageCodeMap.put(CheckoutFragment.class.getName(), "c_c9arjyf");
        pageCodeMap.put(VipPayDetailDialog.class.getName(), "c_5vf53ng4");
        pageCodeMap.put(NavigateMainActivity.class.getName(), "c_ny6y8qoc");

        // These two values are readable labels rather than the c_ form used above.
        // getCodeByClassName returns them unchanged, like any other value.
        pageCodeMap.put(ComposeBillingFragment.class.getName(), "ComposeBillingFragment");
        pageCodeMap.put(MessagesActivity.class.getName(), "MessagesCenter");

        // Each constant is read back from the map under the same class name used as its key. For
        // example, loginPageCode gets the value stored under LoginActivity.class.getName(). A new
        // page constant needs a get line here or compilation fails, because Java requires each
        // static final field to be assigned during static initialization. It also needs a matching
        // put above, or the constant is null.
        scanPosListPageCode = pageCodeMap.get(ScanPosListFragment.class.getName());
        loginPageCode = pageCodeMap.get(LoginActivity.class.getName());
        tablePageCode = pageCodeMap.get(TableFragment.class.getName());
        tableManagerPageCode = pageCodeMap.get(TableManagerFragment.class.getName());
        orderMenusPageCode = pageCodeMap.get(OrderMenusActivity.class.getName());
        menuSearchPageCode = pageCodeMap.get(MenuSearchFragment.class.getName());
        sideDishPageCode = pageCodeMap.get(SideDishFragment.class.getName());
        menuConfirmPageCode = pageCodeMap.get(MenuConfirmFragment.class.getName());
        orderPageCode = pageCodeMap.get(OrderFragment.class.getName());
        cancelSideDishPageCode = pageCodeMap.get(CancelSideDishPopupWindow.class.getName());
        checkoutPageCode = pageCodeMap.get(CheckoutFragment.class.getName());
        vipPayDetailPageCode = pageCodeMap.get(VipPayDetailDialog.class.getName());
        composeBillingPageCode = pageCodeMap.get(ComposeBillingFragment.class.getName());
        messagesPageCode = pageCodeMap.get(MessagesActivity.class.getName());
        navigateMainPageCode = pageCodeMap.get(NavigateMainActivity.class.getName());
    }

    /**
     * 根据类名称获取对应的pageCode
     */
    public static String getCodeByClassName(String className) {
        // A plain map lookup returns the registered code for that class name, or null for any name
        // never put in the map, including null itself. For example,
        // getCodeByClassName(TableFragment.class.getName()) returns the same string as
        // tablePageCode. None of the b_ event constants that follow is among the values put in the
        // static block.
        return pageCodeMap.get(className);
    }
    //Banner列表
    public static final String BANNER_LIST = "b_axacy4i5";
    //Banner点击记录
    public static final String BANNER_CLICK_RECORD = "b_g1dkmxko";
    //查询优化
    public static final String QUERY_OPTIMIZE = "b_9tpk6ggr";
    //查询优化-已点
    public static final String QUERY_OPTIMIZE_ORDERED = "b_iti06x7f";
    //自动重连已处理
    public static final String AUTO_RECONNECT_HANDLED = "b_f5Vtr";
    //手动重连已处理
    public static final String MANUAL_RECONNECT_HANDLED = "b_g78g3";
    //反馈记录点击
    public static final String FEEDBACK_RECORD_CLICK = "b_VV8Ej";
    // 登录反馈记录刷新
    public static final String LOGIN_FEEDBACK_RECORD_REFRESH = "b_t7k4y5j0";
    //系统提示栏点击查看已发送
    public static final String SYSTEM_TIP_BAR_VIEW_SENT = "b_kxYuU";
    //双屏切换
    public static final String DUAL_SCREEN_SWITCH = "b_CwX5f";
    //系统栏隐藏
    public static final String SYSTEM_BAR_HIDE = "b_1nIwh";
    //系统栏无响应
    public static final String SYSTEM_BAR_NO_RESPONSE = "b_5uxRb";
    //系统栏查看已发送
    public static final String SYSTEM_BAR_VIEW_SENT = "b_amGRO";
    //登录界面资源初始化
    public static final String LOGIN_RESOURCE_INIT = "b_t88x90jj";
    //界面资源获取并初始化
    public static final String PAGE_RESOURCE_LOAD_INIT = "b_amyw6gh0";
    //点菜界面完成
    public static final String ORDER_MENUS_FINISH = "b_EXcqu";
    //搜索Fragment切换
    public static final String SEARCH_FRAGMENT_SWITCH = "b_myi4U";
    //查询菜品
    public static final String QUERY_DISH = "b_yPJV6";
    //进入详情
    public static final String ENTER_DETAIL = "b_MZvfM";
    //加料废弃
    public static final String SIDE_DISH_DISCARD = "b_lGVjK";
    //加料点击
    public static final String SIDE_DISH_CLICK = "b_Ofpty";
    //加料心愿
    public static final String SIDE_DISH_WISH = "b_KLA2q";
    //历史布局
    public static final String HISTORY_LAYOUT = "b_YbnaR";
    //重做布局
    public static final String REDO_LAYOUT = "b_gHQZb";
    //心愿布局
    public static final String WISH_LAYOUT = "b_I1ZnE";
    //标签布局
    public static final String TAG_LAYOUT = "b_51I4e";
    //保存菜品
    public static final String SAVE_DISH = "b_usb787cv";
    //保存菜品异常
    public static final String SAVE_DISH_ERROR = "b_tu4w2ysx";
    //确认点菜界面完成操作
    public static final String MENU_CONFIRM_FINISH = "b_q3qtopr9";
    //废弃确认点菜界面
    public static final String MENU_CONFIRM_DISCARD = "b_mowp9h2x";
    //多端浏览上屏
    public static final String MULTI_DEVICE_BROWSE_UPPER_SCREEN = "b_3aq2qdd1";
    //切换下屏第一个页面
    public static final String SWITCH_LOWER_SCREEN_FIRST_PAGE = "b_tfvk6fyz";
    //点击保存菜品
    public static final String CLICK_SAVE_DISH = "b_click_save_dish";
    //确认点菜页面切换上下屏
    public static final String MENU_CONFIRM_SWITCH_SCREEN = "b_erof0b6z";
    //加料更多菜品点击
    public static final String SIDE_DISH_MORE_CLICK = "b_gcraqoe6";
    //加料更多菜品返回
    public static final String SIDE_DISH_MORE_BACK = "b_bk1sumwt";
    //感应位置
    public static final String SENSOR_POSITION = "b_Ixx6V";
    //获取屏幕方向
    public static final String GET_SCREEN_ORIENTATION = "b_cRKFT";
    //竖屏到横屏
    public static final String PORTRAIT_TO_LANDSCAPE = "b_RoZBH";
    //横屏到竖屏
    public static final String LANDSCAPE_TO_PORTRAIT = "b_R59AN";
    //提交账单
    public static final String SUBMIT_BILL = "b_XbLSW";
    //结账完成
    public static final String CHECKOUT_FINISH = "b_5O7Iw";
    //废弃收银界面
    public static final String CHECKOUT_DISCARD = "b_GOiqn";
    //渠道点击
    public static final String PAY_CHANNEL_CLICK = "b_Ovphb";
    //渠道确认
    public static final String PAY_CHANNEL_CONFIRM = "b_YSLFj";
    //输入金额
    public static final String INPUT_AMOUNT = "b_rppfI";
    //显示组合支付列表
    public static final String SHOW_COMBINED_PAY_LIST = "b_q3nuuym0";
    //收银准备
    public static final String CHECKOUT_PREPARE = "b_zuy8guw6";
    //退出结账页保存折扣
    public static final String EXIT_CHECKOUT_SAVE_DISCOUNT = "b_0wa4gqfk";
    //打印账单
    public static final String PRINT_BILL = "b_hJqyy";
    //开始支付
    public static final String START_PAY = "b_nqOlW";
    //打印小票
    public static final String PRINT_RECEIPT = "b_6aMSs";
    //退出收银界面
    public static final String EXIT_CHECKOUT = "b_pDf7h";
    //废弃VIP结账
    public static final String VIP_CHECKOUT_DISCARD = "b_pqm8vm5a";
    //离开VIP结账
    public static final String VIP_CHECKOUT_LEAVE = "b_p3y1mdwv";
    //获取VIP卡号
    public static final String GET_VIP_CARD_NO = "b_9xab4";
    //获取VIP优惠
    public static final String GET_VIP_DISCOUNT = "b_j9q7az0e";
    //多端浏览
    public static final String MULTI_DEVICE_BROWSE = "b_ugf4ntl5";
    //桌台管理开台
    public static final String TABLE_MANAGER_OPEN_TABLE = "b_839wpzl1";
    //桌台管理并台
    public static final String TABLE_MANAGER_MERGE_TABLE = "b_fympov6j";
    //桌台管理转台
    public static final String TABLE_MANAGER_TRANSFER_TABLE = "b_wcr9dev8";
    //合单打印
    public static final String COMPOSE_BILL_PRINT = "b_bt49zwim";
    //合单成功
    public static final String COMPOSE_BILL_SUCCESS = "b_emfcaudi";
    //开台后清台
    public static final String CLEAR_TABLE_AFTER_OPEN = "b_8grpmzay";
    //合单废弃打印
    public static final String COMPOSE_BILL_DISCARD_PRINT = "b_zfmiu4qc";
    //合单分单并台
    public static final String COMPOSE_SPLIT_MERGE_TABLE = "b_BDh5q";
    //合单后快结
    public static final String QUICK_CHECKOUT_AFTER_COMPOSE = "b_R6Y6r";
    //主动分单
    public static final String SPLIT_BILL_ACTIVE = "b_mX7bj";
    //确认分单
    public static final String SPLIT_BILL_CONFIRM = "b_oex2rdr4";
    //分单成功
    public static final String SPLIT_BILL_SUCCESS = "b_DDkpH";
    //分单失败
    public static final String SPLIT_BILL_FAILED = "b_T7C7d";
    //重做点击
    public static final String REDO_CLICK = "b_sqvvmbui";
    //退菜点击
    public static final String RETURN_DISH_CLICK = "b_nibykp2i";
    //催菜点击
    public static final String URGE_DISH_CLICK = "b_fusxcczp";
    //进入查询优化
    public static final String ENTER_QUERY_OPTIMIZE = "b_hmYpF";
    /**
     * These two ids, and the message and notice ids after them, use their own constant name as the
     * string value, unlike the b_ ids above.
     */
    public static final String OPERATION_MESSAGE_PUSH = "OPERATION_MESSAGE_PUSH";
    public static final String OPERATION_MESSAGE_PUSH_RECEIVER = "OPERATION_MESSAGE_PUSH_RECEIVER";
    //消息中心入口点击
    public static final String CLICK_MESSAGES_CENTER_ENTRANCE = "CLICK_MESSAGES_CENTER_ENTRANCE";
    //消息列表创建
    public static final String MESSAGES_ACTIVITY_ON_CREATE = "MESSAGES_ACTIVITY_ON_CREATE";
    //消息详情页创建
    public static final String MESSAGE_DETAIL_ACTIVITY_ON_CREATE = "MESSAGE_DETAIL_ACTIVITY_ON_CREATE";
    //处理消息，接单
    public static final String CLICK_MESSAGE_DETAIL_FRAGMENT_ACCEPT_ORDER = "CLICK_MESSAGE_DETAIL_FRAGMENT_ACCEPT_ORDER";
    //处理消息，拒单
    public static final String CLICK_MESSAGE_DETAIL_FRAGMENT_REFUSE_ORDER = "CLICK_MESSAGE_DETAIL_FRAGMENT_REFUSE_ORDER";
    //公告列表创建
    public static final String NOTICES_FRAGMENT_ON_CREATE = "NOTICES_FRAGMENT_ON_CREATE";
    //公告详情页创建
    public static final String NOTICE_DETAIL_FRAGMENT_ON_CREATE = "NOTICE_DETAIL_FRAGMENT_ON_CREATE";
    /**
     * Each BID_ constant's name is its value with the b_ prefix dropped and upper-cased.
     */
    public static final String BID_UHI9SHYC = "b_uhi9shyc";
    public static final String BID_E3EXTL4V = "b_e3extl4v";
    public static final String BID_O8RQE19X = "b_o8rqe19x";
    public static final String BID_J69499QZ = "b_j69499qz";
    public static final String BID_0R9J5E69 = "b_0r9j5e69";
}

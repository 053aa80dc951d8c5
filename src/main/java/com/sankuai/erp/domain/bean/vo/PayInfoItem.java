package com.sankuai.erp.domain.bean.vo;

import com.sankuai.erp.domain.pay.PayTypeEnum;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

import lombok.Data;

/**
 * 支付方式信息类，用于订单页面的结算
 *
 */
@NoProGuard
@Data
public class PayInfoItem {
    /**
     * The four TYPE_ values are distinct ints from 1 to 4. Keep them distinct so that each display
     * case can still be told apart.
     */
    public static final int TYPE_AMOUNT = 1;
    /**
     * 附加券，首次支付显示用
     */
    public static final int TYPE_AMOUNT_CAMPAIGN = 2;
    /**
     * 已结算支付显示用
     */
    public static final int TYPE_PAYED_NONE = 3;

    public static final int TYPE_PAYED = 4;

    /**
     * 免单 id
     */
    public static int FREE_CHARGE_ID = 18;
    /**
     * 免单名称
     */
    public static String FREE_CHARGE_ORDER = "免单";
    /**
     * 现金支付
     */
    public static String CASH_CHARGE_ORDER = "现金支付";

    /**
     * @param uuid 付款方式的uuid，用于进行付款方式更新时的数据比对
     */
    private String uuid;
    /**
     * @param name 支付方式的名称
     */
    private String name;
    /**
     * @param showType 收取类型
     */
    private int showType;
    /**
     * @param accountType 账户类型
     */
    private int accountType;
    /**
     * @param payId 支付方式id
     */
    private int payId;
    /**
     * @param payed 付款方式对应的金额
     */
    private int payed;
    /**
     * @param payedStr 付款方式对应的金额展示字符串
     */
    private String payedStr;
    /**
     * @param campaignName 营销活动的名称
     */
    private String campaignName;
    /**
     * @param isOnline 是否是线上支付方式
     */
    private boolean isOnline;
    /**
     * @param invalid 是否无效
     */
    private boolean invalid;
    /**
     * @param iconId 支付方式的icon id
     */
    private int iconId;
    /**
     * @param alias 别名
     */
    private String alias;
    /**
     * @param isRemission 是否支持优惠
     */
    private boolean isRemission;
    /**
     * @param isQuickPay 是否是快捷支付
     */
    private boolean isQuickPay;
    /**
     * @param selected 是否已经选择了
     */
    private boolean selected;

    /**
     * @param debtIndividual 挂单个人标记
     */
    private Integer debtIndividual;

    /**
     * @param campaignItemList 营销活动的包括的付款项列表
     */
    private List<PayInfoItem> campaignItemList;

    /**
     * 当其 payType 为 CRM_STORE_PAY 或为线下支付方式时 为其可编辑的
     *
     * @return 当前的 item 是否可以被编辑
     */
    public boolean isEditable() {
        // A CRM_STORE_PAY item stays editable even when isOnline is true, and any offline method
        // is editable whatever its payId. isOnline() is the Lombok getter for the boolean field of
        // that name, so it returns the field as is.
        return getPayId() == PayTypeEnum.CRM_STORE_PAY.getTypeId() || !isOnline();
    }

}

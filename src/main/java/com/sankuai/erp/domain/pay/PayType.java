/*
 * Describes one payment method: its id, names, icon, and the open, online, quick-key and rank
 * settings. Lombok generates its all-argument constructor, getters, setters, toString and
 * field-wise equality. convertPayInfoItem turns it into the PayInfoItem view object.
 */
package com.sankuai.erp.domain.pay;

import android.support.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.bean.vo.PayInfoItem;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 交易类型
 */
@AllArgsConstructor
@ToString
@Getter
@Setter
@EqualsAndHashCode
public class PayType {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    private String name;
    // 名称
    private String showName;
    // 充值名
    private String chargeName;
    // icon图样
    @DrawableRes
    private int icon;
    // 支付是否开启
    private boolean isOpen;
    private boolean isOnline;
    // 是否支持快捷键
    private boolean isQuick;
    // 统一的排序
    private int rank;

    /**
     * Copies only six fields; chargeName, isOpen and rank are not carried over, and showName
     * becomes the item's alias.
     */
    public PayInfoItem convertPayInfoItem() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1dcf583a183175ab25183b9c71aaffae",
                new Class[0], PayInfoItem.class)) {
            return (PayInfoItem) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1dcf583a183175ab25183b9c71aaffae",
                    new Class[0], PayInfoItem.class);
        }
        PayInfoItem item = new PayInfoItem();
        item.setPayId(id);
        item.setName(name);
        item.setIconId(icon);
        item.setAlias(showName);
        item.setOnline(isOnline);
        item.setQuickPay(isQuick);
        return item;
    }
}

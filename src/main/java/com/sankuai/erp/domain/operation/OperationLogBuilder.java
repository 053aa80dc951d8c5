/*
 * Assembles one OPOperationLog through chained calls, each writing straight into a single log
 * object created with a fresh UUID as its logId. Order-level data (pay, pay types, dishes,
 * campaigns) goes through ensureOrder, which creates the OPOrder on first use and replaces it when
 * a different non-empty orderId arrives. build() and buildLog() fill a missing operationId and
 * operateTime and return the same instance every time, so calls made after building still change
 * the returned log. build() gives null unless setHeader was called with a non-null header.
 */
package com.sankuai.erp.domain.operation;

import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.domain.bean.operation.OPCampaign;
import com.sankuai.erp.domain.bean.operation.OPDish;
import com.sankuai.erp.domain.bean.operation.OPHeader;
import com.sankuai.erp.domain.bean.operation.OPOperationLog;
import com.sankuai.erp.domain.bean.operation.OPOrder;
import com.sankuai.erp.domain.bean.operation.OPPay;
import com.sankuai.erp.domain.bean.operation.OPPayType;
import com.sankuai.erp.domain.bean.operation.OPSellingOff;
import com.sankuai.erp.domain.bean.operation.OPTable;
import com.sankuai.erp.domain.support.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 操作日志构造器
 */
public class OperationLogBuilder {

    /**
     * Log tag used only by the warnings in ensureOrder.
     */
    private String tag = "OperationLogBuilder";

    /**
     * The one log every setter mutates and both build methods return.
     */
    private OPOperationLog operationLog;

    /**
     * Kept apart from the log only so build() can refuse to produce a log when no header was set.
     */
    private OPHeader header;

    public static OperationLogBuilder create(){
        return new OperationLogBuilder();
    }

    /**
     * option -> logId <- uuid<br></>
     */
    public OperationLogBuilder() {
        // The logId is fixed here and no setter changes it, so each builder yields exactly one
        // logId.
        operationLog = new OPOperationLog();
        operationLog.setLogId(CommonUtils.generateUuid());
    }

    /**
     * Passing null makes build() return null; buildLog() still works.
     */
    public OperationLogBuilder setHeader(OPHeader operationHeader) {
        header = operationHeader;
        operationLog.setOPHeader(operationHeader);
        return this;
    }

    /**
     * care -> operation
     */
    public OperationLogBuilder setOperation(Integer operation) {
        operationLog.setOperation(operation);
        return this;
    }

    /**
     * care -> status
     */
    public OperationLogBuilder setStatus(Integer status) {
        operationLog.setStatus(status);
        return this;
    }

    /**
     * option -> operationId <- uuid<br></>
     */
    public OperationLogBuilder setOperationId(String operationId) {
        operationLog.setOperationId(operationId);
        return this;
    }

    /**
     * option -> operateTime <- currentTimeMillis<br></>
     */
    public OperationLogBuilder setOperateTime(Long operateTime) {
        operationLog.setOperateTime(operateTime);
        return this;
    }

    /**
     * option -> ORDER<br></>
     */
    public OperationLogBuilder setOrder(OPOrder order) {
        operationLog.setOrder(order);
        return this;
    }

    /**
     * Null until setOrder or an order-level add with a non-empty orderId has run.
     */
    public OPOrder getOrder() {
        return operationLog.getOrder();
    }

    /**
     * option -> SELL_OFF[]<br></>
     * 可与 [addSellingOffs(List<OPSellingOff>)] 共用，归并在日志的品项列表中.
     */
    public OperationLogBuilder addSellingOff(OPSellingOff sellingOff) {
        // The list is created lazily, so a log with no selling-off entries keeps a null list.
        List<OPSellingOff> oldSellingOffs = operationLog.getSellingOffs();
        if (oldSellingOffs == null) {
            oldSellingOffs = new ArrayList<>();
            operationLog.setSellingOffs(oldSellingOffs);
        }
        oldSellingOffs.add(sellingOff);
        return this;
    }

    /**
     * option -> SELL_OFF[]<br></>
     * 可与 [addSellingOff(OPSellingOff)] 共用，归并在日志的品项列表中.
     */
    public OperationLogBuilder addSellingOffs(List<OPSellingOff> sellingOffs) {
        // When no list exists yet, the caller's list is handed to the log instead of a new one.
        List<OPSellingOff> oldSellingOffs = operationLog.getSellingOffs();
        if (oldSellingOffs == null) {
            operationLog.setSellingOffs(sellingOffs);
        } else {
            oldSellingOffs.addAll(sellingOffs);
        }
        return this;
    }

    /**
     * Stored as given, with no link to the order or header.
     */
    public OperationLogBuilder setTable(OPTable table) {
        operationLog.setTable(table);
        return this;
    }

    /**
     * care -> PAY<br></>
     * 依赖ORDER, 需先设置ORDER.
     */
    public OperationLogBuilder setPay(String orderId, OPPay pay) {
        // With an empty orderId, ensureOrder only warns, so this throws if no order exists yet;
        // with an existing order, the pay goes to it whatever its id.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        // Only reachable when orderId was empty and no order had been set before.
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set OPPay.");
        }
        order.setPay(pay);
        return this;
    }

    /**
     * care -> PAY
     */
    public OperationLogBuilder addPayType(String orderId, OPPayType payType) {

        // A different non-empty orderId swaps in a new, empty order, so pay types added for the
        // earlier order are dropped from the log.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set OPPayType.");
        }
        // Both the OPPay and its type list are created on demand, so addPayType works without
        // setPay; a later setPay replaces this OPPay and the types collected in it.
        OPPay pay = order.getPay();
        if (pay == null) {
            pay = new OPPay();
            order.setPay(pay);
        }
        List<OPPayType> payTypes = pay.getPayTypes();
        if (payTypes == null) {
            payTypes = new ArrayList<>();
            pay.setPayTypes(payTypes);
        }
        payTypes.add(payType);
        return this;
    }

    /**
     * care -> DISH<br></>
     * 依赖ORDER, 需先设置ORDER, 且需保证orderId的一致性.<br>
     * 可与 [addDishes(List<OPDish>)] 共用，归并在DISH[]中.
     */
    public OperationLogBuilder addDish(String orderId, OPDish dish) {
        // Example: addDish("A", d1) then addDish("B", d2) leaves an order with localId B holding
        // only d2, after a warning.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set Dish.");
        }
        List<OPDish> olddishes = order.getDishes();
        if (olddishes == null) {
            olddishes = new ArrayList<>();
            order.setDishes(olddishes);
        }
        olddishes.add(dish);
        return this;
    }

    /**
     * care -> DISH<br></>
     * 依赖ORDER, 需先设置ORDER, 且需保证orderId的一致性.<br></>
     * 可与 [addDish(OPDish)] 共用，归并在DISH[]中.
     */
    public OperationLogBuilder addDishes(String orderId, List<OPDish> dishes) {
        // Same order rules as addDish; an empty orderId adds to whatever order already exists.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set Dish.");
        }
        List<OPDish> olddishes = order.getDishes();
        // With no dish list yet, the given list becomes the order's list as-is.
        if (olddishes == null) {
            order.setDishes(dishes);
        } else {
            olddishes.addAll(dishes);
        }
        return this;
    }

    /**
     * care -> CAMPAIGN<br></>
     * 依赖ORDER, 需先设置ORDER, 且需保证orderId的一致性.<br></>
     * 可与 [addCampaigns(List<OPCampaign>)] 共用, 归并在CAMPAIGN[]中.
     */
    public OperationLogBuilder addCampaign(String orderId, OPCampaign campaign) {
        // Campaigns follow the same orderId matching as dishes, so switching ids discards earlier
        // campaigns too.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set Dish.");
        }
        List<OPCampaign> oldCampaigns = order.getCampaigns();
        if (oldCampaigns == null) {
            oldCampaigns = new ArrayList<>();
            order.setCampaigns(oldCampaigns);
        }
        oldCampaigns.add(campaign);
        return this;
    }

    /**
     * care -> CAMPAIGN<br></>
     * 依赖ORDER, 需先设置ORDER, 且需保证orderId的一致性.<br></>
     * 可与 [addCampaign(OPCampaign)] 共用, 归并在CAMPAIGN[]中.
     */
    public OperationLogBuilder addCampaigns(String orderId, List<OPCampaign> campaigns) {
        // Appends to an existing campaign list, or installs the given list when none exists.
        ensureOrder(orderId);
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            throw new NullPointerException("OPOrder is empty, can't set Dish.");
        }
        List<OPCampaign> oldCampaigns = order.getCampaigns();
        if (oldCampaigns == null) {
            order.setCampaigns(campaigns);
        } else {
            oldCampaigns.addAll(campaigns);
        }
        return this;
    }

    /**
     * option -> reason
     */
    public OperationLogBuilder setReason(String reason) {
        operationLog.setReason(reason);
        return this;
    }

    /**
     * 构建操作日志之前, 检测
     */
    public OPOperationLog build() {
        // The check happens before any defaults are filled, so a null result leaves operationId
        // and operateTime untouched.
        if (header == null) {
            return null;
        }
        // An id set by setOperationId is kept; null or "" gets a UUID.
        if (TextUtils.isEmpty(operationLog.getOperationId())) {
            operationLog.setOperationId(CommonUtils.generateUuid());
        }
        // Example: setOperateTime(0L) or no call at all results in the current time; a positive
        // value is kept.
        if (operationLog.getOperateTime() == null || operationLog.getOperateTime() <= 0) {
            operationLog.setOperateTime(CommonUtils.currentTimeMillis());
        }
        // Returns the field itself, so calling build() again gives the same object, with defaults
        // already filled.
        return operationLog;
    }

    /**
     * 构建操作日志之前, 检测
     * 与 build() 的区别是, 无 Header 也能生成日志 !!!
     */
    public OPOperationLog buildLog() {
        // Same defaulting as build(), without the header check.
        if (TextUtils.isEmpty(operationLog.getOperationId())) {
            operationLog.setOperationId(CommonUtils.generateUuid());
        }
        if (operationLog.getOperateTime() == null || operationLog.getOperateTime() <= 0) {
            operationLog.setOperateTime(CommonUtils.currentTimeMillis());
        }
        return operationLog;
    }

    /**
     * 保证对OPOrder设置的是同一个Order
     */
    private void ensureOrder(String orderId) {
        // An empty id is not an error here: the caller still uses the existing order, or throws if
        // none exists.
        if (TextUtils.isEmpty(orderId)) {
            Log.w(tag, "addOrderNo error, orderNo should not be empty. -> orderNo : " + orderId);
            return;
        }
        // The first non-empty id creates the order, and orderId becomes its localId.
        OPOrder order = operationLog.getOrder();
        if (order == null) {
            order = new OPOrder();
            order.setLocalId(orderId);
            operationLog.setOrder(order);
        } else if (!(TextUtils.equals(order.getLocalId(), orderId))) {
            Log.w(tag, "addOrderNo error, the data is chaos. -> oldOrderId : " + order.getLocalId() + ", newOrderId : " + orderId);
            order = new OPOrder();
            order.setLocalId(orderId);
            operationLog.setOrder(order);
        }
    }
}

/*
 * Holds the header fields of one order: a long id and int ids for tenant, poi and table, a
 * sequence number in int and String form, amount and receivable figures, owner fields, an order
 * number and time, a creator, created and modified timestamps, tips, a local id, and int codes
 * such as type, status, mode and payed. Each field has a setter and a getter that store and return
 * it unchanged. Primitive fields start at 0 and String fields at null, so an unset value cannot be
 * told apart from a real zero. toString goes through JsonUtils.toJson.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

@NoProGuard
public class DcOrderBase implements Serializable {

    private int type;
    private int status;
    private int reasonType;
    private int tableId;
    /**
     * amount and receivable are separate ints; no code here derives one from the other or checks
     * how they compare.
     */
    private int receivable;
    /**
     * The only long id in this class; tableId, tenantId and poiId are all int.
     */
    private long id;
    private int tenantId;
    private int poiId;
    /**
     * seq and seqStr are set independently, and nothing keeps seqStr equal to the text of seq; for
     * example, seq can be 12 while seqStr is still null.
     */
    private int seq;
    private String seqStr;
    private int customerCount;
    private int amount;
    private String userId;
    private int userType;
    private String orderNo;
    /**
     * orderTime, createdTime and modifyTime are independent longs that stay 0 until set. Nothing
     * orders them, and no setter updates modifyTime when other fields change.
     */
    private long orderTime;
    private int orderType;
    private String comment;
    private int creator;
    private long createdTime;
    private long modifyTime;
    private String tips;
    private String localId;
    private int mode;
    /**
     * An int rather than a boolean, so setPayed accepts any int value without a range check.
     */
    private int payed;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setReasonType(int reasonType) {
        this.reasonType = reasonType;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setSeqStr(String seqStr) {
        this.seqStr = seqStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public long getId() {
        return id;
    }

    public int getTenantId() {
        return tenantId;
    }

    public int getPoiId() {
        return poiId;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public int getStatus() {
        return status;
    }

    public int getReasonType() {
        return reasonType;
    }

    public int getTableId() {
        return tableId;
    }

    public int getSeq() {
        return seq;
    }

    public String getSeqStr() {
        return seqStr;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public int getAmount() {
        return amount;
    }

    public int getReceivable() {
        return receivable;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getTips() {
        return tips;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPayed() {
        return payed;
    }

    public String getComment() {
        return comment;
    }

    public int getCreator() {
        return creator;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Renders every field through JsonUtils.toJson, so how null Strings and zero values appear in
     * the text depends on that utility.
     */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}

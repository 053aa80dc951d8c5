/*
 * Carries one campaign or discount applied to an order, linked by orderId and tagged with a source
 * code from the SOURCE_ constants. It is a plain serializable value holder. The no-argument
 * constructor gives source the POS default, while the full constructor copies every argument as
 * given.
 */
package com.sankuai.erp.business.order;

public class OrderCampaignTO implements java.io.Serializable {
    private Long id;
    private String orderId;
    /**
     * The initializer runs before any constructor body, so a no-argument instance starts with
     * source 1 (SOURCE_POS). The full constructor then overwrites it, and passing null there
     * leaves source null rather than falling back to 1.
     */
    private Integer source = SOURCE_POS;
    private Long campaignId;
    /**
     * This is a primitive int, so unlike the boxed fields it reads 0 when never set.
     */
    private int type;
    private Integer reduceType;
    private String reduceRule;
    private String campaignName;
    /**
     * This is boxed and may be null, so unboxing it without a check throws NullPointerException.
     */
    private Integer reduce_amount;
    private Long createdTime;
    private Long modifyTime;
    /**
     * These are the codes stored in source: 1 for POS, 2 for WM and 3 for CRM VIP. As compile-time
     * constants they can be used in the field initializer above, even though they are declared
     * later.
     */
    public static final int SOURCE_POS = 1;
    public static final int SOURCE_WM = 2;
    public static final int SOURCE_CRM_VIP = 3;

    public OrderCampaignTO() {
    }

    public OrderCampaignTO(Long id, String orderId,
                           Integer source, Long campaignId,
                           int type, Integer reduceType,
                           String reduceRule, String campaignName,
                           Integer reduce_amount, Long createdTime,
                           Long modifyTime) {
        this.id = id;
        this.orderId = orderId;
        this.source = source;
        this.campaignId = campaignId;
        this.type = type;
        this.reduceType = reduceType;
        this.reduceRule = reduceRule;
        this.campaignName = campaignName;
        this.reduce_amount = reduce_amount;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getReduceType() {
        return reduceType;
    }

    public void setReduceType(Integer reduceType) {
        this.reduceType = reduceType;
    }

    public String getReduceRule() {
        return reduceRule;
    }

    public void setReduceRule(String reduceRule) {
        this.reduceRule = reduceRule;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public Integer getReduce_amount() {
        return reduce_amount;
    }

    public void setReduce_amount(Integer reduce_amount) {
        this.reduce_amount = reduce_amount;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
}

/*
 * Describes one campaign or discount in a form that Gson can read and write: an id and source, a
 * type, a name, how and by how much it reduces, a rule text, timestamps and a free-form value.
 * Only reduceRule is renamed on the wire, and every other field uses its Java name as the JSON
 * key.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.google.gson.annotations.SerializedName;

public class LSCampaignTO {
    /**
     * Boxed fields are left null when absent from the input, while type, being a primitive int,
     * reads as 0 then.
     */
    private Integer source;
    private Long campaignId;
    private int type;
    //优惠名字
    private String name;
    private Integer reduceType;
    private Integer reduce;
    //优惠规则描述
    @SerializedName("detail")
    private String reduceRule;
    private Long createdTime;
    private Long modifyTime;
    private String value;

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

    /**
     * Returns the value that Gson maps from the JSON key detail rather than reduceRule, so
     * payloads must use detail for this rule text.
     */
    public String getReduceRule() {
        return reduceRule;
    }

    public void setReduceRule(String reduceRule) {
        this.reduceRule = reduceRule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getReduce() {
        return reduce;
    }

    public void setReduce(Integer reduce) {
        this.reduce = reduce;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createTime) {
        this.createdTime = createTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Quotes name and value but prints reduceRule under its Java name rather than the JSON key
     * detail, so log output and JSON payloads label this field differently.
     */
    @Override
    public String toString() {
        return "LSCampaignTO{" +
                "source=" + source +
                ", campaignId=" + campaignId +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", reduceType=" + reduceType +
                ", reduceRule=" + reduceRule +
                ", createdTime=" + createdTime +
                ", modifyTime=" + modifyTime +
                ", value='" + value + '\'' +
                '}';
    }

}

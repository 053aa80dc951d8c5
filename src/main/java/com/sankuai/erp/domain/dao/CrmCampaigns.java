package com.sankuai.erp.domain.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One CRM_CAMPAIGNS row, with the columns CrmCampaignsDao reads and writes.
 */
public class CrmCampaigns implements Parcelable {
    private Long id;
    private String orderId;
    private boolean canUseAsset;
    private String name;
    private int type;
    private String desc;
    private String detail;
    private String value;
    private int reduce;

    public CrmCampaigns() {
    }

    public CrmCampaigns(Long id, String orderId, boolean canUseAsset, String name, int type, String desc, String detail, String value, int reduce) {
        this.id = id;
        this.orderId = orderId;
        this.canUseAsset = canUseAsset;
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.detail = detail;
        this.value = value;
        this.reduce = reduce;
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

    public boolean getCanUseAsset() {
        return canUseAsset;
    }

    public void setCanUseAsset(boolean canUseAsset) {
        this.canUseAsset = canUseAsset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getReduce() {
        return reduce;
    }

    public void setReduce(int reduce) {
        this.reduce = reduce;
    }

    protected CrmCampaigns(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderId = in.readString();
        this.canUseAsset = in.readByte() != 0;
        this.name = in.readString();
        this.type = in.readInt();
        this.desc = in.readString();
        this.detail = in.readString();
        this.value = in.readString();
        this.reduce = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.orderId);
        dest.writeByte(this.canUseAsset ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.desc);
        dest.writeString(this.detail);
        dest.writeString(this.value);
        dest.writeInt(this.reduce);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CrmCampaigns> CREATOR = new Creator<CrmCampaigns>() {
        @Override
        public CrmCampaigns createFromParcel(Parcel source) {
            return new CrmCampaigns(source);
        }

        @Override
        public CrmCampaigns[] newArray(int size) {
            return new CrmCampaigns[size];
        }
    };
}

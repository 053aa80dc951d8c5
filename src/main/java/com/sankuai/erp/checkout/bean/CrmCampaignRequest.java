/*
 * Holds the input for a CRM campaign request: request address, member number, store id, login
 * token, amounts, view mode, stored-card balance and current campaigns. It can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must write and read
 * the fields in the same order and with the same types, or values land in the wrong fields.
 */
package com.sankuai.erp.checkout.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * 描述：CRM营销活动请求参数
 */
@NoProGuard
public class CrmCampaignRequest implements Parcelable {
    /**
     * 请求地址
     */
    private String requestUrl;
    /**
     * 会员标识
     */
    private String memberNo;
    /**
     * 门店id
     */
    private int poiId;
    /**
     * 用户登陆标识
     */
    private String bizlogintoken;
    /**
     * 金额
     */
    private int amount;
    /**
     * 减掉菜品上活动后的价格
     */
    private int amountAfterDishesReduce;
    /**
     * 查看模式
     */
    private boolean viewMode;
    /**
     * 储蓄卡剩余金额
     */
    private int asset;
    /**
     * Read back through CrmCampaigns.CREATOR, so the element type must itself be Parcelable.
     */
    private List<CrmCampaigns> crmCampaignsList;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getBizlogintoken() {
        return bizlogintoken;
    }

    public void setBizlogintoken(String bizlogintoken) {
        this.bizlogintoken = bizlogintoken;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmountAfterDishesReduce() {
        return amountAfterDishesReduce;
    }

    public void setAmountAfterDishesReduce(int amountAfterDishesReduce) {
        this.amountAfterDishesReduce = amountAfterDishesReduce;
    }

    public boolean isViewMode() {
        return viewMode;
    }

    public void setViewMode(boolean viewMode) {
        this.viewMode = viewMode;
    }

    public int getAsset() {
        return asset;
    }

    public void setAsset(int asset) {
        this.asset = asset;
    }

    public List<CrmCampaigns> getCrmCampaignsList() {
        return crmCampaignsList;
    }

    public void setCrmCampaignsList(List<CrmCampaigns> crmCampaignsList) {
        this.crmCampaignsList = crmCampaignsList;
    }

    /**
     * Int fields start at 0, viewMode at false and references at null until their setters run.
     */
    public CrmCampaignRequest() {
    }

    // ===============================================================Parcelable
    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.requestUrl);
        dest.writeString(this.memberNo);
        dest.writeInt(this.poiId);
        dest.writeString(this.bizlogintoken);
        dest.writeInt(this.amount);
        dest.writeInt(this.amountAfterDishesReduce);
        // Parcel has no boolean writer here, so the flag goes in as one byte, 1 for true and 0 for
        // false.
        dest.writeByte(this.viewMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.asset);
        // A null list is written as a marker and read back as null, and an empty list comes back
        // empty.
        dest.writeTypedList(this.crmCampaignsList);
    }

    /**
     * Reads in exactly the order of writeToParcel; adding a field means adding it at the same
     * place in both methods.
     */
    protected CrmCampaignRequest(Parcel in) {
        this.requestUrl = in.readString();
        this.memberNo = in.readString();
        this.poiId = in.readInt();
        this.bizlogintoken = in.readString();
        this.amount = in.readInt();
        this.amountAfterDishesReduce = in.readInt();
        // Any non-zero byte is taken as true, so both 1 and other values give viewMode true.
        this.viewMode = in.readByte() != 0;
        this.asset = in.readInt();
        this.crmCampaignsList = in.createTypedArrayList(CrmCampaigns.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CrmCampaignRequest> CREATOR = new Creator<CrmCampaignRequest>() {
        @Override
        public CrmCampaignRequest createFromParcel(Parcel source) {
            return new CrmCampaignRequest(source);
        }

        @Override
        public CrmCampaignRequest[] newArray(int size) {
            // The new array holds only nulls; createFromParcel fills its slots.
            return new CrmCampaignRequest[size];
        }
    };
}

/*
 * Holds the amounts for one payment as ints, together with the applied campaign's id and a text
 * description, and makes them Parcelable so Android can pass the object between components.
 * Callers fill it through the setters or the no-argument constructor. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, since a Parcel carries values only by
 * position and not by name.
 */
package com.sankuai.erp.domain.bean.bo;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {

    /**
     * Android uses this to rebuild a PayInfo from a Parcel, and it hands the work to the Parcel
     * constructor.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            // The returned array holds only nulls; the caller fills in the elements.
            return new PayInfo[size];
        }
    };
    /**
     * 消费价格
     */
    private int consumePrice;
    /**
     * 菜品优惠价格
     */
    private int dishDiscountPrice;
    /**
     * 优惠活动价格
     */
    private int campaignDiscountPrice;
    /**
     * 抹掉尾数
     */
    private int autoOddmentPrice;
    /**
     * 应收
     */
    private int receivablePrice;
    /**
     * 点餐用户真实支付的价格
     */
    private int realWantPrice;
    /**
     * 使用优惠活动的ID
     */
    private int campaignId;

    /**
     * 优惠活动信息
     */
    private String campaignInfo;

    public int getConsumePrice() {
        return consumePrice;
    }

    public void setConsumePrice(int consumePrice) {
        this.consumePrice = consumePrice;
    }

    public int getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    public void setDishDiscountPrice(int dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    public int getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    public void setCampaignDiscountPrice(int campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    public int getAutoOddmentPrice() {
        return autoOddmentPrice;
    }

    public void setAutoOddmentPrice(int autoOddmentPrice) {
        this.autoOddmentPrice = autoOddmentPrice;
    }

    public int getReceivablePrice() {
        return receivablePrice;
    }

    public void setReceivablePrice(int receivablePrice) {
        this.receivablePrice = receivablePrice;
    }

    public int getRealWantPrice() {
        return realWantPrice;
    }

    public void setRealWantPrice(int realWantPrice) {
        this.realWantPrice = realWantPrice;
    }

    public int getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignInfo() {
        return campaignInfo;
    }

    public void setCampaignInfo(String campaignInfo) {
        this.campaignInfo = campaignInfo;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one; fields
     * start at 0 and campaignInfo at null.
     */
    public PayInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the serialized layout; the Parcel constructor reads back in exactly
        // this sequence.
        dest.writeInt(this.consumePrice);
        dest.writeInt(this.dishDiscountPrice);
        dest.writeInt(this.campaignDiscountPrice);
        dest.writeInt(this.autoOddmentPrice);
        dest.writeInt(this.receivablePrice);
        dest.writeInt(this.realWantPrice);
        dest.writeInt(this.campaignId);
        // Parcel strings may be null, so a missing campaignInfo comes back as null after the round
        // trip.
        dest.writeString(this.campaignInfo);
    }

    /**
     * If a field is added or reordered on only one side, every later value shifts: dropping the
     * first read would put dishDiscountPrice into consumePrice.
     */
    public PayInfo(Parcel in) {
        this.consumePrice = in.readInt();
        this.dishDiscountPrice = in.readInt();
        this.campaignDiscountPrice = in.readInt();
        this.autoOddmentPrice = in.readInt();
        this.receivablePrice = in.readInt();
        this.realWantPrice = in.readInt();
        this.campaignId = in.readInt();
        this.campaignInfo = in.readString();
    }
}

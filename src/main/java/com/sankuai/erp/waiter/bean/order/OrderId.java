/*
 * Carries an order number and order code across Android Parcel boundaries. writeToParcel writes
 * the int and then the string, and the Parcel constructor used by CREATOR reads them back in that
 * same order. Changing either order alone would read the fields out of step.
 */
package com.sankuai.erp.waiter.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderId implements Parcelable {
    private int orderNumber;
    private String orderCode;

    public static final Parcelable.Creator<OrderId> CREATOR = new Parcelable.Creator<OrderId>() {
        @Override
        public OrderId createFromParcel(Parcel source) {
            return new OrderId(source);
        }

        @Override
        public OrderId[] newArray(int size) {
            return new OrderId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderNumber);
        dest.writeString(this.orderCode);
    }

    protected OrderId(Parcel in) {
        this.orderNumber = in.readInt();
        this.orderCode = in.readString();
    }
}

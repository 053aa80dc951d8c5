/*
 * Carries a VIP card entry's five string fields: card number, card type, customer name, VIP level
 * and stored money. It implements Parcelable so that it can be passed in an Android Parcel.
 * writeToParcel writes the five fields in a fixed order, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads them back in that same order. toString renders the object as
 * JSON through JsonUtils.
 */
package com.sankuai.erp.waiter.vip.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

@NoProGuard
public class VipPhonePickerItemVO implements Parcelable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private String cardNum;
  private String cardType;
  private String customerName;
  private String vipLevel;
  private String storeMoney;

  /**
   * Assigned once in the static block below; Android looks this field up by name to recreate
   * instances from a Parcel.
   */
  public static final Creator<VipPhonePickerItemVO> CREATOR;

  public void setCardNum(String cardNum) {
    this.cardNum = cardNum;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setStoreMoney(String storeMoney) {
    this.storeMoney = storeMoney;
  }

  public void setVipLevel(String vipLevel) {
    this.vipLevel = vipLevel;
  }

  public String getCardNum() {
    return cardNum;
  }

  public String getCardType() {
    return cardType;
  }

  public String getCustomerName() {
    return customerName;
  }

  public String getVipLevel() {
    return vipLevel;
  }

  public String getStoreMoney() {
    return storeMoney;
  }

  /**
   * Does nothing beyond the PatchProxy check; the fields start null and are filled through the
   * setters.
   */
  public VipPhonePickerItemVO() {
    if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5695e0515eeb9cd8a239c519744c5214", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5695e0515eeb9cd8a239c519744c5214", new Class[0], Void.TYPE);
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 declares that the parcelled data holds no file descriptors.
    return 0;
  }

  @Override
  public String toString() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea22c63fe9e6c4463984d2bae80fe136", new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea22c63fe9e6c4463984d2bae80fe136", new Class[0], String.class);
    }
    // Serializes this object with JsonUtils, so the output follows however that helper maps these
    // fields.
    return JsonUtils.toJson(this);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When PatchProxy does not take the call, the five strings are written in a fixed order; the
    // Parcel constructor must read them in exactly this order, because a Parcel carries no field
    // names.
    if (PatchProxy.isSupport(new Object[]{
      dest, flags
    }, this, changeQuickRedirect, false, "a38b1be1fa5457f071cf39618e9f2666", new Class[]{Parcel.class, int.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect, false, "a38b1be1fa5457f071cf39618e9f2666", new Class[]{Parcel.class, int.class}, Void.TYPE);
    } else {
      // writeString accepts null, so fields that were never set come back as null after the round
      // trip.
      dest.writeString(cardNum);
      dest.writeString(cardType);
      dest.writeString(customerName);
      dest.writeString(vipLevel);
      dest.writeString(storeMoney);
    }
  }

  static {
    // If PatchProxy takes the static initialiser, CREATOR is left null instead of getting the
    // anonymous creator.
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "67e9849b9d86ca4dba877a19ce6b2982", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "67e9849b9d86ca4dba877a19ce6b2982", new Class[0], Void.TYPE);
      CREATOR = null;
    } else {
      CREATOR = new Creator<VipPhonePickerItemVO>() {
        // The anonymous creator has its own redirect field, separate from the outer class's field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public VipPhonePickerItemVO createFromParcel(Parcel source) {
          if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "7da6055a0da2afd4f584f88ff28d6328", new Class[]{Parcel.class}, VipPhonePickerItemVO.class)) {
            return (VipPhonePickerItemVO)PatchProxy
              .accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "7da6055a0da2afd4f584f88ff28d6328", new Class[]{Parcel.class}, VipPhonePickerItemVO.class);
          }
          // Delegates to the Parcel constructor, which consumes the next five strings from the
          // source.
          return new VipPhonePickerItemVO(source);
        }

        @Override
        public VipPhonePickerItemVO[] newArray(int size) {
          // Only allocates an array of the requested size, filled with nulls.
          return new VipPhonePickerItemVO[size];
        }
      };
    }
  }

  /**
   * Reads the fields in the same order that writeToParcel writes them; reordering one side without
   * the other shifts every value into the wrong field.
   */
  public VipPhonePickerItemVO(Parcel source) {
    if (PatchProxy.isSupportConstructor(new Object[]{source}, this, changeQuickRedirect, false, "ec0b2347f17b0ac55a344b9a7af2ae87", new Class[]{Parcel.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "ec0b2347f17b0ac55a344b9a7af2ae87", new Class[]{Parcel.class}, Void.TYPE);
    } else {
      this.cardNum = source.readString();
      this.cardType = source.readString();
      this.customerName = source.readString();
      this.vipLevel = source.readString();
      this.storeMoney = source.readString();
    }
  }
}

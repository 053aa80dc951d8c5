/*
 * Holds the values shown on a VIP discount page: a nested VipReducePageVO, the strings mDiscount,
 * mTotalMoney and mDiscountMoney, and a visibility flag. It is a mutable bean, and its equals,
 * hashCode and toString are value-based over all five fields. getDiscountMoney is the one computed
 * member: it parses mTotalMoney and mDiscount, derives the amount, and stores it back into
 * mDiscountMoney. The constructor, equals, hashCode, toString and getDiscountMoney first offer the
 * call to PatchProxy and, if it takes the call, return its result instead of running their own
 * body.
 */
package com.sankuai.erp.waiter.vip.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

@NoProGuard
public class VipDiscountPageVO implements Serializable {
  /**
   * Static, so every instance shares it and it is not part of the serialized state; every
   * PatchProxy check in this class consults it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Compared with its own equals, which VipReducePageVO does not override, so two pages match on
   * this field only when they hold the same instance or both hold null.
   */
  private VipReducePageVO mVipReducePageVO;
  private String          mDiscount;
  private String          mTotalMoney;
  private String          mDiscountMoney;
  private boolean         switchIsShow;

  public VipDiscountPageVO() {
    // If PatchProxy takes the construction, accessDispatch runs in its place; either way the
    // fields start out null and false.
    if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "30a71d9f7db0dc716e3a057e3e398337", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30a71d9f7db0dc716e3a057e3e398337", new Class[0], Void.TYPE);
    }
  }

  /**
   * Called from equals on the other object, so a subclass can override it to refuse equality with
   * plain instances and keep equals symmetric.
   */
  public boolean canEqual(final Object other) {
    return other instanceof VipDiscountPageVO;
  }

  @Override
  public boolean equals(final Object o) {
    // When PatchProxy takes the call, its boolean result is returned and the field comparison
    // below is skipped.
    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "575efa4ce9644f6c3553867357f2a21e", new Class[]{Object.class}, Boolean.TYPE)) {
      return (boolean)PatchProxy.accessDispatch(
        new Object[]{o},
        this,
        changeQuickRedirect,
        false,
        "575efa4ce9644f6c3553867357f2a21e",
        new Class[]{Object.class},
        Boolean.TYPE
      );
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof VipDiscountPageVO)) {
      return false;
    }
    final VipDiscountPageVO other = (VipDiscountPageVO)o;
    // Asks the other side as well, so a subclass that narrows canEqual is unequal to a base
    // instance from either direction.
    if (!other.canEqual(this)) {
      return false;
    }
    // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
    // otherwise the value's own equals decides.
    final Object this$mVipReducePageVO = this.getMVipReducePageVO(),
      other$mVipReducePageVO = other.getMVipReducePageVO();
    if (this$mVipReducePageVO == null ? other$mVipReducePageVO != null : !this$mVipReducePageVO.equals(other$mVipReducePageVO)) {
      return false;
    }
    final Object this$mDiscount = this.getMDiscount(), other$mDiscount = other.getMDiscount();
    if (this$mDiscount == null ? other$mDiscount != null : !this$mDiscount.equals(other$mDiscount)) {
      return false;
    }
    final Object this$mTotalMoney = this.getMTotalMoney(), other$mTotalMoney = other.getMTotalMoney();
    if (this$mTotalMoney == null ? other$mTotalMoney != null : !this$mTotalMoney.equals(other$mTotalMoney)) {
      return false;
    }
    final Object this$mDiscountMoney = this.getMDiscountMoney(), other$mDiscountMoney = other.getMDiscountMoney();
    if (this$mDiscountMoney == null ? other$mDiscountMoney != null : !this$mDiscountMoney.equals(other$mDiscountMoney)) {
      return false;
    }
    if (this.isSwitchIsShow() != other.isSwitchIsShow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "603f24b8b59b6c8897684d1c2d52199a", new Class[0], Integer.TYPE)) {
      return (int)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "603f24b8b59b6c8897684d1c2d52199a", new Class[0], Integer.TYPE);
    }
    // Mixes the same five fields that equals compares, so equal objects get equal hashes; a null
    // field adds 43 and the flag adds 79 or 97. With every field null and the flag false:
    // ((((1*59+43)*59+43)*59+43)*59+43)*59+97 = 1244954436.
    int PRIME = 59;
    int result = 1;
    final Object $mVipReducePageVO = this.getMVipReducePageVO();
    result = result * PRIME + ($mVipReducePageVO == null ? 43 : $mVipReducePageVO.hashCode());
    final Object $mDiscount = this.getMDiscount();
    result = result * PRIME + ($mDiscount == null ? 43 : $mDiscount.hashCode());
    final Object $mTotalMoney = this.getMTotalMoney();
    result = result * PRIME + ($mTotalMoney == null ? 43 : $mTotalMoney.hashCode());
    final Object $mDiscountMoney = this.getMDiscountMoney();
    result = result * PRIME + ($mDiscountMoney == null ? 43 : $mDiscountMoney.hashCode());
    result = result * PRIME + (this.isSwitchIsShow() ? 79 : 97);
    return result;
  }

  public void setMDiscount(String mDiscount) {
    this.mDiscount = mDiscount;
  }

  /**
   * Any value set here is overwritten the next time getDiscountMoney runs.
   */
  public void setMDiscountMoney(String mDiscountMoney) {
    this.mDiscountMoney = mDiscountMoney;
  }

  public void setMTotalMoney(String mTotalMoney) {
    this.mTotalMoney = mTotalMoney;
  }

  public void setMVipReducePageVO(VipReducePageVO mVipReducePageVO) {
    this.mVipReducePageVO = mVipReducePageVO;
  }

  public void setSwitchIsShow(boolean switchIsShow) {
    this.switchIsShow = switchIsShow;
  }

  @Override
  public String toString() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c086d5e0efc964c31789bbda4595be81", new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c086d5e0efc964c31789bbda4595be81", new Class[0], String.class);
    }
    // The nested object is printed through its own toString, which for VipReducePageVO produces
    // JSON.
    return "VipDiscountPageVO(mVipReducePageVO="
      + this.getMVipReducePageVO()
      + ", mDiscount="
      + this.getMDiscount()
      + ", mTotalMoney="
      + this.getMTotalMoney()
      + ", mDiscountMoney="
      + this.getMDiscountMoney()
      + ", switchIsShow="
      + this.isSwitchIsShow()
      + ")";
  }

  public VipReducePageVO getMVipReducePageVO() {
    return this.mVipReducePageVO;
  }

  public String getMDiscount() {
    return this.mDiscount;
  }

  public String getMTotalMoney() {
    return this.mTotalMoney;
  }

  /**
   * Returns the stored value without recomputing it; the value changes only through
   * setMDiscountMoney or getDiscountMoney.
   */
  public String getMDiscountMoney() {
    return this.mDiscountMoney;
  }

  public boolean isSwitchIsShow() {
    return this.switchIsShow;
  }

  /**
   * Recomputes the amount from the current strings, caches it in mDiscountMoney and returns it, so
   * equals and hashCode can give different results after this call.
   */
  public String getDiscountMoney() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32f9f5272e75c4da4f1051425b858ceb", new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32f9f5272e75c4da4f1051425b858ceb", new Class[0], String.class);
    }

    // Both strings must parse as int, or parseInt throws NumberFormatException (null included);
    // the product is taken in int before the float division. Example: total "2500" and discount
    // "80" give 200000 / 10000f = 20.0, stored as "20.0".
    mDiscountMoney = String.valueOf((Integer.parseInt(mTotalMoney) * Integer.parseInt(mDiscount)) / 10000f);
    return mDiscountMoney;
  }
}

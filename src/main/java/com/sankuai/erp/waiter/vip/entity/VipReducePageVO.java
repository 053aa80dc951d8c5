/*
 * Describes a VIP member with six string fields: name, phone number, _id, VIP type, stored balance
 * and vipIntegral. Instances come only from the six-argument constructor, usually reached through
 * the fluent Builder that builder() returns, and setters can change them afterwards. The class is
 * Serializable, so it can travel inside VipDiscountPageVO. It declares no equals or hashCode, so
 * two instances compare by identity; toString renders the object as JSON through JsonUtils.
 */
package com.sankuai.erp.waiter.vip.entity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

@NoProGuard
public class VipReducePageVO implements Serializable {
  /**
   * Static, so it is shared by all instances and is not written when the object is serialized.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private String name;
  private String phoneNum;
  /**
   * Backs get_id and set_id; the Builder fills it from its own field called id.
   */
  private String _id;
  private String vipType;
  private String storeBalance;
  private String vipIntegral;

  public void setName(final String name) {
    this.name = name;
  }

  public void setPhoneNum(final String phoneNum) {
    this.phoneNum = phoneNum;
  }

  public void setStoreBalance(final String storeBalance) {
    this.storeBalance = storeBalance;
  }

  public void setVipIntegral(final String vipIntegral) {
    this.vipIntegral = vipIntegral;
  }

  public void setVipType(final String vipType) {
    this.vipType = vipType;
  }

  public void set_id(final String _id) {
    this._id = _id;
  }

  /**
   * The only constructor, so every instance receives all six values at once, and any of them may
   * be null. The argument order is name, phoneNum, _id, vipType, storeBalance, vipIntegral, and
   * Builder.build must pass them in that order.
   */
  public VipReducePageVO(
    final String name,
    final String phoneNum,
    final String _id,
    final String vipType,
    final String storeBalance,
    final String vipIntegral
  ) {
    // When PatchProxy takes the construction, accessDispatch runs instead and the field
    // assignments below are skipped.
    if (PatchProxy.isSupportConstructor(new Object[]{
      name,
      phoneNum,
      _id,
      vipType,
      storeBalance,
      vipIntegral
    }, this, changeQuickRedirect, false, "cc49b5267e278dfa9e85a24e334d02fc", new Class[]{
      String.class,
      String.class,
      String.class,
      String.class,
      String.class,
      String.class
    }, Void.TYPE)) {
      PatchProxy.accessDispatch(
        new Object[]{name, phoneNum, _id, vipType, storeBalance, vipIntegral},
        this,
        changeQuickRedirect,
        false,
        "cc49b5267e278dfa9e85a24e334d02fc",
        new Class[]{String.class, String.class, String.class, String.class, String.class, String.class},
        Void.TYPE
      );
    } else {
      this.name = name;
      this.phoneNum = phoneNum;
      this._id = _id;
      this.vipType = vipType;
      this.storeBalance = storeBalance;
      this.vipIntegral = vipIntegral;
    }
  }

  /**
   * Returns a fresh Builder on each call, so separate builders share no values.
   */
  public static VipReducePageVO.Builder builder() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b7e76bffb23e04daab49f87e0bcf4c94", new Class[0], Builder.class)) {
      return (Builder)PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b7e76bffb23e04daab49f87e0bcf4c94", new Class[0], Builder.class);
    }
    return new VipReducePageVO.Builder();
  }

  public String getName() {
    return this.name;
  }

  public String getPhoneNum() {
    return this.phoneNum;
  }

  public String get_id() {
    return this._id;
  }

  public String getVipType() {
    return this.vipType;
  }

  public String getStoreBalance() {
    return this.storeBalance;
  }

  public String getVipIntegral() {
    return this.vipIntegral;
  }

  @Override
  public String toString() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d94ccc50b03fe2949fffa201120cc1f", new Class[0], String.class)) {
      return (String)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d94ccc50b03fe2949fffa201120cc1f", new Class[0], String.class);
    }
    // Because no equals is declared, VipDiscountPageVO.equals matches this field only when both
    // sides hold the very same instance.
    return JsonUtils.toJson(this);
  }

  /**
   * A mutable, fluent collector: each setter stores its argument and returns the same Builder, and
   * build() passes the current values to the constructor. Fields that are never set stay null. A
   * Builder can be reused; each build() creates a new instance from whatever the Builder holds at
   * that moment.
   */
  public static class Builder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String phoneNum;
    /**
     * Named id here, but it is passed as the constructor's _id argument.
     */
    private String id;
    private String vipType;
    private String storeBalance;
    private String vipIntegral;

    public Builder() {
      if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2511aaf9ad6b1b8faccf061c9b03679c", new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2511aaf9ad6b1b8faccf061c9b03679c", new Class[0], Void.TYPE);
      }
    }

    public VipReducePageVO.Builder name(final String name) {
      this.name = name;
      return this;
    }

    public VipReducePageVO build() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32689cbfdde356eaaf586557a2ed449c", new Class[0], VipReducePageVO.class)) {
        return (VipReducePageVO)PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false, "32689cbfdde356eaaf586557a2ed449c", new Class[0], VipReducePageVO.class);
      }
      // The arguments are positional and all Strings, so swapping two of them would still compile;
      // this order matches the constructor's parameters.
      return new VipReducePageVO(name, phoneNum, id, vipType, storeBalance, vipIntegral);
    }

    public VipReducePageVO.Builder phoneNum(final String phoneNum) {
      this.phoneNum = phoneNum;
      return this;
    }

    public VipReducePageVO.Builder id(final String id) {
      this.id = id;
      return this;
    }

    public VipReducePageVO.Builder vipType(final String vipType) {
      this.vipType = vipType;
      return this;
    }

    public VipReducePageVO.Builder storeBalance(final String storeBalance) {
      this.storeBalance = storeBalance;
      return this;
    }

    public VipReducePageVO.Builder vipIntegral(final String vipIntegral) {
      this.vipIntegral = vipIntegral;
      return this;
    }

    @Override
    public String toString() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb3fed8a89affd731b1f420682f0ffa8", new Class[0], String.class)) {
        return (String)PatchProxy
          .accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb3fed8a89affd731b1f420682f0ffa8", new Class[0], String.class);
      }
      // Labels the id value as _id, matching the built object's field name rather than this
      // class's field name.
      return "VipReducePageVO.VipReducePageVOBuilder(name="
        + this.name
        + ", phoneNum="
        + this.phoneNum
        + ", _id="
        + this.id
        + ", vipType="
        + this.vipType
        + ", storeBalance="
        + this.storeBalance
        + ", vipIntegral="
        + this.vipIntegral
        + ")";
    }
  }
}

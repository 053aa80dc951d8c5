/*
 * Holds the text fields of a member receipt that VipPrintHelper.printVip sends through the order
 * API's printVipReceipt call. Most values are plain strings stored as given, but the name, store
 * room, user name and POI name setters pass non-null input through XmlEscaper.escape, so their
 * getters return the escaped text rather than the original. type and action are plain ints, and
 * printVip overwrites action with the PrintAction code just before sending.
 */
package com.sankuai.erp.waiter.checkoutnew.print;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.support.XmlEscaper;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class PrintVIPBean {

    /**
     * PatchProxy-guarded methods run accessDispatch instead of their body when isSupport reports a
     * redirect; the getters and most setters have no such guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Candidate values for the type field; setType stores any int and does not check it against
     * these.
     */
    public static final int VIP_ACTIVITY = 0;
    public static final int VIP_PROPERTY = 1;
    public static final int VIP_STORE = 2;

    /**
     * Escaped on set; a getter call returns the escaped form.
     */
    private String mName;
    //    姓名
    private String mTime;
    //    时间
    private String mOperator;
    //    经办人
    private String mStoreRoom;
    //    储值房间
    private String mCardNumber;
    //    会员卡号
    private String mUserName;
    /**
     * Stored exactly as given, like the card number, with no escaping.
     */
    private String mPhoneNumber;
    //    手机号
    private String mStoreMoney;
    //    储值
    private String mPresentMoney;
    //    赠送
    private String mBalance;
    //    卡内余额
    private String mPresentScore;
    //    赠送积分
    private String mPresentCoupon;
    //    赠送卡券
    private String mActiviteTime;
    //    活动时间
    private String poiName;
    /**
     * Amounts here are kept as preformatted strings; the bean does no parsing or arithmetic on
     * them.
     */
    private String mActiviteMoney;
    //    赠送活动金额
    private String mScoreBalance;
    //    卡内余额（积分）
    private String mCoupon;
    //    持有卡券
    private String mPayMoney;
    //    实收现金
    private String mPayChannel;
    //    支付方式
    private int type;
    /**
     * Stored as given; nothing in this class or in printVip fills it.
     */
    private String deviceId;
    /**
     * Set by VipPrintHelper.printVip from PrintAction.getCode(), so any value the caller set
     * earlier is replaced before sending.
     */
    private int action;


    /**
     * No fields are initialized: every string starts null and type and action start at 0, which
     * equals VIP_ACTIVITY for type.
     */
    public PrintVIPBean() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "050e984d3211f323e6bcfa535a42ad17", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "050e984d3211f323e6bcfa535a42ad17", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "ea993b4e29221eb91698f74795d8ac95", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "ea993b4e29221eb91698f74795d8ac95", new Class[]{String.class}, Void.TYPE);
        } else {
            // A null name stays null; any other name is escaped through its char array, so getName
            // later returns the escaped text.
            mName = name == null ? null : XmlEscaper.escape(name.toCharArray());
        }
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        // Stored unescaped, unlike the name fields.
        mTime = time;
    }

    public String getOperator() {
        return mOperator;
    }

    public void setOperator(String operator) {
        mOperator = operator;
    }

    public String getStoreRoom() {
        return mStoreRoom;
    }

    public void setStoreRoom(String storeRoom) {
        if (PatchProxy.isSupport(new Object[]{storeRoom}, this, changeQuickRedirect, false, "d51df1ed7408f3cf7a2a9a4644a31432", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{storeRoom}, this, changeQuickRedirect, false, "d51df1ed7408f3cf7a2a9a4644a31432", new Class[]{String.class}, Void.TYPE);
        } else {
            // Same null-preserving escape as setName.
            mStoreRoom = storeRoom == null ? null : XmlEscaper.escape(storeRoom.toCharArray());
        }
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        if (PatchProxy.isSupport(new Object[]{userName}, this, changeQuickRedirect, false, "0c5a9887c5b696d2c40f42ea1206cc87", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{userName}, this, changeQuickRedirect, false, "0c5a9887c5b696d2c40f42ea1206cc87", new Class[]{String.class}, Void.TYPE);
        } else {
            // Same null-preserving escape as setName, so getUserName returns the escaped text.
            this.mUserName = userName == null ? null : XmlEscaper.escape(userName.toCharArray());
        }
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public String getStoreMoney() {
        return mStoreMoney;
    }

    public void setStoreMoney(String storeMoney) {
        mStoreMoney = storeMoney;
    }

    public String getPresentMoney() {
        return mPresentMoney;
    }

    public void setPresentMoney(String presentMoney) {
        mPresentMoney = presentMoney;
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public String getPresentScore() {
        return mPresentScore;
    }

    public void setPresentScore(String presentScore) {
        mPresentScore = presentScore;
    }

    public String getPresentCoupon() {
        return mPresentCoupon;
    }

    public void setPresentCoupon(String presentCoupon) {
        mPresentCoupon = presentCoupon;
    }

    public String getActiviteTime() {
        return mActiviteTime;
    }

    public void setActiviteTime(String activiteTime) {
        mActiviteTime = activiteTime;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        if (PatchProxy.isSupport(new Object[]{poiName}, this, changeQuickRedirect, false, "35bd069aae9268a1dc5fab7bf10787d8", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiName}, this, changeQuickRedirect, false, "35bd069aae9268a1dc5fab7bf10787d8", new Class[]{String.class}, Void.TYPE);
        } else {
            // Escaped like the other name fields; the parameter shadows the field, hence the this
            // qualifier.
            this.poiName = poiName == null ? null : XmlEscaper.escape(poiName.toCharArray());
        }
    }

    public String getActiviteMoney() {
        return mActiviteMoney;
    }

    public void setActiviteMoney(String activiteMoney) {
        mActiviteMoney = activiteMoney;
    }

    public String getScoreBalance() {
        return mScoreBalance;
    }

    public void setScoreBalance(String scoreBalance) {
        mScoreBalance = scoreBalance;
    }

    public String getCoupon() {
        return mCoupon;
    }

    public void setCoupon(String coupon) {
        mCoupon = coupon;
    }

    public String getPayMoney() {
        return mPayMoney;
    }

    public void setPayMoney(String payMoney) {
        mPayMoney = payMoney;
    }

    public String getPayChannel() {
        return mPayChannel;
    }

    public void setPayChannel(String payChannel) {
        mPayChannel = payChannel;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is stored; only 0, 1 and 2 match the VIP_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        // printVip calls this itself, so a value set here before printVip is lost.
        this.action = action;
    }
}

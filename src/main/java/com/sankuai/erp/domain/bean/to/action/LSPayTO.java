/*
 * Holds one payment record as a mutable bean: setters fill the fields, getters read them back, and
 * equals, hashCode and toString all work over the same thirteen fields. equals and hashCode stay
 * consistent because both cover exactly those thirteen values, so two records with equal contents
 * get the same hash. The constructor, equals, hashCode and toString each first ask PatchProxy
 * whether the static changeQuickRedirect takes the call. If it does, the dispatched result is
 * returned and the local body is skipped. The getters and setters never consult it.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 公共支付TO
 */
public class LSPayTO {
	/**
	 * Static, so one redirect serves every instance; it is the hook passed to each PatchProxy
	 * check in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private Integer payTypeId;// 支付方式ID
	private String payTypeName;// 支付方式名称
	private Integer payed;// 已付金额
	private Long createdTime;// 创建时间
	private Long modifyTime;// 更新时间
	private Integer status;// 支付状态
	private Boolean online;// 是否在线支付
    private String tradeNo;// 交易号
	private String deviceId;// 设备id
	private String authorId;// 授权人id
	private String authorName;// 授权人
	private LSDebtor debtor;//欠账人（客户）信息
	/**
	 * A primitive, unlike the other fields, so it can never be null; equals compares it with !=
	 * and hashCode adds it directly.
	 */
	private int type;//区分支付方式，默认为0
	
	public LSPayTO() {
		// The constructor has no further body, so a dispatch here runs on top of normal field
		// initialisation rather than replacing anything.
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
				"5bdbd2773357504c6179cc261af2b5f2", new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"5bdbd2773357504c6179cc261af2b5f2", new Class[0], void.class);
		}
	}

	/**
	 * Lets equals refuse a match when the other object's class narrows who it may equal; this
	 * version accepts any LSPayTO, subclasses included.
	 */
	public boolean canEqual(Object o) {
		return o instanceof LSPayTO;
	}

	@Override
	public boolean equals(Object o) {
		if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,
				"f6a5001275b6efbfabd487434e9178d2", new Class[]{Object.class}, boolean.class)) {
			return (Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,
					"f6a5001275b6efbfabd487434e9178d2", new Class[]{Object.class}, boolean.class);
		}
		if (o == this) {
			return true;
		}
		if (!(o instanceof LSPayTO)) {
			return false;
		}
		LSPayTO other = (LSPayTO) o;
		// Asks the other object rather than this one, so a subclass that narrows canEqual can
		// reject a plain LSPayTO and keep equals symmetric.
		if (!other.canEqual(this)) {
			return false;
		}
		// Each nullable field matches only when both sides are null or both are equal; a null here
		// against a non-null value there fails. The other side's value is read through its getter.
		if (payTypeId == null ? other.getPayTypeId() != null : !payTypeId.equals(other.getPayTypeId())) {
			return false;
		}
		if (payTypeName == null ? other.getPayTypeName() != null : !payTypeName.equals(other.getPayTypeName())) {
			return false;
		}
		if (payed == null ? other.getPayed() != null : !payed.equals(other.getPayed())) {
			return false;
		}
		if (createdTime == null ? other.getCreatedTime() != null : !createdTime.equals(other.getCreatedTime())) {
			return false;
		}
		if (modifyTime == null ? other.getModifyTime() != null : !modifyTime.equals(other.getModifyTime())) {
			return false;
		}
		if (status == null ? other.getStatus() != null : !status.equals(other.getStatus())) {
			return false;
		}
		if (online == null ? other.getOnline() != null : !online.equals(other.getOnline())) {
			return false;
		}
		if (tradeNo == null ? other.getTradeNo() != null : !tradeNo.equals(other.getTradeNo())) {
			return false;
		}
		if (deviceId == null ? other.getDeviceId() != null : !deviceId.equals(other.getDeviceId())) {
			return false;
		}
		if (authorId == null ? other.getAuthorId() != null : !authorId.equals(other.getAuthorId())) {
			return false;
		}
		if (authorName == null ? other.getAuthorName() != null : !authorName.equals(other.getAuthorName())) {
			return false;
		}
		if (type != other.getType()) {
			return false;
		}
		// The debtor is checked last and decides the result once every other field has matched.
		// Two null debtors count as equal; otherwise LSDebtor's own equals decides.
		return debtor == null ? other.getDebtor() == null : debtor.equals(other.getDebtor());
	}

	@Override
	public int hashCode() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				"c25d7589ded4cdf3fa2b539814176eaa", new Class[0], int.class)) {
			return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"c25d7589ded4cdf3fa2b539814176eaa", new Class[0], int.class);
		}
		// Starts at 1 and folds in each field as result*59+hash, with 43 standing for null. For
		// example, a null payTypeId gives 1*59+43 = 102, while a payTypeId of 5 gives 1*59+5 = 64.
		// Int arithmetic wraps on overflow, which only scrambles the hash and never throws.
		int result = 1;
		result = result * 59 + (payTypeId == null ? 43 : payTypeId.hashCode());
		result = result * 59 + (payTypeName == null ? 43 : payTypeName.hashCode());
		result = result * 59 + (payed == null ? 43 : payed.hashCode());
		result = result * 59 + (createdTime == null ? 43 : createdTime.hashCode());
		result = result * 59 + (modifyTime == null ? 43 : modifyTime.hashCode());
		result = result * 59 + (status == null ? 43 : status.hashCode());
		result = result * 59 + (online == null ? 43 : online.hashCode());
		result = result * 59 + (tradeNo == null ? 43 : tradeNo.hashCode());
		result = result * 59 + (deviceId == null ? 43 : deviceId.hashCode());
		result = result * 59 + (authorId == null ? 43 : authorId.hashCode());
		result = result * 59 + (authorName == null ? 43 : authorName.hashCode());
		// The primitive type is added as its own value, matching the direct int comparison in
		// equals.
		result = result * 59 + type;
		// The debtor contributes its own hashCode, so the equals/hashCode contract here holds only
		// as far as LSDebtor keeps those two consistent.
		result = result * 59 + (debtor == null ? 43 : debtor.hashCode());
		return result;
	}
	

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}


	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}


	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}


	public void setDebtor(LSDebtor debtor) {
		this.debtor = debtor;
	}


	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setModifyTime(Long modifyTime) {
		this.modifyTime = modifyTime;
	}


	public void setOnline(Boolean online) {
		this.online = online;
	}


	public void setPayTypeId(Integer payTypeId) {
		this.payTypeId = payTypeId;
	}


	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}


	public void setPayed(Integer payed) {
		this.payed = payed;
	}


	public void setStatus(Integer status) {
		this.status = status;
	}


	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}


	public void setType(int type) {
		this.type = type;
	}


	public Integer getPayTypeId() {
		return payTypeId;
	}


	public String getPayTypeName() {
		return payTypeName;
	}


	public Integer getPayed() {
		return payed;
	}


	public Long getCreatedTime() {
		return createdTime;
	}


	public Long getModifyTime() {
		return modifyTime;
	}


	public Integer getStatus() {
		return status;
	}


	public Boolean getOnline() {
		return online;
	}


	public String getTradeNo() {
		return tradeNo;
	}


	public String getDeviceId() {
		return deviceId;
	}


	public String getAuthorId() {
		return authorId;
	}


	public String getAuthorName() {
		return authorName;
	}

	public int getType() {
		return type;
	}

	public LSDebtor getDebtor() {
		return debtor;
	}


	@Override
	public String toString() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
				"834875f5d5094ca21495329a068c9717", new Class[0], String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"834875f5d5094ca21495329a068c9717", new Class[0], String.class);
		}
		// String fields are wrapped in single quotes, so a null prints as 'null'; numbers,
		// booleans and the debtor print bare through string concatenation. The debtor appears
		// before type, unlike the field order.
		return "LSPayTO{" +
				"payTypeId=" + payTypeId +
				", payTypeName='" + payTypeName + '\'' +
				", payed=" + payed +
				", createdTime=" + createdTime +
				", modifyTime=" + modifyTime +
				", status=" + status +
				", online=" + online +
				", tradeNo='" + tradeNo + '\'' +
				", deviceId='" + deviceId + '\'' +
				", authorId='" + authorId + '\'' +
				", authorName='" + authorName + '\'' +
				", debtor=" + debtor +
				", type=" + type +
				'}';
	}
}

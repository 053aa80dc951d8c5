/*
 * Identifies order-taking client kinds by their client type string and stores each kind's minimum
 * version for the cash-only oddment rule. Matching uses String.equals, so it is case-sensitive and
 * exact. All three constants take the Android start version, so the iOS waiter threshold is
 * 3200400 as well. iosWaiterMatchOddmentOnlyCashStartVersion combines an OrderedClient's type and
 * version string to decide whether that threshold is met.
 */
package com.sankuai.sjst.ls.common.enums;

import com.sankuai.sjst.ls.common.constant.version.VersionConstant;
import com.sankuai.sjst.ls.common.util.StringUtils;
import com.sankuai.sjst.ls.Logger;
import com.sankuai.sjst.ls.LogFactory;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;

/**
 * 客户端类型枚举
 * 
 */
public enum ClientTypeEnum {

	ANDROID_POS("androidpos", "安卓POS", VersionConstant.androidStartVersion),
	ANDROID_WAITER("androidwaiter", "安卓服务员", VersionConstant.androidStartVersion),
    IOS_WAITER("ioswaiter", "ios服务员", VersionConstant.androidStartVersion);

	private static Logger LOGGER = LogFactory.getLogger();
    private String clientType;
    private String desc;
    private Integer oddmentOnlyCashStartVersion;

	public String getClientType() {
		return clientType;
	}

	public String getDesc() {
		return desc;
	}

	public Integer getOddmentOnlyCashStartVersion() {
		return oddmentOnlyCashStartVersion;
	}

	ClientTypeEnum(String clientType, String desc, Integer oddmentOnlyCashStartVersion) {
		this.clientType = clientType;
		this.desc = desc;
		this.oddmentOnlyCashStartVersion = oddmentOnlyCashStartVersion;
	}

	/**
	 * Returns null for an unknown type and for null, because equals(null) is false.
	 */
	public static ClientTypeEnum getClientTypeEnumByClientType(String type) {
		for(ClientTypeEnum clientTypeEnum : ClientTypeEnum.values()) {
			if(clientTypeEnum.getClientType().equals(type)) {
				return clientTypeEnum;
			}
		}
		return null;
	}

	/**
	 * The constant's string is the receiver, so a null clientType simply gives false.
	 */
	public static boolean androidWaiter(String clientType){
    	return (ANDROID_WAITER.getClientType().equals(clientType));
	}

	/**
	 * Only an iOS waiter with a numeric version can pass. "3200400" gives true, "3200399" gives
	 * false, and "3.2" is logged and gives false; any other client type gives false.
	 */
	public static boolean iosWaiterMatchOddmentOnlyCashStartVersion (OrderedClient orderedClient) {
		if (orderedClient == null || StringUtils.isBlank(orderedClient.getClientType())
				|| StringUtils.isBlank(orderedClient.getClientVersion())) {
			return false;
		}
		if (IOS_WAITER.getClientType().equals(orderedClient.getClientType())) {
			try {
				Integer clientVersion = Integer.parseInt(orderedClient.getClientVersion());
				// Negating "less than" makes this a greater-or-equal test, so the threshold
				// version itself qualifies.
				return !(clientVersion < IOS_WAITER.getOddmentOnlyCashStartVersion());
			} catch (NumberFormatException e) {
				LOGGER.warn("NumberFormatException orderedClient = {}", orderedClient, e);
			}
		}
		return false;
	}
}

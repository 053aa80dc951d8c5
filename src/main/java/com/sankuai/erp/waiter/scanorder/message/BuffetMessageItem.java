/*
 * Adapts a BuffetMessage into the ScanOrderMessage view, with a title built from the table number
 * and a content text chosen by type and status. The constructor stores the message and at once
 * parses its JSON content. For the two pay types the content becomes a DcOrder, and for checkout
 * it becomes a DcCheckOut. The result is attached back onto the same BuffetMessage, so the wrapped
 * object is changed as a side effect. Each method except getKeyName first asks PatchProxy, through
 * the static patchRedirect, whether to forward the call, and if so returns the dispatched result
 * instead of running its own body.
 */
package com.sankuai.erp.waiter.scanorder.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageStatusEnum;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessageTypeEnum;
import com.sankuai.erp.waiter.scanorder.bean.DcCheckOut;
import com.sankuai.erp.waiter.scanorder.bean.DcOrder;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

public class BuffetMessageItem implements ScanOrderMessage {
	/**
	 * Shared by all instances and checked by every PatchProxy call in this class; when a redirect
	 * applies, the local body is skipped entirely.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private BuffetMessage message;

	public BuffetMessageItem(BuffetMessage message) {
		// When the constructor is redirected, the field is not assigned and no parsing happens
		// here, because both steps sit in the else branch.
		if (PatchProxy.isSupportConstructor(new Object[]{message}, this, patchRedirect, false, "e4f481375e74f1f708f0cedbf8c48b6d", new Class[]{BuffetMessage.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "e4f481375e74f1f708f0cedbf8c48b6d", new Class[]{BuffetMessage.class}, Void.TYPE);
		} else {
			this.message = message;
			// Must follow the assignment, since parseContent reads the field rather than taking an
			// argument.
			parseContent();
		}
	}

	// Parses the JSON content into an order or checkout object depending on the message type
	private void parseContent() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "d538f06f341bc128994d65ec1f2ba413", new Class[]{}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "d538f06f341bc128994d65ec1f2ba413", new Class[]{}, Void.TYPE);
			return;
		}
		// A null message is stored but nothing is parsed.
		if (message == null)
			return;
		// Types are compared against the enum codes returned by getStatus. Any other type, such as
		// a service call, leaves both the order and the checkout unset.
		if (message.getType() == BuffetMessageTypeEnum.PAY_FIRST.getStatus()
				|| message.getType() == BuffetMessageTypeEnum.PAY_LAST.getStatus()) {
			DcOrder order = JsonUtils.fromJson(message.getContent(), DcOrder.class);
			message.setOrder(order);
		} else if (message.getType() == BuffetMessageTypeEnum.CHECKOUT.getStatus()) {
			DcCheckOut out = JsonUtils.fromJson(message.getContent(), DcCheckOut.class);
			message.setCheckOut(out);
		}
	}

	@Override
	public long getId() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "589632c4237441642e4b254ae20e8d05", new Class[]{}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "589632c4237441642e4b254ae20e8d05", new Class[]{}, Long.TYPE)).longValue();
		} else {
			return message.getId();
		}
	}

	@Override
	public String getTitle() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "480b3f8e5e7cfd230195c441f181a7d7", new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "480b3f8e5e7cfd230195c441f181a7d7", new Class[]{}, String.class);
		} else {
			// For example, service number 12 with type PAY_FIRST gives the fixed prefix, then
			// "12", then the type's show name, with each part joined by a hyphen.
			return "桌台-" + message.getServiceNo() + "-" + BuffetMessageTypeEnum.getShowName(message.getType());
		}
	}

	@Override
	public String getContent() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "93e299b5abda68b34b026fbe0e960b4c", new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "93e299b5abda68b34b026fbe0e960b4c", new Class[]{}, String.class);
		} else {
			// A service call always gets one fixed text, whatever its status.
			if (message.getType() == BuffetMessageTypeEnum.SERVICE_CALL.getStatus())
				return "您好服务员，麻烦来一下";
			if (message.getType() == BuffetMessageTypeEnum.PAY_LAST.getStatus()
					|| message.getType() == BuffetMessageTypeEnum.PAY_FIRST.getStatus()) {
				// Four known statuses map to fixed texts; any other status falls back to the raw
				// JSON content.
				if (message.getStatus() == BuffetMessageStatusEnum.NEW_MESSAGE.getStatus())
					return "顾客已下单，等待接单";
				else if (message.getStatus() == BuffetMessageStatusEnum.AUTO_OPERATION.getStatus())
					return "顾客已下单并支付成功";
				else if (message.getStatus() == BuffetMessageStatusEnum.TIME_OUT.getStatus())
					return "超时未接单，订单已取消";
				else if (message.getStatus() == BuffetMessageStatusEnum.OPERATED.getStatus())
					return "顾客已下单";
				else
					return message.getContent();
			} else if (message.getType() == BuffetMessageTypeEnum.CHECKOUT.getStatus()) {
				// Checkout messages show no content text, although their content was parsed into a
				// DcCheckOut in the constructor.
				return "";
			} else
				return message.getContent();
		}
	}

	@Override
	public long getCreatedTime() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "930fc6bd38a034e523fea40542a23a8a", new Class[]{}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "930fc6bd38a034e523fea40542a23a8a", new Class[]{}, Long.TYPE)).longValue();
		} else {
			return message.getCreatedTime();
		}
	}

	@Override
	public String getHeader() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "12145d14dadbac6aa7432ab5ed3f5dca", new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "12145d14dadbac6aa7432ab5ed3f5dca", new Class[]{}, String.class);
		} else {
			// Unlike getTitle, which composes a new string, this returns the message's own stored
			// title.
			return message.getTitle();
		}
	}

	@Override
	public String getKeyName() {
		// Paired with getPayload as the key under which the payload is carried; this method has no
		// patch check.
		return "messageId";
	}

	@Override
	public Serializable getPayload() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "9f9178f6523bfed6fc7c88e16e848536", new Class[]{}, Serializable.class)) {
			return (Serializable) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "9f9178f6523bfed6fc7c88e16e848536", new Class[]{}, Serializable.class);
		} else {
			// The id is autoboxed to Long, which satisfies the Serializable return type.
			return getId();
		}
	}
}

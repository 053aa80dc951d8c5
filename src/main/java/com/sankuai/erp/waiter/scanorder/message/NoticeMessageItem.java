/*
 * Wraps a Notice as a ScanOrderMessage and passes its unique id, title, header and creation time
 * straight through. The patched methods first ask PatchProxy, via the static patchRedirect,
 * whether to forward the call, and return the dispatched result when it does. When no redirect
 * applies, getContent and getHeader both return the notice's header, so content and header match.
 * The Notice object itself is the payload, under the key "notice".
 */
package com.sankuai.erp.waiter.scanorder.message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.scanorder.bean.Notice;

import java.io.Serializable;

public class NoticeMessageItem implements ScanOrderMessage {
	public static ChangeQuickRedirect patchRedirect;
	private Notice notice;

	public NoticeMessageItem(Notice notice) {
		if (PatchProxy.isSupportConstructor(new Object[]{notice}, this, patchRedirect, false, "588376338bbb2d06eb6a6cbfdd2ac2f7", new Class[]{Notice.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{notice}, this, patchRedirect, false, "588376338bbb2d06eb6a6cbfdd2ac2f7", new Class[]{Notice.class}, Void.TYPE);
		} else {
			this.notice = notice;
		}
	}

	@Override
	public long getId() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "d1da5e38864438ff72dec6538932a10d", new Class[]{}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "d1da5e38864438ff72dec6538932a10d", new Class[]{}, Long.TYPE)).longValue();
		} else {
			// The id comes from getUniqueId, and it is also what the list identifies this message
			// by.
			return notice.getUniqueId();
		}
	}

	@Override
	public String getTitle() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "c4da08e210413dfbfb0a2705f888a1dd", new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "c4da08e210413dfbfb0a2705f888a1dd", new Class[]{}, String.class);
		} else {
			return notice.getTitle();
		}
	}

	@Override
	public String getContent() {
		// The check is inverted here: with no redirect the header is returned directly, and
		// otherwise the call is dispatched. The behaviour matches the other methods.
		if (!PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "6715b5b87b24be9425a549c130a5dc8b", new Class[]{}, String.class))
			return notice.getHeader();
		return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "6715b5b87b24be9425a549c130a5dc8b", new Class[]{}, String.class);
	}

	@Override
	public long getCreatedTime() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "e7b7379e72d38dba935d65bd2e8c6108", new Class[]{}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "e7b7379e72d38dba935d65bd2e8c6108", new Class[]{}, Long.TYPE)).longValue();
		} else {
			return notice.getCreatedTime();
		}
	}

	@Override
	public String getHeader() {
		if (PatchProxy.isSupport(new Object[]{}, this, patchRedirect, false, "74986a13cba8c583567535fc1579e9c1", new Class[]{}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{}, this, patchRedirect, false, "74986a13cba8c583567535fc1579e9c1", new Class[]{}, String.class);
		} else {
			return notice.getHeader();
		}
	}

	/**
	 * This key and getPayload are never patch-checked, so neither can be redirected.
	 */
	@Override
	public String getKeyName() {
		return "notice";
	}

	@Override
	public Serializable getPayload() {
		// The stored Notice is returned as is; the Serializable return type means Notice must
		// implement Serializable to compile.
		return notice;
	}
}

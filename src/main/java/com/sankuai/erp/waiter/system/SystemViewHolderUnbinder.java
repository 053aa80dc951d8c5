/*
 * Binds and releases the row views of SystemAdapter.ViewHolder. The constructor looks up five
 * views in the given source and assigns them to the holder's fields. unbind sets all five back to
 * null and drops the holder.
 */
package com.sankuai.erp.waiter.system;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class SystemViewHolderUnbinder<T extends SystemAdapter.ViewHolder> implements Unbinder {
  public static ChangeQuickRedirect redirect;

  protected T target;

  public SystemViewHolderUnbinder(T target, Finder finder, Object source) {
    if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, redirect, false, "4a8f05c9ae8671bf9dd3d47453c5c4a5", new Class[]{SystemAdapter.ViewHolder.class, Finder.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, redirect, false, "4a8f05c9ae8671bf9dd3d47453c5c4a5", new Class[]{SystemAdapter.ViewHolder.class, Finder.class, Object.class}, Void.TYPE);
      return;
    }
    this.target = target;

    // Each lookup throws if its id is missing or its view has the wrong type, so the row layout
    // must contain all five views, and the quoted field name appears in that error. Lookups stop
    // at the first failure, which leaves the later fields unset.
    target.mTextView = finder.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mTvTableDesc = finder.findRequiredViewAsType(source, R.id.tv_table_desc, "field 'mTvTableDesc'", TextView.class);
    target.mTvMsgDesc = finder.findRequiredViewAsType(source, R.id.tv_msg_desc, "field 'mTvMsgDesc'", TextView.class);
    target.mTvMsgError = finder.findRequiredViewAsType(source, R.id.tv_msg_error, "field 'mTvMsgError'", TextView.class);
    target.mIvIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5d817868dad912736e477c5ba57f4006", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5d817868dad912736e477c5ba57f4006", new Class[0], Void.TYPE);
      return;
    }
    T target = this.target;
    // Rejects a second unbind, which would otherwise quietly set fields to null that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mTvTableDesc = null;
    target.mTvMsgDesc = null;
    target.mTvMsgError = null;
    target.mIvIcon = null;

    this.target = null;
  }
}

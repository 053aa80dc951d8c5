/*
 * Connects the message list and its empty-state views in a NewMessagesFragment to the fragment's
 * fields, and clears them again on unbind. The constructor fills four fields from source through
 * the Finder and fails if any id is missing. No listeners are attached, so unbind only has to null
 * the fields and its own target, and a second call throws IllegalStateException.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class NewMessagesFragmentBinding<T extends NewMessagesFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and nulled by unbind. It also serves as the marker that bindings have
     * been cleared.
     */
    protected T target;

    public NewMessagesFragmentBinding(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "441084230f18ed1adb6a7974acf8cb7e", new Class[]{NewMessagesFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "441084230f18ed1adb6a7974acf8cb7e", new Class[]{NewMessagesFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Every lookup here is required. A missing id stops the constructor with ButterKnife's
        // error naming the quoted field.
        target.mRvMessageList = finder.findRequiredViewAsType(source, R.id.rv_message_list,
                "field 'mRvMessageList'", RecyclerView.class);
        target.mLinearEmptyMessageLayout = finder.findRequiredViewAsType(source,
                R.id.ll_empty_message_layout, "field 'mLinearEmptyMessageLayout'", LinearLayout.class);
        target.mTvEmptyMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_empty_msg_title,
                "field 'mTvEmptyMsgTitle'", TextView.class);
        target.mTvEmptyMsgDes = finder.findRequiredViewAsType(source, R.id.tv_empty_msg_des,
                "field 'mTvEmptyMsgDes'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "abb82ca56ff43edf18e5355d7de1bd78", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "abb82ca56ff43edf18e5355d7de1bd78", new Class[0], Void.TYPE);
            return;
        }
        // Read into a local first so the check and the clearing below work on one value.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mRvMessageList = null;
        target.mLinearEmptyMessageLayout = null;
        target.mTvEmptyMsgTitle = null;
        target.mTvEmptyMsgDes = null;
        // Nulling target last means any later unbind fails the check above instead of clearing the
        // fields again.
        this.target = null;
    }
}

/*
 * Holds the item list behind a CommonContainer and supplies one view per index through getView.
 * setList only stores a list. updateList also tells the attached container to rebuild its
 * children, and works only after attach, which CommonContainer.setAdapter calls.
 */
package com.sankuai.erp.platform.ui.commoncontainer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 管理CommonContainer数据
 */
public abstract class CommonContainerAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CommonContainer container;
    private List<T> items;

    /**
     * Called by refreshChildren for each index from 0 up to the list size minus one.
     */
    public abstract View getView(int i);

    public CommonContainerAdapter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8e6b3fd543db50e29bb029d766862ceb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e6b3fd543db50e29bb029d766862ceb", new Class[0], Void.TYPE);
        }
    }

    /**
     * A null list is ignored; a non-null one is kept by reference, and the container is not
     * refreshed.
     */
    public void setList(List<T> list) {
        if (list != null) {
            this.items = list;
        }
    }

    public void attach(CommonContainer commonContainer) {
        this.container = commonContainer;
    }

    public void updateList(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "43a7dab721b20685e25a94fddd128fc2", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "43a7dab721b20685e25a94fddd128fc2", new Class[]{List.class}, Void.TYPE);
        } else if (list != null && this.container != null) {
            // Reached only when the list is non-null and a container is attached; otherwise
            // nothing changes, not even the stored list.
            this.items = list;
            this.container.refreshChildren();
        }
    }

    public List<T> getList() {
        return this.items;
    }
}

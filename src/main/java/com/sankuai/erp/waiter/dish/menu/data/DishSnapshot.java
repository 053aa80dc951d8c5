/*
 * A MenuItem2 that carries a SelectionState and a MenuPreferenceStore alongside the inherited item
 * data. newInstance and copy route to createEmpty and copyDeep. Generic MenuItem2 code therefore
 * gets either a fresh snapshot or a copy whose two extra objects are duplicated through their own
 * copy methods.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishSnapshot extends MenuItem2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectionState extra;
    private MenuPreferenceStore detail;

    /**
     * Starts with empty detail and extra objects, so the getters return non-null until a setter
     * replaces them.
     */
    public DishSnapshot() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "656fd28483a1079f1cfdb5d1d99e8bce", new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "656fd28483a1079f1cfdb5d1d99e8bce", new Class[0],
                    Void.TYPE);
            return;
        }
        this.detail = new MenuPreferenceStore();
        this.extra = new SelectionState();
    }

    @Override
    public MenuItem2 newInstance() {
        return createEmpty();
    }

    @Override
    public MenuItem2 copy() {
        return copyDeep();
    }

    public MenuPreferenceStore getDetail() {
        return this.detail;
    }

    public SelectionState getExtra() {
        return this.extra;
    }

    public void setDetail(MenuPreferenceStore detail) {
        this.detail = detail;
    }

    public void setExtra(SelectionState extra) {
        this.extra = extra;
    }

    /**
     * Takes the inherited copy, which must already be a DishSnapshot for the cast to succeed. It
     * then gives the copy its own copies of extra and detail, skipping either field that is null
     * here.
     */
    public DishSnapshot copyDeep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f0013ae8de863b0663d6b070a179ca0a", new Class[0],
                DishSnapshot.class)) {
            return (DishSnapshot) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "f0013ae8de863b0663d6b070a179ca0a", new Class[0],
                            DishSnapshot.class);
        }
        DishSnapshot item = (DishSnapshot) super.copy();
        if (this.extra != null) {
            item.setExtra((SelectionState) this.extra.copy());
        }
        if (this.detail != null) {
            item.setDetail((MenuPreferenceStore) this.detail.copy());
        }
        return item;
    }

    /**
     * Builds a new snapshot with fresh empty detail and extra; nothing is carried over from this
     * instance.
     */
    public DishSnapshot createEmpty() {
        return PatchProxy
                .isSupport(new Object[0], this, changeQuickRedirect, false,
                        "8649deb523535aeabf5967b10b941ac4", new Class[0],
                        DishSnapshot.class)
                ? (DishSnapshot) PatchProxy
                .accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "8649deb523535aeabf5967b10b941ac4", new Class[0],
                        DishSnapshot.class)
                : new DishSnapshot();
    }
}

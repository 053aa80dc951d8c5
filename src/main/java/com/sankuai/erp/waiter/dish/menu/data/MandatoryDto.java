/*
 * Serializable holder for a list of MandatoryItemDto entries, set and read only through its getter
 * and setter.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class MandatoryDto implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setItems is called; the list is stored and returned as the same reference.
     */
    private List<MandatoryItemDto> items;

    public MandatoryDto() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "442a1ba160401743b31132b3b2afe3e3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "442a1ba160401743b31132b3b2afe3e3", new Class[0], Void.TYPE);
        }
    }

    public List<MandatoryItemDto> getItems() {
        return this.items;
    }

    public void setItems(List<MandatoryItemDto> items) {
        this.items = items;
    }
}

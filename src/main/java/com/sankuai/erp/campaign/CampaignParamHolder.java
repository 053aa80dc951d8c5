/*
 * Mutable holder that exposes its fields through the CampaignContext interface under different
 * names. getType returns limit, getSize returns count, getName returns label, getIndex returns
 * threshold and getPreference returns the FreeDishParam rule. Callers fill it with the public
 * setters, and consumers then read it through the interface, whose setLabel writes through the
 * private storeLabel. Each interface method except getPreference first lets a loaded patch handle
 * the call, in which case the field is neither read nor written.
 */
package com.sankuai.erp.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.campaign.bean.param.FreeDishParam;
import com.sankuai.sjst.ls.bo.campaign.DishFreeItem;

import java.util.List;

public class CampaignParamHolder implements CampaignContext {
    public static ChangeQuickRedirect patchRedirect;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    private String label;
    private int count;
    private int limit;
    private int threshold;
    private FreeDishParam rule;
    /**
     * setFreeItems stores the list reference it is given, and getFreeItems returns that same
     * reference.
     */
    private List<DishFreeItem> freeItems;

    public CampaignParamHolder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "29843fcfc0a6232ea202f69e215c99fb", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "29843fcfc0a6232ea202f69e215c99fb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public FreeDishParam getPreference() {
        return this.rule;
    }

    public void setRule(FreeDishParam rule) {
        this.rule = rule;
    }

    public List<DishFreeItem> getFreeItems() {
        return this.freeItems;
    }

    public void setFreeItems(List<DishFreeItem> freeItems) {
        this.freeItems = freeItems;
    }

    /**
     * threshold is exposed twice: here and through getIndex.
     */
    public int getThreshold() {
        return this.threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * Private, so outside code reads limit only through getType.
     */
    private int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    private String getLabel() {
        return this.label;
    }

    /**
     * Only writer of label; outside code reaches it through setLabel.
     */
    private void storeLabel(String label) {
        this.label = label;
    }

    private int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getType() {
        // The interface's type value is this holder's limit; for example, after setLimit(2)
        // getType returns 2 unless a patch answers instead.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "640735e2c8ba206da7f91a616cf98684", new Class[0], Integer.TYPE) ? (Integer)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "640735e2c8ba206da7f91a616cf98684", new Class[0], Integer.TYPE) : this.getLimit();
    }

    @Override
    public int getSize() {
        // Size is whatever was last passed to setCount.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3f960f7caf574735c7e35a2ce93eb9ac", new Class[0], Integer.TYPE) ? (Integer)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3f960f7caf574735c7e35a2ce93eb9ac", new Class[0], Integer.TYPE) : this.getCount();
    }

    @Override
    public String getName() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9b275599a8619916055e08ecb803e0f", new Class[0], String.class) ? (String)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9b275599a8619916055e08ecb803e0f", new Class[0], String.class) : this.getLabel();
    }

    @Override
    public void setLabel(String label) {
        // When a patch handles the call, storeLabel is skipped and label keeps its old value.
        if (PatchProxy.isSupport(new Object[]{label}, this, patchRedirect, false, "e2d6138100ad61dfe37dc4adc62de283", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{label}, this, patchRedirect, false, "e2d6138100ad61dfe37dc4adc62de283", new Class[]{String.class}, Void.TYPE);
        } else {
            this.storeLabel(label);
        }

    }

    @Override
    public int getIndex() {
        // Index is the threshold, so setThreshold(5) makes getIndex return 5.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d6c1b1f7cbf56a7062ecad6b01ca7155", new Class[0], Integer.TYPE) ? (Integer)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d6c1b1f7cbf56a7062ecad6b01ca7155", new Class[0], Integer.TYPE) : this.getThreshold();
    }
}

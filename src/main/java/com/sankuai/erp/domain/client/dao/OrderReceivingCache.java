package com.sankuai.erp.domain.client.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Entity stored through OrderReceivingCacheDao. Fields are boxed, so an unset column stays null
 * instead of becoming 0.
 */
public class OrderReceivingCache {
	public static ChangeQuickRedirect changeQuickRedirect;

    private String cacheKey;
    private String cacheValue;
    private Integer type;
    private Integer quantity;
    private Integer priority;
    private Integer sortOrder;

    public OrderReceivingCache(String cacheKey, String cacheValue, Integer type,
            Integer quantity, Integer priority, Integer sortOrder) {
        // If a patch is registered for this constructor it runs in place of the body, and no field
        // below is assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{cacheKey, cacheValue, type, quantity, priority, sortOrder}, this, changeQuickRedirect, false, "685c61c0443622f94bbc7a12513ac6d6", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cacheKey, cacheValue, type, quantity, priority, sortOrder}, this, changeQuickRedirect, false, "685c61c0443622f94bbc7a12513ac6d6", new Class[]{String.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class}, Void.TYPE);
        } else {
            // Values are stored as given, with no check or default, so any of them may be null.
            this.cacheKey = cacheKey;
            this.cacheValue = cacheValue;
            this.type = type;
            this.quantity = quantity;
            this.priority = priority;
            this.sortOrder = sortOrder;
        }
    }

    /**
     * Leaves every field null; setters fill them in afterwards.
     */
    public OrderReceivingCache() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "2b089c26086687caf392678c72521c7c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b089c26086687caf392678c72521c7c", new Class[0], Void.TYPE);
        }
    }


    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getCacheValue() {
        return cacheValue;
    }

    public void setCacheValue(String cacheValue) {
        this.cacheValue = cacheValue;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }
}

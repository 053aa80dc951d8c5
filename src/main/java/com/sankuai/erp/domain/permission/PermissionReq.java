/*
 * Carries one permission request: the operation name, the tenant id and an optional list of
 * PermissionDecorate conditions. All fields are set through setters, and hasDecorate tells callers
 * whether any conditions are attached before they read the list.
 */
package com.sankuai.erp.domain.permission;

import com.sankuai.erp.domain.dao.PermissionDecorate;
import com.sankuai.erp.domain.support.CommonUtils;

import java.util.List;

/**
 * collect information of permission
 */
public class PermissionReq {
    // operation name
    private String operation ;
    // tenant id
    private int tenantId;
    // list of PermissionDecorate
    private List<PermissionDecorate> decorate;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Returns the negation of CommonUtils.isAnyEmpty on the decorate list, so the result is true
     * only when that helper judges the list to be non-empty.
     */
    public boolean hasDecorate() {
        return !CommonUtils.isAnyEmpty(decorate);
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the stored list instance itself, so changes a caller makes to it are visible through
     * this request.
     */
    public List<PermissionDecorate> getDecorate() {
        return decorate;
    }

    public void setDecorate(List<PermissionDecorate> decorate) {
        this.decorate = decorate;
    }
}

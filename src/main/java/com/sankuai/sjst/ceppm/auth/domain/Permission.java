/*
 * Value object for one grantable operation, optionally narrowed by a relation and a threshold held
 * as text. PosPermissionService matches the operation by exact string equality and passes the
 * other two fields to its numeric comparison.
 */
package com.sankuai.sjst.ceppm.auth.domain;

import com.sankuai.sjst.ceppm.auth.enums.DecorateType;

/**
 * 权限
 */
public class Permission {
    /**
     * 操作名称
     */
    private String operation;

    /**
     * 附加值类型, 例如 大于 小于 等于 等类型
     */
    private DecorateType decorateType;

    /**
     * 附加值
     */
    private String decorateValue;

    /**
     * Leaves decorateType and decorateValue null, which PosPermissionService treats as an
     * unrestricted permission.
     */
    public Permission(String operation) {
        this.operation = operation;
    }

    public Permission(String operation, DecorateType decorateType, String decorateValue) {
        this.operation = operation;
        this.decorateType = decorateType;
        this.decorateValue = decorateValue;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public DecorateType getDecorateType() {
        return decorateType;
    }

    public void setDecorateType(DecorateType decorateType) {
        this.decorateType = decorateType;
    }

    public String getDecorateValue() {
        return decorateValue;
    }

    /**
     * The value is parsed as a double only when a check runs. A non-numeric string is therefore
     * accepted here and later causes the permission to be denied.
     */
    public void setDecorateValue(String decorateValue) {
        this.decorateValue = decorateValue;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "operation='" + operation + '\'' +
                ", decorateType=" + decorateType +
                ", decorateValue='" + decorateValue + '\'' +
                '}';
    }
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.sankuai.erp.permission;

public final class PermissionConstants {
}

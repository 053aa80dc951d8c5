/*
 * Lists the three monitoring scopes available to scan actions.
 */
package sankuai.erp.actions.scan;

public enum MonitorScope {
    REAL_TIME, ACTION, NOT_CARE;
}

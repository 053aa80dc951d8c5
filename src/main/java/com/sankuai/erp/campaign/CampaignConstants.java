/*
 * Holds two shared long constants: a zero value and -1 as the invalid id.
 */
package com.sankuai.erp.campaign;

public class CampaignConstants {
    public static final long ZERO_VALUE = 0L;
    public static final long INVALID_ID = -1L;
}

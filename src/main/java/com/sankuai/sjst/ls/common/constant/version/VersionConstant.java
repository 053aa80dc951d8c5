/*
 * Integer version thresholds for Android and Windows clients, read by the client enums.
 */
package com.sankuai.sjst.ls.common.constant.version;

public interface VersionConstant {

    Integer androidStartVersion = 3200400;

    Integer windowsStartVersion = 2110004;
}

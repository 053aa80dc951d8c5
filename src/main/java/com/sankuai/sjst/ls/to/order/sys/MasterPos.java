/*
 * Carries the main POS terminal's platform and version as plain Lombok data.
 */
package com.sankuai.sjst.ls.to.order.sys;

import lombok.Data;

@Data
public class MasterPos {

    private String platform;

    private String version;
}

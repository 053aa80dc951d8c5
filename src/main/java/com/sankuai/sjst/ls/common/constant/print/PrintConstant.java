/*
 * Shared string keys for printing, each a fixed lowercase hyphenated literal.
 */
package com.sankuai.sjst.ls.common.constant.print;

public interface PrintConstant {

	public static final String barCode = "bar-code";
	
	public static final String hide = "hide";
	public static final String chucanbaoDesc = "chucanbao-desc";
}

/*
 * Holds one printer-to-print-task link for a store as three plain ints. PrintActionRelationDao
 * either builds it with the three-argument constructor or fills an empty instance through the
 * setters, and reads it back through the getters.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @describe 各打印场景 对应的打印机配置列表
 **/
public class PrintActionRelation{
	/**
	 * Static hook that every PatchProxy check in this class receives.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 设置id
	 */
	private int printerId;

	/**
	 * 任务类型
	 */
	private int printActionId;

	/**
	 * 所属门店
	 */
	private int bizAccId;

	public PrintActionRelation(int printerId, int printActionId, int bizAccId) {
		// When PatchProxy reports a replacement for this constructor, the arguments go to
		// accessDispatch and the return leaves all three fields unassigned here.
		if (PatchProxy.isSupportConstructor(new Object[]{printerId, printActionId, bizAccId}, this, changeQuickRedirect, false, "256ce4ad3630f5bfef646a6bf512d3cf", new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{printerId, printActionId, bizAccId}, this, changeQuickRedirect, false, "256ce4ad3630f5bfef646a6bf512d3cf", new Class[]{int.class, int.class, int.class}, Void.TYPE);
			return;
		}
		this.printerId = printerId;
		this.printActionId = printActionId;
		this.bizAccId = bizAccId;
	}

	/**
	 * Leaves every id at 0 until the setters run; the DAO's three-argument readEntity fills an
	 * existing instance this way instead of constructing one.
	 */
	public PrintActionRelation() {
		if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "69193642550ae2038f2a2847127de0cf", new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69193642550ae2038f2a2847127de0cf", new Class[0], Void.TYPE);
		}
	}

	public int getPrinterId() {
		return printerId;
	}

	public void setPrinterId(int printerId) {
		this.printerId = printerId;
	}

	public int getPrintActionId() {
		return printActionId;
	}

	public void setPrintActionId(int printActionId) {
		this.printActionId = printActionId;
	}

	public int getBizAccId() {
		return bizAccId;
	}

	public void setBizAccId(int bizAccId) {
		this.bizAccId = bizAccId;
	}
}

/*
 * Mutable holder of three int values (a new table id, a current table id and the current virtual
 * number), each with a plain getter and setter and reading 0 until set, since primitives cannot be
 * null.
 */
package com.sankuai.erp.domain.bean.to.action;

public class ChangeTableTO {
	private int newTableId;
	private int currentTableId;
	/**
	 * 当前换到的虚拟桌号
	 */
	private int currentVirtualNum;

	public ChangeTableTO() {
	}

	public int getNewTableId() {
		return newTableId;
	}

	public void setNewTableId(int newTableId) {
		this.newTableId = newTableId;
	}

	public int getCurrentTableId() {
		return currentTableId;
	}

	public void setCurrentTableId(int currentTableId) {
		this.currentTableId = currentTableId;
	}

	public int getCurrentVirtualNum() {
		return currentVirtualNum;
	}

	public void setCurrentVirtualNum(int currentVirtualNum) {
		this.currentVirtualNum = currentVirtualNum;
	}
}

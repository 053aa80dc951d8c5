/*
 * Holds the filter state for a table list: whether a merge, transfer or split is in progress,
 * whether a filter dialog is shown and its type, the selected area index, a searched table number
 * and a status filter. The search number and status use DEFAULT to mean no filter. The two reset
 * methods clear only some of these fields, so the area index, dialog flags and status survive a
 * reset.
 */
package com.sankuai.erp.business.table;

public class TablesFilterTO {

    /**
     * Sentinel of -1 meaning no filter, so a real table number or status must never be -1.
     */
    static final int DEFAULT = -1;

    /**
     * 拼台/转台/拆台
     */
    private boolean mIsMergeTable = false;
    /**
     * 当前是否是筛选Dialog
     */
    private boolean mIsDiaLog = false;
    /**
     * 当前需要筛选的Dialog类型
     */
    private int mDialogType;
    /**
     * 当前选中的的区域
     */
    private int mCurrentAreaIndex = 0;
    /**
     * 搜索桌号
     */
    private int mSearchNumber = DEFAULT;
    /**
     * 餐桌状态
     */
    private int mCurrentStatus = DEFAULT;

    public boolean isMergeTable() {
        return mIsMergeTable;
    }

    public void setMergeTable(boolean mergeTable) {
        mIsMergeTable = mergeTable;
    }

    public boolean isDiaLog() {
        return mIsDiaLog;
    }

    public void setDiaLog(boolean diaLog) {
        mIsDiaLog = diaLog;
    }

    public int getDialogType() {
        return mDialogType;
    }

    public void setDialogType(int dialogType) {
        mDialogType = dialogType;
    }

    public int getCurrentAreaIndex() {
        return mCurrentAreaIndex;
    }

    public void setCurrentAreaIndex(int currentAreaIndex) {
        mCurrentAreaIndex = currentAreaIndex;
    }

    public int getSearchNumber() {
        return mSearchNumber;
    }

    public void setSearchNumber(int tableNo) {
        mSearchNumber = tableNo;
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public void setCurrentStatus(int status) {
        mCurrentStatus = status;
    }


    /**
     * 重置筛选桌号
     */
    public void resetSearch() {
        mSearchNumber = DEFAULT;
    }

    /**
     * 重置筛选桌号and转拼台
     */
    public void reset() {
        // Leaves the area index, dialog flag, dialog type and status unchanged.
        mSearchNumber = DEFAULT;
        mIsMergeTable = false;
    }

    /**
     * 是否筛选全部状态
     */
    public boolean isAllStatus() {
        // True only while the status is the -1 sentinel, for example before setCurrentStatus runs
        // or after it is given DEFAULT.
        return mCurrentStatus == DEFAULT;
    }
}

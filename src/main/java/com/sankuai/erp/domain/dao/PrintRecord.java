/*
 * Holds one print record as a mutable data object: identifiers for the tenant, location, job,
 * order and device, the print payload, the target printer and a set of flags and codes. Callers
 * fill it either through the 20-argument constructor or through the no-arg constructor and
 * setters, and read it back through the getters. All getters and most setters just read or write
 * their field. setPrintTime and both constructors first check the static changeQuickRedirect
 * through PatchProxy, and run their own body only when that check does not claim the call.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Deprecated, so code compiled against it gets warnings, but every member still works as written.
 */
@Deprecated
public class PrintRecord {
    /**
     * Static, so one redirect slot is shared by all instances; setPrintTime and both constructors
     * pass it to PatchProxy before doing their own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * id, tenantId and poiId are boxed types and stay null until set, while the primitive fields
     * below start at 0 or false.
     */
    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private String printJobId;
    private boolean isPrintSuccess;
    private long printTime;
    private String tableNo;
    private int action;
    private String content;
    //放待打印的数据
    private String printData;
    //打印机外键id
    private int printerId;
    private String printerName;
    private String phycPrinterName;
    private boolean isBizz;
    private boolean isOpenBox;
    private boolean isPrintCode;
    //流水id
    private String orderId;
    //内存唯一标示
    private String uuid;
    private int instruction;

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getInstruction() {
        return instruction;
    }

    public void setInstruction(int instruction) {
        this.instruction = instruction;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The boolean accessors use getIs/setIs names rather than the usual isX form, so tools that
     * derive property names from accessors see names like isPrintCode.
     */
    public boolean getIsPrintCode() {
        return isPrintCode;
    }

    public void setIsPrintCode(boolean isPrintCode) {
        this.isPrintCode = isPrintCode;
    }

    public boolean getIsOpenBox() {
        return isOpenBox;
    }

    public void setIsOpenBox(boolean isOpenBox) {
        this.isOpenBox = isOpenBox;
    }

    public boolean getIsBizz() {
        return isBizz;
    }

    public void setIsBizz(boolean isBizz) {
        this.isBizz = isBizz;
    }

    public String getPhycPrinterName() {
        return phycPrinterName;
    }

    public void setPhycPrinterName(String phycPrinterName) {
        this.phycPrinterName = phycPrinterName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getPrinterId() {
        return printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    public String getPrintData() {
        return printData;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        // If PatchProxy reports a redirect for this method signature, identified by the string key
        // and the long parameter type, the call is handed to accessDispatch and the field is left
        // unchanged.
        if (PatchProxy.isSupport(new Object[]{new Long(printTime)}, this, changeQuickRedirect, false, "54487627fefed0b3caa3e20d575ef317", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(printTime)}, this, changeQuickRedirect, false, "54487627fefed0b3caa3e20d575ef317", new Class[]{long.class}, Void.TYPE);
        } else {
            // Only reached when no redirect claims the call; this is the one setter with that
            // check, and all the others assign directly.
            this.printTime = printTime;
        }
    }

    public boolean getIsPrintSuccess() {
        return isPrintSuccess;
    }

    public void setIsPrintSuccess(boolean isPrintSuccess) {
        this.isPrintSuccess = isPrintSuccess;
    }

    public String getPrintJobId() {
        return printJobId;
    }

    public void setPrintJobId(String printJobId) {
        this.printJobId = printJobId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the field declaration order, so swapping two arguments of the
     * same type, such as printerName and phycPrinterName, compiles silently and stores them in the
     * wrong fields.
     */
    public PrintRecord(Long id, Integer tenantId, Integer poiId, String printJobId, boolean isPrintSuccess, long printTime, String tableNo, int action, String content, String printData, int printerId, String printerName, String phycPrinterName, boolean isBizz, boolean isOpenBox, boolean isPrintCode, String orderId, String uuid, int instruction, String deviceId) {
        // Each boolean argument is packed as a Byte of 1 or 0 and the other primitives are boxed;
        // the Class array lists the declared parameter types in the same order, and both arrays
        // must stay aligned with the parameter list if a parameter is added or moved.
        if (PatchProxy.isSupportConstructor(new Object[]{id, tenantId, poiId, printJobId, new Byte(isPrintSuccess ? (byte) 1 : (byte) 0), new Long(printTime), tableNo, new Integer(action), content, printData, new Integer(printerId), printerName, phycPrinterName, new Byte(isBizz ? (byte) 1 : (byte) 0), new Byte(isOpenBox ? (byte) 1 : (byte) 0), new Byte(isPrintCode ? (byte) 1 : (byte) 0), orderId, uuid, new Integer(instruction), deviceId}, this, changeQuickRedirect, false, "bf3c0682b13bb751c31c8ed370872794", new Class[]{Long.class, Integer.class, Integer.class, String.class, Boolean.TYPE, Long.TYPE, String.class, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, tenantId, poiId, printJobId, new Byte(isPrintSuccess ? (byte) 1 : (byte) 0), new Long(printTime), tableNo, new Integer(action), content, printData, new Integer(printerId), printerName, phycPrinterName, new Byte(isBizz ? (byte) 1 : (byte) 0), new Byte(isOpenBox ? (byte) 1 : (byte) 0), new Byte(isPrintCode ? (byte) 1 : (byte) 0), orderId, uuid, new Integer(instruction), deviceId}, this, changeQuickRedirect, false, "bf3c0682b13bb751c31c8ed370872794", new Class[]{Long.class, Integer.class, Integer.class, String.class, Boolean.TYPE, Long.TYPE, String.class, Integer.TYPE, String.class, String.class, Integer.TYPE, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            // Returning here skips every assignment below, so a redirected construction leaves all
            // fields at their defaults unless the dispatched code sets them.
            return;
        }
        // Plain field-by-field copy: no defaults, validation or null checks are applied, so a null
        // argument is stored as null.
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.printJobId = printJobId;
        this.isPrintSuccess = isPrintSuccess;
        this.printTime = printTime;
        this.tableNo = tableNo;
        this.action = action;
        this.content = content;
        this.printData = printData;
        this.printerId = printerId;
        this.printerName = printerName;
        this.phycPrinterName = phycPrinterName;
        this.isBizz = isBizz;
        this.isOpenBox = isOpenBox;
        this.isPrintCode = isPrintCode;
        this.orderId = orderId;
        this.uuid = uuid;
        this.instruction = instruction;
        this.deviceId = deviceId;
    }

    /**
     * Whether or not the redirect claims this call, no field is assigned, so a new instance starts
     * with null references, 0 numbers and false flags until setters run.
     */
    public PrintRecord() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "42374ecf251afe4e2f62237289ffff89", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42374ecf251afe4e2f62237289ffff89", new Class[0], Void.TYPE);
        }
    }
}

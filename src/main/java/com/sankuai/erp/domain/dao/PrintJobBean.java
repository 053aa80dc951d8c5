package com.sankuai.erp.domain.dao;

/**
 * One PRINT_JOB_BEAN row, with the columns PrintJobBeanDao reads and writes.
 */
public class PrintJobBean {
    private Long id;
    private int status;
    private int type;
    private String data;
    private String tag;
    private String jobId;
    private String from;
    private String target;
    private String reason;
    private boolean isBizz;
    private boolean isOpenBox;
    private boolean isPrintCode;
    private long timestamp;
    private boolean isCommand;
    private boolean isRePrint;
    private boolean isSchedule;
    private Integer tenantId;
    private Integer poiId;
    private boolean delete;
    private String deviceId;
    private String template;
    private long printTime;
    private boolean isSuccess;
    private String tableNo;
    private String content;
    private int action;
    private String orderId;
    private String dataBean;
    private int wmType;

    public PrintJobBean() {
    }

    public PrintJobBean(Long id, int status, int type, String data, String tag, String jobId, String from, String target, String reason, boolean isBizz, boolean isOpenBox, boolean isPrintCode, long timestamp, boolean isCommand, boolean isRePrint, boolean isSchedule, Integer tenantId, Integer poiId, boolean delete, String deviceId, String template, long printTime, boolean isSuccess, String tableNo, String content, int action, String orderId, String dataBean, int wmType) {
        this.id = id;
        this.status = status;
        this.type = type;
        this.data = data;
        this.tag = tag;
        this.jobId = jobId;
        this.from = from;
        this.target = target;
        this.reason = reason;
        this.isBizz = isBizz;
        this.isOpenBox = isOpenBox;
        this.isPrintCode = isPrintCode;
        this.timestamp = timestamp;
        this.isCommand = isCommand;
        this.isRePrint = isRePrint;
        this.isSchedule = isSchedule;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.delete = delete;
        this.deviceId = deviceId;
        this.template = template;
        this.printTime = printTime;
        this.isSuccess = isSuccess;
        this.tableNo = tableNo;
        this.content = content;
        this.action = action;
        this.orderId = orderId;
        this.dataBean = dataBean;
        this.wmType = wmType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getIsBizz() {
        return isBizz;
    }

    public void setIsBizz(boolean isBizz) {
        this.isBizz = isBizz;
    }

    public boolean getIsOpenBox() {
        return isOpenBox;
    }

    public void setIsOpenBox(boolean isOpenBox) {
        this.isOpenBox = isOpenBox;
    }

    public boolean getIsPrintCode() {
        return isPrintCode;
    }

    public void setIsPrintCode(boolean isPrintCode) {
        this.isPrintCode = isPrintCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getIsCommand() {
        return isCommand;
    }

    public void setIsCommand(boolean isCommand) {
        this.isCommand = isCommand;
    }

    public boolean getIsRePrint() {
        return isRePrint;
    }

    public void setIsRePrint(boolean isRePrint) {
        this.isRePrint = isRePrint;
    }

    public boolean getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(boolean isSchedule) {
        this.isSchedule = isSchedule;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public long getPrintTime() {
        return printTime;
    }

    public void setPrintTime(long printTime) {
        this.printTime = printTime;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDataBean() {
        return dataBean;
    }

    public void setDataBean(String dataBean) {
        this.dataBean = dataBean;
    }

    public int getWmType() {
        return wmType;
    }

    public void setWmType(int wmType) {
        this.wmType = wmType;
    }
}

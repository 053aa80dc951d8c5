/*
 * Models one message record: ids for the message, tenant, store and table; type and status codes;
 * title and content text; two timestamps; user and operator details; and optional order, checkout
 * and tips data. Five constructors fill different subsets of these and leave the rest at Java
 * defaults, so callers must not assume any field they did not set. Among the setters only
 * setCreatedTime, setId and setModifyTime consult PatchProxy, as do the constructors and toString.
 * The other accessors read or write fields directly. toString renders the whole object through
 * JsonUtils.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class's
 * shape. Adding, removing or retyping a field changes that value, and copies serialized before the
 * change no longer deserialize. Any DcOrder or DcCheckOut held here must be serializable too, or
 * writing the message throws NotSerializableException.
 */
@NoProGuard
public class BuffetMessage implements Serializable {

    /**
     * Being static, this field is never written by Java serialization.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 消息id */
    private long id;

    /** 租户id */
    private int tenantId;

    /** 门店id */
    private int poiId;

    /** 推送类型 */
    private int type;

    /** 消息的状态 */
    private int status;

    /** 推送内容的标题 */
    private String title;

    /** 推送的消息内容 */
    private String content;

    /** 推送的服务号 */
    private String serviceNo;

    /** 推送的创建时间 */
    private long createdTime;

    /** 推送的更新时间 */
    private long modifyTime;

    /** 桌号id */
    private int tableId;

    /**
     * No constructor assigns the fields from here through tips, so they stay null or 0 until their
     * setters run.
     */
    private String headImgUrl;

    private int userType;

    private String userName;

    private int operator;

    private String userId;

    /**
     * order and checkOut are non-transient, so Java serialization writes them together with the
     * message.
     */
    private DcOrder order;

    private DcCheckOut checkOut;

    private String tips;

    /**
     * Unlike the other fields this one is public, yet it also has a setter and getter. The normal
     * branch of every constructor sets it to 0, which is also its Java default.
     */
    public int retryTime;

    public void setCheckOut(DcCheckOut checkOut) {

        this.checkOut = checkOut;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        // One of only three setters guarded by PatchProxy. When the redirect takes the call, this
        // body does not write the field.
        if (PatchProxy.isSupport(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(createdTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.createdTime = createdTime;
        }
    }

    public void setHeadImgUrl(String headImgUrl) {

        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        if (PatchProxy.isSupport(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.id = id;
        }

    }

    public void setModifyTime(long modifyTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(modifyTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(modifyTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.modifyTime = modifyTime;
        }

    }

    public void setOperator(int operator) {

        this.operator = operator;
    }

    public void setOrder(DcOrder order) {

        this.order = order;
    }

    public void setPoiId(int poiId) {

        this.poiId = poiId;
    }

    public void setRetryTime(int retryTime) {

        this.retryTime = retryTime;
    }

    public void setServiceNo(String serviceNo) {

        this.serviceNo = serviceNo;
    }

    public void setStatus(int status) {

        this.status = status;
    }

    public void setTableId(int tableId) {

        this.tableId = tableId;
    }

    public void setTenantId(int tenantId) {

        this.tenantId = tenantId;
    }

    public void setTips(String tips) {

        this.tips = tips;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setType(int type) {

        this.type = type;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }

    public void setUserName(String userName) {

        this.userName = userName;
    }

    public void setUserType(int userType) {

        this.userType = userType;
    }

    public int getTenantId() {

        return tenantId;
    }

    public String getTitle() {

        return title;
    }

    public String getUserId() {

        return userId;
    }

    public int getUserType() {

        return userType;
    }

    public String getUserName() {

        return userName;
    }

    public String getHeadImgUrl() {

        return headImgUrl;
    }

    public int getOperator() {

        return operator;
    }

    public long getId() {

        return id;
    }

    public int getPoiId() {

        return poiId;
    }

    public int getType() {

        return type;
    }

    public int getStatus() {

        return status;
    }

    public String getContent() {

        return content;
    }

    public String getServiceNo() {

        return serviceNo;
    }

    public long getCreatedTime() {

        return createdTime;
    }

    public long getModifyTime() {

        return modifyTime;
    }

    public int getTableId() {

        return tableId;
    }

    public DcOrder getOrder() {

        return order;
    }

    public DcCheckOut getCheckOut() {

        return checkOut;
    }

    public String getTips() {

        return tips;
    }

    public BuffetMessage() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // Assigning 0 repeats the default. Every other field starts at null or 0.
            this.retryTime = 0;
        }

    }

    /**
     * Fills only id and status. For example, BuffetMessage(42L, 1) yields id 42 and status 1, with
     * type, tableId and every text field left at 0 or null.
     */
    public BuffetMessage(long id, int status) {

        if (PatchProxy.isSupportConstructor(new Object[]{new Long(id), new Integer(status)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(status)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);

        } else {
            this.retryTime = 0;
            this.id = id;
            this.status = status;
        }

    }

    /**
     * Fills only id, type and tableId, so status stays 0 and every text field stays null.
     */
    public BuffetMessage(long id, int type, int tableId) {

        if (PatchProxy.isSupportConstructor(new Object[]{new Long(id), new Integer(type), new Integer(tableId)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(type), new Integer(tableId)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);

        } else {
            this.retryTime = 0;
            this.id = id;
            this.type = type;
            this.tableId = tableId;
        }

    }

    /**
     * Fills the ten core fields. tableId, the user fields, order, checkOut and tips are left
     * unset.
     */
    public BuffetMessage(long id, int tenantId, int poiId, int type, int status, String title, String content, String serviceNo, long createdTime, long modifyTime) {

        if (PatchProxy.isSupportConstructor(new Object[]{new Long(id), new Integer(tenantId), new Integer(poiId), new Integer(type), new Integer(status), title, content, serviceNo, new Long(createdTime), new Long(modifyTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(tenantId), new Integer(poiId), new Integer(type), new Integer(status), title, content, serviceNo, new Long(createdTime), new Long(modifyTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Long.TYPE, Long.TYPE}, Void.TYPE);

        } else {
            this.retryTime = 0;
            this.id = id;
            this.tenantId = tenantId;
            this.poiId = poiId;
            this.type = type;
            this.status = status;
            this.title = title;
            this.content = content;
            this.serviceNo = serviceNo;
            this.createdTime = createdTime;
            this.modifyTime = modifyTime;
        }

    }

    /**
     * Sets only id, content and createdTime, leaving title null and type and status at 0.
     */
    public BuffetMessage(long id, String content, long createdTime) {

        if (PatchProxy.isSupportConstructor(new Object[]{new Long(id), content, new Long(createdTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(id), content, new Long(createdTime)}, this, changeQuickRedirect, false, "", new Class[]{Long.TYPE, String.class, Long.TYPE}, Void.TYPE);

        } else {
            this.retryTime = 0;
            this.id = id;
            this.content = content;
            this.createdTime = createdTime;
        }

    }

    public int getRetryTime() {

        return retryTime;
    }

    /**
     * 解析成json输出
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);
        }
        // Passes this whole object to JsonUtils.toJson, so the string follows that utility's rules
        // rather than a hand-written field list. String concatenation with a message calls this
        // method as well.
        return JsonUtils.toJson(this);
    }
}

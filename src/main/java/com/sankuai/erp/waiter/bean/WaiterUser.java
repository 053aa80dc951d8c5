/*
 * Holds the logged-in waiter's session in memory, shared through getInstance and bound by
 * UserModule. Token, login name, POI name, POI id and user id fall back to SharedPreferences when
 * the field is empty or zero, and they cache what they read. Setters change memory only and never
 * write preferences. Staff details and the device id exist only in memory.
 */
package com.sankuai.erp.waiter.bean;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sankuai.erp.waiter.base.ComponentHolder;

public class WaiterUser {

    private static WaiterUser mUser;
    private String token;
    private String loginName;
    private String poiName;
    private String staffName;
    private String staffRole;
    private String staffPortraitUrl;
    private int poiId;
    private int id;
    private int deviceId;
    private static SharedPreferences sp;
    

    static {
        // Runs at class load, so the first use of WaiterUser builds the component if none exists;
        // a later resetComponent does not replace this reference.
        sp = ComponentHolder.getComponent().getSharedPreferences();
    }
    public WaiterUser(){

    }

    public static WaiterUser getInstance() {
        if(mUser == null){
            synchronized(WaiterUser.class){
                if(mUser == null){
                    mUser = new WaiterUser();
                }
            }
        }
        return mUser;
    }

    public String getPoiName() {
        if(TextUtils.isEmpty(poiName)){
            poiName = sp.getString("poi_name",null);
        }
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getPoiId() {
        // Zero means unset: e.g. poiId 0 with key_poi_id stored as 42 loads 42, while a missing
        // key leaves it 0 and the lookup repeats on the next call.
        if(poiId==0){
            poiId = sp.getInt("key_poi_id", 0);
        }
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public String getLoginName() {
        if(TextUtils.isEmpty(loginName)){
            loginName = sp.getString("LOGIN_NAME",null);
        }
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        if(TextUtils.isEmpty(token)) {
            token = sp.getString("token",null);
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getId() {
        if(id==0) {
            id = sp.getInt("user_id", 0);
        }
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLogin(){
        // Goes through getToken, so a token saved in preferences counts as logged in even before
        // setToken is called.
        return !TextUtils.isEmpty(getToken());
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffRole() {
        return staffRole;
    }

    public void setStaffRole(String staffRole) {
        this.staffRole = staffRole;
    }

    public String getStaffAvatarUrl() {
        return staffPortraitUrl;
    }

    public void setStaffPortraitUrl(String staffPortraitUrl) {
        this.staffPortraitUrl = staffPortraitUrl;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Clears memory only; if key_poi_id is still stored, the next getPoiId loads it again.
     */
    public void clearPoiState() {
        poiId = 0;
        poiName = null;
    }

    public boolean hasBindedPoi(){
        // Reads the field rather than getPoiId, so this is false until getPoiId has loaded a
        // non-zero id or setPoiId has set one.
        return poiId !=0;
    }
}

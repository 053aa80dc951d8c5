/*
 * Maps a master POS platform string to an OS entry that carries the first version using the new
 * oddment calculation handler. useNewOddChangeCalHandler returns true for every client that is not
 * an Android waiter. For an Android waiter the answer depends on the master POS platform and
 * version. The ANDROID_POS constant matches the platform string "ios". Its fields are public and
 * non-final.
 */
package com.sankuai.sjst.ls.common.enums;

import com.sankuai.sjst.ls.common.constant.version.VersionConstant;
import com.sankuai.sjst.ls.common.util.StringUtils;
import com.sankuai.sjst.ls.to.order.sys.MasterPos;
import com.sankuai.sjst.ls.to.order.sys.OrderedClient;

public enum OsEnum {

    /** androidPOS */
    ANDROID_POS("ios", "ios", VersionConstant.androidStartVersion),
    WINDOWS_POS("windows", "windows", VersionConstant.windowsStartVersion);

    /** 操作系统 ios、windows */
    public String os;

    /** 描述 */
    public String description;

    /** 使用新的零头计算处理类起始版本 */
    public Integer  useNewOddChangeCalHandlerStartVersion;

    /**
     * True only for the exact string "ios", which is ANDROID_POS's os value; null gives false.
     */
    public static boolean isIos(String os){
        return ANDROID_POS.getOs().equals(os);
    }

    OsEnum(String os, String description, Integer useNewOddChangeCalHandlerStartVersion) {
        this.os = os;
        this.description = description;
        this.useNewOddChangeCalHandlerStartVersion = useNewOddChangeCalHandlerStartVersion;
    }

    /**
     * 判断是否使用新的零头处理类
     */
    public static boolean useNewOddChangeCalHandler(MasterPos masterPos, OrderedClient orderedClient) {
        // A null client returns false before the client type is checked.
        if(orderedClient == null) {
            return false;
        }
        //判断服务员端版本是否支持
        if(ClientTypeEnum.androidWaiter(orderedClient.getClientType())){
            if(masterPos == null) {
                return false;
            }
            String version = masterPos.getVersion();
            String platform = masterPos.getPlatform();
            if(StringUtils.isBlank(version) || StringUtils.isBlank(platform)){
                return false;
            }

            OsEnum osEnum = findOsEnum(platform);
            if(osEnum == null) {
                return false;
            }
            // The "ios" platform is accepted with no version check.
            if(ANDROID_POS == osEnum) {
                return true;
            }

            // This is the Windows path: "2110004" passes, "2110003" gives false, and a non-numeric
            // version gives false.
            Integer versionInt = 0;
            try {
                versionInt = Integer.parseInt(version);
            }catch (Exception e) {
                return false;
            }
            if(versionInt < osEnum.useNewOddChangeCalHandlerStartVersion) {
                return false;
            }
        }else {
            // Every client type other than the Android waiter, including the iOS waiter and a null
            // type, returns true here.
            return true;
        }

        return true;
    }

    /**
     * 通过平台查找平台枚举
     */
    public static OsEnum findOsEnum(String platform) {
        // The match is exact and case-sensitive; an unmatched or null platform returns null.
        for(OsEnum osEnum : OsEnum.values()){
            if(osEnum.os.equals(platform)){
                return osEnum;
            }
        }
        return null;
    }

    public String getOs() {
        return os;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Holds what one POS device reports about itself, as a Serializable value that Gson maps to and
 * from JSON. DeviceScanner matches entries by tenantId plus poiId or by ipAddress, and hands its
 * callbacks copies made by copy(). Each constructor and method first asks PatchProxy whether a
 * patch is registered in changeQuickRedirect; if one is, the call is dispatched there and the body
 * below is skipped.
 */
package sankuai.erp.actions.scan;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

@NoProGuard
public class DeviceInfo implements Serializable {

    /**
     * 也是key
     */
    public int poiId;

    /**
     * 我们以tenantID + PoiID 为key来确定master设备
     */
    public int tenantId;

    public String poiName;

    public String ipAddress;

    public int posId;

    public int businessType;

    public String deviceId;

    public String masterPosVersion;

    /**
     * Gson reads and writes this field under the JSON name disableWaiter, not knobs.
     */
    @SerializedName("disableWaiter")
    public String knobs;

    public String platform;

    /**
     * Static, so Java serialization skips it and every instance shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e8accbf7f024a9958301fa2f8fbcc8ba", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8accbf7f024a9958301fa2f8fbcc8ba", new Class[0], Void.TYPE);
        }
    }

    /**
     * Copies all ten data fields one by one into a new object; the String references are shared,
     * and Strings cannot change. A field added to the class must be added here too, or the copies
     * handed to scan callbacks will lose it.
     */
    public DeviceInfo copy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6df2aacb38dbb624dbefa64cef77bfa3", new Class[0], DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6df2aacb38dbb624dbefa64cef77bfa3", new Class[0], DeviceInfo.class);
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.poiId = poiId;
        deviceInfo.posId = posId;
        deviceInfo.businessType = businessType;
        deviceInfo.tenantId = tenantId;
        deviceInfo.poiName = poiName;
        deviceInfo.deviceId = deviceId;
        deviceInfo.ipAddress = ipAddress;
        deviceInfo.masterPosVersion = masterPosVersion;
        deviceInfo.knobs = knobs;
        deviceInfo.platform = platform;
        return deviceInfo;
    }

    /**
     * Sets only the key pair, the POI name and the device id; ipAddress, posId, businessType,
     * masterPosVersion, knobs and platform stay null or 0 until assigned.
     */
    public DeviceInfo(int poiId, int tenantId, String poiName, String deviceId) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(poiId), new Integer(tenantId), poiName, deviceId}, this, changeQuickRedirect, false, "9749798730a913e7569d4881c3894c4b", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(poiId), new Integer(tenantId), poiName, deviceId}, this, changeQuickRedirect, false, "9749798730a913e7569d4881c3894c4b", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.poiName = poiName;
        this.deviceId = deviceId;
    }

    /**
     * Lists every data field, but prints knobs without the quotes the other strings get;
     * DeviceScanner logs this text for scan results.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deebc4bffd0dda6f4d464a1028d0bec3", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deebc4bffd0dda6f4d464a1028d0bec3", new Class[0], String.class);
        }
        return "DeviceInfo{" +
                "poiId=" + poiId +
                ", tenantId=" + tenantId +
                ", poiName='" + poiName + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", posId=" + posId +
                ", businessType=" + businessType +
                ", deviceId='" + deviceId + '\'' +
                ", masterPosVersion='" + masterPosVersion + '\'' +
                ", knobs=" + knobs +
                ", platform='" + platform + '\'' +
                '}';
    }
}

/*
 * Value holder describing one device at a store, with public fields for store, tenant,
 * point-of-sale and device identity. equals and hashCode cover all seven fields, so two instances
 * match only when every field matches, and toString prints them in declaration order. equals,
 * hashCode, toString and the constructor first ask PatchProxy whether a hot-fix patch handles the
 * call; if one does, they return or stop with the patch's result instead of running their own
 * body.
 */
package com.sankuai.erp.domain.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.io.Serializable;

@NoProGuard
public class DeviceInfo implements Serializable {
    // Robust 热修复补丁的分发入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * All seven instance fields are public and mutable, and equals and hashCode read every one, so
     * changing a field after the object is stored in a hash-based collection leaves it filed under
     * its old hash.
     */
    public int poiId;
    public int tenantId;
    public String poiName;
    public String ipAddress;
    public int posId;
    public int businessType;
    public String deviceId;


    /**
     * Lets equals reject pairs where the other side's class refuses the comparison; here any
     * DeviceInfo accepts, including a subclass that does not override this.
     */
    public boolean canEqual(Object other) {
        return other instanceof DeviceInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "80713f3b9b2f2ebfffd63e392366951b", new Class[]{Object.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "80713f3b9b2f2ebfffd63e392366951b", new Class[]{Object.class}, boolean.class);
        }
        if (o == this) return true;
        if (!(o instanceof DeviceInfo)) return false;
        final DeviceInfo other = (DeviceInfo) o;
        // Asked of the other object so that both directions of equals agree when a subclass
        // overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        if (this.poiId != other.poiId) return false;
        if (this.tenantId != other.tenantId) return false;
        final Object this$poiName = this.poiName;
        final Object other$poiName = other.poiName;
        // Null-safe string comparison: two nulls are equal, but a null and a non-null are not.
        if (this$poiName == null ? other$poiName != null : !this$poiName.equals(other$poiName)) return false;
        final Object this$ipAddress = this.ipAddress;
        final Object other$ipAddress = other.ipAddress;
        if (this$ipAddress == null ? other$ipAddress != null : !this$ipAddress.equals(other$ipAddress)) return false;
        if (this.posId != other.posId) return false;
        if (this.businessType != other.businessType) return false;
        final Object this$deviceId = this.deviceId;
        final Object other$deviceId = other.deviceId;
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "109c44a4bf390a15fdc679ffdc37eb47", new Class[0], int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "109c44a4bf390a15fdc679ffdc37eb47", new Class[0], int.class);
        }
        // Each step multiplies by 59 and adds the next field, adding 43 for a null string; int
        // overflow wraps silently. Example: poiId 2 and tenantId 3 give 1*59+2 = 61, then 61*59+3
        // = 3602.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.poiId;
        result = result * PRIME + this.tenantId;
        final Object $poiName = this.poiName;
        result = result * PRIME + ($poiName == null ? 43 : $poiName.hashCode());
        final Object $ipAddress = this.ipAddress;
        result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
        result = result * PRIME + this.posId;
        result = result * PRIME + this.businessType;
        final Object $deviceId = this.deviceId;
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b4300a72962985772a85d2d97875661", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b4300a72962985772a85d2d97875661", new Class[0], String.class);
        }
        return "DeviceInfo(poiId=" + this.poiId + ", tenantId=" + this.tenantId + ", poiName=" + this.poiName + ", ipAddress=" + this.ipAddress + ", posId=" + this.posId + ", businessType=" + this.businessType + ", deviceId=" + this.deviceId + ")";
    }

    public DeviceInfo(int poiId, int tenantId, String poiName, String deviceId) {
        // The ints are boxed into the patch arguments; if a patch handles the constructor, the
        // method returns before any field is assigned.
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(poiId), new Integer(tenantId), poiName, deviceId}, this, changeQuickRedirect, false, "23442b83122e1db0953e33071183a0a9", new Class[]{int.class, int.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(poiId), new Integer(tenantId), poiName, deviceId}, this, changeQuickRedirect, false, "23442b83122e1db0953e33071183a0a9", new Class[]{int.class, int.class, String.class, String.class}, void.class);
            return;
        }
        // Only four fields are set here; ipAddress stays null and posId and businessType stay 0
        // until they are assigned directly.
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.poiName = poiName;
        this.deviceId = deviceId;
    }
}

/*
 * Holds a version-link configuration: an int version plus two lists, one of POS entries that name
 * a waiter version and one of waiter entries that name a POS version. Lombok @Data supplies
 * getters and setters. equals, hashCode and toString are written out and read fields only through
 * those getters, so overriding a getter changes them too. The inner classes are non-static, so
 * each entry holds its enclosing config. @Keep stops code shrinking from removing or renaming
 * these classes and members.
 */
package com.sankuai.erp.waiter.net;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import lombok.Data;

@Keep
@Data
public class LinkedVersionConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<PosLinkVersion> posLinkVersions;
    private int version;
    private List<WaiterLinkVersion> waiterLinkVersions;

    /**
     * equals calls this on the other object. It returns true only for LinkedVersionConfig
     * instances, so a subclass that narrows canEqual cannot be equal to a plain instance in one
     * direction only.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof LinkedVersionConfig;
    }

    @Keep
    @Data
    public class PosLinkVersion {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Boxed, so an absent value stays null. equals and hashCode treat null as a value of its
         * own.
         */
        private Integer version;
        private Integer waiterVersion;

        public boolean canEqual(Object obj) {
            return obj instanceof PosLinkVersion;
        }

        /**
         * The patch hook gets the enclosing LinkedVersionConfig as its only argument, because that
         * is the hidden outer-instance parameter of an inner-class constructor.
         */
        public PosLinkVersion() {
            if (PatchProxy.isSupportConstructor(new Object[]{LinkedVersionConfig.this}, this, changeQuickRedirect, false, "4d59c66fca19aa7aafb776034e9b2546", new Class[]{LinkedVersionConfig.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LinkedVersionConfig.this}, this, changeQuickRedirect, false, "4d59c66fca19aa7aafb776034e9b2546", new Class[]{LinkedVersionConfig.class}, Void.TYPE);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "21ed9b7249ae3d9afe178d26e26ccddf", new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "21ed9b7249ae3d9afe178d26e26ccddf", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PosLinkVersion)) {
                return false;
            }
            PosLinkVersion posLinkVersion = (PosLinkVersion) obj;
            // Asking obj's canEqual keeps a.equals(b) and b.equals(a) in agreement when a subclass
            // narrows canEqual.
            if (!posLinkVersion.canEqual(this)) {
                return false;
            }
            // The enclosing config is never compared, so two entries with the same versions are
            // equal even if they belong to different configs.
            Integer version = getVersion();
            Integer otherVersion = posLinkVersion.getVersion();
            // This is a null-safe compare: two nulls match, but null against a value does not.
            if (version != null ? !version.equals(otherVersion) : otherVersion != null) {
                return false;
            }
            Integer waiterVersion = getWaiterVersion();
            Integer otherWaiterVersion = posLinkVersion.getWaiterVersion();
            return waiterVersion == null ? otherWaiterVersion == null : waiterVersion.equals(otherWaiterVersion);
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3eac91ffa29c35fcc0741a04c1224196", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3eac91ffa29c35fcc0741a04c1224196", new Class[0], Integer.TYPE)).intValue();
            }
            // The hash is (59 + h(version)) * 59 + h(waiterVersion), with 43 used for a null
            // field. For example, version 2 and waiterVersion 3 give (2+59)*59+3 = 3602, and two
            // nulls give 6061. It reads the same fields as equals, so equal entries hash alike.
            Integer version = getVersion();
            int waiterVersionHash = 43;
            int hashCode = version == null ? 43 : version.hashCode();
            Integer waiterVersion = getWaiterVersion();
            int partialHash = (hashCode + 59) * 59;
            if (waiterVersion != null) {
                waiterVersionHash = waiterVersion.hashCode();
            }
            return partialHash + waiterVersionHash;
        }

        @Override
        public String toString() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "111b1008c2098d68c2a17849b6e75f6c", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "111b1008c2098d68c2a17849b6e75f6c", new Class[0], String.class) : "LinkedVersionConfig.PosLinkVersion(version=" + getVersion() + ", waiterVersion=" + getWaiterVersion() + ")";
        }
    }

    @Keep
    @Data
    public class WaiterLinkVersion {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Integer posVersion;
        private Integer version;

        /**
         * Works the same way as PosLinkVersion.canEqual, but for WaiterLinkVersion.
         */
        public boolean canEqual(Object obj) {
            return obj instanceof WaiterLinkVersion;
        }

        /**
         * As in PosLinkVersion, the patch hook receives the enclosing config as the constructor
         * argument.
         */
        public WaiterLinkVersion() {
            if (PatchProxy.isSupportConstructor(new Object[]{LinkedVersionConfig.this}, this, changeQuickRedirect, false, "53d5196e25c66c7a9c526c6a6abe7780", new Class[]{LinkedVersionConfig.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{LinkedVersionConfig.this}, this, changeQuickRedirect, false, "53d5196e25c66c7a9c526c6a6abe7780", new Class[]{LinkedVersionConfig.class}, Void.TYPE);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d8c0b62983e531c7f0a9d00deba2dc23", new Class[]{Object.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d8c0b62983e531c7f0a9d00deba2dc23", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
            }
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof WaiterLinkVersion)) {
                return false;
            }
            WaiterLinkVersion waiterLinkVersion = (WaiterLinkVersion) obj;
            if (!waiterLinkVersion.canEqual(this)) {
                return false;
            }
            // version is compared before posVersion, and the enclosing config is not compared.
            Integer version = getVersion();
            Integer otherVersion = waiterLinkVersion.getVersion();
            if (version != null ? !version.equals(otherVersion) : otherVersion != null) {
                return false;
            }
            Integer posVersion = getPosVersion();
            Integer otherPosVersion = waiterLinkVersion.getPosVersion();
            return posVersion == null ? otherPosVersion == null : posVersion.equals(otherPosVersion);
        }

        @Override
        public int hashCode() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69f4957d72d0797ea0ae7bad9a5ed5c2", new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69f4957d72d0797ea0ae7bad9a5ed5c2", new Class[0], Integer.TYPE)).intValue();
            }
            // Uses the same scheme as PosLinkVersion, with posVersion in the second place. For
            // example, version 5 and a null posVersion give (5+59)*59+43 = 3819.
            Integer version = getVersion();
            int posVersionHash = 43;
            int hashCode = version == null ? 43 : version.hashCode();
            Integer posVersion = getPosVersion();
            int partialHash = (hashCode + 59) * 59;
            if (posVersion != null) {
                posVersionHash = posVersion.hashCode();
            }
            return partialHash + posVersionHash;
        }

        @Override
        public String toString() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a48eb80e309e9be8955c3c1f80f011e6", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a48eb80e309e9be8955c3c1f80f011e6", new Class[0], String.class) : "LinkedVersionConfig.WaiterLinkVersion(version=" + getVersion() + ", posVersion=" + getPosVersion() + ")";
        }
    }

    /**
     * Both lists start as null, and the config is filled through the Lombok setters.
     */
    public LinkedVersionConfig() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d5aa7f738068a5c1480087836a1cf654", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5aa7f738068a5c1480087836a1cf654", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bf6cc973942fb07ab0ef0932e61586b0", new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bf6cc973942fb07ab0ef0932e61586b0", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedVersionConfig)) {
            return false;
        }
        LinkedVersionConfig linkedVersionConfig = (LinkedVersionConfig) obj;
        // The int version is compared with != first, so a mismatch returns without touching either
        // list.
        if (!linkedVersionConfig.canEqual(this) || getVersion() != linkedVersionConfig.getVersion()) {
            return false;
        }
        List<PosLinkVersion> posLinkVersions = getPosLinkVersions();
        List<PosLinkVersion> otherPosLinkVersions = linkedVersionConfig.getPosLinkVersions();
        // List.equals compares elements in order using the inner equals, so the same entries in a
        // different order are unequal. A null list and an empty list are also unequal.
        if (posLinkVersions != null ? !posLinkVersions.equals(otherPosLinkVersions) : otherPosLinkVersions != null) {
            return false;
        }
        List<WaiterLinkVersion> waiterLinkVersions = getWaiterLinkVersions();
        List<WaiterLinkVersion> otherWaiterLinkVersions = linkedVersionConfig.getWaiterLinkVersions();
        return waiterLinkVersions == null ? otherWaiterLinkVersions == null : waiterLinkVersions.equals(otherWaiterLinkVersions);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a74fc183a289d22469e029ae4f0488a", new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a74fc183a289d22469e029ae4f0488a", new Class[0], Integer.TYPE)).intValue();
        }
        // The hash is ((v+59)*59 + h(pos)) * 59 + h(waiter), with 43 for a null list. Version 1
        // with both lists null gives 211440, while both lists empty (list hash 1) give 208920,
        // which agrees with equals telling null and empty apart. The int arithmetic may wrap
        // around, which only changes the hash value.
        int version = getVersion() + 59;
        List<PosLinkVersion> posLinkVersions = getPosLinkVersions();
        int waiterLinkVersionsHash = 43;
        int hashCode = (posLinkVersions == null ? 43 : posLinkVersions.hashCode()) + (version * 59);
        List<WaiterLinkVersion> waiterLinkVersions = getWaiterLinkVersions();
        int partialHash = hashCode * 59;
        if (waiterLinkVersions != null) {
            waiterLinkVersionsHash = waiterLinkVersions.hashCode();
        }
        return partialHash + waiterLinkVersionsHash;
    }

    @Override
    public String toString() {
        // toString prints version first, then the two lists through their element toString forms.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37349c501f076e3653be02c2b2315cb2", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37349c501f076e3653be02c2b2315cb2", new Class[0], String.class) : "LinkedVersionConfig(version=" + getVersion() + ", posLinkVersions=" + getPosLinkVersions() + ", waiterLinkVersions=" + getWaiterLinkVersions() + ")";
    }
}

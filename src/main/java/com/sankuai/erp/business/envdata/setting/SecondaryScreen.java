/*
 * Holds one secondary-screen setting as a mutable bean: a shop name, a LogoBean, a list of
 * BannersBean entries, an iterator bean, a banner count, an order-pay value and three boolean
 * flags that go with the name, logo and banners. The flags and bannersSize are stored on their
 * own, and no setter updates them when the matching value changes, so a caller that changes one
 * must set the other itself. SecondaryScreenVO then flattens a filled instance into display
 * strings: the name, the logo URL and only the non-empty banner URLs. It reads the private fields
 * directly and ignores every flag.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SecondaryScreen {

    /**
     * Static redirect that the constructor passes to PatchProxy; all instances share it, and this
     * class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LogoBean logo;
    private String name;
    /**
     * Kept apart from name: setName(String) stores the value, and only setSetName(boolean) changes
     * this flag.
     */
    private boolean setName;
    private boolean setLogo;
    /**
     * A stored count, not derived from banners; setBanners leaves it unchanged, so it can differ
     * from banners.size().
     */
    private int bannersSize;
    private BannersIteratorBean bannersIterator;
    private boolean setBanners;
    private List<BannersBean> banners;
    private int orderPayQr;

    public SecondaryScreen() {
        // When PatchProxy accepts this no-argument constructor, the call is handed to
        // accessDispatch. Either way the fields keep Java defaults (null, false, 0), because the
        // constructor assigns nothing itself.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9f20a19e2989a022a96d913aae4f556b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f20a19e2989a022a96d913aae4f556b", new Class[0], Void.TYPE);
        }
    }

    public LogoBean getLogo() {
        return logo;
    }

    public void setLogo(LogoBean logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSetName() {
        return setName;
    }

    public void setSetName(boolean setName) {
        this.setName = setName;
    }

    public boolean isSetLogo() {
        return setLogo;
    }

    /**
     * setLogo takes the bean and setSetLogo takes the flag; the names are easy to confuse, and
     * neither one touches the other field.
     */
    public void setSetLogo(boolean setLogo) {
        this.setLogo = setLogo;
    }

    public int getBannersSize() {
        return bannersSize;
    }

    public void setBannersSize(int bannersSize) {
        this.bannersSize = bannersSize;
    }

    public BannersIteratorBean getBannersIterator() {
        return bannersIterator;
    }

    public void setBannersIterator(BannersIteratorBean bannersIterator) {
        this.bannersIterator = bannersIterator;
    }

    public boolean isSetBanners() {
        return setBanners;
    }

    public void setSetBanners(boolean setBanners) {
        this.setBanners = setBanners;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        // Stores the caller's list reference, so later changes to that list show up here and in
        // any SecondaryScreenVO built afterwards.
        this.banners = banners;
    }

    public int getOrderPayQr() {
        return orderPayQr;
    }

    public void setOrderPayQr(int orderPayQr) {
        this.orderPayQr = orderPayQr;
    }

    /**
     * LogoBean and BannersBean have the same id, url, size and per-field flag layout but share no
     * code, so a field added to one does not appear in the other.
     */
    public static class LogoBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int id;
        private String url;
        private int size;
        private boolean setId;
        private boolean setUrl;
        private boolean setSize;

        public LogoBean() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "43c0b7ce363d4144434fc90ca4aa57c2", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43c0b7ce363d4144434fc90ca4aa57c2", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSetId() {
            return setId;
        }

        public void setSetId(boolean setId) {
            this.setId = setId;
        }

        public boolean isSetUrl() {
            return setUrl;
        }

        public void setSetUrl(boolean setUrl) {
            this.setUrl = setUrl;
        }

        public boolean isSetSize() {
            return setSize;
        }

        public void setSetSize(boolean setSize) {
            this.setSize = setSize;
        }
    }

    /**
     * Has no fields or methods; it only gives bannersIterator a type.
     */
    public static class BannersIteratorBean {
    }

    public static class SecondaryScreenVO {
        public String shopName;
        public String logoUrl;
        public List<String> banners;

        public SecondaryScreenVO(String shopName, String logoUrl, List<String> banners) {
            this.shopName = shopName;
            this.logoUrl = logoUrl;
            this.banners = banners;
        }

        /**
         * A field stays null for whatever the source lacks. A null source leaves all three fields
         * null, a null logo leaves logoUrl null, and a null banners list leaves banners null
         * rather than empty.
         */
        public SecondaryScreenVO(SecondaryScreen secondaryScreen) {
            if (null != secondaryScreen) {
                shopName = secondaryScreen.name;
                if (secondaryScreen.logo != null) {
                    logoUrl = secondaryScreen.logo.url;
                }
                if (null != secondaryScreen.banners) {
                    // Builds a new list, so the view never shares the source's BannersBean list;
                    // URLs keep their source order.
                    List<String> b = new ArrayList<>();
                    for (BannersBean bb : secondaryScreen.banners) {
                        String bbb = bb.getUrl();
                        // Drops null and empty URLs. For example, banners with URLs "a", "" and
                        // null give ["a"], and a list whose URLs are all empty gives an empty list
                        // that is not null.
                        if (null != bbb && !"".equals(bbb)) {
                            b.add(bbb);
                        }
                    }
                    banners = b;
                }
            }
        }
    }

    public static class BannersBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int id;
        private String url;
        private int size;
        private boolean setId;
        private boolean setUrl;
        private boolean setSize;

        public BannersBean() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8198e43ec04083b32507b4279bb45e6d", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8198e43ec04083b32507b4279bb45e6d", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public boolean isSetId() {
            return setId;
        }

        public void setSetId(boolean setId) {
            this.setId = setId;
        }

        public boolean isSetUrl() {
            return setUrl;
        }

        public void setSetUrl(boolean setUrl) {
            this.setUrl = setUrl;
        }

        public boolean isSetSize() {
            return setSize;
        }

        public void setSetSize(boolean setSize) {
            this.setSize = setSize;
        }
    }
}

/*
 * Adds the version number of the local checkout bill on top of the payment fields inherited from
 * PrintPosPayTO. The constructor and toString both defer to a Robust hot patch when one is
 * registered.
 */
package com.sankuai.erp.domain.bean.to.order;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.bean.to.print.PrintPosPayTO;

public class SnackCheckoutResponseTO extends PrintPosPayTO
{
    public static ChangeQuickRedirect changeQuickRedirect;
    //本地结账单版本号
    public int version;

    /**
     * The PrintPosPayTO constructor runs first; only after that is the patch check made for this
     * class's own constructor.
     */
    public SnackCheckoutResponseTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "f7eea7e1861c753a16584dbe4711fad0", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f7eea7e1861c753a16584dbe4711fad0", new Class[0], void.class);
        }
    }

    /**
     * version is also a public field, so code can read or write it directly without going through
     * these accessors.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * A matching patch's result is cast to String and returned. Otherwise only version is printed,
     * for example SnackCheckoutResponseTO{version=3}, and none of the inherited PrintPosPayTO
     * fields appear.
     */
    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "098cc732290daefa33f72f32118439ea", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "098cc732290daefa33f72f32118439ea", new Class[0], String.class);
        }
        return "SnackCheckoutResponseTO{" +
                "version=" + version +
                '}';
    }
}

/*
 * Holds token, ePoiId, signKey and a business code as Gson-mapped public fields, and renders
 * itself as JSON in toString.
 */
package sankuai.erp.actions.pay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import core.utils.JsonUtils;

@NoProGuard
public class TokenConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 外卖
     */
    public static final int BUSINIESS_TYPE_TAKE_OUT = 1;
    /**
     * 商品券
     */
    public static final int BUSINIESS_TYPE_COUPON = 2;
    /**
     * 鸽子
     */
    public static final int BUSINIESS_TYPE_PIGEON = 3;

    /**
     * Each SerializedName key equals its field name, so renaming a field leaves the JSON key
     * unchanged.
     */
    @SerializedName("token")
    public String token;

    @SerializedName("ePoiId")
    public String ePoiId;

    @SerializedName("signKey")
    public String signKey;

    /**
     * A plain int with no check. The BUSINIESS_TYPE_* constants name the values 1, 2 and 3, and
     * JSON without this key leaves it at 0, which matches none of them.
     */
    @SerializedName("business")
    public int business;


    public TokenConfig() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "05de5afd2314373a2d2a13c5aa405c3a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05de5afd2314373a2d2a13c5aa405c3a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d73e0d94e6840556cb57fe0999d586f2", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d73e0d94e6840556cb57fe0999d586f2", new Class[0], String.class);
        }
        // Delegates to JsonUtils, so the text matches that JSON output rather than a field
        // listing.
        return JsonUtils.toJson(this);
    }
}

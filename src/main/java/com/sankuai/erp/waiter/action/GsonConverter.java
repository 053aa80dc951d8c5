/*
 * Copies data between two classes by writing an object to JSON as fromCls and reading that JSON
 * back as toCls, so fields are matched by their JSON names rather than by Java type. Each thread
 * keeps its own lazily created Gson. Both methods first ask PatchProxy whether a redirect in
 * changeQuickRedirect takes the call, and if one does, they return its result and skip their own
 * body.
 */
package com.sankuai.erp.waiter.action;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 数据转化
 *
 */
public class GsonConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds one Gson per thread. It is created on that thread's first getGson call and reused by
     * every later call on the same thread.
     */
    private static ThreadLocal<Gson> gsonThreadLocal = new ThreadLocal<>();

    public GsonConverter() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "97734a68327fbcfac451b345d54d800c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "97734a68327fbcfac451b345d54d800c", new Class[0], Void.TYPE);
        }
    }

    public static <F, T> T convert(Object object, Class<F> fromCls, Class<T> toCls) {
        if (PatchProxy.isSupport(new Object[]{object, fromCls, toCls}, null, changeQuickRedirect, true,
                "1c6e1edabe206c6b2711e2c60fa02e08", new Class[]{Object.class, Class.class, Class.class},
                Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{object, fromCls, toCls}, null,
                    changeQuickRedirect, true, "1c6e1edabe206c6b2711e2c60fa02e08",
                    new Class[]{Object.class, Class.class, Class.class}, Object.class);
        }
        Gson gson = getGson();
        // Example: a source with fields a and b, read into a class with fields a and c, gives a
        // copied value for a and the default for c.
        return gson.fromJson(gson.toJson(object, fromCls), toCls);
    }

    private static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "1445c70c804ae8fe73c7c19ac4d0683f", new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "1445c70c804ae8fe73c7c19ac4d0683f", new Class[0], Gson.class);
        }
        Gson gson = gsonThreadLocal.get();
        if (gson == null) {
            gson = new Gson();
            gsonThreadLocal.set(gson);
        }
        return gson;
    }
}

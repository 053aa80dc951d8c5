/*
 * Dagger factory that produces WaiterUser by calling UserModule's provider and rejecting a null
 * result.
 */
package com.sankuai.erp.waiter.base;

import com.sankuai.erp.waiter.bean.WaiterUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserFactory implements Factory<WaiterUser> {
    private UserModule module;

    public UserModule_ProvideUserFactory(UserModule module) {
        // The assert runs only when Java assertions are enabled; otherwise a null module fails
        // later, inside provideUser.
        assert module != null;
        this.module = module;
    }

    @Override
    public WaiterUser get() {
        return provideUser();
    }

    public WaiterUser provideUser() {
        // Throws NullPointerException with this message if the module returns null; nothing is
        // cached here, so each get calls the module again.
        return Preconditions.checkNotNull(
                module.provideWaiterUser(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WaiterUser> create(UserModule module) {
        return new UserModule_ProvideUserFactory(module);
    }
}

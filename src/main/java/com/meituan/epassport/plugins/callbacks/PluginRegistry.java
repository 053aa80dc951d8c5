/*
 * Process-wide holder of the SDK's callback objects, with one AtomicReference for each kind,
 * reached through the static getInstance. Each getter installs a default object
 * (DefaultPluginCallback or the plain base class) the first time it finds null, so a get that is
 * not racing a clear returns a non-null object. setPluginCallback overwrites freely. The five
 * other setters only succeed while their slot is empty and log otherwise, so replacing one of
 * those needs its clear method first. After a clear, the next get installs a fresh default.
 */
package com.meituan.epassport.plugins.callbacks;

import java.util.concurrent.atomic.AtomicReference;

import com.meituan.epassport.utils.LogUtils;

public final class PluginRegistry {
    private final String tag = "EpassportPlugins";
    /**
     * Created when the class loads. The constructor is public, so other registries can be made,
     * but they share no state with this instance.
     */
    private static final PluginRegistry instance = new PluginRegistry();
    private final AtomicReference<PluginCallback> pluginCallback;
    private final AtomicReference<AccountCallback> accountPlugin;
    private final AtomicReference<SignUpCallback> signUpPlugin;
    private final AtomicReference<VerifyCallback> verifyPlugin;
    private final AtomicReference<ActivityCallback> activityPlugin;
    private final AtomicReference<RegisterCallback> registerPlugin;

    public PluginRegistry() {
        pluginCallback = new AtomicReference<>();
        accountPlugin = new AtomicReference<>();
        signUpPlugin = new AtomicReference<>();
        verifyPlugin = new AtomicReference<>();
        activityPlugin = new AtomicReference<>();
        registerPlugin = new AtomicReference<>();
    }

    public static PluginRegistry getInstance() {
        return instance;
    }

    /**
     * Unlike the other setters, this replaces any existing callback; passing null has the same
     * effect as clearPluginCallback.
     */
    public void setPluginCallback(final PluginCallback pluginCallback) {
        this.pluginCallback.set(pluginCallback);
    }

    public void clearPluginCallback() {
        this.pluginCallback.set(null);
    }

    public PluginCallback getPluginCallback() {
        // compareAndSet is used instead of set: if two threads both see null, only the first
        // default is stored and both return that same object.
        if (pluginCallback.get() == null) {
            pluginCallback.compareAndSet(null, new DefaultPluginCallback());
        }
        return this.pluginCallback.get();
    }

    public void setAccountPlugin(final AccountCallback accountPlugin) {
        // compareAndSet from null makes registration first-wins. For example, setAccountPlugin(a)
        // then setAccountPlugin(b) leaves a in place, and the second call only logs.
        if (!this.accountPlugin.compareAndSet(null, accountPlugin)) {
            LogUtils.log(tag, "重复注册" + this.accountPlugin.get());
        }
    }

    /**
     * Clearing is the only way to make room for a new account plugin, because setAccountPlugin
     * refuses to overwrite. The same holds for the sign-up, verify, activity and register slots.
     */
    public void clearAccountPlugin() {
        this.accountPlugin.set(null);
    }

    public AccountCallback getAccountPlugin() {
        if (accountPlugin.get() == null) {
            accountPlugin.compareAndSet(null, new AccountCallback());
        }
        return this.accountPlugin.get();
    }

    public void setSignUpPlugin(final SignUpCallback signUpPlugin) {
        if (!this.signUpPlugin.compareAndSet(null, signUpPlugin)) {
            LogUtils.log(tag, "重复注册" + this.signUpPlugin.get());
        }
    }

    public void clearSignUpPlugin() {
        this.signUpPlugin.set(null);
    }

    public SignUpCallback getSignUpPlugin() {
        if (signUpPlugin.get() == null) {
            signUpPlugin.compareAndSet(null, new SignUpCallback());
        }
        return this.signUpPlugin.get();
    }

    public void setVerifyPlugin(final VerifyCallback verifyPlugin) {
        if (!this.verifyPlugin.compareAndSet(null, verifyPlugin)) {
            LogUtils.log(tag, "重复注册" + this.verifyPlugin.get());
        }
    }

    public void clearVerifyPlugin() {
        this.verifyPlugin.set(null);
    }

    public VerifyCallback getVerifyPlugin() {
        if (verifyPlugin.get() == null) {
            verifyPlugin.compareAndSet(null, new VerifyCallback());
        }
        return this.verifyPlugin.get();
    }

    public void setActivityPlugin(final ActivityCallback activityPlugin) {
        if (!this.activityPlugin.compareAndSet(null, activityPlugin)) {
            LogUtils.log(tag, "重复注册" + this.activityPlugin);
        }
    }

    public void clearActivityPlugin() {
        this.activityPlugin.set(null);
    }

    public ActivityCallback getActivityPlugin() {
        if (activityPlugin.get() == null) {
            activityPlugin.compareAndSet(null, new ActivityCallback());
        }
        return this.activityPlugin.get();
    }

    public void setRegisterPlugin(final RegisterCallback registerPlugin) {
        if (!this.registerPlugin.compareAndSet(null, registerPlugin)) {
            LogUtils.log(tag, "重复注册" + this.registerPlugin);
        }
    }

    public void clearRegisterPlugin() {
        this.registerPlugin.set(null);
    }

    public RegisterCallback getRegisterPlugin() {
        if (registerPlugin.get() == null) {
            registerPlugin.compareAndSet(null, new RegisterCallback());
        }
        return this.registerPlugin.get();
    }

}

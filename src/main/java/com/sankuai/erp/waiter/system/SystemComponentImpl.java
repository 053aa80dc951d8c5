/*
 * Builds and holds the object graph for one SystemFragment. A builder collects the SystemModule
 * and AppComponent, and build checks that both are present before constructing the component. The
 * component's initialize wires a memoized presenter provider into a members injector, which inject
 * then applies to the fragment. Every method first asks PatchProxy whether the redirect handles
 * the call; if it does, the call is dispatched there and the normal body, including the field
 * assignments later steps rely on, is skipped. The required call order is builder(), the setters,
 * build(), then inject().
 */
package com.sankuai.erp.waiter.system;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.dagger.FragmentModule;
import com.sankuai.erp.waiter.base.AppComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemComponentImpl implements SystemComponent {
  /**
   * Shared by every PatchProxy check in this class; each check receives it together with a
   * per-method key string and the argument and return types.
   */
  public static ChangeQuickRedirect redirect;

  /**
   * True when assertions are disabled for this class; in that case the constructor's null check on
   * the builder never throws.
   */
  private static final boolean $assertionsOff;

  static {
    // Starts as false, so if the static block is dispatched the constructor's null check stays
    // active.
    boolean assertionsOff = false;
    if (PatchProxy.isSupport(new Object[0], null, redirect, true, "bbf9d58dde2487a918f26f2fe0d18a6b", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, redirect, true, "bbf9d58dde2487a918f26f2fe0d18a6b", new Class[0], Void.TYPE);
    } else {
      assertionsOff = !SystemComponentImpl.class.desiredAssertionStatus();
    }
    $assertionsOff = assertionsOff;
  }

  /**
   * Memoized by DoubleCheck in initialize, so every get() on this component returns the same
   * presenter instance.
   */
  private Provider<SystemContract.SystemPresenter> presenterProvider;

  /**
   * Writes the presenter from presenterProvider into a fragment; it captures that provider, so it
   * is created after it.
   */
  private MembersInjector<SystemFragment> membersInjector;

  private SystemComponentImpl(SystemComponentBuilder builder) {
    if (PatchProxy.isSupportConstructor(new Object[]{builder}, this, redirect, false, "388f49b3f1ccb3d1998b3157a54edf39", new Class[]{SystemComponentBuilder.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{builder}, this, redirect, false, "388f49b3f1ccb3d1998b3157a54edf39", new Class[]{SystemComponentBuilder.class}, Void.TYPE);
      return;
    }
    // With assertions enabled, a null builder fails here; otherwise initialize fails when it reads
    // builder.systemModule.
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  /**
   * This is the only way to obtain a component, because the constructor is private.
   */
  public static SystemComponentBuilder builder() {
    return PatchProxy.isSupport(new Object[0], null, redirect, true, "dd6580070c9030231c01efce0bbed5c2", new Class[0], SystemComponentBuilder.class) ? (SystemComponentBuilder) PatchProxy.accessDispatch(new Object[0], null, redirect, true, "dd6580070c9030231c01efce0bbed5c2", new Class[0], SystemComponentBuilder.class) : new SystemComponentBuilder();
  }

  private void initialize(final SystemComponentBuilder builder) {
    if (PatchProxy.isSupport(new Object[]{builder}, this, redirect, false, "dd641e278983e8a8873ebda5427121c6", new Class[]{SystemComponentBuilder.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{builder}, this, redirect, false, "dd641e278983e8a8873ebda5427121c6", new Class[]{SystemComponentBuilder.class}, Void.TYPE);
      return;
    }
    // DoubleCheck makes the module's presenter get created once, on the first get(), and then
    // reused; without it each injection would build a new presenter. This must run before the
    // members injector is created, because the injector captures this provider.
    this.presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.systemModule));
    this.membersInjector = SystemFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SystemFragment fragment) {
    if (PatchProxy.isSupport(new Object[]{fragment}, this, redirect, false, "5fe9f3bc3f99c2d83b719972e4944435", new Class[]{SystemFragment.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{fragment}, this, redirect, false, "5fe9f3bc3f99c2d83b719972e4944435", new Class[]{SystemFragment.class}, Void.TYPE);
      return;
    }
    // Sets fragment.presenter from the shared provider; the injector throws a NullPointerException
    // for a null fragment.
    membersInjector.injectMembers(fragment);
  }

  /**
   * Collects the component's inputs: systemModule and appComponent must both be set to non-null
   * values before build. The setters may be called in any order and return this for chaining.
   */
  public static final class SystemComponentBuilder {
    public static ChangeQuickRedirect redirect;

    private SystemModule systemModule;

    private AppComponent appComponent;

    private SystemComponentBuilder() {
      if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "bf6521c17a86166eb694e173c388332b", new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, redirect, false, "bf6521c17a86166eb694e173c388332b", new Class[0], Void.TYPE);
        return;
      }
    }

    public SystemComponent build() {
      if (PatchProxy.isSupport(new Object[0], this, redirect, false, "01ad04fc0918202f5a6981cff46d8cea", new Class[0], SystemComponent.class)) {
        return (SystemComponent) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "01ad04fc0918202f5a6981cff46d8cea", new Class[0], SystemComponent.class);
      }
      // A missing input fails fast with an IllegalStateException that names its class, instead of
      // surfacing later as a null during injection.
      if (systemModule == null) {
        throw new IllegalStateException(SystemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SystemComponentImpl(this);
    }

    public SystemComponentBuilder systemModule(SystemModule systemModule) {
      if (PatchProxy.isSupport(new Object[]{systemModule}, this, redirect, false, "4fe0028b2ebbd6c6661847a0426d6761", new Class[]{SystemModule.class}, SystemComponentBuilder.class)) {
        return (SystemComponentBuilder) PatchProxy.accessDispatch(new Object[]{systemModule}, this, redirect, false, "4fe0028b2ebbd6c6661847a0426d6761", new Class[]{SystemModule.class}, SystemComponentBuilder.class);
      }
      // Preconditions.checkNotNull throws a NullPointerException on null, so passing null cannot
      // clear a module that was already set.
      this.systemModule = Preconditions.checkNotNull(systemModule);
      return this;
    }

    /**
     * SystemFragment.initData still calls this; it only rejects null and returns the builder,
     * because the FragmentModule value is not stored.
     */
    @Deprecated
    public SystemComponentBuilder platformModule(FragmentModule platformModule) {
      if (PatchProxy.isSupport(new Object[]{platformModule}, this, redirect, false, "75e46df4d05ff62db50df6e342103c8a", new Class[]{FragmentModule.class}, SystemComponentBuilder.class)) {
        return (SystemComponentBuilder) PatchProxy.accessDispatch(new Object[]{platformModule}, this, redirect, false, "75e46df4d05ff62db50df6e342103c8a", new Class[]{FragmentModule.class}, SystemComponentBuilder.class);
      }
      Preconditions.checkNotNull(platformModule);
      return this;
    }

    public SystemComponentBuilder appComponent(AppComponent appComponent) {
      if (PatchProxy.isSupport(new Object[]{appComponent}, this, redirect, false, "2500c43bbb2733459bbf125a20f3151c", new Class[]{AppComponent.class}, SystemComponentBuilder.class)) {
        return (SystemComponentBuilder) PatchProxy.accessDispatch(new Object[]{appComponent}, this, redirect, false, "2500c43bbb2733459bbf125a20f3151c", new Class[]{AppComponent.class}, SystemComponentBuilder.class);
      }
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

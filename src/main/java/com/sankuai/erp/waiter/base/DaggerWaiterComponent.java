/*
 * Builds and hands out the waiter app's shared objects: the logged-in user, the application
 * context, preferences, Gson, a set of network service interfaces, a socket client, Retrofit, and
 * database access, through AppComponent getters and inject methods. A Builder collects four module
 * objects, filling three with defaults and requiring the AppModule. The constructor then runs
 * initialize once to create one Provider per dependency. Providers are chained: every network
 * provider is given the gson provider, and the DAO master is given the open-helper provider. Apart
 * from the short alias methods at the end, each method first asks PatchProxy whether patchRedirect
 * claims the call; if it does, the dispatched result replaces the normal body.
 */
package com.sankuai.erp.waiter.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.component.upload.FileUploadApi;
import com.sankuai.erp.platform.dagger.AppModule;
import com.sankuai.erp.platform.dagger.ApplicationFactory;
import com.sankuai.erp.platform.dagger.EditorFactory;
import com.sankuai.erp.platform.dagger.SharedPreferencesFactory;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.dao.DaoMaster;
import com.sankuai.erp.waiter.dao.DaoModule;
import com.sankuai.erp.waiter.dao.DaoModule_ProvideDaoMasterFactory;
import com.sankuai.erp.waiter.dao.DaoModule_ProvideDaoSessionFactory;
import com.sankuai.erp.waiter.dao.DaoModule_ProvideOpenHelperFactory;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.login.LoginPresenter;
import com.sankuai.erp.waiter.login.LoginUserMembersInjector;
import com.sankuai.erp.waiter.model.PushTokenModel;
import com.sankuai.erp.waiter.net.ApiRetrofitFactory;
import com.sankuai.erp.waiter.net.GsonProvider;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.PayActionProvider;
import com.sankuai.erp.waiter.net.ScanActionProvider;
import com.sankuai.erp.waiter.net.AppServiceFactory;
import com.sankuai.erp.waiter.net.ApiServiceFactory;
import com.sankuai.erp.waiter.net.ApiServiceProvider;
import com.sankuai.erp.waiter.net.DataServiceProvider;
import com.sankuai.erp.waiter.net.TradeServiceFactory;
import com.sankuai.erp.waiter.net.LocalServiceFactory;
import com.sankuai.erp.waiter.net.MenuServiceFactory;
import com.sankuai.erp.waiter.net.OrderServiceFactory;
import com.sankuai.erp.waiter.net.SocketIoClientFactory;
import com.sankuai.erp.waiter.net.UploadServiceFactory;
import com.sankuai.erp.waiter.net.VipPayServiceFactory;
import com.sankuai.erp.waiter.net.service.DeviceApi2;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.PayApi;
import com.sankuai.erp.waiter.net.service.PushApi;
import com.sankuai.erp.waiter.net.service.StaffApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.scan.QrScanPresenter;
import com.sankuai.erp.waiter.scan.ScanActivityMembersInjector;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sankuai.erp.actions.pay.ThirdPartyTokenApi;
import sankuai.erp.actions.scan.DeviceInfoApiFactory;

/**
 * Implements AppComponent by delegating each getter to a Provider field filled in initialize.
 * Instances come from Builder.build or from the public constructor.
 */
public final class DaggerWaiterComponent implements AppComponent {
    /**
     * Static hook that the PatchProxy checks in this class read; whenever PatchProxy.isSupport
     * returns false for a call, the method's own body runs instead.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Gathers module instances before the component is created. Each setter returns this so calls
     * can be chained, and build either fills or rejects any field left null.
     */
    public static final class Builder {
        /**
         * Separate hook used only by the Builder's own constructor and methods.
         */
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Despite the field name, holds a UserModule; it is the only source for the WaiterUser
         * provider.
         */
        private UserModule appModule;
        /**
         * Holds the platform AppModule, which feeds the application, preferences and editor
         * providers; build gives it no default.
         */
        private AppModule platformModule;
        private NetModule netModule;
        private DaoModule daoModule;

        public Builder() {
            // Constructors use isSupportConstructor; even when the call is dispatched, the Builder
            // object still exists, with all module fields null.
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "5245adde4c17522331d4dd5dace6af56", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5245adde4c17522331d4dd5dace6af56", new Class[0], Void.TYPE);
            }
        }

        public Builder setAppModule(UserModule appModule) {
            if (PatchProxy.isSupport(new Object[]{appModule}, this, patchRedirect, false, "f1fe7c331663b77b1923d2b9f377d103", new Class[]{UserModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{appModule}, this, patchRedirect, false, "f1fe7c331663b77b1923d2b9f377d103", new Class[]{UserModule.class}, Builder.class);
            }
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here and a module cannot be cleared once set.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setDaoModule(DaoModule daoModule) {
            if (PatchProxy.isSupport(new Object[]{daoModule}, this, patchRedirect, false, "db2f9d8ce6e96b7e20aee030cdc3b8d1", new Class[]{DaoModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{daoModule}, this, patchRedirect, false, "db2f9d8ce6e96b7e20aee030cdc3b8d1", new Class[]{DaoModule.class}, Builder.class);
            }
            this.daoModule = Preconditions.checkNotNull(daoModule);
            return this;
        }

        /**
         * The parameter is an AppModule and goes into platformModule; setAppModule is the setter
         * that takes the UserModule.
         */
        public Builder setPlatformModule(AppModule appModule) {
            if (PatchProxy.isSupport(new Object[]{appModule}, this, patchRedirect, false, "42df5adf47e0e4999c8d03ccfe804048", new Class[]{AppModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{appModule}, this, patchRedirect, false, "42df5adf47e0e4999c8d03ccfe804048", new Class[]{AppModule.class}, Builder.class);
            }
            this.platformModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setNetModule(NetModule netModule) {
            if (PatchProxy.isSupport(new Object[]{netModule}, this, patchRedirect, false, "43026078f1f324cdfd12b1ac2ab8750a", new Class[]{NetModule.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{netModule}, this, patchRedirect, false, "43026078f1f324cdfd12b1ac2ab8750a", new Class[]{NetModule.class}, Builder.class);
            }
            this.netModule = Preconditions.checkNotNull(netModule);
            return this;
        }

        /**
         * Fills defaults for missing optional modules, then creates a new component; the AppModule
         * must already be set.
         */
        public AppComponent build() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "244125c67dce7cce0a6eb66c4c24ff14", new Class[0], AppComponent.class)) {
                return (AppComponent) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "244125c67dce7cce0a6eb66c4c24ff14", new Class[0], AppComponent.class);
            }
            // UserModule, NetModule and DaoModule have no-argument constructors, so a missing one
            // is replaced with a fresh default.
            if (this.appModule == null) {
                this.appModule = new UserModule();
            }
            // Without an AppModule the build fails with IllegalStateException whose message is the
            // AppModule canonical name followed by " must be set".
            if (this.platformModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (this.netModule == null) {
                this.netModule = new NetModule();
            }
            if (this.daoModule == null) {
                this.daoModule = new DaoModule();
            }
            // Modules stay in this Builder, so a second build call shares the same module objects
            // but gets separate providers, and therefore separate cached instances.
            return new DaggerWaiterComponent(this);
        }
    }

    static {
        // The static initializer also goes through PatchProxy; only the unpatched branch sets the
        // assertion flag.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6e39779d0cca2bc9ce7d34e4daa33dd7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6e39779d0cca2bc9ce7d34e4daa33dd7", new Class[0], Void.TYPE);
        } else {
            // $assertionsOff is true when assertions are disabled for this class. If the patch
            // branch ran instead, it keeps its default false, so the constructor's null check
            // stays active.
            $assertionsOff = !DaggerWaiterComponent.class.desiredAssertionStatus();
        }
    }

    /**
     * Wrapped in DoubleCheck, so getWaiterUser and its three aliases all return the object made on
     * the first call.
     */
    private Provider<WaiterUser> waiterUser;

    private Provider<Application> application;
    /**
     * Like application and the editor, built from the platform module given to setPlatformModule.
     */
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<SharedPreferences.Editor> sharedPreferencesEditor;
    /**
     * Every network provider below receives this provider, so initialize must assign it before any
     * of them.
     */
    private Provider<Gson> gson;

    /**
     * Field names do not match their types. The getters show the pairing, for example getStaffApi
     * returns StaffApi from billService.
     */
    private Provider<StaffApi> billService;
    private Provider<PayApi> tableService;
    private Provider<CrmPayApi> vipPayManager;
    private Provider<PushApi> orderService;
    private Provider<DeviceNoticeApi> menuService;
    private Provider<TableApi> shopService;
    private Provider<DeviceApi2> userService;
    /**
     * Built from the net module and gson like the HTTP services, and cached once created.
     */
    private Provider<SocketIOClient> socketIoClient;
    private Provider<ThirdPartyTokenApi> payAction;
    /**
     * Not wrapped in DoubleCheck, so nothing is cached here; each getRetrofit call goes straight
     * to the provider ApiRetrofitFactory returned.
     */
    private Provider<Retrofit> retrofit;
    private Provider<DeviceInfoApiFactory> scanAction;
    private Provider<FileUploadApi> uploader;
    private Provider<OrderApi> dishService;
    private Provider<MessageApi> staffService;

    /**
     * Start of a chain in which each provider feeds the next: open helper to DaoMaster to
     * DaoSession.
     */
    private Provider<DaoMaster.OpenHelper> daoOpenHelper;
    private Provider<DaoMaster> daoMaster;
    /**
     * Unlike daoMaster, not cached in this class; each getDaoSession call asks the DaoSession
     * factory again.
     */
    private Provider<DaoSession> daoSession;
    /**
     * Fills LoginPresenter members from the waiterUser provider.
     */
    private MembersInjector<LoginPresenter> loginInjector;
    /**
     * Fills QrScanPresenter members from the PayApi and OrderApi providers.
     */
    private MembersInjector<QrScanPresenter> scanInjector;
    /**
     * Assigned by the static initializer above, not by a field initializer; it controls whether
     * the constructor checks builder for null.
     */
    private static boolean $assertionsOff;

    /**
     * Expects the builder's modules to be filled already, as build does; this constructor adds no
     * defaults itself.
     */
    public DaggerWaiterComponent(Builder builder) {
        if (PatchProxy.isSupportConstructor(new Object[]{builder}, this, patchRedirect, false, "f77445ddbebf042c48b5a7d5065cc445", new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, patchRedirect, false, "f77445ddbebf042c48b5a7d5065cc445", new Class[]{Builder.class}, Void.TYPE);
        } else {
            // With assertions enabled, a null builder fails here with AssertionError instead of a
            // NullPointerException inside initialize.
            if (!$assertionsOff && builder == null) {
                throw new AssertionError();
            }
            // Runs once per component; providers are never reassigned afterwards.
            initialize(builder);
        }
    }

    /**
     * Returns a fresh Builder unless the patch hook supplies one; every call produces an
     * independent Builder.
     */
    public static Builder builder() {
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4f7406d515d16ec764fe89dffd15fa24", new Class[0], Builder.class) ? (Builder) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4f7406d515d16ec764fe89dffd15fa24", new Class[0], Builder.class) : new Builder();
    }

    /**
     * Assigns providers in dependency order. Each factory receives provider references rather than
     * values, and DoubleCheck puts off the wrapped factory's work until the first get call.
     */
    private void initialize(final Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, patchRedirect, false, "6f69b7349af6dc1799a166cb4585d524", new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, patchRedirect, false, "6f69b7349af6dc1799a166cb4585d524", new Class[]{Builder.class}, Void.TYPE);
            // When the patch path is taken, none of the fields below are assigned by this method.
            return;
        }
        // DoubleCheck.provider keeps the first result of get and returns it on later calls, using
        // a lock so that concurrent first calls share one instance.
        this.waiterUser = DoubleCheck.provider(UserModule_ProvideUserFactory.create(builder.appModule));

        // The application, preferences and editor providers each use the platform module, but they
        // are separate providers.
        this.application = DoubleCheck.provider(ApplicationFactory.create(builder.platformModule));

        this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(builder.platformModule));

        this.sharedPreferencesEditor = DoubleCheck.provider(EditorFactory.create(builder.platformModule));

        // Created before the service providers because each of them receives this gson provider as
        // an argument.
        this.gson = DoubleCheck.provider(GsonProvider.create(builder.netModule));

        // From here the factory class names do not line up with the field names or types. For
        // example, ApiServiceFactory fills billService, which holds StaffApi.
        this.billService = DoubleCheck.provider(ApiServiceFactory.create(builder.netModule, gson));

        this.tableService = DoubleCheck.provider(TradeServiceFactory.create(builder.netModule, gson));

        this.vipPayManager = DoubleCheck.provider(VipPayServiceFactory.create(builder.netModule, gson));

        this.orderService = DoubleCheck.provider(AppServiceFactory.create(builder.netModule, gson));

        this.menuService = DoubleCheck.provider(OrderServiceFactory.create(builder.netModule, gson));

        this.shopService = DoubleCheck.provider(ApiServiceProvider.create(builder.netModule, gson));

        this.userService = DoubleCheck.provider(DataServiceProvider.create(builder.netModule, gson));

        // The socket client gets the same net module and gson as the HTTP services and is cached
        // in the same way.
        this.socketIoClient = DoubleCheck.provider(SocketIoClientFactory.create(builder.netModule, gson));

        this.payAction = DoubleCheck.provider(PayActionProvider.create(builder.netModule, gson));

        // Assigned without DoubleCheck, so the factory runs again on every get.
        this.retrofit = ApiRetrofitFactory.create(builder.netModule, gson);

        this.scanAction = DoubleCheck.provider(ScanActionProvider.create(builder.netModule, gson));

        this.uploader = DoubleCheck.provider(UploadServiceFactory.create(builder.netModule, gson));

        this.dishService = DoubleCheck.provider(LocalServiceFactory.create(builder.netModule, gson));

        this.staffService = DoubleCheck.provider(MenuServiceFactory.create(builder.netModule, gson));

        // Must come before daoMaster because the master factory receives this provider.
        this.daoOpenHelper = DoubleCheck.provider(DaoModule_ProvideOpenHelperFactory.create(builder.daoModule));

        // Getting the master for the first time also causes the open helper to be created through
        // the chained provider.
        this.daoMaster = DoubleCheck.provider(DaoModule_ProvideDaoMasterFactory.create(builder.daoModule, daoOpenHelper));

        // Receives the cached daoMaster provider, so every session comes from one DaoMaster even
        // though the session itself is not cached here.
        this.daoSession = DaoModule_ProvideDaoSessionFactory.create(builder.daoModule, daoMaster);

        // Must come after waiterUser is assigned, because create takes the provider reference as
        // it stands now.
        this.loginInjector = LoginUserMembersInjector.create(waiterUser);

        // QrScanPresenter receives the PayApi and OrderApi providers. These are the same ones
        // getPayApi and getOrderApi return. Both fields must be assigned above this line.
        this.scanInjector = ScanActivityMembersInjector.create(tableService, dishService);
    }

    @Override
    public WaiterUser getWaiterUser() {
        // Returns the cached user unless patched; the same object backs getAccount, getUser and
        // getCurrentUser.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "be15ca99c1a727f932405863b97e8643", new Class[0], WaiterUser.class) ? (WaiterUser) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "be15ca99c1a727f932405863b97e8643", new Class[0], WaiterUser.class) : waiterUser.get();
    }

    @Override
    public Application getApplication() {
        // Returns the Application from the platform module; getContext delegates here.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d0a520c109d2d35bc4bf7b4c0c107504", new Class[0], Application.class) ? (Application) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d0a520c109d2d35bc4bf7b4c0c107504", new Class[0], Application.class) : application.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d8264995b48afbd7fe65ef65393e4f7", new Class[0], SharedPreferences.class) ? (SharedPreferences) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d8264995b48afbd7fe65ef65393e4f7", new Class[0], SharedPreferences.class) : sharedPreferences.get();
    }

    @Override
    public SharedPreferences.Editor getSharedPreferencesEditor() {
        // Cached in the same way as the preferences provider, so every caller that is not patched
        // shares one editor object.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "30de0e8ffd24099af61948d316e941d8", new Class[0], SharedPreferences.Editor.class) ? (SharedPreferences.Editor) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "30de0e8ffd24099af61948d316e941d8", new Class[0], SharedPreferences.Editor.class) : sharedPreferencesEditor.get();
    }

    @Override
    public StaffApi getStaffApi() {
        // Reads billService, which the comment on the fields pairs with StaffApi.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a09103ac5d434357ecc480319ce28269", new Class[0], StaffApi.class) ? (StaffApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a09103ac5d434357ecc480319ce28269", new Class[0], StaffApi.class) : billService.get();
    }

    @Override
    public PayApi getPayApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2bbb71daa49c617a37b275dd9f0680b7", new Class[0], PayApi.class) ? (PayApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2bbb71daa49c617a37b275dd9f0680b7", new Class[0], PayApi.class) : tableService.get();
    }

    @Override
    public CrmPayApi getVippayPayService() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f5a86df2394f8ced4a3eea63849f18e5", new Class[0], CrmPayApi.class) ? (CrmPayApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f5a86df2394f8ced4a3eea63849f18e5", new Class[0], CrmPayApi.class) : vipPayManager.get();
    }

    @Override
    public PushApi getPushApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2502f733842e2c4c8a2837ca8950cd98", new Class[0], PushApi.class) ? (PushApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2502f733842e2c4c8a2837ca8950cd98", new Class[0], PushApi.class) : orderService.get();
    }

    @Override
    public DeviceNoticeApi getDeviceNoticeApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "db406a153b2684c8e5d46b08fb4d1cf7", new Class[0], DeviceNoticeApi.class) ? (DeviceNoticeApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "db406a153b2684c8e5d46b08fb4d1cf7", new Class[0], DeviceNoticeApi.class) : menuService.get();
    }

    @Override
    public TableApi getTableApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6978671179dfd59e2b42133af626a6c6", new Class[0], TableApi.class) ? (TableApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6978671179dfd59e2b42133af626a6c6", new Class[0], TableApi.class) : shopService.get();
    }

    @Override
    public DeviceApi2 getDeviceApi2() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ca63de0c05bdc6371e2e710de80698ad", new Class[0], DeviceApi2.class) ? (DeviceApi2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ca63de0c05bdc6371e2e710de80698ad", new Class[0], DeviceApi2.class) : userService.get();
    }

    @Override
    public SocketIOClient getSocketIoClient() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ff2f4e077ee9a4bbe86c87da2045eec", new Class[0], SocketIOClient.class) ? (SocketIOClient) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ff2f4e077ee9a4bbe86c87da2045eec", new Class[0], SocketIOClient.class) : socketIoClient.get();
    }

    @Override
    public ThirdPartyTokenApi getPayActions() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1a5a54c642668d1f5558f669bed4813b", new Class[0], ThirdPartyTokenApi.class) ? (ThirdPartyTokenApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1a5a54c642668d1f5558f669bed4813b", new Class[0], ThirdPartyTokenApi.class) : payAction.get();
    }

    @Override
    public Retrofit getRetrofit() {
        // Not cached in this class, so two calls may return different Retrofit objects depending
        // on the factory.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2d292ffd1e7653ac3fb2e4e964dad4ca", new Class[0], Retrofit.class) ? (Retrofit) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2d292ffd1e7653ac3fb2e4e964dad4ca", new Class[0], Retrofit.class) : retrofit.get();
    }

    @Override
    public DeviceInfoApiFactory getScanActions() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "69a3f63081c2c171c8c893306ed3a66b", new Class[0], DeviceInfoApiFactory.class) ? (DeviceInfoApiFactory) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "69a3f63081c2c171c8c893306ed3a66b", new Class[0], DeviceInfoApiFactory.class) : scanAction.get();
    }

    @Override
    public FileUploadApi getUploadClient() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a215ef0d2a74ef9ef7e0ec44e5fa99aa", new Class[0], FileUploadApi.class) ? (FileUploadApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a215ef0d2a74ef9ef7e0ec44e5fa99aa", new Class[0], FileUploadApi.class) : uploader.get();
    }

    @Override
    public OrderApi getOrderApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5dc6eb74914e479677632a515d09a574", new Class[0], OrderApi.class) ? (OrderApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5dc6eb74914e479677632a515d09a574", new Class[0], OrderApi.class) : dishService.get();
    }

    @Override
    public MessageApi getMessageApi() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0963f59c90654e73975bda9ccb5a22a6", new Class[0], MessageApi.class) ? (MessageApi) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0963f59c90654e73975bda9ccb5a22a6", new Class[0], MessageApi.class) : staffService.get();
    }

    @Override
    public DaoMaster getDaoMaster() {
        // The first call builds the open helper and the master; later calls return the cached
        // master.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "265794bd0426d2c4df8f674708654301", new Class[0], DaoMaster.class) ? (DaoMaster) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "265794bd0426d2c4df8f674708654301", new Class[0], DaoMaster.class) : daoMaster.get();
    }

    @Override
    public Gson getGson() {
        // Gives callers the same cached Gson that every network provider received.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "aa888664c4fa4ced615767d424a6564e", new Class[0], Gson.class) ? (Gson) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "aa888664c4fa4ced615767d424a6564e", new Class[0], Gson.class) : gson.get();
    }

    @Override
    public DaoSession getDaoSession() {
        // Asks the session factory again on every call, always backed by the one cached DaoMaster.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3fd532f80a13d741232cad254a523505", new Class[0], DaoSession.class) ? (DaoSession) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3fd532f80a13d741232cad254a523505", new Class[0], DaoSession.class) : daoSession.get();
    }

    @Override
    public void inject(WaiterBaseFragment waiterBaseFragment) {
        if (PatchProxy.isSupport(new Object[]{waiterBaseFragment}, this, patchRedirect, false, "05fa28ac38dab105a6b187654f7778ff", new Class[]{WaiterBaseFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{waiterBaseFragment}, this, patchRedirect, false, "05fa28ac38dab105a6b187654f7778ff", new Class[]{WaiterBaseFragment.class}, Void.TYPE);
        } else {
            // MembersInjectors.noOp sets nothing, so this call only marks the fragment as
            // injectable.
            MembersInjectors.noOp().injectMembers(waiterBaseFragment);
        }
    }

    @Override
    public void inject(LoginPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, patchRedirect, false, "e67e68d6b9afa9d1e4d46036d0a3b1ee", new Class[]{LoginPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, patchRedirect, false, "e67e68d6b9afa9d1e4d46036d0a3b1ee", new Class[]{LoginPresenter.class}, Void.TYPE);
        } else {
            // Sets the presenter's members from the waiterUser provider, so the presenter sees the
            // same user as getWaiterUser.
            loginInjector.injectMembers(presenter);
        }
    }

    @Override
    public void inject(PushTokenModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, "1318061fdf7233754870ccdc4cb9c9ab", new Class[]{PushTokenModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, patchRedirect, false, "1318061fdf7233754870ccdc4cb9c9ab", new Class[]{PushTokenModel.class}, Void.TYPE);
        } else {
            // A no-op as well; the model's fields are left untouched.
            MembersInjectors.noOp().injectMembers(model);
        }
    }

    @Override
    public void inject(QrScanPresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, patchRedirect, false, "bfc5c493c1690cbf3267b0e8e3ced6f2", new Class[]{QrScanPresenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, patchRedirect, false, "bfc5c493c1690cbf3267b0e8e3ced6f2", new Class[]{QrScanPresenter.class}, Void.TYPE);
        } else {
            // Gives the presenter the same PayApi and OrderApi providers that getPayApi and
            // getOrderApi read.
            scanInjector.injectMembers(presenter);
        }
    }

    @Override
    public Context getContext() {
        // Has no PatchProxy check of its own; the check inside getApplication still applies.
        return getApplication();
    }

    @Override
    public SharedPreferences getPreferences() {
        // Alias for getSharedPreferences, so both return the same cached instance.
        return getSharedPreferences();
    }

    @Override
    public SharedPreferences.Editor getEditor() {
        // Alias for getSharedPreferencesEditor, so both return the same cached editor.
        return getSharedPreferencesEditor();
    }

    @Override
    public Gson gson() {
        // Alias for getGson, included so AppComponent can offer both names.
        return getGson();
    }

    @Override
    public SocketIOClient getSocketClient() {
        // Alias for getSocketIoClient, which returns the one cached client.
        return getSocketIoClient();
    }

    @Override
    public WaiterUser getAccount() {
        // getAccount, getUser and getCurrentUser all go through getWaiterUser, so they return one
        // shared user object.
        return getWaiterUser();
    }

    @Override
    public WaiterUser getUser() {
        return getWaiterUser();
    }

    @Override
    public WaiterUser getCurrentUser() {
        return getWaiterUser();
    }
}

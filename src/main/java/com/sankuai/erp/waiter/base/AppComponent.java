/*
 * Declares the application's Dagger object graph, built from the user, DAO, platform and network
 * modules. Callers get the network service APIs, preferences, database sessions, Gson, the socket
 * client and the current user through its provision methods. Its inject methods fill a model, a
 * fragment and two presenters. ComponentHolder builds one instance and caches it. getStateType is
 * the only method with a body, and it reads a static network flag instead of a binding.
 */
package com.sankuai.erp.waiter.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.component.upload.FileUploadApi;
import com.sankuai.erp.platform.dagger.AppModule;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.dao.DaoMaster;
import com.sankuai.erp.waiter.dao.DaoModule;
import com.sankuai.erp.waiter.dao.DaoSession;
import com.sankuai.erp.waiter.login.LoginPresenter;
import com.sankuai.erp.waiter.model.PushTokenModel;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.DeviceApi2;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.net.service.MessageApi;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.net.service.PayApi;
import com.sankuai.erp.waiter.net.service.PushApi;
import com.sankuai.erp.waiter.net.service.StaffApi;
import com.sankuai.erp.waiter.net.service.TableApi;
import com.sankuai.erp.waiter.scan.QrScanPresenter;
import com.sankuai.erp.waiter.vippay.pay.CrmPayApi;

import retrofit2.Retrofit;

import dagger.Component;
import javax.inject.Singleton;
import sankuai.erp.actions.pay.ThirdPartyTokenApi;
import sankuai.erp.actions.scan.DeviceInfoApiFactory;

@Singleton
@Component(modules = {UserModule.class, DaoModule.class, AppModule.class, NetModule.class})
public interface AppComponent {

    //网络
    StaffApi getStaffApi();

    PayApi getPayApi();

    CrmPayApi getVippayPayService();

    PushApi getPushApi();

    DeviceNoticeApi getDeviceNoticeApi();

    TableApi getTableApi();

    DeviceApi2 getDeviceApi2();

    OrderApi getOrderApi();

    MessageApi getMessageApi();

    //存储
    SharedPreferences getSharedPreferences();

    SharedPreferences.Editor getSharedPreferencesEditor();

    DaoMaster getDaoMaster();

    Gson getGson();

    DaoSession getDaoSession();


    WaiterUser getWaiterUser();

    // Inject methods set the target's injected members from this graph; the caller creates the
    // object and must call this before it uses those members.
    void inject(PushTokenModel model);

    SocketIOClient getSocketIoClient();

    // Print-task pulling state: 1 pauses it while the POS socket is connected, 2 resumes it.
    default int getStateType() {
        // Evaluated on every call from the static flag, so the result follows the socket state
        // without rebuilding the component; e.g. while socketConnected is true this returns 1.
        return NetModule.socketConnected ? 1 : 2;
    }

    Application getApplication();

    ThirdPartyTokenApi getPayActions();

    Retrofit getRetrofit();

    DeviceInfoApiFactory getScanActions();

    FileUploadApi getUploadClient();

    void inject(QrScanPresenter presenter);

    void inject(WaiterBaseFragment fragment);

    void inject(LoginPresenter presenter);

    // Other names callers use for the bindings above.
    Context getContext();

    SharedPreferences getPreferences();

    SharedPreferences.Editor getEditor();

    Gson gson();

    SocketIOClient getSocketClient();

    WaiterUser getAccount();

    WaiterUser getUser();

    WaiterUser getCurrentUser();
}

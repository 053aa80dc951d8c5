package com.meituan.epassport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.constants.SdkInitializer;
import com.meituan.epassport.core.error.YodaHelper;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.view.FindPassWordActivity;
import com.meituan.epassport.network.ApiConstants;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.track.TrackAdapter;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.LogUtils;

import java.io.IOException;

/**
 * The login SDK's entry: the host installs it once with its theme and fixed parameters, then
 * reads the signed-in account from it and opens the SDK's own screens through it.
 */
public class EPassportSDK {

    private static volatile EPassportSDK instance;

    PassportApi mEPassportApi;
    private Context context;
    private TrackAdapter trackAdapter;
    private boolean testTracker;
    private boolean tenantInputShown = true;
    private int accountLoginLayoutId;

    private EPassportSDK() {
    }

    public static EPassportSDK getInstance() {
        if (instance == null) {
            synchronized (EPassportSDK.class) {
                if (instance == null) {
                    instance = new EPassportSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Chooses the sign-in host by its index in ApiConstants.HOSTS (the last is production) and
     * tells the verification SDK the same environment.
     */
    public EPassportSDK setEnv(int env) {
        int index = env < 0 || env >= ApiConstants.HOSTS.length ? ApiConstants.HOSTS.length - 1 : env;
        HostSwitchInterceptor.currentHost = ApiConstants.HOSTS[index];
        HostSwitchInterceptor.currentScheme = index == ApiConstants.HOSTS.length - 1
                ? ApiConstants.HTTPS_SCHEME : ApiConstants.HTTP_SCHEME;
        YodaHelper.setPluginIndex(index);
        return this;
    }

    public void install(Context context, EPassportTheme theme, IRequiredParams params) {
        this.context = context.getApplicationContext();
        EPassportManager.appContext = this.context;
        ContextHolder.appContext = this.context;
        LogUtils.isDebug = params.getLogDebug();
        ThemeConfig.INSTANCE.setTheme(theme);
        SdkInitializer.getInstance().setRequiredParams(params);
        InjectManager.getInstance(this.context).inject(this);
    }

    public Context getContext() {
        return context;
    }

    public TrackAdapter getTrackAdapter() {
        return trackAdapter;
    }

    public void setTrackAdapter(TrackAdapter trackAdapter) {
        this.trackAdapter = trackAdapter;
    }

    public boolean isTestTracker() {
        return testTracker;
    }

    public void showTenantInput(boolean show) {
        this.tenantInputShown = show;
    }

    public boolean isTenantInputShown() {
        return tenantInputShown;
    }

    public int getAccountLoginLayoutId() {
        return accountLoginLayoutId;
    }

    public User getUser(Context context) {
        return AccountPreferences.getUser(context);
    }

    public String getToken(Context context) {
        return AccountPreferences.getAccessToken(context);
    }

    public String getLogin(Context context) {
        return AccountPreferences.getLogin(context);
    }

    /**
     * Opens the SDK's screen for a forgotten password (account known).
     */
    public void forgetAccount(Activity activity) {
        startFindPassword(activity, FindPassWordActivity.TYPE_ACCOUNT);
    }

    /**
     * Opens the SDK's screen for a forgotten account and password (found by mobile).
     */
    public void forgetAccAndPwd(Activity activity) {
        startFindPassword(activity, FindPassWordActivity.TYPE_PHONE);
    }

    private void startFindPassword(Activity activity, int type) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FindPassWordActivity.class);
        intent.putExtra(FindPassWordActivity.LAUNCH_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * The host's fixed sign-in parameters.
     */
    public interface IRequiredParams {
        String getAppKey();

        String getAppSecret();

        String getAppVersion();

        String getSubBrandWaimaiAppKey();

        String getSubBrandWaimaiAppSecret();

        int getBgSource();

        String getUUID() throws IOException;

        String getFingerPrint() throws IOException;

        int getPartType();

        boolean getLogDebug();

        String getBizServicePhone();
    }

    public interface ILoginCallback {
        void onLoginSuccess(FragmentActivity activity, User user);

        void onLoginFailure(FragmentActivity activity, Throwable throwable);
    }

    public interface LoginBtnClickListener {
        void onAccountLoginClick(AccountLoginInfo loginInfo);
    }

    public interface IBackPressedCallback {
        void onBackPressed(Activity activity, BizInfoResult bindPhoneData);
    }

    public interface IForgotCallback {
        void onResetPasswordSuccess(Activity activity);
    }

    public interface ISignUpCallback {
        void onSignUpSuccess(FragmentActivity activity, User user);
    }

    public interface IBindPhoneCallback {
        void onBindPhoneSuccess(FragmentActivity activity);
    }
}

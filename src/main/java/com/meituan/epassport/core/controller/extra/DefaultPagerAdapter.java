/*
 * Supplies the pages of the login ViewPager: an account page with tenant, username and password
 * fields, and a mobile page with phone, SMS code and an optional country code. Which pages exist
 * and in what order comes from the login mode through LoginFlags and resolvePageType. Each
 * instantiated page is inflated, its widgets are bound to fields, and it stays in pageViews until
 * destroyed. Button clicks pass through AccountClickListener or MobileClickListener to the click
 * handlers, which build a login info object from the current field values and hand it to the
 * LoginCallback; subclasses change layouts, titles, binding and the enabled checks through
 * protected hooks.
 */
package com.meituan.epassport.core.controller.extra;

import android.annotation.SuppressLint;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.ContextHolder;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.track.StatUtil;
import com.meituan.epassport.utils.AccountPreferences;
import com.meituan.epassport.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class DefaultPagerAdapter extends PagerAdapter {

    public static final String TENANT_KEY = "tenant";
    public static final String USERNAME_KEY = "username";
    public static final String PASSWORD_KEY = "password";

    /**
     * Keys of pageViews: index 0 is the account page and index 1 the mobile page, in the same
     * order as PAGE_TYPES.
     */
    public static final String[] PAGE_KEYS = {"account", "mobile"};
    // Page types: 1 = account login, 2 = mobile login
    private static final int[] PAGE_TYPES = {1, 2};

    protected Button accountLoginButton;
    protected Button mobileLoginButton;
    protected EditText usernameInput;
    protected EditText passwordInput;
    protected EditText tenantInput;
    protected TextView internationalCodeView;
    protected EditText phoneNumberInput;
    protected EditText smsCodeInput;

    /**
     * Holds only pages that are currently instantiated, so getAccountPage and getMobilePage return
     * null for a page not yet built or already destroyed.
     */
    protected Map<String, ViewGroup> pageViews = new HashMap<>();
    /**
     * Indexed by page type minus one; this is a per-instance array, so a subclass can overwrite
     * entries without touching other adapters.
     */
    protected String[] pageTitles = {"账号密码登录", "手机验证登录"};
    protected LoginCallback callback;
    protected int loginMode;

    public DefaultPagerAdapter(LoginCallback callback) {
        this.callback = callback;
        // The mode is read once, here; later changes to the callback's mode have no effect on this
        // adapter.
        this.loginMode = callback.getMode();
    }

    @Override
    public int getCount() {
        // Modes with both login methods give two pages; ACCOUNT or MOBILE alone give one.
        int count = 2;
        switch (LoginFlags.getLoginType(loginMode)) {
            case ACCOUNT:
            case MOBILE:
                count = 1;
                break;
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @SuppressLint("InflateParams")
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        LinearLayout pageView;

        // The position goes through resolvePageType, so in MOBILE_ACCOUNT mode position 0 builds
        // the mobile page.
        if (resolvePageType(LoginFlags.getLoginType(loginMode), position) == PAGE_TYPES[0]) {
            // Inflated with a null root; container.addView below generates the layout params.
            pageView = (LinearLayout) inflater.inflate(getAccountLayoutId(), null);
            pageViews.put(PAGE_KEYS[0], pageView);
            bindAccountViews(pageView);
        } else {
            pageView = (LinearLayout) inflater.inflate(getMobileLayoutId(), null);
            // The callback creates its SMS controller over this page before the mobile widgets are
            // bound.
            callback.initSmsController(pageView);
            bindMobileViews(pageView);
            pageViews.put(PAGE_KEYS[1], pageView);
        }
        container.addView(pageView);
        return pageView;
    }

    public ViewGroup getAccountPage() {
        return pageViews.get(PAGE_KEYS[0]);
    }

    public ViewGroup getMobilePage() {
        return pageViews.get(PAGE_KEYS[1]);
    }

    @LayoutRes
    protected int getAccountLayoutId() {
        return R.layout.v2_account_login;
    }

    @LayoutRes
    protected int getMobileLayoutId() {
        return R.layout.v2_mobile_login;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions fold to 0 or 1; with ACCOUNT_MOBILE, position 1 maps to page type 2 and so to
        // the title at index 1.
        position %= 2;
        return pageTitles[resolvePageType(LoginFlags.getLoginType(loginMode), position) - 1];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
        // Uses the same position mapping as instantiateItem, so the key removed is the one that
        // was stored.
        if (resolvePageType(LoginFlags.getLoginType(loginMode), position) == PAGE_TYPES[0]) {
            pageViews.remove(PAGE_KEYS[0]);
        } else {
            pageViews.remove(PAGE_KEYS[1]);
        }
    }

    /**
     * Returns 1 for account or 2 for mobile. Single-method modes ignore the position;
     * MOBILE_ACCOUNT shifts it by one, so position 0 gives PAGE_TYPES[1] = 2 and position 1 gives
     * PAGE_TYPES[0] = 1; ACCOUNT_MOBILE and any other type use the position directly.
     */
    protected int resolvePageType(EPassportTheme.LoginType type, int position) {
        position %= 2;
        int pageType;
        switch (type) {
            case ACCOUNT:
                pageType = PAGE_TYPES[0];
                break;
            case MOBILE:
                pageType = PAGE_TYPES[1];
                break;
            case ACCOUNT_MOBILE:
                pageType = PAGE_TYPES[position % PAGE_TYPES.length];
                break;
            case MOBILE_ACCOUNT:
                pageType = PAGE_TYPES[(position + 1) % PAGE_TYPES.length];
                break;
            default:
                pageType = PAGE_TYPES[position % PAGE_TYPES.length];
                break;
        }
        return pageType;
    }

    protected void bindAccountViews(LinearLayout layout) {
        accountLoginButton = (Button) layout.findViewById(R.id.account_controller_btn);
        tenantInput = (EditText) layout.findViewById(R.id.tenant);
        usernameInput = (EditText) layout.findViewById(R.id.username);
        passwordInput = (EditText) layout.findViewById(R.id.password);

        // The tenant field shows only when the account-login flag is set; setTenantVisibility lets
        // subclasses apply the same visibility to views around it.
        int visibility = LoginFlags.hasFlagAccountLogin(loginMode) ? View.VISIBLE : View.GONE;
        tenantInput.setVisibility(visibility);
        setTenantVisibility(layout, visibility);

        // Prefills the tenant with the last tenant id saved in preferences.
        String lastTenant = AccountPreferences.getLastTenantId(ContextHolder.appContext);
        tenantInput.setText(lastTenant);

        accountLoginButton.setOnClickListener(AccountClickListener.create(this));
    }

    void onAccountLoginClick(View v) {
        // Tracking and the callback both run only when the enabled hook allows it, which the
        // default always does.
        if (isAccountLoginEnabled()) {
            StatUtil.trackClick("40629608", "c_zh5uep1k", "b_6ciybp5j");
            callback.onAccountLogin(buildAccountLoginInfo());
        }
    }

    /**
     * Empty hook; the default account layout needs nothing hidden beyond the tenant field itself.
     */
    protected void setTenantVisibility(ViewGroup layout, int visibility) {
    }

    protected void bindMobileViews(LinearLayout layout) {
        mobileLoginButton = (Button) layout.findViewById(R.id.mobile_controller_btn);
        internationalCodeView = (TextView) layout.findViewById(R.id.international_code);
        smsCodeInput = (EditText) layout.findViewById(R.id.sms_code);
        phoneNumberInput = (EditText) layout.findViewById(R.id.phone_number);

        // The bind flag both shows the country code view and decides whether buildMobileLoginInfo
        // reads it.
        internationalCodeView.setVisibility(LoginFlags.hasFlagBindEnabled(loginMode) ? View.VISIBLE : View.GONE);
        mobileLoginButton.setOnClickListener(MobileClickListener.create(this));
    }

    void onMobileLoginClick(View v) {
        if (isMobileLoginEnabled()) {
            StatUtil.trackClick("40629608", "c_zh5uep1k", "b_ne4kyo73");
            callback.onMobileLogin(buildMobileLoginInfo());
        }
    }

    protected AccountLoginInfo buildAccountLoginInfo() {
        AccountLoginInfo loginInfo = new AccountLoginInfo();
        // Tenant type is 0 outside local mode, otherwise the part type from the global account
        // params.
        int tenantType = LoginFlags.isNotLocalMode(loginMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        // A nonzero type uses the bound tenant id and zero uses "0", but a shown tenant field
        // overrides both: outside local mode with the field showing "123", the result is type 0
        // and part key "123".
        String tenantId = tenantType != 0 ? AccountPreferences.getBindedTenantId(EPassportSDK.getInstance().getContext()) : "0";
        tenantId = tenantInput.isShown() ? tenantInput.getText().toString() : tenantId;
        loginInfo.setWaiMaiLogin(LoginFlags.hasFlagExtraScreen(loginMode));
        loginInfo.setLogin(usernameInput.getText().toString());
        loginInfo.setPartKey(tenantId);
        loginInfo.setPassword(passwordInput.getText().toString());
        loginInfo.setPartType(tenantType);
        return loginInfo;
    }

    protected MobileLoginInfo buildMobileLoginInfo() {
        MobileLoginInfo mobileLoginInfo = new MobileLoginInfo();
        int tenantType = LoginFlags.isNotLocalMode(loginMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        // Without the bind flag, interCode keeps whatever value a new MobileLoginInfo holds.
        if (LoginFlags.hasFlagBindEnabled(loginMode)) {
            mobileLoginInfo.setInterCode(ViewUtils.getCountryCode(internationalCodeView.getText().toString()));
        }
        mobileLoginInfo.setWaiMaiLogin(LoginFlags.hasFlagExtraScreen(loginMode));
        mobileLoginInfo.setSmsCode(smsCodeInput.getText().toString());
        mobileLoginInfo.setMobile(phoneNumberInput.getText().toString());
        mobileLoginInfo.setPartType(tenantType);
        return mobileLoginInfo;
    }

    /**
     * Hooks that let subclasses refuse a click; returning false skips both the tracking call and
     * the callback.
     */
    protected boolean isAccountLoginEnabled() {
        return true;
    }

    protected boolean isMobileLoginEnabled() {
        return true;
    }


    /**
     * Implemented by the login controllers: getMode is read once in the adapter constructor, and
     * initSmsController is called with each newly built mobile page.
     */
    public interface LoginCallback {

        void onMobileLogin(MobileLoginInfo info);

        void onAccountLogin(AccountLoginInfo info);

        void initSmsController(ViewGroup viewGroup);

        int getMode();
    }
}

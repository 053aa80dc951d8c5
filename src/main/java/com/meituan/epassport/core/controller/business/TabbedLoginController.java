/*
 * Builds a tabbed login page: a ViewPager backed by DefaultPagerAdapter and a design-library
 * TabLayout whose labels come from the adapter's page titles. Instances come from the create
 * factories, which take the mode from the host or from the caller. The constructor inflates the
 * layout, wires pager and tabs, and gives the root view to the host; login clicks from the adapter
 * become invoke calls on the LoginMethodProvider account and mobile objects. load pauses the
 * presenters and SMS controller, and release destroys them and clears every reference, so no
 * method may run afterwards.
 */
package com.meituan.epassport.core.controller.business;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.R;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.basis.PageController;
import com.meituan.epassport.core.business.sms.DefaultSmsController;
import com.meituan.epassport.core.business.sms.SmsController;
import com.meituan.epassport.core.controller.extra.DefaultPagerAdapter;
import com.meituan.epassport.core.controller.extra.LoginFlags;
import com.meituan.epassport.core.presenter.LoginMethodProvider;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

public class TabbedLoginController extends PageController implements DefaultPagerAdapter.LoginCallback {

    protected LoadingView<BizApiResponse<User>> host;
    protected SmsController smsController;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected int loginMode;
    protected View rootView;

    private LoginMethodProvider.Account accountPresenter;
    private LoginMethodProvider.Mobile mobilePresenter;

    /**
     * Protected so callers go through create. loginMode must be set before init2, since
     * DefaultPagerAdapter's constructor reads it through getMode, and attachView must run first so
     * findViews has a rootView.
     */
    protected TabbedLoginController(LoadingView<BizApiResponse<User>> host, ViewGroup viewGroup, int loginMode) {
        this.host = host;
        this.accountPresenter = new LoginMethodProvider.Account(host);
        this.mobilePresenter = new LoginMethodProvider.Mobile(host);
        this.loginMode = loginMode;
        attachView(viewGroup);
        init2();
        this.host.addControllerView(rootView);
    }

    public static TabbedLoginController create(LoadingView<BizApiResponse<User>> host, ViewGroup viewGroup) {
        // Without an explicit mode, the host's mode() supplies the flags.
        return new TabbedLoginController(host, viewGroup, host.mode());
    }

    public static TabbedLoginController create(LoadingView<BizApiResponse<User>> host, ViewGroup viewGroup, int loginMode) {
        return new TabbedLoginController(host, viewGroup, loginMode);
    }

    @Override
    public void init2() {
        findViews();
        initPager();
    }

    @Override
    public void load() {
        // Pauses both presenters and the SMS controller; smsController stays null until the mobile
        // page has been instantiated.
        accountPresenter.onPause();
        mobilePresenter.onPause();
        if (smsController != null) {
            smsController.pause();
        }
    }

    @Override
    public void release() {
        accountPresenter.onDestroy();
        mobilePresenter.onDestroy();
        if (smsController != null) {
            smsController.release();
        }
        accountPresenter = null;
        mobilePresenter = null;
        smsController = null;
        host = null;
    }

    private void findViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.login_controller_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.login_controller_viewPager);
    }

    private void initPager() {
        initAdapter();
        configureTabs(viewPager);
    }

    /**
     * Registration is skipped silently while the pager or its adapter is missing; once the
     * constructor has finished both are set, so the listener is added.
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        viewPager.addOnPageChangeListener(listener);
    }

    protected void configureTabs(@NonNull ViewPager viewPager) {
        EPassportTheme.LoginType type = LoginFlags.getLoginType(loginMode);
        // Despite the name, this is a color resource id, resolved to a color on the next line.
        int title = ThemeConfig.INSTANCE.getThemeColor();
        int resolvedColor = ContextCompat.getColor(rootView.getContext(), title);
        // One-method modes hide the tabs; two-method modes show fixed-width tabs with
        // biz_login_tab_normal for unselected text and the theme color for the selected text and
        // indicator.
        switch (type) {
            case ACCOUNT:
            case MOBILE:
                tabLayout.setVisibility(View.GONE);
                break;
            case ACCOUNT_MOBILE:
            case MOBILE_ACCOUNT:
                tabLayout.setVisibility(View.VISIBLE);
                tabLayout.setSelectedTabIndicatorColor(resolvedColor);
                tabLayout.setTabTextColors(rootView.getContext().getResources().getColor(R.color.biz_login_tab_normal), resolvedColor);
                // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the
                // adapter must already be set, which initPager ensures by calling initAdapter
                // first.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                break;
        }
    }

    protected void initAdapter() {
        viewPager.setAdapter(new DefaultPagerAdapter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v2_controller_login;
    }

    @Override
    public void onMobileLogin(MobileLoginInfo info) {
        this.mobilePresenter.invoke(info);
    }

    @Override
    public void onAccountLogin(AccountLoginInfo info) {
        this.accountPresenter.invoke(info);
    }

    @Override
    public void initSmsController(ViewGroup viewGroup) {
        // Called by the adapter each time it builds the mobile page, replacing the controller held
        // here.
        this.smsController = new DefaultSmsController(host, viewGroup);
    }

    @Override
    public int getMode() {
        return loginMode;
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false; viewGroup only supplies layout params and the host
        // adds rootView afterwards.
        this.rootView = LayoutInflater.from(host.getActivity())
                .inflate(getLayoutId(), viewGroup, false);
        rootView.findViewById(R.id.passport_container).setVisibility(View.GONE);
    }
}

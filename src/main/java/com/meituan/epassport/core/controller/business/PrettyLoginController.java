/*
 * Builds a login page around a ViewPager backed by a PrettyPagerAdapter and a TabIndicator, with
 * account and mobile presenters made by LoginPresenterFactory and given their dependencies through
 * InjectManager. The constructor inflates the layout, wires the pager and indicator, then hands
 * the root view to the host. The adapter calls back through LoginCallback: login clicks become
 * presenter execute calls, and building the mobile page creates an SmsController. load pauses work
 * and release tears everything down; no method may run after release, because it nulls the host
 * and presenters.
 */
package com.meituan.epassport.core.controller.business;

import android.support.annotation.NonNull;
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
import com.meituan.epassport.core.controller.extra.PrettyPagerAdapter;
import com.meituan.epassport.core.presenter.AbsAccountPresenter;
import com.meituan.epassport.core.presenter.AbsMobilePresenter;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.extra.TabIndicator;
import com.meituan.epassport.injector.InjectManager;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

public class PrettyLoginController extends PageController implements DefaultPagerAdapter.LoginCallback {

    /**
     * Owner of this controller; it supplies the Activity used for inflation and receives rootView.
     * release sets it to null.
     */
    protected LoadingView<BizApiResponse<User>> host;
    protected SmsController smsController;
    protected TabIndicator tabIndicator;
    protected ViewPager viewPager;
    /**
     * Flags decoded by LoginFlags; they decide which pages exist, their order and whether the tabs
     * show.
     */
    protected int loginMode;
    protected View rootView;

    private AbsAccountPresenter accountPresenter;
    private AbsMobilePresenter mobilePresenter;

    /**
     * loginMode is stored before init2 because initAdapter builds a PrettyPagerAdapter that reads
     * it through getMode in its constructor; attachView must run before init2 because findViews
     * reads rootView.
     */
    public PrettyLoginController(LoadingView<BizApiResponse<User>> host, ViewGroup viewGroup, int loginMode) {
        this.host = host;
        this.accountPresenter = LoginPresenterFactory.produceAccountPresenter(host);
        this.mobilePresenter = LoginPresenterFactory.produceMobilePresenter(host);
        this.loginMode = loginMode;
        // Both presenters are injected before any page exists, so no login click can reach an
        // uninjected presenter.
        InjectManager.getInstance(host.getActivity().getApplicationContext()).inject(this.mobilePresenter);
        InjectManager.getInstance(host.getActivity().getApplicationContext()).inject(this.accountPresenter);
        attachView(viewGroup);
        init2();
        this.host.addControllerView(rootView);
    }

    @Override
    public void init2() {
        findViews();
        initPager();
    }

    @Override
    public void load() {
        // Drops pending presenter subscriptions and pauses the SMS controller rather than loading
        // anything; smsController stays null until the adapter has built the mobile page.
        accountPresenter.unSubscribe();
        mobilePresenter.unSubscribe();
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
        // Clearing these drops the controller's hold on the host Activity and presenters after
        // teardown.
        accountPresenter = null;
        mobilePresenter = null;
        smsController = null;
        host = null;
    }

    private void findViews() {
        tabIndicator = (TabIndicator) rootView.findViewById(R.id.login_controller_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.login_controller_viewPager);
    }

    private void initPager() {
        initAdapter();
        configureTabs(viewPager);
    }

    protected void configureTabs(@NonNull ViewPager viewPager) {
        EPassportTheme.LoginType type = LoginFlags.getLoginType(loginMode);

        // Despite the name, this is a color resource id, turned into an actual color on the next
        // line.
        int title = ThemeConfig.INSTANCE.getThemeColor();
        int resolvedColor = ContextCompat.getColor(rootView.getContext(), title);
        // Single-method modes give the pager one page, so the indicator is hidden; two-method
        // modes show it in the theme color and bind it to the pager.
        switch (type) {
            case ACCOUNT:
            case MOBILE:
                tabIndicator.setVisibility(View.GONE);
                break;
            case ACCOUNT_MOBILE:
            case MOBILE_ACCOUNT:
                tabIndicator.setVisibility(View.VISIBLE);
                tabIndicator.setSelectedTabIndicatorColor(resolvedColor);
                tabIndicator.setViewPager(viewPager);
                break;
        }
    }

    protected void initAdapter() {
        viewPager.setAdapter(new PrettyPagerAdapter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pretty_controller_login;
    }

    @Override
    public void onMobileLogin(MobileLoginInfo info) {
        this.mobilePresenter.execute(info);
    }

    @Override
    public void onAccountLogin(AccountLoginInfo info) {
        this.accountPresenter.execute(info);
    }

    @Override
    public int getMode() {
        return loginMode;
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so viewGroup only supplies layout params; the
        // constructor later gives rootView to the host to place.
        this.rootView = LayoutInflater.from(host.getActivity())
                .inflate(getLayoutId(), viewGroup, false);

        rootView.findViewById(R.id.passport_container).setVisibility(View.GONE);
    }

    @Override
    public void initSmsController(ViewGroup viewGroup) {
        // Called by the adapter each time it builds the mobile page, so a rebuilt page replaces
        // the controller held here.
        this.smsController = new DefaultSmsController(host, viewGroup);
    }
}

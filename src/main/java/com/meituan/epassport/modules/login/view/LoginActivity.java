/*
 * Full-screen login screen that shows the same pager of account and mobile login pages as
 * BizLoginFragment, with a toolbar configured from ThemeConfig. onCreate applies an optional theme
 * and inflates the layout. Only when the launching intent has extras does it build the toolbar,
 * views, keyboard listener and finish receiver, then pass the Behavior extra to the adapter. A
 * KeyboardDetector reports keyboard visibility, which slides the logo and main content up by the
 * logo height. A broadcast with the kill_login_event action closes the activity, and onDestroy
 * unregisters that receiver.
 */
package com.meituan.epassport.modules.login.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.epassport.R;
import com.meituan.epassport.base.BaseTabActivity;
import com.meituan.epassport.base.BaseToolbarActivity;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.utils.KeyboardDetector;

public class LoginActivity extends BaseTabActivity implements KeyboardDetector.KeyboardVisibilityListener {
    private static final String KILL_LOGIN_EVENT = "kill_login_event";
    private static final String TAG = "LoginActivity";
    /**
     * Behavior read from the launching extras, defaulting to 0; it is only forwarded to the pager
     * adapter.
     */
    int mBehaviorMark = 0;
    private TabLayout mTabLayout;
    private ViewGroup mVGLogo;
    private ViewGroup mVGMain;
    private ImageView mIvAppLogo;
    private ViewPager mViewPager;
    private LoginPagerAdapter mPageAdapter;
    private ViewGroup mRoot;
    private KeyboardDetector mKeyboardDetector;
    private BroadcastReceiver mBroadcastReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate so the theme is in place before any view is
        // inflated; -1 keeps the activity's default theme.
        if (ThemeConfig.INSTANCE.getTheme().getLogoRes() != -1) {
            setTheme(ThemeConfig.INSTANCE.getTheme().getLogoRes());
        }

        super.onCreate(savedInstanceState);
        initContentView(R.layout.biz_login_view, true);
        Bundle extras = getIntent().getExtras();
        // Without extras, none of the views, listeners or the receiver are set up, and those
        // fields stay null.
        if (null != extras) {
            mBehaviorMark = extras.getInt("Behavior", 0);
            initToolBar();
            findView();
            initListener();
            initBroadcastReceiver();
            initBehavior();
        }


    }

    private void initBehavior() {
        mPageAdapter.setBehavior(mBehaviorMark);

    }

    private void initBroadcastReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only an intent whose action equals kill_login_event closes the screen; a null
                // action is skipped.
                if (intent.getAction() != null && intent.getAction().equals(KILL_LOGIN_EVENT)){
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(KILL_LOGIN_EVENT);
        // Each instance registers its own receiver, so one broadcast finishes every login screen
        // that has registered.
        registerReceiver(mBroadcastReceiver,filter);
    }

    private void setBackground(ViewGroup view) {
        int color = ThemeConfig.INSTANCE.getTheme().getTitleBarColor();
        // -1 means no configured color, which leaves the layout background unchanged.
        if (color != -1) {
            view.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    @Override
    protected BaseToolbarActivity.ToolbarParams.Builder builder() {
        return new BaseToolbarActivity.ToolbarParams.Builder().setTitleSize(18).setTextColor(R.color.biz_login_tab_normal);
    }

    private void initToolBar() {
        setToolbarTitle(R.string.biz_account_login);
        setToolbarTitleSize(18);
        // 以新任务并清空任务栈的方式启动时不显示返回按钮
        if ((getIntent().getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            setBackButtonImage(ThemeConfig.INSTANCE.getTheme().getBackIcon());
        }
        if (ThemeConfig.INSTANCE.getTheme().getTitleSize() != -1) {
            // A theme value other than -1 is set as the right view's text.
            setRightViewText(ThemeConfig.INSTANCE.getTheme().getTitleSize());
        }
        setRightViewTextColor(ThemeConfig.INSTANCE.getTheme().getThemeColor());
        setRightViewTextSize(18);
        View.OnClickListener leftClickListener = ThemeConfig.INSTANCE.getTheme().getLeftClickListener();
        if (leftClickListener != null) {
            // The theme's left click listener is attached to the right view; when it is null, this
            // method adds no handler.
            setRightClickListener(leftClickListener);
        }


    }

    private void initListener() {
        // This activity is the visibility listener, so onVisibilityChanged runs each time the
        // keyboard is shown or hidden.
        mKeyboardDetector = new KeyboardDetector();
        mKeyboardDetector.attach(this);
        mKeyboardDetector.setVisibilityListener(this);
    }

    private void findView() {
        mRoot = (ViewGroup) findViewById(R.id.root_login);
        setBackground(mRoot);
        mVGLogo = (ViewGroup) findViewById(R.id.biz_container_logo);
        mVGMain = (ViewGroup) findViewById(R.id.biz_container_main);
        mIvAppLogo = (ImageView) findViewById(R.id.biz_iv_app_logo);

        // As in BizLoginFragment, a positive theme value is used as the logo background resource,
        // but here behavior is not checked.
        if (ThemeConfig.INSTANCE.getTheme().getTitleColor() > 0) {
            mVGLogo.setVisibility(View.VISIBLE);
            mIvAppLogo.setBackgroundResource(ThemeConfig.INSTANCE.getTheme().getTitleColor());
        } else {
            mVGLogo.setVisibility(View.GONE);
        }

        // Uses the activity's support fragment manager because the pager sits directly in this
        // activity.
        mPageAdapter = new LoginPagerAdapter(getSupportFragmentManager(), this);

        mViewPager = (ViewPager) findViewById(R.id.biz_login_viewpager);
        mViewPager.setAdapter(mPageAdapter);

        mTabLayout = (TabLayout) findViewById(R.id.biz_login_tab);
        EPassportTheme.LoginType type = ThemeConfig.INSTANCE.getTheme().getLoginType();
        if (type == EPassportTheme.LoginType.ACCOUNT || type == EPassportTheme.LoginType.MOBILE) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, ThemeConfig.INSTANCE.getTheme().getThemeColor()));
            mTabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal), ContextCompat.getColor(this, ThemeConfig.INSTANCE.getTheme().getThemeColor()));
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Both containers move by the logo height, so the main area takes the logo's place while
        // the keyboard is up. For example, a 200 px logo gives translationY -200 for both
        // containers and returns them to 0 on hide, each over 100 ms.
        mVGLogo.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
        mVGMain.animate().translationY(visible ? -mVGLogo.getHeight() : 0).setDuration(100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only when extras were present in onCreate, so unregistering
        // can fail; any exception is swallowed so destruction continues.
        try {
            unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e){
        }
    }
}

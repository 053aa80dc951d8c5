/*
 * Hosts the login tabs as an embeddable fragment and sets them up the same way LoginActivity does.
 * The construction arguments carry the button text and behavior, and onCreate reads them.
 * onViewCreated applies the theme, builds the LoginPagerAdapter and binds the ViewPager to a
 * TabLayout, unless the theme selects a single login type. The adapter exists only once
 * onViewCreated has run, so setBehavior, setButtonText and setLoginBtnClickListener need the view
 * to have been created first. setUseChildFragmentManager must be called before that point.
 */
package com.meituan.epassport.modules.login.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

public class BizLoginFragment extends Fragment {
    private static final String BUTTON_TEXT_KEY = "button_text";
    private static final String BEHAVIOR_KEY = "Behavior";
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private LoginPagerAdapter pagerAdapter;

    private String buttonText;

    private ViewGroup logoContainer;
    private ViewGroup mainContainer;
    private ImageView appLogo;
    /**
     * Only 0 and 1 are tested: 0 lets the theme show the logo, and 1 keeps the logo area hidden.
     */
    private int behavior = 0;
    /**
     * Selects the child fragment manager for the pager pages instead of the host's; read once, in
     * onViewCreated.
     */
    private boolean useChildFragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.biz_login_view, container, false);
    }

    public static BizLoginFragment newInstance(String buttonText,int behavior) {
        Bundle args = new Bundle();
        args.putString(BUTTON_TEXT_KEY, buttonText);
        args.putInt(BEHAVIOR_KEY,behavior);
        BizLoginFragment fragment = new BizLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
        // Requires onViewCreated to have run, because pagerAdapter is null before that; only pages
        // created afterwards get the new behavior.
        pagerAdapter.setBehavior(behavior);
    }

    /**
     * Also writes bgSource into the process-wide AccountGlobal at creation time, so the value is
     * visible to any later reader, not only to this instance.
     */
    public static BizLoginFragment newInstanceWithBgSource(String buttonText,int behavior,int bgSource) {
        AccountGlobal.INSTANCE.setVerifyBgsource(bgSource);
        Bundle args = new Bundle();
        args.putString(BUTTON_TEXT_KEY, buttonText);
        args.putInt(BEHAVIOR_KEY,behavior);
        BizLoginFragment fragment = new BizLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the argument is absent; an instance made with new and no
            // arguments keeps the field defaults.
            behavior = getArguments().getInt(BEHAVIOR_KEY,0);
            buttonText = getArguments().getString(BUTTON_TEXT_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // setBehavior can change behavior after onViewCreated has chosen the logo visibility, so
        // the logo is hidden again on every resume while behavior is 1.
        if(behavior == 1){
            logoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyBackgroundColor(view);
        logoContainer = (ViewGroup) view.findViewById(R.id.biz_container_logo);
        mainContainer = (ViewGroup) view.findViewById(R.id.biz_container_main);
        appLogo = (ImageView) view.findViewById(R.id.biz_iv_app_logo);

        // A positive theme value is used as the logo's background resource, and only when behavior
        // is 0; a value of 0 or below hides the logo area.
        if (ThemeConfig.INSTANCE.getTheme().getTitleColor() > 0 && behavior == 0) {
            logoContainer.setVisibility(View.VISIBLE);
            appLogo.setBackgroundResource(ThemeConfig.INSTANCE.getTheme().getTitleColor());
        } else {
            logoContainer.setVisibility(View.GONE);
        }
        // Every later use of pagerAdapter in this class depends on this line having run, and the
        // fragment manager choice is fixed here.
        pagerAdapter = new LoginPagerAdapter(getPagerFragmentManager(), getContext());
        if (!TextUtils.isEmpty(buttonText)) {
            pagerAdapter.setButtonText(buttonText);
            pagerAdapter.setBehavior(behavior);
        }
        viewPager = (ViewPager) view.findViewById(R.id.biz_login_viewpager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) view.findViewById(R.id.biz_login_tab);
        EPassportTheme.LoginType type = ThemeConfig.INSTANCE.getTheme().getLoginType();
        // Single-type themes have one page, so the tab strip is hidden; two-page themes get tabs
        // that use the theme color for the selected tab and indicator.
        if (type == EPassportTheme.LoginType.ACCOUNT || type == EPassportTheme.LoginType.MOBILE) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
            tabLayout.setTabTextColors(getResources().getColor(R.color.biz_login_tab_normal), ContextCompat.getColor(getContext(), ThemeConfig.INSTANCE.getTheme().getThemeColor()));
            // setupWithViewPager takes the tab titles from LoginPagerAdapter.getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

    }

    private FragmentManager getPagerFragmentManager() {
        return useChildFragmentManager ? getChildFragmentManager() : getFragmentManager();
    }

    private void applyBackgroundColor(View view) {
        int color = ThemeConfig.INSTANCE.getTheme().getTitleBarColor();
        // -1 means no configured color, which leaves the layout's own background in place.
        if (color != -1) {
            view.setBackgroundColor(ContextCompat.getColor(getActivity(), color));
        }
    }

    public void setButtonText(String buttonText) {
        // Stored in the adapter and passed only to pages it creates after this call.
        pagerAdapter.setButtonText(buttonText);
    }

    public void setUseChildFragmentManager(boolean use) {
        // Only takes effect if called before onViewCreated, where the manager is chosen.
        this.useChildFragmentManager = use;
    }

    /**
     * 设置登录按钮的点击监听。
     * 须在 onViewCreated 之后调用（如 onStart 中），否则抛出异常。
     *
     * @param loginBtnClickListener 登录按钮点击监听.
     */
    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        if (pagerAdapter == null) {
            throw new RuntimeException("动态new出来的的fragment,setLoginBtnClickListener调用位置需要放在onStart中!");
        }
        pagerAdapter.setLoginBtnClickListener(loginBtnClickListener);

    }
}

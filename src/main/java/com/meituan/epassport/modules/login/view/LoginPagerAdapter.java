/*
 * Supplies the ViewPager with one or two login pages, chosen by the ThemeConfig login type:
 * account and mobile in either order, or just one of them. getItem creates a new page with the
 * current button text, listener and behavior. instantiateItem then applies the listener again to
 * whatever page the base class returns. The adapter keeps a list of live pages, maintained by
 * instantiateItem and destroyItem, and records the page currently shown. The login type is read
 * again on each getItem and getCount call rather than cached.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.SpannableString;
import android.view.ViewGroup;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {
    private AccountLoginFragment accountFragment;
    private MobileLoginFragment mobileFragment;
    /**
     * Static, so it is shared by all adapters; it is filled only for the two-page types and
     * overwritten by each new adapter.
     */
    private static String[] pageTitles;
    private Context context;

    private Fragment primaryFragment;
    private int behavior = 0;
    private String buttonText;

    /**
     * Initial capacity comes from getCount, which reads the theme while fields are being
     * initialised.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(getCount());

    private EPassportSDK.LoginBtnClickListener loginBtnClickListener;


    public LoginPagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        this.context = context;
        EPassportTheme.LoginType type = ThemeConfig.INSTANCE.getTheme().getLoginType();
        if (type == EPassportTheme.LoginType.ACCOUNT_MOBILE) {
            pageTitles = new String[]{"账号密码登录", "手机验证登录"};
        } else if (type == EPassportTheme.LoginType.MOBILE_ACCOUNT) {
            pageTitles = new String[]{"手机验证登录", "账号密码登录"};
        }
    }

    public int getBehavior() {
        return behavior;
    }

    public void setBehavior(int behavior) {
        this.behavior = behavior;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment restored from saved state instead of a new one from
        // getItem, so the listener is pushed again here.
        BaseLoginFragment baseLoginFragment = (BaseLoginFragment) super.instantiateItem(container, position);
        if (baseLoginFragment != null && loginBtnClickListener != null) {
            baseLoginFragment.setLoginBtnClickListener(loginBtnClickListener);
        }
        // Kept in step with destroyItem, which removes the same object.
        fragments.add(baseLoginFragment);
        return baseLoginFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated whenever ViewPager reports the current page, so getPrimaryFragment returns the
        // visible page.
        this.primaryFragment = (Fragment) object;
    }

    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }

    public List<Fragment> getFragments() {
        // Read-only view of the live list, so it reflects later instantiate and destroy calls.
        return Collections.unmodifiableList(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        BaseLoginFragment baseFragment = null;
        // Example: with MOBILE_ACCOUNT, position 0 builds a MobileLoginFragment and position 1 an
        // AccountLoginFragment; with a single type, the position is ignored.
        switch (ThemeConfig.INSTANCE.getTheme().getLoginType()) {
            case ACCOUNT_MOBILE:
                if (position == 0) {
                    // Each call creates a new page and replaces the kept reference, so
                    // setLoginBtnClickListener reaches only the latest page of each kind.
                    accountFragment = AccountLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                    baseFragment = accountFragment;
                } else {
                    mobileFragment = MobileLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                    baseFragment = mobileFragment;
                }
                break;
            case MOBILE_ACCOUNT:
                if (position == 0) {
                    mobileFragment = MobileLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                    baseFragment = mobileFragment;
                } else {
                    accountFragment = AccountLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                    baseFragment = accountFragment;
                }
                break;
            case ACCOUNT:
                accountFragment = AccountLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                baseFragment = accountFragment;
                break;
            case MOBILE:
                mobileFragment = MobileLoginFragment.newInstance(buttonText, loginBtnClickListener, behavior);
                baseFragment = mobileFragment;
                break;
            // Any other login type yields null, which matches a getCount of 0.
            default:
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        int count = 0;
        switch (ThemeConfig.INSTANCE.getTheme().getLoginType()) {
            case ACCOUNT_MOBILE:
            case MOBILE_ACCOUNT:
                count = 2;
                break;
            case ACCOUNT:
            case MOBILE:
                count = 1;
                break;
            default:
                break;
        }
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reached through the TabLayout, which both hosts set up only for the two-page types, the
        // same types that fill pageTitles.
        return new SpannableString(pageTitles[position]);
    }

    public void setButtonText(String buttonText) {
        // Read by getItem, so only pages created after this call receive it.
        this.buttonText = buttonText;
    }

    /**
     * 设置登录按钮的点击监听，并同步给已创建的登录页。
     *
     * @param loginBtnClickListener 登录按钮点击监听.
     */
    public void setLoginBtnClickListener(EPassportSDK.LoginBtnClickListener loginBtnClickListener) {
        // A null listener is ignored, so an existing listener cannot be cleared through this
        // method.
        if (loginBtnClickListener != null) {
            this.loginBtnClickListener = loginBtnClickListener;
            if (accountFragment != null) {
                accountFragment.setLoginBtnClickListener(loginBtnClickListener);
            }
            if (mobileFragment != null) {
                mobileFragment.setLoginBtnClickListener(loginBtnClickListener);
            }
        }
    }
}

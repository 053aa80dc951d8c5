/*
 * Shows a fixed list of prebuilt views as pager pages, with tab titles chosen in the constructor
 * from the theme's login type. Pages are added to the container when instantiated and removed when
 * destroyed, and each view serves as its own key object.
 */
package com.meituan.epassport.modules.login.view;

import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.epassport.theme.ThemeConfig;

import java.util.List;

public class CustomLoginPagerAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<View> views;
    private String[] titles;

    public CustomLoginPagerAdapter(List<View> views) {
        this.views = views;
        // For the two-page types the title at index i labels view i, so the views must be supplied
        // in the matching order.
        EPassportTheme.LoginType loginType = ThemeConfig.INSTANCE.getTheme().getLoginType();
        if (loginType == EPassportTheme.LoginType.ACCOUNT_MOBILE) {
            titles = new String[]{"账号密码登录", "手机验证登录"};
        } else if (loginType == EPassportTheme.LoginType.MOBILE_ACCOUNT) {
            titles = new String[]{"手机验证登录", "账号密码登录"};
        } else if (loginType == EPassportTheme.LoginType.ACCOUNT) {
            titles = new String[]{"手机验证登录"};
        } else if (loginType == EPassportTheme.LoginType.MOBILE) {
            titles = new String[]{"账号密码登录"};
        }
    }

    @Override
    public int getCount() {
        return (views == null ? 0 : views.size());
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return arg0 == (arg1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes titles directly and is valid only where the current login type gave
        // that position a title.
        return new SpannableString(titles[position]);
    }
}

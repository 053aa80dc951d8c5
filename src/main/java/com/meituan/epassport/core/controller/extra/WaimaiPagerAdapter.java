/*
 * Extends DefaultPagerAdapter by inserting a checkbox row into each page and, when the third-party
 * flag is set, relabeling the login buttons and the username hint. Clicks are reported with this
 * adapter's own tracking identifiers before the usual callback runs.
 */
package com.meituan.epassport.core.controller.extra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.core.view.basis.SimpleCheckbox;
import com.meituan.epassport.track.StatUtil;

public class WaimaiPagerAdapter extends DefaultPagerAdapter {

    protected SimpleCheckbox accountCheckbox;
    protected SimpleCheckbox mobileCheckbox;

    public WaimaiPagerAdapter(LoginCallback callback) {
        super(callback);
    }

    @Override
    protected void bindAccountViews(LinearLayout layout) {
        super.bindAccountViews(layout);
        if (LoginFlags.hasFlagThirdParty(loginMode)) {
            accountLoginButton.setText(R.string.verify_user);
            usernameInput.setHint(R.string.pretty_waimai_hint);
        }
        // Inserted at child index 3 of the account page, so the layout must already have at least
        // three children.
        accountCheckbox = addCheckbox(layout, 3);
        accountLoginButton.setOnClickListener(WaimaiPagerSecondClickListener.lambdaFactory$(this));
    }

    void onAccountLoginClick(View v) {
        if (isAccountLoginEnabled()) {
            StatUtil.trackClick("40629449", "c_iydqno8j", "b_dhj1scn4");
            callback.onAccountLogin(buildAccountLoginInfo());
        }
    }

    @Override
    protected void bindMobileViews(LinearLayout layout) {
        super.bindMobileViews(layout);
        if (LoginFlags.hasFlagThirdParty(loginMode)) {
            mobileLoginButton.setText(R.string.verify_user);
        }
        // Inserted at child index 4 of the mobile page, so that layout must already have at least
        // four children.
        mobileCheckbox = addCheckbox(layout, 4);
        mobileLoginButton.setOnClickListener(WaimaiPagerFirstClickListener.lambdaFactory$(this));
    }

    void onMobileLoginClick(View v) {
        if (isMobileLoginEnabled()) {
            StatUtil.trackClick("40629449", "c_iydqno8j", "b_tehpo78b");
            callback.onMobileLogin(buildMobileLoginInfo());
        }
    }

    private SimpleCheckbox addCheckbox(final ViewGroup parent, final int position) {
        final LinearLayout checkbox = (LinearLayout) LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.verify_checkbox, null);
        // The row was inflated without a root, so it has layout params only once addView generates
        // them; the cast below relies on this order and on the parent giving margin params, as
        // LinearLayout does.
        parent.addView(checkbox, position);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) checkbox.getLayoutParams();
        layoutParams.topMargin = ViewUtils.dipToPx(parent.getContext(), 5.0F);

        SimpleCheckbox simpleCheckbox = (SimpleCheckbox) checkbox.findViewById(R.id.simple_checkbox);
        TextView simpleHint = (TextView) checkbox.findViewById(R.id.simple_hint);
        // INVISIBLE rather than GONE, so the hint still takes up its space.
        hideHint(simpleHint);

        // A click anywhere on the row toggles the checkbox.
        checkbox.setOnClickListener(SimpleCheckboxClickListener.lambdaFactory$(simpleCheckbox));
        return simpleCheckbox;
    }

    static void toggleCheckbox(SimpleCheckbox checkbox, View view) {
        checkbox.toggle();
    }

    protected void hideHint(TextView simpleHint) {
        simpleHint.setVisibility(View.INVISIBLE);
    }


    @Override
    protected boolean isAccountLoginEnabled() {
        return true;
    }

    @Override
    protected boolean isMobileLoginEnabled() {
        super.isMobileLoginEnabled();
        return true;
    }
}

/*
 * Restyles DefaultPagerAdapter with the pretty layouts and shorter titles, and hides the tenant
 * container and its divider together with the tenant field. Its mobile binding replaces the
 * parent's instead of extending it, so the country code view keeps its layout visibility, and
 * buildMobileLoginInfo always reads the country code whatever the bind flag says.
 */
package com.meituan.epassport.core.controller.extra;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.R;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.MobileLoginInfo;
import com.meituan.epassport.track.StatUtil;

public class PrettyPagerAdapter extends DefaultPagerAdapter {


    public PrettyPagerAdapter(LoginCallback callback) {
        super(callback);
        // Overwrites this instance's title array after the parent constructor has filled it.
        pageTitles[0] = "密码登录    ";
        pageTitles[1] = "验证码登录";
    }

    @Override
    @LayoutRes
    protected int getAccountLayoutId() {
        return R.layout.pretty_account_login;
    }

    @Override
    @LayoutRes
    protected int getMobileLayoutId() {
        return R.layout.pretty_mobile_login;
    }

    @Override
    protected MobileLoginInfo buildMobileLoginInfo() {
        MobileLoginInfo mobileLoginInfo = new MobileLoginInfo();
        int partType = LoginFlags.isNotLocalMode(loginMode) ? 0 : AccountGlobal.INSTANCE.getAccountParams().getPartType();
        mobileLoginInfo.setWaiMaiLogin(LoginFlags.hasFlagExtraScreen(loginMode));
        // Drops the first character and parses the rest, so "+86" gives 86; empty text makes
        // substring throw, and a non-numeric remainder makes parseInt throw NumberFormatException.
        mobileLoginInfo.setInterCode(Integer.parseInt(internationalCodeView.getText().toString().substring(1)));
        mobileLoginInfo.setSmsCode(smsCodeInput.getText().toString());
        mobileLoginInfo.setMobile(phoneNumberInput.getText().toString());
        mobileLoginInfo.setPartType(partType);
        return mobileLoginInfo;
    }

    @Override
    protected void bindAccountViews(LinearLayout layout) {
        super.bindAccountViews(layout);
        // Replaces the click listener that super.bindAccountViews set.
        accountLoginButton.setOnClickListener(PrettyPagerSecondClickListener.lambdaFactory$(this));
    }

    void onAccountLoginClick(View v) {
        if (isAccountLoginEnabled()) {
            StatUtil.trackClick("40629608", "c_zh5uep1k", "b_6ciybp5j");
            callback.onAccountLogin(buildAccountLoginInfo());
        }
    }

    @Override
    protected void bindMobileViews(LinearLayout layout) {
        // Does not call super, so the bind flag does not change the country code view's visibility
        // on this page.
        mobileLoginButton = (Button) layout.findViewById(R.id.mobile_controller_btn);
        internationalCodeView = (TextView) layout.findViewById(R.id.international_code);
        smsCodeInput = (EditText) layout.findViewById(R.id.sms_code);
        phoneNumberInput = (EditText) layout.findViewById(R.id.phone_number);
        mobileLoginButton.setOnClickListener(PrettyPagerFirstClickListener.lambdaFactory$(this));
    }

    void onMobileLoginClick(View v) {
        if (isMobileLoginEnabled()) {
            StatUtil.trackClick("40629608", "c_zh5uep1k", "b_ne4kyo73");
            callback.onMobileLogin(buildMobileLoginInfo());
        }
    }

    @Override
    protected void setTenantVisibility(ViewGroup layout, int visibility) {
        // Both tenant_container and tenant_line must exist in the pretty account layout, or
        // findViewById returns null here.
        layout.findViewById(R.id.tenant_container).setVisibility(visibility);
        layout.findViewById(R.id.tenant_line).setVisibility(visibility);
    }

}

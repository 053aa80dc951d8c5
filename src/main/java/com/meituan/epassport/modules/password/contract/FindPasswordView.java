package com.meituan.epassport.modules.password.contract;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.base.BaseView2;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;

/**
 * The find-password screen as its presenter drives it, step by step.
 */
public interface FindPasswordView extends BaseView2 {

    void showNextPager();

    void showAccountList(AccInfo acc);

    FragmentActivity getFragmentActivity();

    void getMaskPhoneSuccess(PhoneInfo phoneInfo);

    void countdownSmsPassword();

    void countdownSmsCode();

    void showFinishDialog();
}

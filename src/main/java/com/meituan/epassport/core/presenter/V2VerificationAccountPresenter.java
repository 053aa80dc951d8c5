/*
 * Password-login presenter for the third-party verification mode. It fills mAccountMap much as the
 * normal variant does, but fixes part_type and dynamic_bg_source, turns off the weak-password hook
 * and keeps the Yoda hook on.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

/**
 * 验证登录模式使用的用户名密码账号登录方式
 */
public class V2VerificationAccountPresenter extends AbsAccountPresenter {

    public V2VerificationAccountPresenter(LoadingView<BizApiResponse<User>> loadingView) {
        super(loadingView);
    }


    @Override
    protected void initPassportData(@NonNull AccountLoginInfo loginInfo) {
        // A null input keeps the earlier map and mLoginInfo. Otherwise the map is rebuilt from
        // scratch.
        if (loginInfo != null) {
            mAccountMap.clear();
            this.mLoginInfo = loginInfo;
            mAccountMap.put("login", mLoginInfo.getLogin().toString());
            mAccountMap.put("password", mLoginInfo.getPassword().toString());
            mAccountMap.put("remember_password", String.valueOf(mLoginInfo.getRememberPwd()));
            // Always "0" here, whatever part type the info carries.
            mAccountMap.put("part_type", String.valueOf(0));
            mAccountMap.put("part_key", String.valueOf(mLoginInfo.getPartKey()));
            // The fixed value "3" marks this request; the normal variant leaves the key out.
            mAccountMap.put("dynamic_bg_source", "3");
            if (mLoginInfo.isWaiMaiLogin()) {
                mAccountMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }
    }

    @Override
    protected boolean isNeedWeakPassWord() {
        // False turns the weak-password handling off in this mode.
        return false;
    }

    @Override
    protected boolean isNeedYoda() {
        // Yoda handling stays on.
        return true;
    }
}

/*
 * Password-login presenter for the normal mode. Both its hooks answer true, turning on the
 * weak-password and Yoda handling, and it fills mAccountMap from an AccountLoginInfo.
 */
package com.meituan.epassport.core.presenter;

import android.support.annotation.NonNull;

import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.modules.login.model.AccountLoginInfo;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.network.model.BizApiResponse;

/**
 * ePassport汇总登录方式，账号密码登录实现
 * 针对具体一种登录方式的定制化，通过定义钩子函数来实现
 */

public class V2LoginAccountPresenter extends AbsAccountPresenter {

    public V2LoginAccountPresenter(@NonNull LoadingView<BizApiResponse<User>> ownerView) {
        super(ownerView);
    }

    @Override
    protected boolean isNeedWeakPassWord() {
        // True turns the weak-password handling on for this mode.
        return true;
    }

    @Override
    protected boolean isNeedYoda() {
        // True turns Yoda handling on for this mode.
        return true;
    }

    @Override
    public void initPassportData(@NonNull AccountLoginInfo loginInfo) {
        // A null input leaves both mAccountMap and mLoginInfo as they were. Otherwise the map is
        // cleared first, so keys from an earlier attempt never carry over.
        if (loginInfo != null) {
            mAccountMap.clear();
            this.mLoginInfo = loginInfo;
            mAccountMap.put("login", mLoginInfo.getLogin().toString());
            mAccountMap.put("password", mLoginInfo.getPassword().toString());
            // Each value is stringified with String.valueOf. For example, a part type of 1 is sent
            // as "1".
            mAccountMap.put("remember_password", String.valueOf(mLoginInfo.getRememberPwd()));
            mAccountMap.put("part_type", String.valueOf(mLoginInfo.getPartType()));
            mAccountMap.put("part_key", String.valueOf(mLoginInfo.getPartKey()));
            // The marker key is present only for this kind of login, with its own name as the
            // value; otherwise it is left out entirely.
            if(mLoginInfo.isWaiMaiLogin()) {
                mAccountMap.put("isWaiMaiLogin", "isWaiMaiLogin");
            }
        }
    }


}

/*
 * Process-wide enum singleton holding the SDK's account configuration and the host's callbacks.
 * AccountParams sit in an AtomicReference filled by initAccountParams. Until that happens,
 * getAccountParams, isERP and isServicePhone throw. Each callback is a plain public field with an
 * init method and a getter. The login, bind-phone and sign-up callbacks also have a reset that
 * clears them. Apart from the atomic reference, fields are read and written without
 * synchronization.
 */
package com.meituan.epassport.constants;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.utils.LogUtils;

import java.util.concurrent.atomic.AtomicReference;

public enum AccountGlobal {
    INSTANCE;

    private static final String TAG = "AccountGlobal";
    /**
     * Holds the one active AccountParams and stays null until initAccountParams runs.
     */
    public AtomicReference<AccountParams> mAccountParamsAr = new AtomicReference<AccountParams>();

    public EPassportSDK.ILoginCallback mLoginCallback;

    public EPassportSDK.IBindPhoneCallback mIbindPhoneCallback;
    public EPassportSDK.IBackPressedCallback mBackPressedCallback;
    /**
     * Set only through its setter; unlike originalBgSource it is not taken from AccountParams.
     */
    private int verifyBgsource;
    private int originalBgSource;
    public EPassportSDK.IForgotCallback mIForgotCallback;
    public EPassportSDK.ISignUpCallback mISignUpCallback;
    private BizInfoResult mBindPhoneData;

    public int getVerifyBgsource() {
        return verifyBgsource;
    }

    public void setVerifyBgsource(final int verifyBgsource) {
        this.verifyBgsource = verifyBgsource;
    }

    public int getOriginalBgSource() {
        return originalBgSource;
    }

    public BizInfoResult getBindPhoneData() {
        return mBindPhoneData;
    }

    public void setBindPhoneData(final BizInfoResult bindPhoneData) {
        mBindPhoneData = bindPhoneData;
    }

    public void initAccountParams(AccountParams accountParams, boolean isDebug) {
        // Recorded on every call, even when the stored params below are not replaced.
        originalBgSource = accountParams.getBgSource();
        // In debug mode the new params always replace any earlier ones. Otherwise only the first
        // params are kept, because compareAndSet succeeds only while the reference is null; later
        // calls just log the value already held.
        if (isDebug) {
            mAccountParamsAr.set(accountParams);
        }
        if (!mAccountParamsAr.compareAndSet(null, accountParams)) {
            LogUtils.log(TAG, "BizInitParams has already initialized: " + mAccountParamsAr.get());
        }
    }

    public AccountParams getAccountParams() {
        // Throws a RuntimeException instead of returning null when no params have been stored.
        if (mAccountParamsAr.get() == null) {
            throw new RuntimeException("You must call initAccountParams first!!");
        }
        return mAccountParamsAr.get();
    }

    public boolean isERP() {
        // Any non-zero partType counts as ERP, so 1 and -1 both return true.
        return getAccountParams().getPartType() != 0;
    }

    public boolean isServicePhone() {
        // Only null counts as absent; an empty string still returns true.
        return getAccountParams().getBizServicePhone() != null;
    }

    public void initLoginCallback(final EPassportSDK.ILoginCallback loginCallback) {
        mLoginCallback = loginCallback;
    }

    public EPassportSDK.ILoginCallback getLoginCallback() {
        return mLoginCallback;
    }

    public void resetLoginCallback(FragmentActivity activity) {
        // The callback is kept while the activity is alive and cleared only when it is finishing
        // or no activity is given.
        if (activity == null || activity.isFinishing()) {
            mLoginCallback = null;
        }
    }

    public void resetBindPhoneCallback(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            mIbindPhoneCallback = null;
        }
    }

    public void initBindPhoneCallback(EPassportSDK.IBindPhoneCallback bindPhoneCallback) {
        mIbindPhoneCallback = bindPhoneCallback;
    }

    public void initBackPressedCallback(EPassportSDK.IBackPressedCallback backPressedCallback) {
        mBackPressedCallback = backPressedCallback;
    }

    public void initSignUpCallback(EPassportSDK.ISignUpCallback signUpCallback) {
        mISignUpCallback = signUpCallback;
    }

    public EPassportSDK.IBindPhoneCallback getBindPhoneCallback() {
        return mIbindPhoneCallback;
    }

    public EPassportSDK.IBackPressedCallback getBackPressedCallback() {
        return mBackPressedCallback;
    }

    public EPassportSDK.ISignUpCallback getSignUpCallback() {
        return mISignUpCallback;
    }

    public void resetSignUpCallback(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            mISignUpCallback = null;
        }
    }
}

/*
 * Implements a portrait login screen on top of the tab activity: onCreate inflates the subclass
 * layout with a toolbar, applies the theme's back icon and right-hand view settings, and registers
 * itself as the login view's forget-account listener. A click then opens the account-recovery
 * choice dialog, and pause and activity results are forwarded to the same login view. getLoginView
 * must return a non-null view, because onCreate throws otherwise and the later callbacks use it
 * without a check.
 */
package com.meituan.epassport.modules.login.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.meituan.epassport.R;
import com.meituan.epassport.dialog.FindAccountChoiceDialog;
import com.meituan.epassport.theme.ThemeConfig;
import com.meituan.epassport.base.BaseTabActivity;
import com.meituan.epassport.base.BaseToolbarActivity;

@Deprecated
public abstract class BaseLoginActivity extends BaseTabActivity implements View.OnClickListener {

    protected abstract int getLoginLayoutId();

    protected abstract BizLoginView getLoginView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initContentView(getLoginLayoutId(), true);
        setToolbarTitle(R.string.biz_account_login);
        setToolbarTitleSize(18.0F);
        // The back icon is set unless the intent flags equal exactly NEW_TASK combined with
        // CLEAR_TASK; an intent that has those two plus any further flag still gets the icon.
        if (getIntent().getFlags() != (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
            setBackButtonImage(ThemeConfig.INSTANCE.getTheme().getBackIcon());
        }
        //设置右上角
        if (ThemeConfig.INSTANCE.getTheme().getRightViewText() != -1) {
            setRightViewText(ThemeConfig.INSTANCE.getTheme().getRightViewText());
        }
        setRightViewTextSize(18);
        setRightViewTextColor(ThemeConfig.INSTANCE.getTheme().getRightViewTextColor());
        View.OnClickListener rightClickListener = ThemeConfig.INSTANCE.getTheme().getRightClickListener();
        if (rightClickListener != null) {
            setRightClickListener(rightClickListener);
        }

        BizLoginView bizLoginView = getLoginView();
        if (bizLoginView != null) {
            bizLoginView.setForgetAccountListener(this);
        } else {
            // Fails at creation instead of later, since onPause and onActivityResult call the
            // login view without checking it.
            throw new RuntimeException("you must include BizLoginView in your layout!");
        }
    }

    @Override
    protected BaseToolbarActivity.ToolbarParams.Builder builder() {
        return new BaseToolbarActivity.ToolbarParams.Builder()
                .setTitleSize(18)
                .setTextColor(R.color.biz_login_tab_normal);
    }

    @Override
    public void onClick(View v) {
        FindAccountChoiceDialog.show2(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BizLoginView loginView = getLoginView();
        // Subscriptions held by the login view are released every time the screen pauses.
        loginView.unSubscribeObservables();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BizLoginView loginView = getLoginView();
        loginView.onActivityResult(requestCode, resultCode, data);
    }
}

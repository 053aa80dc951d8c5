/*
 * Abstract base for fragments that places each subclass layout under a shared toolbar and provides
 * toolbar, loading-dialog, toast and network-dialog helpers, plus page statistics. onCreateView
 * inflates the base layout, binds the toolbar views, appends the subclass content from
 * getLayoutId, and then applies isBackVisible and getTitleResId. onViewCreated then calls
 * initView, so a subclass can look up its own views there. onStart records an uptime stamp and
 * sends a cached event for pages that have a code, and onStop reports the time since onStart when
 * getPageName is non-null. The toolbar setters use fields bound in onCreateView, so they only work
 * after that method has run.
 */
package com.sankuai.erp.waiter.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.BaseFragment;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.statistics.PageCodes;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;
import sankuai.erp.actions.views.LoadingDialog;

import java.util.HashMap;

public abstract class WaiterBaseFragment extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The toolbar view fields are bound in onCreateView and are null before then; calling any
     * toolbar setter earlier throws NullPointerException.
     */
    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ImageView messageIcon;
    private ImageView rightButton;
    private TextView rightText;
    /**
     * Created by the first showLoading call and reused afterwards; onDestroy dismisses it if it is
     * still showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Uptime in milliseconds at the last onStart; reportPageDuration subtracts it from the uptime
     * at stop.
     */
    private long startTime = 0;

    public WaiterBaseFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "5c7bc079565a8674fa525f48fb389bda", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5c7bc079565a8674fa525f48fb389bda", new Class[0], Void.TYPE);
        } else {
            this.startTime = 0;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "0af348269742a4e0c0a3b575826eceb1", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "0af348269742a4e0c0a3b575826eceb1", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The base layout is inflated without a parent; its LinearLayout root receives the
        // subclass content as its last child, below the toolbar views it already holds.
        LinearLayout baseLayout = (LinearLayout) View.inflate(getContext(), R.layout.w_fragment_base, null);
        this.toolbarLayout = (RelativeLayout) ButterKnife.findById(baseLayout, R.id.rl_toolbar);
        this.backButton = (ImageView) ButterKnife.findById(baseLayout, R.id.iv_toolbar_back);
        this.messageIcon = (ImageView) ButterKnife.findById(baseLayout, R.id.iv_message);
        this.rightButton = (ImageView) ButterKnife.findById(baseLayout, R.id.iv_toolbar_right);
        this.rightText = (TextView) ButterKnife.findById(baseLayout, R.id.iv_toolbar_right_text);
        this.titleText = (TextView) ButterKnife.findById(baseLayout, R.id.tv_toolbar_title);
        // The back button finishes the whole host activity, not just this fragment.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45edd0f48060d543aafe3f0aa99026b1", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45edd0f48060d543aafe3f0aa99026b1", new Class[]{View.class}, Void.TYPE);
                } else {
                    WaiterBaseFragment.this.finishActivity();
                }
            }
        });
        if (isTransparentToolbar()) {
            // A resource id of 0 removes the base layout's background, so whatever lies behind the
            // toolbar area shows through.
            baseLayout.setBackgroundResource(0);
        }
        // Inflating with a null parent drops the root layout params from the XML, so MATCH_PARENT
        // params are set by hand before adding it below the toolbar.
        View dataView = View.inflate(getContext(), getLayoutId(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dataView.setLayoutParams(layoutParams);
        baseLayout.addView(dataView);
        // This must run after the views are bound, because it dereferences backButton and
        // titleText. It calls isBackVisible and getTitleResId during view creation, before
        // initView, so those methods must not depend on state that initView sets up.
        initToolbar();
        return baseLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "71c450a1299d659fee4e6129b599db61", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "71c450a1299d659fee4e6129b599db61", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initView runs after super.onViewCreated, once the full hierarchy returned by
        // onCreateView exists.
        initView();
    }

    private void initToolbar() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d396080a612bd23ebcf2a8d52d080506", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d396080a612bd23ebcf2a8d52d080506", new Class[0], Void.TYPE);
            return;
        }
        this.backButton.setVisibility(isBackVisible() ? View.VISIBLE : View.GONE);
        // A title id of 0 or less leaves the title text as the layout defines it; subclasses that
        // set a string title later return 0 here.
        if (getTitleResId() > 0) {
            this.titleText.setText(getTitleResId());
        }
        // The status bar colour is set again on every view creation, because the activity is
        // shared with other screens.
        UiUtil.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorPrimaryDark));
    }

    @Override
    public void initData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0afcb09830957eeb906fd01f6edc6255", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0afcb09830957eeb906fd01f6edc6255", new Class[0], Void.TYPE);
        } else {
            // Injects dependencies through the component from ComponentHolder; a subclass that
            // overrides initData without calling super loses this injection.
            ComponentHolder.getComponent().inject(this);
        }
    }

    public void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d3325c53c760df3075204b0e5411bb12", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d3325c53c760df3075204b0e5411bb12", new Class[0], Void.TYPE);
            return;
        }
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, so the finish call is skipped
        // rather than throwing.
        if (activity != null) {
            activity.finish();
        }
    }

    public void setRightIcon(@DrawableRes int imageResId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(imageResId), listener}, this, patchRedirect, false, "f759702e197cba96170c9b972ecc4c24", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageResId), listener}, this, patchRedirect, false, "f759702e197cba96170c9b972ecc4c24", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // This method only ever shows the button; nothing in this class hides it again. The icon
        // and text slots are independent, so both can be visible at once.
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setImageResource(imageResId);
        this.rightButton.setOnClickListener(listener);
    }

    public void setRightText(@StringRes int textResId, View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textResId), listener}, this, patchRedirect, false, "07b9f72089b1b8f92a3e4e044279171d", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(textResId), listener}, this, patchRedirect, false, "07b9f72089b1b8f92a3e4e044279171d", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Like setRightIcon, this only shows the text and replaces any earlier listener; it does
        // not touch the icon slot.
        this.rightText.setVisibility(View.VISIBLE);
        this.rightText.setText(textResId);
        this.rightText.setOnClickListener(listener);
    }

    public void setToolbarVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "89d4cd377be79ccfb94764f5ed81f566", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "89d4cd377be79ccfb94764f5ed81f566", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // GONE removes the whole toolbar row from the layout, so the content below moves up
            // into its space.
            this.toolbarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "866dc92a50b83e28480f681abab87fc6", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "866dc92a50b83e28480f681abab87fc6", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // This overrides the visibility set by initToolbar from isBackVisible.
            this.backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMessageVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1a934c52eb1a22a3021ac87b79ee774e", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "1a934c52eb1a22a3021ac87b79ee774e", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The message icon has no click handling here; only its visibility is controlled.
            this.messageIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackIcon(@DrawableRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, patchRedirect, false, "01a499b778758a6d62ca1f6ab377642c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, patchRedirect, false, "01a499b778758a6d62ca1f6ab377642c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.backButton.setImageResource(resId);
        }
    }

    public void setTitle(@StringRes int titleRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(titleRes)}, this, patchRedirect, false, "4676bd3ef9bb4f62b1525e14c2db938c", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(titleRes)}, this, patchRedirect, false, "4676bd3ef9bb4f62b1525e14c2db938c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Replaces any title set by initToolbar from getTitleResId.
            this.titleText.setText(titleRes);
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "272bd83f49a5cef502d61e7878103554", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "272bd83f49a5cef502d61e7878103554", new Class[]{String.class}, Void.TYPE);
        } else {
            this.titleText.setText(title);
        }
    }

    public void showLoading(@NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "78f2840d799a51071dfbf3790eb611ba", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "78f2840d799a51071dfbf3790eb611ba", new Class[]{String.class}, Void.TYPE);
        } else if (!isViewDetached()) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(getContext());
            }
            this.loadingDialog.setMessage(message);
            this.loadingDialog.show();
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a1b8917cf27baec4ee4b4c2f81db84df", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a1b8917cf27baec4ee4b4c2f81db84df", new Class[0], Void.TYPE);
        } else if (!isViewDetached()) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(getContext());
            }
            // Same flow as the overload above, but with a fixed default message.
            this.loadingDialog.setMessage("加载中...");
            this.loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3f8cc57724af093b830d4a5943c6052e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3f8cc57724af093b830d4a5943c6052e", new Class[0], Void.TYPE);
        } else if (!isViewDetached() && this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(@NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "d16482d4bc43914791c80b1dd5a87b20", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "d16482d4bc43914791c80b1dd5a87b20", new Class[]{String.class}, Void.TYPE);
        } else {
            // Routes through the app's ToastUtils instead of the toast handling in BaseFragment.
            ToastUtils.showToast(message);
        }
    }

    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, "cc5acda859978ca7180988e935f89ff4", new Class[]{DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, "cc5acda859978ca7180988e935f89ff4", new Class[]{DialogInterface.OnClickListener.class}, Void.TYPE);
        } else {
            // Passes the child fragment manager, so the dialog is managed by this fragment rather
            // than by the host activity.
            WaiterDialogUtil.showWifiErrorDialog(getContext(), getChildFragmentManager(), listener);
        }
    }

    public void showPosNoConnectDialog(NetStatusMonitor.DismissChecker dismissChecker) {
        if (PatchProxy.isSupport(new Object[]{dismissChecker}, this, patchRedirect, false, "e2b550c012adb156a4f5a1551dd4d5f2", new Class[]{NetStatusMonitor.DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dismissChecker}, this, patchRedirect, false, "e2b550c012adb156a4f5a1551dd4d5f2", new Class[]{NetStatusMonitor.DismissChecker.class}, Void.TYPE);
        } else {
            // Shows nothing itself; it only hands the checker to the shared NetStatusMonitor
            // instance.
            NetStatusMonitor.getInstance().setDismissChecker(dismissChecker);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b706bb88b8edab087d74163a220e6c25", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b706bb88b8edab087d74163a220e6c25", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // isShowing is checked so that a dialog that was never shown, or was already dismissed, is
        // left alone.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Content layout inflated in onCreateView and stretched to fill the space below the toolbar.
     */
    @Override
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Called from onViewCreated after the toolbar and the content view are both in place.
     */
    public abstract void initView();

    /**
     * A value of 0 or less makes initToolbar skip setting the title.
     */
    @StringRes
    public abstract int getTitleResId();

    /**
     * Read once in initToolbar; later changes go through setBackVisible.
     */
    public abstract boolean isBackVisible();

    /**
     * Returning true makes onCreateView clear the base layout's background.
     */
    public boolean isTransparentToolbar() {
        return false;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "101505d97711fe9383dc05134ce8a802", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "101505d97711fe9383dc05134ce8a802", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // uptimeMillis does not advance while the device is in deep sleep, so the reported
        // duration leaves that time out.
        this.startTime = SystemClock.uptimeMillis();
        // The page code is looked up by fully qualified class name, so each subclass gets its own
        // code; a null result sends nothing.
        String code = PageCodes.getCodeByClassName(getClass().getName());
        if (code != null) {
            StatisticsUtil.sendCachedEvent(code);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b2fe6ac35eed9caea31625d6c8d7bac7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b2fe6ac35eed9caea31625d6c8d7bac7", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // getPageName returns null by default, so a duration is reported only by subclasses that
        // override it.
        if (getPageName() != null) {
            reportPageDuration();
        }
    }

    private void reportPageDuration() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5d1127153960624c44a3ffba116ee215", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5d1127153960624c44a3ffba116ee215", new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // For example, if onStart ran at uptime 10,000 ms and onStop runs at 13,500 ms, the
        // reported duration is 3,500.
        map.put("duration", Long.valueOf(SystemClock.uptimeMillis() - this.startTime));
        // The event carries the class name, the page name, the action "view" and the duration map.
        StatisticsUtil.sendMgeEvent(getClass().getName(), getPageName(), "view", map);
    }

    /**
     * Subclasses override this to enable duration reporting in onStop.
     */
    public String getPageName() {
        return null;
    }
}

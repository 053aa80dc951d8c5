/*
 * Builds a shared screen frame for subclasses: onCreate inflates a base layout holding a toolbar,
 * appends the subclass's own content layout after it, then calls initView and the subclass's init
 * in that order. Subclasses supply the content layout, title resource and back-button visibility
 * through abstract methods, then adjust the toolbar through the public setters, which all act on
 * views looked up once in onCreate. One LoadingDialog is created on first use and tracked by
 * mIsShowDialog, so onResume can show it again and onDestroy can close it. Each method with a body
 * except initComponent first asks PatchProxy whether a patch claims the call and, if so, hands it
 * to PatchProxy.accessDispatch instead of running its own code.
 */
package com.sankuai.erp.waiter.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.UiUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.WaiterDialogUtil;
import com.sankuai.erp.waiter.widget.ToastUtils;
import sankuai.erp.actions.views.LoadingDialog;

/**
 * Activity基类
 */
public abstract class WaiterBaseActivity extends AbsMonitorActivity
{
    /**
     * Patch redirect read by the PatchProxy checks in this class. It is public and static so a
     * loaded patch can be installed into it; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True from showLoading until a dismissLoading that runs on a live activity; onResume uses it
     * to bring back a dialog that is no longer showing. Cancelling the dialog itself does not
     * clear it.
     */
    private boolean mIsShowDialog;
    private ImageView mIvToolbarBack;
    private ImageView mIvToolbarRight;
    /**
     * Created by the first showLoading and reused for every later message, so its cancelable flag
     * and text are overwritten on each call.
     */
    private LoadingDialog mProgressDialog;
    /**
     * The toolbar views below are looked up once in onCreate; a setter called before those lookups
     * would act on null fields.
     */
    private RelativeLayout mRlToolbar;
    private TextView mTvToolbarRightText;
    private TextView mTvToolbarTitle;

    public WaiterBaseActivity()
    {
        // The constructor only consults PatchProxy; all real setup happens in onCreate.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a419de0258bdb7b36d2f9eeeb8ef45d6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a419de0258bdb7b36d2f9eeeb8ef45d6", new Class[0], Void.TYPE);
        }
    }

    /**
     * 判断是否需要返回按钮
     *
     * @return true=显示；false=隐藏
     */
    public abstract boolean isShowBack();

    /**
     * 获取内容区xml布局ID
     *
     * @return 布局文件ID
     */
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * 获取标题栏标题资源ID
     *
     * @return 文案ID，如有，返回文案资源ID；如无，如显示自定义标题栏，请复写此逻辑
     */
    @StringRes
    public abstract int getTitleResId();

    /**
     * 二级Activity初始化逻辑
     */
    public abstract void init();

    /**
     * Overrides the parent hook with an empty body and, unlike the other methods with a body, has
     * no PatchProxy check; screen setup for subclasses goes through init instead.
     */
    @Override
    public void initComponent()
    {

    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The patch check comes before super.onCreate, so a patch that takes over must do the
        // whole setup itself, including the super call.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "76507cef3572b7b3a2c5abc22962dff1", new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "76507cef3572b7b3a2c5abc22962dff1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The base layout is inflated with no parent and becomes the content view later; the cast
        // and the LinearLayout params given to the content both rely on its root being a
        // LinearLayout.
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.w_acitivity_base, null);

        // Each of these ids must exist in the base layout; a missing one leaves a null field, and
        // the back button one fails at once when its listener is set just below.
        this.mRlToolbar = (RelativeLayout) ButterKnife.findById(layout, R.id.rl_toolbar);
        this.mIvToolbarBack = (ImageView) ButterKnife.findById(layout, R.id.iv_toolbar_back);
        this.mTvToolbarTitle = (TextView) ButterKnife.findById(layout, R.id.tv_toolbar_title);
        this.mIvToolbarRight = (ImageView) ButterKnife.findById(layout, R.id.iv_toolbar_right);
        this.mTvToolbarRightText = (TextView) ButterKnife.findById(layout, R.id.iv_toolbar_right_text);

        // Back clicks go through onTitleBackClick rather than straight to onBackPressed, so a
        // subclass can override that one method to intercept the toolbar back button.
        this.mIvToolbarBack.setOnClickListener(new View.OnClickListener()
        {
            // The listener checks its own clickRedirect field, not the activity's
            // changeQuickRedirect, so patching the click needs that field set separately.
            public static ChangeQuickRedirect clickRedirect;

            public void onClick(View view)
            {
                if (PatchProxy.isSupport(new Object[]{view}, this, clickRedirect, false, "519c7759ec0dc148291aae13877214f2", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, clickRedirect, false, "519c7759ec0dc148291aae13877214f2", new Class[]{View.class}, Void.TYPE);
                } else {
                    onTitleBackClick();
                }
            }
        });

        // getLayoutResId is called here, before init, so it must not depend on anything init
        // prepares. The content is inflated with no parent, so the layout params from its XML root
        // are dropped; that is why they are set by hand below.
        View contentView = View.inflate(this, getLayoutResId(), null);
        // The content fills the space the toolbar leaves.
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Adding the content before setContentView places it after the toolbar in the base layout;
        // setContentView then makes the whole frame the window content.
        layout.addView(contentView);
        setContentView(layout);
        // initView runs before init, so the default back-button visibility, title and status bar
        // colour are already in place and any toolbar change a subclass makes in init overrides
        // them.
        this.initView();
        this.init();
    }

    /**
     * The start overrides only add a patch check; unpatched they behave exactly like the
     * superclass methods.
     */
    @Override
    public void startActivity(Intent intent, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{intent, bundle}, this, changeQuickRedirect, false, "14e6bdc38b53558c98c51860309121e5", new Class[]{Intent.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, bundle}, this, changeQuickRedirect, false, "14e6bdc38b53558c98c51860309121e5", new Class[]{Intent.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.startActivity(intent, bundle);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "eabf77206de5d77bd6f5006df86809a5", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode)}, this, changeQuickRedirect, false, "eabf77206de5d77bd6f5006df86809a5", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(requestCode), bundle}, this, changeQuickRedirect, false, "eb901c0e13cf1c8f4973f42fbdf409ee", new Class[]{Intent.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent, new Integer(requestCode), bundle}, this, changeQuickRedirect, false, "eb901c0e13cf1c8f4973f42fbdf409ee", new Class[]{Intent.class, Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }
        super.startActivityForResult(intent, requestCode, bundle);
    }

    /**
     * Resolves the string resource and delegates, so both overloads end up making the right text
     * visible; an unknown id makes getString throw Resources.NotFoundException.
     */
    public void setRightText(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "028ed0f62e6a7d77b4fa8e15756b03b8", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "028ed0f62e6a7d77b4fa8e15756b03b8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        setRightText(getString(resId));
    }

    public void setRightText(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "b0d4ab3c00c8914df8fb231292d1da88", new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "b0d4ab3c00c8914df8fb231292d1da88", new Class[]{CharSequence.class}, Void.TYPE);
            return;
        }
        // The right text is made visible on every call and nothing here hides it again, so passing
        // empty text leaves it visible with nothing shown.
        this.mTvToolbarRightText.setVisibility(View.VISIBLE);
        this.mTvToolbarRightText.setText(text);
    }

    /**
     * Does not change visibility; the listener only fires once the text view is visible, which
     * setRightText ensures.
     */
    public void setRightTextClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "454bcc99b015f475c3ed00b6c6f5ba36", new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "454bcc99b015f475c3ed00b6c6f5ba36", new Class[]{View.OnClickListener.class}, Void.TYPE);
            return;
        }
        this.mTvToolbarRightText.setOnClickListener(onClickListener);
    }

    /**
     * 初始化标题栏与状态栏颜色
     */
    private void initView()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eda8da1dfd9822abcea4c161b570e48", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eda8da1dfd9822abcea4c161b570e48", new Class[]{}, Void.TYPE);
            return;
        }
        // isShowBack is asked only here; later changes go through setToolbarBackVisible.
        mIvToolbarBack.setVisibility(isShowBack() ? View.VISIBLE : View.GONE);
        // A result of 0 or less means no title resource, so setText is skipped and the title keeps
        // what the base layout gives it; a subclass returning 0 can then set the text with
        // setToolbarTitle(String) in init. getTitleResId is called twice, so it should return the
        // same value each time.
        if (getTitleResId() > 0)
        {
            mTvToolbarTitle.setText(getTitleResId());
        }
        // The status bar colour is always colorPrimaryDark here; a subclass wanting another colour
        // must set it after this call, for example in init.
        UiUtil.setStatusBarColor(this, getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * 显示标题栏右侧按钮
     *
     * @param imageResource 按钮
     * @param listener      点击响应
     */
    public void showToolbarRight(@DrawableRes int imageResource, View.OnClickListener listener)
    {
        if (PatchProxy.isSupport(new Object[]{new Integer(imageResource), listener}, this, changeQuickRedirect, false, "8c60773819836dd785171d5ba2ea9693", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(imageResource), listener}, this, changeQuickRedirect, false, "8c60773819836dd785171d5ba2ea9693", new Class[]{Integer.TYPE, View.OnClickListener.class}, Void.TYPE);
            return;
        }
        // Visibility, image and listener are set together, so calling again replaces the previous
        // image and listener; nothing here hides the button again.
        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(imageResource);
        mIvToolbarRight.setOnClickListener(listener);
    }

    /**
     * 标题栏返回按钮点击响应
     * 未作特殊逻辑时，或作正常退出逻辑
     */
    public void onTitleBackClick()
    {
        // By default the toolbar back button acts like the system back key; an override that skips
        // this call keeps the screen open.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88148f8b327bbb6558649d4604799765", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88148f8b327bbb6558649d4604799765", new Class[]{}, Void.TYPE);
            return;
        }
        onBackPressed();
    }

    /**
     * 控制标题栏隐藏与显示
     *
     * @param visible true=显示；false=隐藏
     */
    public void setToolbarVisible(boolean visible)
    {
        // Booleans are boxed as Byte 1 or 0 for PatchProxy, next to the Boolean.TYPE entry in the
        // signature array.
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "741cccc19614f67be76f81be60068bc5", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "741cccc19614f67be76f81be60068bc5", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // GONE rather than INVISIBLE frees the toolbar's space, so the content fills the whole
        // frame while it is hidden.
        mRlToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarBackVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1973653d4bb97423a50e17154012a90e", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1973653d4bb97423a50e17154012a90e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Overrides the visibility initView set from isShowBack; the back click listener stays
        // attached either way.
        mIvToolbarBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setToolbarBackImage(@DrawableRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "df38f88f849889c041a704919e9aeea1", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "df38f88f849889c041a704919e9aeea1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Only the image changes; a click still goes to onTitleBackClick.
        mIvToolbarBack.setImageResource(resId);
    }

    /**
     * 获取标题栏高度
     * 注意：控件还未显示时，获取到的高度均为0
     *
     * @return 标题栏高度值
     */
    public int getToolbarHeight() {
        // On the patched path the Integer result is unboxed; otherwise it reads the toolbar's
        // height from its last layout pass, so a call posted until after layout gets the real
        // value.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a794e9ae8710dd61c64f1a9259e752c0", new Class[0], Integer.TYPE) ? mRlToolbar.getHeight() : ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a794e9ae8710dd61c64f1a9259e752c0", new Class[0], Integer.TYPE)).intValue();
    }

    public void setToolbarTitle(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "1a1e2b00723a39389006b8396ca1e23d", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "1a1e2b00723a39389006b8396ca1e23d", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Replaces any title initView set from getTitleResId.
        mTvToolbarTitle.setText(resId);
    }

    /**
     * 动态显示标题栏内容
     *
     * @param string 标题栏
     */
    public void setToolbarTitle(String string)
    {
        if (PatchProxy.isSupport(new Object[]{string}, this, changeQuickRedirect, false, "c45d940a822d563a72e8d1740c5b0e60", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{string}, this, changeQuickRedirect, false, "c45d940a822d563a72e8d1740c5b0e60", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Covers titles that are not resources, the case a getTitleResId of 0 leaves open.
        mTvToolbarTitle.setText(string);
    }

    public void showLoading(@NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "760fea45f53a2fc13a8fa0949081ad1d", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "760fea45f53a2fc13a8fa0949081ad1d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The one-argument form always makes the dialog cancelable.
        showLoading(message, true);
    }

    public void showLoading(@NonNull String message, boolean cancelable) {
        if (PatchProxy.isSupport(new Object[]{message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8ebbe80bb9a978b67888130e26a3a38f", new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8ebbe80bb9a978b67888130e26a3a38f", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Setting the flag first lets onResume show the dialog again whenever it is found hidden
        // while loading is still pending.
        this.mIsShowDialog = true;
        if (this.mProgressDialog == null) {
            this.mProgressDialog = new LoadingDialog(this);
        }
        this.mProgressDialog.setCancelable(cancelable);
        this.mProgressDialog.setMessage(message);
        // Dialog.show on a dialog that is already visible does not open a second one, so repeated
        // showLoading calls only update the message and cancelable flag.
        this.mProgressDialog.show();
    }

    @Override
    public void onResume() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "500a4c87c0f548087ca51b98fd484404", new Class[0], Void.TYPE)) {
            super.onResume();
            // Brings back a pending loading dialog when the activity returns; for example, after
            // showLoading the user cancels the dialog with back, mIsShowDialog stays true, and the
            // next onResume shows it again.
            if (this.mIsShowDialog && this.mProgressDialog != null && !this.mProgressDialog.isShowing()) {
                this.mProgressDialog.show();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "500a4c87c0f548087ca51b98fd484404", new Class[0], Void.TYPE);
    }

    /**
     * When the activity is finishing or destroyed nothing happens, the flag included, so it stays
     * true. isDestroyed needs API level 17 or later.
     */
    public void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "398c02d9a66b621db83378f344d95fb5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "398c02d9a66b621db83378f344d95fb5", new Class[0], Void.TYPE);
        } else if (!isDestroyed() && !isFinishing()) {
            this.mIsShowDialog = false;
            if (this.mProgressDialog != null) {
                this.mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0923beb70702fe87467431982f890f84", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0923beb70702fe87467431982f890f84", new Class[0], Void.TYPE);
            return;
        }
        // super.onDestroy runs first, then a dialog that is still showing is dismissed so it does
        // not outlive the window; mIsShowDialog is left unchanged.
        super.onDestroy();
        if (this.mProgressDialog != null && this.mProgressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

    public void showWarning(@NonNull String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "29169a3516d2150fd7cdf8416aa5ea02", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "29169a3516d2150fd7cdf8416aa5ea02", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Warnings appear as failure toasts, not dialogs, so they need no dismissal and do not
        // block input.
        ToastUtils.showFailToast(message);
    }

    public void showWifiNoConnectDialog(DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "c8b804065862e2132b44582eb799260f", new Class[]{DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "c8b804065862e2132b44582eb799260f", new Class[]{DialogInterface.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The wifi error dialog is shown through the support fragment manager, and the listener is
        // handed on unchanged.
        WaiterDialogUtil.showWifiErrorDialog(this, getSupportFragmentManager(), onClickListener);
    }

    public void showPosNoConnectDialog(NetStatusMonitor.DismissChecker checker) {
        if (PatchProxy.isSupport(new Object[]{checker}, this, changeQuickRedirect, false, "0e18f5295ff07576298e5fa258fd6033", new Class[]{NetStatusMonitor.DismissChecker.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{checker}, this, changeQuickRedirect, false, "0e18f5295ff07576298e5fa258fd6033", new Class[]{NetStatusMonitor.DismissChecker.class}, Void.TYPE);
            return;
        }
        // Only registers the checker on the shared NetStatusMonitor instance; this method shows no
        // dialog itself.
        NetStatusMonitor.getInstance().setDismissChecker(checker);
    }
}

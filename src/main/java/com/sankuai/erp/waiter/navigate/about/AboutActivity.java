/*
 * Shows the About screen with a back button and a fixed title. It fills the version label from
 * DeviceInfo2.versionName and hides the QR-code label when NetChannelUtil.isNotWaiterApp returns
 * true. The three TextView fields are public so AboutActivityUnbinder can assign them. init
 * dereferences two of them, so binding must have run before init is called.
 */
package com.sankuai.erp.waiter.navigate.about;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.net.NetChannelUtil;

public class AboutActivity extends WaiterBaseActivity {
    /**
     * Each method first asks PatchProxy whether this redirect handles the call. If it does, the
     * call is dispatched there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.version_name)
    public TextView mVersionName;
    @BindView(R.id.build_time)
    public TextView mBuildTime;
    @BindView(R.id.qr_code)
    public TextView mQrCode;

    public AboutActivity() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "1c46cd15acf95a58cde01269589be6a7", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c46cd15acf95a58cde01269589be6a7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w_activity_about;
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff5ce86a0066ee49255504c12012c9ab", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff5ce86a0066ee49255504c12012c9ab", new Class[0], Void.TYPE);
        } else {
            // When this returns false, the QR-code view keeps whatever visibility the layout gives
            // it.
            if (NetChannelUtil.isNotWaiterApp()) {
                // The hidden QR code view also takes no space in the layout.
                this.mQrCode.setVisibility(View.GONE);
            }
            // For a versionName of 3.2.0, this sets the text "v 3.2.0".
            this.mVersionName.setText(String.format("v %s", DeviceInfo2.versionName));
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.w_title_about;
    }
}

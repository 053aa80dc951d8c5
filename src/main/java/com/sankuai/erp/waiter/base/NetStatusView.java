/*
 * Views that can attach a presenter and show two connection-loss dialogs: a Wi-Fi one given a
 * retry listener, and a POS one given a dismiss checker.
 */
package com.sankuai.erp.waiter.base;

import android.content.DialogInterface;

import com.sankuai.erp.platform.Presenter;
import com.sankuai.erp.platform.PresenterAttachable;
import com.sankuai.erp.waiter.util.NetStatusMonitor;

public interface NetStatusView<T extends Presenter> extends PresenterAttachable<T> {
    void showWifiNoConnectDialog(DialogInterface.OnClickListener retry);

    void showPosNoConnectDialog(NetStatusMonitor.DismissChecker dismissChecker);

}

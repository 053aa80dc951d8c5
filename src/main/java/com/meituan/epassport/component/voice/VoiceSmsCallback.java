/*
 * Sits between a LoadingView owner and a VoiceSendSmsController. It gives itself to the controller
 * as the send callback and forwards loading, activity, fragment-manager and mode calls to the
 * owner. A send result of 1 triggers the controller's success step, which starts the countdown,
 * and failures are ignored. pause stops the controller and hides loading. release clears the
 * owner, so none of the owner-forwarding methods may be called after it.
 */
package com.meituan.epassport.component.voice;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.business.sms.BaseSmsController;
import com.meituan.epassport.core.business.sms.SmsController;
import com.meituan.epassport.modules.login.model.SendSmsResult;

public class VoiceSmsCallback implements SmsController {

    protected LoadingView<?> owner;

    protected BaseSmsController controller;

    public VoiceSmsCallback(LoadingView<?> owner, View rootView) {
        this.owner = owner;
        controller = new VoiceSendSmsController(this, rootView);
    }

    @Override
    public void addControllerView(View customView) {

    }

    @Override
    public void onPostSuccess(Object object) {
        handleSendResult((SendSmsResult) object);
    }

    public void handleSendResult(SendSmsResult result) {
        // A null result, or any result code other than 1, leaves the countdown unstarted.
        if (result != null && result.getResult() == 1) {
            controller.onSendSuccess();
        }
    }

    @Override
    public FragmentActivity getActivity() {
        return owner.getActivity();
    }

    @Override
    public void showLoading() {
        owner.showLoading();
    }

    @Override
    public void dismissLoading() {
        owner.dismissLoading();
    }

    @Override
    public void onPostFailure(EpassportException e) {
        // do nothing

    }

    @Override
    public void pause() {
        controller.pause();
        // Hides a loading indicator that a send still in progress may have shown.
        dismissLoading();
    }

    @Override
    public void release() {
        owner = null;
        controller.release();
    }

    @Override
    public FragmentManager getOwnerFragmentManager() {
        return owner.getOwnerFragmentManager();
    }

    @Override
    public int mode() {
        return owner.mode();
    }
}

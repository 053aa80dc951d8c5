package com.meituan.android.interfaces;

import android.content.DialogInterface;

import com.meituan.android.mtnb.system.AlertOptions;
import com.meituan.android.mtnb.system.ConfirmOptions;
import com.meituan.android.mtnb.system.PromptOptions;

import java.util.List;

/**
 * The screen that shows a bridge page: what the page's commands ask of it (open/close pages,
 * title, menu, bars, dialogs, message subscriptions) and what it tells them (city, user, uuid).
 */
public interface JsBridgeCallback {

    void onOpen(String url, String animate);

    void onClose(String animate);

    void onSetHtmlTitle(String title, String action);

    void onSetTitle(String title, String action);

    void onSetIcon(List<MenuIcon> menuIcons);

    void onNavigationBarHidden(int next);

    void onStatusBarStyleChanged(int next);

    int getCurCityId();

    int getLocCityId();

    String getCurCityName();

    String getLocCityName();

    void onBackgroundColorChange(int next);

    void onScrollEnableChanged(int next);

    void onBouncesEnableChanged(int next);

    void onAlert(AlertOptions options, DialogInterface.OnClickListener buttonListener);

    void onAlert(AlertOptions options);

    void onConfirm(ConfirmOptions options, DialogInterface.OnClickListener okButtonListener,
                   DialogInterface.OnClickListener cancelButtonListener);

    void onPrompt(PromptOptions options, DialogInterface.OnClickListener okButtonListener,
                  DialogInterface.OnClickListener cancelButtonListener);

    String onGetPromptMessage();

    String getMUserId();

    void onPublishMessage(String event, Object message);

    boolean onUnsubscribeMessage(String timerId, String event);

    void onSubscribeMessage(String event, String timerId);

    String getUuid();

    String onGetFingerprint();

    void onCityChanged(long cityId);
}

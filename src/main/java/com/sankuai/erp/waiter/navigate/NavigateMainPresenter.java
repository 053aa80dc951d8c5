/*
 * Drives the navigation screen: the constructor binds this presenter to its view, and start()
 * begins a repeating device-registration ping and pushes the current store id into statistics. The
 * ping is a chain of one-shot timers. Each tick calls registerDeviceId, and both the success and
 * the failure callback schedule the next tick, so pinSubscription holds the latest link for
 * onDestroy to cancel. onStop fetches staff details through StaffInfoLoader, caches them in
 * WaiterUser and shows name, role and avatar, falling back to the cached values when the request
 * fails. Each method first asks PatchProxy whether a replacement is registered and, if so,
 * dispatches to it instead of running its own body.
 */
package com.sankuai.erp.waiter.navigate;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.loader.ResponseCallback;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.rx.RxSubscriber;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.platform.ui.BaseActivity;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.StaffTO;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.waiter.util.AppMaintenance;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class NavigateMainPresenter implements NavigateContract.NavigatePresenter {
    /**
     * Passed to every PatchProxy check in this class; the anonymous classes below each declare
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "NavigateMainPresenter";

    private NavigateContract.NavigateView view;
    private StaffInfoLoader staffInfoLoader;

    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes; used as the first ping delay and as the fallback
     * delay after a failure or a null result.
     */
    private static final int PIN_INTERVAL_MS = 3 * 60 * 1000;

    /**
     * Reassigned on every startPin call, so it refers only to the most recent timer in the chain;
     * earlier links have already completed.
     */
    private Subscription pinSubscription;


    public NavigateMainPresenter(NavigateContract.NavigateView view, StaffInfoLoader staffInfoLoader) {
        // When the constructor is dispatched, view and staffInfoLoader stay unset and the view is
        // never given this presenter.
        if (PatchProxy.isSupportConstructor(new Object[]{view, staffInfoLoader}, this, changeQuickRedirect, false, "fa89db234c5af545e3f6695f662ee815", new Class[]{NavigateContract.NavigateView.class, StaffInfoLoader.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, staffInfoLoader}, this, changeQuickRedirect, false, "fa89db234c5af545e3f6695f662ee815", new Class[]{NavigateContract.NavigateView.class, StaffInfoLoader.class}, Void.TYPE);
            return;
        }
        this.view = view;
        this.staffInfoLoader = staffInfoLoader;
        // Binding here, rather than in start(), means the view already holds its presenter before
        // any lifecycle call arrives.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "801e5334440c1c838938c662e0bfe304", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "801e5334440c1c838938c662e0bfe304", new Class[0], Void.TYPE);
        } else {
            // The first ping is not sent immediately; it waits a full 180000 ms before
            // registerDeviceId is called.
            startPin(PIN_INTERVAL_MS);
            syncPoiId();
        }
    }

    /**
     * 更新当前当前店铺ID信息.
     */
    private void syncPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7cf4bd453ee1f194420f8ac53308830", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7cf4bd453ee1f194420f8ac53308830", new Class[0], Void.TYPE);
            return;
        }
        // A null user means nobody is logged in, so the statistics scene id is left unchanged.
        WaiterUser user = ComponentHolder.getComponent().getCurrentUser();
        if (user == null) {
            return;
        }
        int poiId = user.getPoiId();
        // A poiId of 0 is treated as "no store assigned" and is not forwarded to statistics.
        if (poiId == 0) {
            return;
        }
        StatisticsUtil.setSceneId(poiId);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b48b973b53f8c33727eb69161546e8b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b48b973b53f8c33727eb69161546e8b", new Class[0], Void.TYPE);
            return;
        }
        // The null check covers onDestroy arriving before start(); cancelling the current timer
        // stops the chain, because only its callbacks would schedule the next one.
        if (pinSubscription != null && !pinSubscription.isUnsubscribed()) {
            pinSubscription.unsubscribe();
        }
    }

    /**
     * The interval is in milliseconds; a value of 0 makes the timer fire at once.
     */
    private void startPin(int interval) {
        if (PatchProxy.isSupport(new Object[]{new Integer(interval)}, this, changeQuickRedirect, false, "ef1b2f27936700793acafa7215ca02cd", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interval)}, this, changeQuickRedirect, false, "ef1b2f27936700793acafa7215ca02cd", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ErpLog.debug(TAG, "[pinAlive]--------");

        // timer emits a single tick after the interval, and flatMap replaces that tick with the
        // registerDeviceId request, so the request starts only when the delay ends.
        pinSubscription = Observable.timer(interval, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<ApiResponse<Integer>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public Observable<ApiResponse<Integer>> call(Long aLong) {
                        if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "c444456882746a1be22153d2da4dd4e1", new Class[]{Long.class}, Observable.class)) {
                            return (Observable) PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "c444456882746a1be22153d2da4dd4e1", new Class[]{Long.class}, Observable.class);
                        }
                        ErpLog.debug(TAG, "[pinAlive]----flatMap---call---");
                        return ComponentHolder.getComponent().getDeviceNoticeApi().registerDeviceId();
                    }
                })
                .compose(RxTransformer.<Integer>handleResult())
                .subscribe(new RxSubscriber<Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(ApiException e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "83723fe5e7c20b81900b44dc2beeb030", new Class[]{ApiException.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "83723fe5e7c20b81900b44dc2beeb030", new Class[]{ApiException.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.debug(TAG, "[pinAlive]-[onFailure] e" + e.getMessage());
                        // On failure the chain keeps going with the default delay, so a network
                        // error postpones the next ping by 180000 ms but does not end it.
                        startPin(PIN_INTERVAL_MS);
                    }

                    @Override
                    public void onSuccess(Integer result) {
                        // Success is routed through handlePinResult, which chooses the next delay.
                        handlePinResult(result);
                    }

                    /**
                     * 处理pinAlive响应结果, 以返回值作为下次间隔
                     */
                    public void handlePinResult(Integer result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "c48676c3e9296a10c59c68f9603b8326", new Class[]{Integer.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "c48676c3e9296a10c59c68f9603b8326", new Class[]{Integer.class}, Void.TYPE);
                            return;
                        }
                        ErpLog.debug(TAG, "[pinAlive]-[onSuccess]-param:integer:" + result);
                        // The server's integer becomes the next delay: for example, 60000
                        // schedules the next ping one minute later, and null falls back to 180000.
                        // Each round makes a new subscription rather than recursing on the stack.
                        startPin(result != null ? result : PIN_INTERVAL_MS);
                    }
                });
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53a66400f21ef195205285211342d68f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53a66400f21ef195205285211342d68f", new Class[0], Void.TYPE);
        } else {
            // Runs on every onStart call, so any existing waiter binding is logged out whenever
            // this screen starts.
            WaiterBindManager.getInstance().logout();
        }

    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3dd0d33356fb3a120fb6b4e454f4e002", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3dd0d33356fb3a120fb6b4e454f4e002", new Class[0], Void.TYPE);
            return;
        }
        // Held in a final local so the asynchronous callback can read and update the same
        // WaiterUser instance.
        final WaiterUser waiterUser = WaiterUser.getInstance();
        staffInfoLoader.loadStaffInfo(new ResponseCallback<StaffTO>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBegin() {
            }

            @Override
            public void onResult(ApiResponse<StaffTO> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4528397eccb21d15a3daee2c3e0d244f", new Class[]{ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4528397eccb21d15a3daee2c3e0d244f", new Class[]{ApiResponse.class}, Void.TYPE);
                    return;
                }
                // On a null or unsuccessful response, the last values cached in WaiterUser are
                // shown, so the screen still displays the staff member's previous details.
                if (response == null || !response.isSuccess()) {
                    showStaffDetails(waiterUser.getStaffName(), waiterUser.getStaffRole(), waiterUser.getStaffAvatarUrl());
                    return;
                }
                String name = response.getData().getName();
                String roleName = response.getData().getRoleName();
                String avatarUrl = response.getData().getAvatarUrl();
                // The cache is updated before display, so a later failed load falls back to these
                // newest values.
                waiterUser.setStaffName(name);
                waiterUser.setStaffRole(roleName);
                waiterUser.setStaffPortraitUrl(avatarUrl);
                showStaffDetails(name, roleName, avatarUrl);
            }
        });
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f214b156fa130b6ee3a6461a4dd3ac9b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f214b156fa130b6ee3a6461a4dd3ac9b", new Class[0], Void.TYPE);
        } else {
            // A refresh resets the app's data through AppMaintenance; it does not reload the staff
            // details.
            AppMaintenance.resetAppData();
        }
    }

    /**
     * Pushes the name and role to the view synchronously; the avatar follows asynchronously
     * through Glide.
     */
    private void showStaffDetails(String name, String roleName, String avatarUrl) {
        if (PatchProxy.isSupport(new Object[]{name, roleName, avatarUrl}, this, changeQuickRedirect, false, "9a5fcd6a2599cb24e743674af6dfc3f7", new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, roleName, avatarUrl}, this, changeQuickRedirect, false, "9a5fcd6a2599cb24e743674af6dfc3f7", new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            view.showStaffName(name);
            view.showStaffRoleName(roleName);
            loadStaffAvatar(avatarUrl);
        }
    }

    private void loadStaffAvatar(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "dc17a74e19e4ddffd996077bfbe5b4a5", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "dc17a74e19e4ddffd996077bfbe5b4a5", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // 服务器没有传头像地址时使用默认头像
        if (TextUtils.isEmpty(url)) {
            view.showStaffAvatar(null);
        }
        // 加载头像资源
        SimpleTarget avatarTarget = new SimpleTarget<Bitmap>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                if (PatchProxy.isSupport(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "9912b52e3b157f5f1f92e6bb90e9bf13", new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, "9912b52e3b157f5f1f92e6bb90e9bf13", new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE);
                } else {
                    // A successfully decoded bitmap is handed straight to the view.
                    view.showStaffAvatar(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                if (PatchProxy.isSupport(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "f8059380095bd65a4eaabb8dd11331fa", new Class[]{Exception.class, Drawable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e, errorDrawable}, this, changeQuickRedirect, false, "f8059380095bd65a4eaabb8dd11331fa", new Class[]{Exception.class, Drawable.class}, Void.TYPE);
                } else {
                    // When loading fails, null is passed so the view falls back to its default
                    // avatar, the same as for an empty URL.
                    view.showStaffAvatar(null);
                }
            }
        };
        // The view must actually be a BaseActivity, or this cast throws a ClassCastException.
        // Glide.with(activity) ties the request to that activity's lifecycle, and the decoded
        // bitmap is delivered to avatarTarget.
        Glide.with((BaseActivity) view).load(url).asBitmap().into(avatarTarget);
    }
}

/*
 * Answers permission questions through a shared PermissionJudgment held in INSTANCE, which owns
 * one PermissionClient and one ErrorLogger. Data reaches the client through loadPermissions or
 * loadPermissionsWithLogger. After that, hasPermission and findPermission query the client on the
 * caller's thread and turn an IllegalArgumentException into a logged false or null.
 * requestPermissionAsync runs the same check on RxJava's io scheduler and delivers the result on
 * the Android main thread: true calls onGranted, while false or any error calls the listener and
 * then onDenied. Builder gathers the request fields and always routes through getInstance(), never
 * through objects made with the public constructor.
 */
package com.sankuai.erp.permission;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.ceppm.auth.domain.PosAllPermissionBO;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import rx.Subscriber;

public class PermissionJudgment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag passed to errorLogger for every failure logged here.
     */
    private static final String TAG = "PermissionJudgment";
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed object once the field is non-null.
     */
    private static volatile PermissionJudgment INSTANCE;
    /**
     * Starts as LogcatErrorLogger and is replaced by setErrorLogger or loadPermissionsWithLogger.
     * No null check guards its use, so a null logger makes the next logged failure throw
     * NullPointerException.
     */
    private ErrorLogger errorLogger;
    /**
     * The single source of permission answers for this instance; every query method delegates to
     * it.
     */
    private PermissionClient permissionClient;

    public PermissionJudgment() {
            // When a redirect handles this constructor, the return below skips creating the client
            // and the logger, so both fields stay null.
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "88e9849e644d81c14d5ca0b4a2cafb23", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e9849e644d81c14d5ca0b4a2cafb23", new Class[0], Void.TYPE);
                return;
            }
            this.permissionClient = new PermissionClient();
            this.errorLogger = new LogcatErrorLogger();
    }

    public static PermissionJudgment getInstance() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1d58f81677aed1e01a162d249fc4dfac", new Class[0], PermissionJudgment.class)) {
                return (PermissionJudgment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1d58f81677aed1e01a162d249fc4dfac", new Class[0], PermissionJudgment.class);
            }
            // The first, unlocked read avoids taking the class lock once the instance exists. The
            // second read under the lock stops two threads that both saw null from creating two
            // objects.
            if (INSTANCE == null) {
                synchronized (PermissionJudgment.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new PermissionJudgment();
                    }
                }
            }
            return INSTANCE;
    }

    public void loadPermissions(PosAllPermissionBO posAllPermissionBO) {
            if (PatchProxy.isSupport(new Object[]{posAllPermissionBO}, this, changeQuickRedirect, false, "e5d1eb54a41172de47e220f64f446fb6", new Class[]{PosAllPermissionBO.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{posAllPermissionBO}, this, changeQuickRedirect, false, "e5d1eb54a41172de47e220f64f446fb6", new Class[]{PosAllPermissionBO.class}, Void.TYPE);
            } else {
                this.permissionClient.loadPermissions(posAllPermissionBO);
            }
    }

    public void loadPermissionsWithLogger(PosAllPermissionBO posAllPermissionBO, ErrorLogger errorLogger) {
            if (PatchProxy.isSupport(new Object[]{posAllPermissionBO, errorLogger}, this, changeQuickRedirect, false, "da17d0cce6e8239cd61e591f8801092a", new Class[]{PosAllPermissionBO.class, ErrorLogger.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{posAllPermissionBO, errorLogger}, this, changeQuickRedirect, false, "da17d0cce6e8239cd61e591f8801092a", new Class[]{PosAllPermissionBO.class, ErrorLogger.class}, Void.TYPE);
                return;
            }
            // The load runs first, so if it throws, the old logger stays in place.
            this.permissionClient.loadPermissions(posAllPermissionBO);
            this.errorLogger = errorLogger;
    }

    public void setErrorLogger(ErrorLogger errorLogger) {
            // Affects both the synchronous queries and later asynchronous error reports, since
            // each reads the field at the moment it logs.
            this.errorLogger = errorLogger;
    }

    /**
     * Forwards to the asynchronous path with a null deviceId, so the check runs without a device
     * id.
     */
    @Deprecated
    public void requestPermission(@NonNull Permission.Item requestPermission, NoOpCallback noOpCallback, PermissionRequestListener listener, int groupId, @NonNull int requestCode) {
            if (PatchProxy.isSupport(new Object[]{requestPermission, noOpCallback, listener, new Integer(groupId), new Integer(requestCode)}, this, changeQuickRedirect, false, "6032d55d407c72acc022fe892973c6cb", new Class[]{Permission.Item.class, NoOpCallback.class, PermissionRequestListener.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{requestPermission, noOpCallback, listener, new Integer(groupId), new Integer(requestCode)}, this, changeQuickRedirect, false, "6032d55d407c72acc022fe892973c6cb", new Class[]{Permission.Item.class, NoOpCallback.class, PermissionRequestListener.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            requestPermissionAsync(requestPermission, noOpCallback, listener, null, groupId, requestCode);
    }

    /**
     * Starts the check at once and discards the returned Subscription, so callers cannot cancel
     * it. Every outcome arrives later on the main thread through noOpCallback and listener, never
     * as a return value.
     */
    private void requestPermissionAsync(@NonNull final Permission.Item requestPermission, @NonNull final NoOpCallback noOpCallback, @Nullable final PermissionRequestListener listener, @Nullable final String deviceId, @Nullable final int groupId, @NonNull final int requestCode) {
            if (PatchProxy.isSupport(new Object[]{requestPermission, noOpCallback, listener, deviceId, new Integer(groupId), new Integer(requestCode)}, this, changeQuickRedirect, false, "e024d02152c5b17ac4bd8ce0a8ba9cbc", new Class[]{Permission.Item.class, NoOpCallback.class, PermissionRequestListener.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{requestPermission, noOpCallback, listener, deviceId, new Integer(groupId), new Integer(requestCode)}, this, changeQuickRedirect, false, "e024d02152c5b17ac4bd8ce0a8ba9cbc", new Class[]{Permission.Item.class, NoOpCallback.class, PermissionRequestListener.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            // fromCallable defers the query until subscribe runs, so compute executes on the io
            // thread chosen below, not on the caller's thread.
            rx.Observable.fromCallable(new Callable<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.util.concurrent.Callable
                public Boolean call() throws Exception {
                    return compute();
                }

                public Boolean compute() throws Exception {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40ed94d1290067e7d52b83f47cf46343", new Class[0], Boolean.class)) {
                        return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40ed94d1290067e7d52b83f47cf46343", new Class[0], Boolean.class);
                    }
                    // Unlike the synchronous hasPermission, nothing catches exceptions here, so an
                    // IllegalArgumentException or other runtime exception from the client is
                    // routed by RxJava to onError below. For example, requestCode 7 is boxed and
                    // sent with the item's getId() value and a deviceId that may be null.
                    return Boolean.valueOf(PermissionJudgment.this.permissionClient.hasPermission(Integer.valueOf(requestCode), requestPermission.getId(), deviceId));
                }
            }).compose(new rx.Observable.Transformer<Boolean, Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public rx.Observable<Boolean> call(rx.Observable<Boolean> observable) {
                    if (PatchProxy.isSupport(new Object[]{observable}, this, changeQuickRedirect, false, "c938992dcf32e0b62e8dcb0cf389cc8a", new Class[]{rx.Observable.class}, rx.Observable.class)) {
                        return (rx.Observable) PatchProxy.accessDispatch(new Object[]{observable}, this, changeQuickRedirect, false, "c938992dcf32e0b62e8dcb0cf389cc8a", new Class[]{rx.Observable.class}, rx.Observable.class);
                    }
                    // subscribeOn moves the client query to the io pool; observeOn then posts
                    // onNext and onError to the main thread, so listener and callback code runs
                    // where Android views may be touched.
                    return observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                }
            }).subscribe(new Subscriber<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                // Read by the null-listener checks below; when false, a null listener throws
                // AssertionError instead of being skipped.
                static final boolean $assertionsDisabled;

                static {
                    boolean assertionsOff = false;
                    // If a redirect handles this initializer, assertionsOff stays false, which
                    // switches the null-listener checks on.
                    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7b3582a731ded0e8cc8b5d92de5d8fdf", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7b3582a731ded0e8cc8b5d92de5d8fdf", new Class[0], Void.TYPE);
                    } else if (!PermissionJudgment.class.desiredAssertionStatus()) {
                        assertionsOff = true;
                    }
                    $assertionsDisabled = assertionsOff;
                }

                // fromCallable emits exactly one value, so handleResult runs once per request,
                // followed by onCompleted.
                @Override
                public void onNext(Boolean hasPermission) {
                    handleResult(hasPermission);
                }

                // Nothing remains to do after the single result has been handled.
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "21e216bfd44694290f2ff424f929d3df", new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "21e216bfd44694290f2ff424f929d3df", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Logging comes first, so the failure is recorded even if the assertion, the
                    // listener or the callback below throws.
                    PermissionJudgment.this.errorLogger.logError(PermissionJudgment.TAG, e.getMessage(), e);
                    // With assertions off, a null listener passes here and is skipped below.
                    if (!$assertionsDisabled && listener == null) {
                        throw new AssertionError();
                    }
                    // An error is reported exactly like a denial: the listener first, then
                    // onDenied.
                    if (listener != null) {
                        listener.onRequestResult(requestPermission, noOpCallback, deviceId, groupId);
                    }
                    // noOpCallback can be null when the deprecated path passed null or when the
                    // Builder's weak reference was cleared before request read it.
                    if (noOpCallback != null) {
                        noOpCallback.onDenied();
                    }
                }

                public void handleResult(Boolean hasPermission) {
                    // Auto-unboxing of hasPermission picks the branch. A grant calls only
                    // onGranted and never the listener. A denial calls listener.onRequestResult
                    // and then onDenied; for example, a false answer for requestCode 7 delivers
                    // the item, callback, deviceId and groupId to the listener before the denial
                    // callback.
                    if (PatchProxy.isSupport(new Object[]{hasPermission}, this, changeQuickRedirect, false, "e7826ad02bf301002a4c7992d6a243f9", new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{hasPermission}, this, changeQuickRedirect, false, "e7826ad02bf301002a4c7992d6a243f9", new Class[]{Boolean.class}, Void.TYPE);
                    } else if (hasPermission) {
                        // Skipped when noOpCallback is null, which leaves a grant unreported.
                        if (noOpCallback != null) {
                            noOpCallback.onGranted();
                        }
                    } else {
                        if (!$assertionsDisabled && listener == null) {
                            throw new AssertionError();
                        }
                        if (listener != null) {
                            listener.onRequestResult(requestPermission, noOpCallback, deviceId, groupId);
                        }
                        if (noOpCallback != null) {
                            noOpCallback.onDenied();
                        }
                    }
                }
            });
    }

    public boolean hasPermission(@NonNull Permission.Item checkPermission, @NonNull int requestCode, String deviceId) {
            if (PatchProxy.isSupport(new Object[]{checkPermission, new Integer(requestCode), deviceId}, this, changeQuickRedirect, false, "4d5159b680c1be7e4700da63fb99f6b0", new Class[]{Permission.Item.class, Integer.TYPE, String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{checkPermission, new Integer(requestCode), deviceId}, this, changeQuickRedirect, false, "4d5159b680c1be7e4700da63fb99f6b0", new Class[]{Permission.Item.class, Integer.TYPE, String.class}, Boolean.TYPE)).booleanValue();
            }
            // Runs on the caller's thread. The result defaults to false, so an
            // IllegalArgumentException from the client counts as no permission. Other exceptions,
            // including a NullPointerException from a null checkPermission, are not caught.
            boolean result = false;
            try {
                result = this.permissionClient.hasPermission(Integer.valueOf(requestCode), checkPermission.getId(), deviceId);
            } catch (IllegalArgumentException e) {
                this.errorLogger.logError(TAG, e.getMessage(), e);
            }
            return result;
    }

    public com.sankuai.sjst.ceppm.auth.domain.Permission findPermission(@NonNull Integer requestCode, @NonNull String permissionId) {
            if (PatchProxy.isSupport(new Object[]{requestCode, permissionId}, this, changeQuickRedirect, false, "555afc87146d88f6ff1d6ef84fb506b1", new Class[]{Integer.class, String.class}, com.sankuai.sjst.ceppm.auth.domain.Permission.class)) {
                return (com.sankuai.sjst.ceppm.auth.domain.Permission) PatchProxy.accessDispatch(new Object[]{requestCode, permissionId}, this, changeQuickRedirect, false, "555afc87146d88f6ff1d6ef84fb506b1", new Class[]{Integer.class, String.class}, com.sankuai.sjst.ceppm.auth.domain.Permission.class);
            }
            // A null return covers an IllegalArgumentException from the client, which is logged
            // here, as well as any null the client itself returns.
            com.sankuai.sjst.ceppm.auth.domain.Permission result = null;
            try {
                result = this.permissionClient.findPermission(requestCode, permissionId);
            } catch (IllegalArgumentException e) {
                this.errorLogger.logError(TAG, e.getMessage(), e);
            }
            return result;
    }

    /**
     * Collects one request's fields with chained setters and finishes with request (asynchronous)
     * or check (synchronous), both on getInstance(). Unset fields keep Java defaults: permission,
     * deviceId and callback are null, and requestCode and groupId are 0.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The callback is held only weakly, so the Builder does not keep the caller's callback
         * alive. If it is collected before request runs, null is passed on and both callback calls
         * are skipped.
         */
        private WeakReference<NoOpCallback> callback;
        private String deviceId;
        private int groupId;
        private Permission.Item permission;
        private int requestCode;

        public Builder() {
                if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "c6361b55327071332af194370996e009", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6361b55327071332af194370996e009", new Class[0], Void.TYPE);
                }
        }

        public Builder setCallback(NoOpCallback noOpCallback) {
                if (PatchProxy.isSupport(new Object[]{noOpCallback}, this, changeQuickRedirect, false, "c9c3811584f328f7d4f987aa0f3b9d4f", new Class[]{NoOpCallback.class}, Builder.class)) {
                    return (Builder) PatchProxy.accessDispatch(new Object[]{noOpCallback}, this, changeQuickRedirect, false, "c9c3811584f328f7d4f987aa0f3b9d4f", new Class[]{NoOpCallback.class}, Builder.class);
                }
                // A new WeakReference is made on each call, so the last callback set wins.
                this.callback = new WeakReference<>(noOpCallback);
                return this;
        }

        public Builder setDeviceId(String deviceId) {
                this.deviceId = deviceId;
                return this;
        }

        public Builder setRequestCode(@NonNull int requestCode) {
                this.requestCode = requestCode;
                return this;
        }

        public Builder setPermission(@NonNull Permission.Item permission) {
                this.permission = permission;
                return this;
        }

        public Builder setGroupId(@NonNull int groupId) {
                this.groupId = groupId;
                return this;
        }

        public void request(@NonNull PermissionRequestListener listener) {
                if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "71148fc38800f3d00a6f7788fe791be3", new Class[]{PermissionRequestListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "71148fc38800f3d00a6f7788fe791be3", new Class[]{PermissionRequestListener.class}, Void.TYPE);
                } else {
                    // setCallback must be called first; otherwise callback is null and
                    // callback.get() throws NullPointerException before any check starts. get() is
                    // read here once, so a callback still present at this point stays strongly
                    // held by the subscriber until the result arrives.
                    PermissionJudgment.getInstance().requestPermissionAsync(this.permission, this.callback.get(), listener, this.deviceId, this.groupId, this.requestCode);
                }
        }

        public boolean check() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a39df449907184e49506c33f2bd9894f", new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a39df449907184e49506c33f2bd9894f", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // Runs the client query synchronously on the calling thread and needs
                // setPermission first, since hasPermission reads checkPermission.getId(); callback
                // and groupId play no part.
                return PermissionJudgment.getInstance().hasPermission(this.permission, this.requestCode, this.deviceId);
        }
    }
}

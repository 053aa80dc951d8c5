/*
 * Base subscriber that reduces a request's RxJava callbacks to onSuccess and onFailure, showing a
 * toast for errors that should be displayed. onNext checks the payload's status code, while
 * onError unwraps the ApiException produced by ResponseTransformer and ExceptionHandler. Both end
 * by calling onFailure on any failure. Subclasses override shouldSuppressError to stop the toasts
 * while still receiving onFailure.
 */
package com.sankuai.erp.waiter.scanorder.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.domain.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.rx.ServerException;
import com.sankuai.erp.waiter.widget.ToastUtils;

import rx.Subscriber;

public abstract class ResponseSubscriber<T> extends Subscriber<T> {
    public static ChangeQuickRedirect patchRedirect;

    public abstract void onFailure(Throwable throwable);

    public abstract void onSuccess(T t);

    public ResponseSubscriber() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "cfda6eddf4e94ccf1ff073f62ddbfc53", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cfda6eddf4e94ccf1ff073f62ddbfc53", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d272520ccc13244f2f9ca43bb436c967", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d272520ccc13244f2f9ca43bb436c967", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
    }

    /**
     * Completion is not forwarded, so subclasses learn the outcome only from onSuccess or
     * onFailure.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, patchRedirect, false, "0fb16bdb4bea1fb7302395d6d06e7ae2", new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{t}, this, patchRedirect, false, "0fb16bdb4bea1fb7302395d6d06e7ae2", new Class[]{Object.class}, Void.TYPE);
        } else if (t instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) t;
            if (StatusCodes.SUCCESS == apiResponse.getCode()) {
                onSuccess(t);
            } else {
                if (apiResponse.getShow() && !shouldSuppressError()) {
                    ToastUtils.showToast(apiResponse.getErrorMsg(""));
                }
                onFailure(new Throwable(apiResponse.toString()));
            }
        } else {
            // Payloads that are not ApiResponse never reach onSuccess.
            onFailure(new Throwable("response data type error"));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "69dc3009ab80bbb30042e9748c66e6de", new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "69dc3009ab80bbb30042e9748c66e6de", new Class[]{Throwable.class}, Void.TYPE);
        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            Throwable cause = apiException.getCause();
            if (cause instanceof ServerException) {
                boolean isShow = ((ServerException) cause).isShow();
                if (!shouldSuppressError() && isShow) {
                    ToastUtils.showToast(apiException.getShowMessage());
                }
            } else if (!shouldSuppressError()) {
                ToastUtils.showToast(apiException.getShowMessage());
            }
            onFailure(apiException.getCause());
        } else {
            // Errors not wrapped by ResponseTransformer go straight to onFailure without a toast.
            onFailure(throwable);
        }
    }

    /**
     * Returns false here, so toasts show by default. An override returning true silences both
     * toast paths in onNext and onError but leaves the onFailure calls unchanged.
     */
    public boolean shouldSuppressError() {
        return false;
    }
}

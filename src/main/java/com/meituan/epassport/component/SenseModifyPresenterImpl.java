/*
 * Submits a modifyBizInfo request built from the caller's map and reports the outcome through
 * SenseModifyView. Loading is shown before the request starts. The response passes through
 * ResponseTransformer and is handled on the main thread. The subscription is kept so detach can
 * cancel it. A result of 1 means success; any other result, or an error, becomes a message for
 * showError.
 */
package com.meituan.epassport.component;

import android.text.TextUtils;

import com.meituan.epassport.network.ApiClient;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.LogUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SenseModifyPresenterImpl implements SenseModifyContract.SenseModifyPresenter {

    public static final String TAG = "SenseModify";

    /**
     * Taken from ApiClient.getApiService() in the constructor, not injected.
     */
    PassportApi apiService;
    private final SenseModifyContract.SenseModifyView view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public SenseModifyPresenterImpl(SenseModifyContract.SenseModifyView view) {
        this.view = view;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        apiService = ApiClient.getApiService();
    }

    @Override
    public void modify(HashMap<String, String> params) {
        view.showLoading2();
        Subscription subscription = apiService.modifyBizInfo(params)
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.<IntResult>singletonTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BizApiResponse<IntResult>>() {

                    @Override
                    public void call(BizApiResponse<IntResult> intResultBizApiResponse) {
                        // A view that is no longer alive gets no callbacks at all, not even
                        // dismissLoading2; only a log line is written.
                        if (!view.isAlive()) {
                            LogUtils.e(TAG, "view has detached");
                            return;
                        }
                        view.dismissLoading2();
                        // Only result 1 counts as success; every other value shows the fixed
                        // failure message.
                        if (intResultBizApiResponse.getData().getResult() == 1) {
                            view.onSuccess();
                        } else {
                            view.showError("修改失败！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any exception thrown while updating the view or logging is caught and
                        // printed, so it does not escape the error callback.
                        try {
                            view.dismissLoading2();
                            // Uses the server's error message for a ServerException and the
                            // throwable's own message otherwise. For example, a ServerException
                            // whose getErrorMsg is empty ends up as "has err".
                            String msg =
                                    throwable instanceof ServerException
                                            ? ((ServerException) throwable).getErrorMsg() : throwable.getMessage();
                            msg = TextUtils.isEmpty(msg) ? "has err" : msg;
                            view.showError(msg);
                            LogUtils.e(TAG, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void detach() {
        // Clearing cancels any pending request so its callbacks no longer run, while the composite
        // stays usable for a later modify call.
        subscriptions.clear();
    }
}

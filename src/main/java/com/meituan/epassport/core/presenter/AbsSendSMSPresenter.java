/*
 * Sends a request for a phone verification code and reports the outcome to a LoadingView. A caller
 * passes info to execute. The subclass's initInfo turns that info into retrieveCodeMap. execute
 * then subscribes a lazily created RxTask whose stream comes from getObservable, and the results
 * return through onSubscribe, onNext and onFailed. A ServerException whose Yoda config is
 * cancelable does not reach onFailed: it opens a Yoda verification screen and ends the stream
 * empty. The Yoda callback then resends with two extra codes, and callFromYoda keeps the loading
 * indicator hidden for that one retry. onDestroy drops the owner, and the callbacks check isAlive
 * before using it.
 */
package com.meituan.epassport.core.presenter;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.constants.AccountParams;
import com.meituan.epassport.core.RxTask;
import com.meituan.epassport.core.Task;
import com.meituan.epassport.core.basis.BasePresenter;
import com.meituan.epassport.core.basis.LoadingView;
import com.meituan.epassport.core.error.ErrorDispatcher;
import com.meituan.epassport.core.error.YodaHelper;
import com.meituan.epassport.core.extra.SoftInputUtils;
import com.meituan.epassport.network.ResponseTransformer;
import com.meituan.epassport.network.errorhanding.ServerException;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.utils.ClearButtonBinder;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 通过手机号发送验证码的基础presenter
 * 用于封装send sms dataFetch数据时的行为
 * 如：订阅刷新回调，第三方验证码逻辑处理
 * @param <T> 对应的dataFetch返回类型的model
 * @param <U> 表示info类型，需要外部实现
 */
public abstract class AbsSendSMSPresenter<T, U> implements Task<U>, RxTask.ObservableCallback<BizApiResponse<T>>, BasePresenter {


    /**
     * Body of every send. Subclasses rebuild it in initInfo. execute(Map) adds its token entries
     * after that rebuild, so the tokens go out with the next request.
     */
    protected Map<String, String> retrieveCodeMap = new HashMap<>();

    /**
     * Gets the loading and result callbacks. onDestroy sets it to null.
     */
    protected LoadingView<T> owner;

    private final int event;
    /**
     * Created on the first execute and reused for every later send, Yoda retries included.
     */
    private RxTask<BizApiResponse<T>> sendLoader;
    /**
     * Collects each subscription made by execute so unSubscribe can cancel them together. In
     * RxJava 1, clear unsubscribes and removes them but leaves the composite open for later adds.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Info most recently stored by a subclass's initInfo. execute(Map) rebuilds the body from it
     * before appending tokens.
     */
    protected U info;

    public AbsSendSMSPresenter(LoadingView<T> owner, int event) {
        this.owner = owner;
        this.event = event;
        this.mCompositeSubscription = new CompositeSubscription();
    }

    /**
     * Writes extra and bizTag into the global AccountParams as a side effect, then sends the
     * current retrieveCodeMap. The two arguments never enter the map itself.
     */
    final Observable<BizApiResponse<T>> fetchData(String extra, String bizTag) {
        AccountParams params = AccountGlobal.INSTANCE.getAccountParams();
        params.setBizExtra(extra);
        params.setBizTag(bizTag);
        return fetchData(retrieveCodeMap);
    }

    /**
     * Subclasses return the network call for the given body.
     */
    protected abstract Observable<BizApiResponse<T>> fetchData(Map<String, String> requestBody);

    @Override
    public Observable<BizApiResponse<T>> getObservable() {
        // The request goes through ResponseTransformer's shared transformer. Any error that
        // reaches the end of the chain goes to onErrorYodaVerification, which may swallow it.
        return ClearButtonBinder.create(this::fetchData)
                .compose(ResponseTransformer.singletonTransformer())
                .onErrorResumeNext(this::onErrorYodaVerification);
    }

    /**
     * Turns an error into a Yoda challenge only when the owner is alive, the error is a
     * ServerException, and isNeedYoda accepts it. In that case loading is dismissed, the Yoda
     * screen is shown, and an empty stream completes with neither onNext nor onFailed. Every other
     * case re-emits the original throwable, including an exception thrown while showing the
     * screen, so onFailed still receives the server error.
     */
    public Observable<BizApiResponse<T>> onErrorYodaVerification(Throwable throwable) {
        if (!isAlive()) {
            return Observable.error(throwable);
        }
        if (throwable instanceof ServerException) {
            if (isNeedYoda((ServerException) throwable)) {
                try {
                    owner.dismissLoading();
                    YodaHelper.showYodaVerify(owner.getActivity(),mYodaMessage);
                    // The current attempt ends quietly here. The retry comes later, from the
                    // callback installed in isNeedYoda.
                    return Observable.empty();
                } catch (Exception e) {
                    return Observable.error(throwable);
                }
            } else {
                return Observable.error(throwable);
            }
        } else {
            return Observable.error(throwable);
        }
    }

    /**
     * Built by isNeedYoda and read straight after by showYodaVerify. Each qualifying error
     * overwrites it.
     */
    private YodaHelper.YodaConfig mYodaMessage;
    /**
     * Has side effects: when the builder is cancelable, it installs the retry callback and stores
     * the built config in mYodaMessage. It must therefore run before showYodaVerify.
     */
    private boolean isNeedYoda(ServerException sException) {
        YodaHelper.YodaConfig.YodaConfigBuilder yodaConfigBuilder = YodaHelper.buildYodaConfig(sException);
        if (yodaConfigBuilder.isCancelable()) {
            // When Yoda finishes, the two codes go into a fresh map and execute(Map) runs. That
            // rebuilds the body from info and adds request_code and response_code to it.
            yodaConfigBuilder.setCallback((requestCode, responseCode) -> {
                callFromYoda = true;//标记由YODA回调触发，订阅时不再展示loading
                Map<String, String> tokenMap = new HashMap<>();
                tokenMap.put("request_code", requestCode);
                tokenMap.put("response_code", responseCode);
                execute(tokenMap);
                return null;
            });
            mYodaMessage = yodaConfigBuilder.build();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCompleted() {
        //ignore
    }

    @Override
    public void onNext(BizApiResponse<T> tBizApiResponse) {
        // On a null response it returns at once: loading is not dismissed and the owner hears
        // nothing.
        if (!isAlive() || tBizApiResponse == null) {
            return;
        }
        owner.dismissLoading();
        // Only the data part of the response reaches the owner.
        owner.onPostSuccess(tBizApiResponse.getData());
    }

    @Override
    public void onFailed(Throwable throwable) {
        if (!isAlive()) {
            return;
        }
        owner.dismissLoading();
        // ErrorDispatcher turns the raw throwable into the EpassportException handed to the owner.
        final EpassportException ee = ErrorDispatcher.handleException(owner, throwable);
        owner.onPostFailure(ee);
    }

    /**
     * Set only by the Yoda callback and reset by the next onSubscribe, so exactly one subscription
     * skips showLoading.
     */
    private boolean callFromYoda = false;//Yoda标记
    @Override
    public void onSubscribe() {
        // Example: a normal send sees false and shows loading. The Yoda retry sees true, skips
        // loading and resets the flag, so the send after it shows loading again.
        if(!callFromYoda) {
            owner.showLoading();
        }else{
            callFromYoda = false;
        }
    }

    @Override
    public void unSubscribe() {
        // Cancels every tracked send and hides loading. The presenter stays usable for a later
        // execute.
        mCompositeSubscription.clear();
        owner.dismissLoading();
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped. Later callbacks go through isAlive before touching
        // owner.
        owner = null;
    }


    @Override
    public boolean isAlive() {
        return SoftInputUtils.isFragmentAlive(owner);
    }


    @Override
    public void execute(Map<String, String> tokenToAppend) {
        if (tokenToAppend != null && !tokenToAppend.isEmpty()) {
            initInfo(info);
            retrieveCodeMap.putAll(tokenToAppend);
        }

        execute();
    }

    protected abstract void initInfo(U info);

    @Override
    public void execute() {
        // The task is bound to this presenter as its callback the first time, then reused.
        if (sendLoader == null) {
            sendLoader = RxTask.create(this);
        }
        // A null subscription is simply not tracked.
        Subscription subscription = sendLoader.subscribe();
        if (subscription != null) {
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void execute(U info) {
        initInfo(info);
        execute();
    }



}

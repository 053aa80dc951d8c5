/*
 * Lazily created singleton that takes the host's required parameters and copies them into an
 * AccountParams registered with AccountGlobal. It also sets ThemeConfig's ERP flag from the part
 * type. The stored parameters then back two RxJava Observables that fetch the fingerprint and the
 * UUID only when subscribed. setRequiredParams must run before either Observable is subscribed,
 * since both read requiredParams at that moment.
 */
package com.meituan.epassport.constants;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.theme.ThemeConfig;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class SdkInitializer {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SdkInitializer instance;
    private EPassportSDK.IRequiredParams requiredParams;

    public EPassportSDK.IRequiredParams getRequiredParams() {
        return requiredParams;
    }

    public void setRequiredParams(final EPassportSDK.IRequiredParams requiredParams) {
        this.requiredParams = requiredParams;
        AccountParams accountParams = new AccountParams();
        accountParams.setAppKey(requiredParams.getAppKey());
        accountParams.setAppSecret(requiredParams.getAppSecret());
        accountParams.setPlatform("android");
        accountParams.setBgSource(requiredParams.getBgSource());
        accountParams.setAppVersion(requiredParams.getAppVersion());
        accountParams.setPartType(requiredParams.getPartType());
        accountParams.setBizServicePhone(requiredParams.getBizServicePhone());
        accountParams.setSubBrandWaimaiAppKey(requiredParams.getSubBrandWaimaiAppKey());
        accountParams.setSubBrandWaimaiAppSecret(requiredParams.getSubBrandWaimaiAppSecret());
        // The debug flag decides whether these params may replace ones stored earlier.
        AccountGlobal.INSTANCE.initAccountParams(accountParams, requiredParams.getLogDebug());
        // The theme flag follows this call's partType even when AccountGlobal keeps earlier
        // params.
        if (accountParams.getPartType() != 0) {
            ThemeConfig.INSTANCE.setERP(true);
        } else {
            ThemeConfig.INSTANCE.setERP(false);
        }
    }

    private SdkInitializer() {
    }

    public static SdkInitializer getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }

        return instance;
    }

    /**
     * @return fingerPrint.{@link String}
     */
    public Observable<String> getFingerPrintObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The lookup runs at subscription time on the subscribing thread and is skipped if
                // the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    String fingerPrint;
                    try {
                        fingerPrint = requiredParams.getFingerPrint();
                        // A null fingerprint is emitted as an empty string; an IOException from
                        // the lookup ends the stream through onError instead.
                        subscriber.onNext(fingerPrint == null ? "" : fingerPrint);
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * @return uuid.{@link String}
     */
    public Observable<String> getUuidObservable() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    String uuid;
                    try {
                        uuid = requiredParams.getUUID();
                        // As with the fingerprint, null becomes an empty string and an IOException
                        // goes to onError.
                        subscriber.onNext(uuid == null ? "" : uuid);
                        subscriber.onCompleted();
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                }
            }
        });
    }
}

/*
 * Builds the notification handler that RxJava's repeatWhen expects. Each time the source
 * completes, the completion signal is paired with an attempt number and mapped to a timer of
 * delaySeconds, and repeatWhen re-subscribes when that timer ticks. Once the attempt limit is
 * reached, a ServerException is emitted instead. call delegates to applyRetry, which composes the
 * transformer.
 */
package com.sankuai.erp.waiter.net.rxsupport;

import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.rx.ServerException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 每次延时若干秒后重复执行，超过最大次数后发出ServerException
 */
public class RepeatWithDelay implements Func1<Observable<? extends Void>, Observable<?>> {

    public static final String TAG = "RepeatFunc1";
    private long delaySeconds = 1;
    private int maxAttempts = 10;
    private long initialDelay;

    /**
     * Counts completions across every use of this instance and is never reset, so a reused
     * instance continues from its earlier count.
     */
    private int attemptCount;

    /**
     * Negative delays become 0 and non-positive limits become 1. With a limit of 1, the first
     * completion already errors.
     */
    public RepeatWithDelay(long initialDelay, int maxAttempts) {
        if (initialDelay < 0) {
            delaySeconds = 0;
            this.initialDelay = 0;
        } else {
            delaySeconds = initialDelay;
            this.initialDelay = initialDelay;
        }
        if (maxAttempts <= 0) {
            this.maxAttempts = 1;
        } else {
            this.maxAttempts = maxAttempts;
        }
    }

    public Observable<?> applyRetry(final Observable<? extends Void> observable) {
        return observable.compose(createRetryTransformer());
    }

    private <T> Observable.Transformer<T, Long> createRetryTransformer() {
        return new Observable.Transformer<T, Long>() {
            @Override
            public Observable<Long> call(Observable<T> observable) {
                // Zipping with range(1, maxAttempts) caps the handler at maxAttempts
                // notifications; once the range is used up, the zipped stream completes.
                return observable.zipWith(Observable.range(1, maxAttempts), new Func2<T, Integer, Integer>() {
                    @Override
                    public Integer call(T t, Integer repeatAttempt) {
                        ErpLog.trace(TAG, "zipWith#call::repeatAttempt=" + repeatAttempt);
                        return repeatAttempt;
                    }
                }).flatMap(new Func1<Integer, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(Integer repeatAttempt) {
                        ErpLog.trace(TAG, "flatMap#call::repeatAttempt=" + repeatAttempt);
                        // For maxAttempts 3, counts 1 and 2 each start a timer that leads to a
                        // re-subscription, and count 3 emits the error, so there are at most two
                        // delayed repeats.
                        if (++attemptCount < maxAttempts) {
                            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
                        }

                        ErpLog.trace(TAG, "flatMap#call::ServerException,重试次数超过" + maxAttempts + "次");
                        return Observable.error(new ServerException(1010, "收款超时，请重新操作!", false));
                    }
                });
            }
        };
    }


    @Override
    public Observable<?> call(Observable<? extends Void> observable) {
        return applyRetry(observable);
    }

}

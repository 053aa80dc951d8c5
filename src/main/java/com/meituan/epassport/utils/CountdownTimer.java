/*
 * Runs one shared sixty-second countdown on an Rx interval and delivers each remaining-seconds
 * value to a listener on the scheduler's UI thread. The singleton holds a single subscription, so
 * starting a new countdown cancels any running one, and stopCountdown cancels it early.
 */
package com.meituan.epassport.utils;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.SchedulerProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class CountdownTimer {

    private static volatile CountdownTimer instance;
    private Subscription subscription;

    private CountdownTimer() {
    }

    public static CountdownTimer getInstance() {
        if (instance == null) {
            synchronized (CountdownTimer.class) {
                if (instance == null) {
                    instance = new CountdownTimer();
                }
            }
        }
        return instance;
    }

    public void startCountdown(SchedulerProvider provider, @NonNull final CountdownListener listener) {
        // onStart runs synchronously on the caller's thread, before the previous countdown is
        // cancelled.
        listener.onStart();
        stopCountdown();
        // counts down from 60, one step per second
        subscription = Observable
                .interval(2L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return 60 - aLong.intValue();
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer val) {
                        return val == 0;
                    }
                })
                .onBackpressureBuffer()
                .observeOn(provider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        listener.onTick(integer);
                    }
                });
    }

    /**
     * Does nothing when no countdown was started or its subscription is already unsubscribed.
     */
    public void stopCountdown() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface CountdownListener {
        void onStart();

        void onTick(Integer currentVal);
    }

}

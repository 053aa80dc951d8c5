package com.meituan.epassport.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.meituan.epassport.base.SchedulerProvider;
import com.meituan.epassport.constants.SdkInitializer;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The older login screens' helpers: the clear ("x") button of an input, the SMS countdown, and
 * the SDK's signed requests. Signed requests: every request first reads the host's device fingerprint and
 * uuid (sent as the fingerprint field and the uuid sign parameter), then makes the call with them.
 */
public class ClearButtonBinder {

    public static <T> Observable<T> create(final Func2<String, String, Observable<T>> request) {
        return Observable.zip(SdkInitializer.getInstance().getFingerPrintObservable(),
                SdkInitializer.getInstance().getUuidObservable(),
                new Func2<String, String, Observable<T>>() {
                    @Override
                    public Observable<T> call(String fingerprint, String uuid) {
                        return request.call(fingerprint, uuid);
                    }
                })
                .flatMap(new Func1<Observable<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Observable<T> observable) {
                        return observable;
                    }
                });
    }

    /**
     * The clear button shows while its input has focus and holds text.
     */
    public static void bindVisibility(final ImageView clearButton, Observable<CharSequence> textChanges,
                                      Observable<Boolean> focusChanges) {
        Observable.combineLatest(textChanges, focusChanges, new Func2<CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean call(CharSequence text, Boolean focused) {
                return focused && !TextUtils.isEmpty(text);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * A tap on the clear button empties the input.
     */
    public static void bindClear(ImageView clearButton, final EditText input) {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input.setText("");
            }
        });
    }

    /**
     * Counts 60 seconds down to the listener, one tick a second on the main thread, then tells it
     * the countdown is over.
     */
    public static void countdown(SchedulerProvider provider, final CountdownListener listener) {
        Observable.interval(1L, 1L, TimeUnit.SECONDS)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return 59 - tick.intValue();
                    }
                })
                .take(60)
                .onBackpressureDrop()
                .observeOn(provider.ui())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer remaining) {
                        listener.onTick(remaining);
                        if (remaining == 0) {
                            listener.onFinish();
                        }
                    }
                });
    }

    public interface CountdownListener {
        void onFinish();

        void onTick(Integer remaining);
    }
}

package com.meituan.android.yoda.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.bean.YodaResult;
import com.meituan.android.yoda.config.ResultCodes;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaConstants;
import com.meituan.android.yoda.util.YodaUtils;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Slider step (type 71), a dialog: the user drags the knob to the end of the bar. On release at
 * the end the drag (progress and time of each move) is sent as "slidetrack"; anywhere else, or on
 * a refused answer, the knob slides back. A known error code or "choose another way" ends the
 * dialog through the flow's callback.
 */
public class SliderDialogFragment extends BaseDialogFragment {

    private static final String TAG = SliderDialogFragment.class.getSimpleName();
    private static final int MSG_HIDE_ERROR = 1;
    private static final long ERROR_SHOW_MILLIS = 1500L;

    private TextView titleView;
    private TextView errorView;
    private SeekBar seekBar;
    private TextView closeView;
    private Handler handler;
    private final JSONArray track = new JSONArray();
    private long dragStart;
    private boolean sending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.YodaAlertDialogStyle);
        setCancelable(false);
        handler = new Handler(Looper.getMainLooper(), SliderDialogMessageCallback.create(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yoda_fragment_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.yoda_slider_title);
        String title = UiConfigManager.getConfig().getSlideDialogTitle();
        if (title != null) {
            titleView.setText(title);
        }
        errorView = (TextView) view.findViewById(R.id.yoda_slider_error);
        closeView = (TextView) view.findViewById(R.id.yoda_slider_close);
        closeView.setOnClickListener(SliderDialogClickListener.create(this));
        seekBar = (SeekBar) view.findViewById(R.id.yoda_slider_seekbar);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    JSONArray point = new JSONArray();
                    point.put(progress);
                    point.put(SystemClock.uptimeMillis() - dragStart);
                    track.put(point);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragStart = SystemClock.uptimeMillis();
                while (track.length() > 0) {
                    track.remove(0);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (bar.getProgress() >= bar.getMax()) {
                    sendTrack();
                } else {
                    new SliderDialogAction(bar.getProgress()).execute();
                }
            }
        });
    }

    final void onViewClicked(View view) {
        if (view.getId() == R.id.yoda_slider_close) {
            close();
        }
    }

    private void sendTrack() {
        if (sending) {
            return;
        }
        sending = true;
        seekBar.setEnabled(false);
        Map<String, String> extra = new HashMap<>();
        extra.put("slidetrack", track.toString());
        ImageDownloader.getInstance().sendVerifyRequest(TAG, 71, token, requestCode, "0", extra, new ResponseCallback<YodaResult>() {
            @Override
            public void onSuccess(String requestCode, @NonNull YodaResult data) {
                sending = false;
                if (data.data != null) {
                    Object next = data.data.get("nextVerifyMethodId");
                    int nextId = next == null ? YodaConstants.INT_ERROR_SENTINEL : YodaUtils.parseInt(next.toString(), YodaConstants.INT_ERROR_SENTINEL);
                    if (nextId != YodaConstants.INT_ERROR_SENTINEL) {
                        onNextMethod(requestCode, nextId, null);
                        return;
                    }
                    Object responseCode = data.data.get("response_code");
                    if (responseCode != null) {
                        dismissDialog();
                        if (callback != null) {
                            callback.handleResponseCode(requestCode, responseCode.toString());
                        }
                        return;
                    }
                }
                onError(requestCode, data.error != null ? data.error : YodaUtils.createDataParseError());
            }

            @Override
            public void onError(String requestCode, @NonNull Error error) {
                sending = false;
                handler.post(SliderDialogErrorRunnable.create(SliderDialogFragment.this, error, error.message));
            }
        });
    }

    /**
     * A known error code ends the flow; any other shows its message for a moment and the knob
     * slides back.
     */
    final void showError(Error error, String message) {
        if (error != null && ResultCodes.isKnownErrorCode(error.code)) {
            dismissDialog();
            if (callback != null) {
                callback.handleError(requestCode, error);
            }
            return;
        }
        if (errorView == null) {
            return;
        }
        errorView.setText(message != null ? message : YodaUtils.getStringRes(R.string.yoda_error_net));
        errorView.setVisibility(View.VISIBLE);
        handler.post(SliderDialogActionRunnable.create(new SliderDialogAction(seekBar.getProgress())));
        new Handler(Looper.getMainLooper(), SliderDialogErrorMessageCallback.create(this, error))
                .sendEmptyMessageDelayed(MSG_HIDE_ERROR, ERROR_SHOW_MILLIS);
    }

    final boolean onErrorMessage(Error error, Message message) {
        return onMessage(message);
    }

    final boolean onMessage(Message message) {
        if (message.what == MSG_HIDE_ERROR) {
            runDelayedTask();
            return true;
        }
        return false;
    }

    /**
     * Ends the error display: the message goes and the knob can be dragged again.
     */
    final void runDelayedTask() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (seekBar != null) {
            seekBar.setEnabled(true);
        }
    }

    @Override
    int getStyleType() {
        return 1;
    }

    @Override
    String getPageName() {
        return TAG;
    }

    @Override
    void releaseViews() {
        handler.removeCallbacksAndMessages(null);
        titleView = null;
        errorView = null;
    }

    /**
     * Slides the knob back from a progress to the start.
     */
    final class SliderDialogAction {
        private final int from;

        SliderDialogAction(int from) {
            this.from = from;
        }

        void execute() {
            ValueAnimator animator = ValueAnimator.ofInt(from, 0);
            animator.setDuration(200L);
            animator.addUpdateListener(SliderDialogAnimationListener.create(this));
            animator.start();
        }

        void onAnimationUpdate(ValueAnimator animator) {
            if (seekBar != null) {
                seekBar.setProgress((Integer) animator.getAnimatedValue());
            }
        }
    }
}

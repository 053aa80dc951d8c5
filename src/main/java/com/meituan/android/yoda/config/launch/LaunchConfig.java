package com.meituan.android.yoda.config.launch;

import com.meituan.android.yoda.interfaces.Callback2;

/**
 * How a verification is shown: 0 in its own screen, 1 over a view of the caller, 2 beside an
 * auxiliary view; the id of that view; and who is told when the verification is on screen.
 */
public interface LaunchConfig {
    int getVerifyType();

    int getExtra();

    Callback2<Integer> getProgressListener();

    abstract class BaseConfig implements LaunchConfig {
        protected int BizModel = 0;
        protected int referId = -1;
        protected Callback2<Integer> displayCallback;

        protected BaseConfig() {
        }

        @Override
        public int getVerifyType() {
            return BizModel;
        }

        @Override
        public int getExtra() {
            return referId;
        }

        @Override
        public Callback2<Integer> getProgressListener() {
            return displayCallback;
        }
    }
}

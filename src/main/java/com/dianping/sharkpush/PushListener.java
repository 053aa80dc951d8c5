package com.dianping.sharkpush;

/** Told each time the push client's connection state changes (0 none, 1 sent, 2 logged in, 3 failed). */
public interface PushListener {
    void onStateChanged(int state);
}

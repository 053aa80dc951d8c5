/*
 * Receives broadcasts, takes the operation object stored under "key_broadcast_message", and passes
 * it to the listener given at construction; intents without it are dropped.
 */
package com.sankuai.erp.waiter.net.socketio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收socket 消息广播，并把其中的消息对象转给监听者
 */
public class SocketIOBroadcastReceiver extends BroadcastReceiver {

    private RefreshListener listener;

    public SocketIOBroadcastReceiver(RefreshListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null){
            // Returns null when the extra is missing, so such intents never reach the listener.
            BroadcastBusinessOperationTO to = intent.getParcelableExtra("key_broadcast_message");
            if(to != null) {
                listener.onRefresh(to);
            }
        }
    }

    /**
     * Implemented by the screen that refreshes its data on each pushed operation.
     */
    public interface RefreshListener{
        void onRefresh(BroadcastBusinessOperationTO to);
    }
}

/*
 * Background thread that polls the server for push instructions, hands new ones to
 * HandlerDispatcher and acknowledges them. Each loop first sends acknowledgements for ids read
 * from the MsgStore. It then requests instructions with the stored time, dispatches them with
 * per-id deduplication through the store, and acknowledges the handled ids. After that it sleeps
 * for the interval the server last returned. The first loop also deletes stored records older than
 * two days, and stopPolling() sets the stop flag and interrupts the sleep to end the loop.
 */
package com.sankuai.erp.xpush.pull;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.handler.HandlerDispatcher;
import com.sankuai.erp.xpush.net.ApiSubscriber;
import com.sankuai.erp.xpush.net.RetrofitClient;
import com.sankuai.erp.xpush.pull.bean.PullMessage;
import com.sankuai.erp.xpush.pull.bean.PullResult;
import com.sankuai.erp.xpush.pull.db.MsgStore;
import com.sankuai.erp.xpush.pull.db.MsgStoreImpl;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.Logger;
import com.sankuai.meituan.retrofit2.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮训线程类.
 */
public class InstructionsPollingThread extends Thread {
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "InstructionsPollingProcessor";

    /**
     * 48 h × 3,600,000 ms = 172,800,000 ms; records from before now minus this are deleted on the
     * first loop.
     */
    private static final int CLEANUP_WINDOW_MILLIS = 172800000; // 两天前的消息可以删除
    /**
     * Static, so every polling thread shares it; it starts at 5000 ms and is replaced by the
     * interval in each non-null pull result.
     */
    private static int pollIntervalMillis;
    /**
     * Set only by stopPolling(); the loop and the interrupt handlers check it to tell a stop from
     * a stray interrupt.
     */
    private boolean stopped;
    /**
     * Stays true until the first loop has run the old-record cleanup; a cleanup that throws leaves
     * it true, so the next loop tries again.
     */
    private boolean firstRun;
    private MsgStore messageStore;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e402aef42e2ad86bbb59c61146c2f56a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "e402aef42e2ad86bbb59c61146c2f56a", new Class[0], Void.TYPE);
        } else {
            pollIntervalMillis = 5000; // 默认5秒轮训一次
        }
    }

    public InstructionsPollingThread() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "85159738bcb9189773f1552f7a3323d0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85159738bcb9189773f1552f7a3323d0", new Class[0], Void.TYPE);
            return;
        }
        firstRun = true;
        // Dedup state and the time for the next pull live in this store, not in the thread.
        messageStore = MsgStoreImpl.getInstance();
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6498ba5dbe7954232f998033d32b1494", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6498ba5dbe7954232f998033d32b1494", new Class[0], Void.TYPE);
            return;
        }
        while (!stopped) {
            try {
                if (firstRun) {
                    messageStore.deleteOlderThan(System.currentTimeMillis() - CLEANUP_WINDOW_MILLIS);
                    firstRun = false;
                }
                // first is the time passed to the pull request; second is a list of ids sent for
                // acknowledgement before pulling.
                Pair<Long, List<String>> pair = messageStore.fetchMessages();
                acknowledgeMessages(pair.second);
                pullMessage(pair.first);
                // The sleep uses the interval from the last response; an interrupt here lands in
                // the handler below.
                this.sleep(pollIntervalMillis);
            } catch (InterruptedException ex) {
                // Only stopPolling() ends the loop. Any other interrupt is swallowed and polling
                // continues.
                if (stopped) {
                    // exiting; don't throw
                    return;
                }
            } catch (Exception ex) {
                // Any other failure is logged, and the loop waits one interval before retrying, so
                // a lasting error does not spin.
                Logger.e("[InstructionsPollingProcessor]轮询action列表异常", ex.getMessage());
                try {
                    this.sleep(pollIntervalMillis);
                } catch (InterruptedException exSlept) {
                    if (stopped) {
                        // exiting; don't throw
                        return;
                    }
                }
            }
        }
    }

    /**
     * 实现了MQ消息去重的处理流程
     *
     * @param apiResponse 拉取结果
     */
    private void dispatchResult(final PullResult apiResponse) {
        if (PatchProxy.isSupport(new Object[]{apiResponse}, this, patchRedirect, false, "44fd8dd23b2de4ef2b3d905f8957267d", new Class[]{PullResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{apiResponse}, this, patchRedirect, false, "44fd8dd23b2de4ef2b3d905f8957267d", new Class[]{PullResult.class}, Void.TYPE);
            return;
        }
        // A null result leaves the poll interval unchanged.
        if (apiResponse == null) {
            Logger.wtf(TAG, "dispatchResult apiResponse  fail");
            return;
        }
        // This is set before the empty check, so even a response with no instructions changes how
        // long the next sleep lasts.
        pollIntervalMillis = apiResponse.getInterval();
        List<PullMessage> pollingPullMsgs = apiResponse.getInstructions();
        if (pollingPullMsgs == null || pollingPullMsgs.isEmpty()) {
            Logger.wtf(TAG, "pollingPullMsgs is empty");
            return;
        }
        List<String> entityIds = new ArrayList<>();
        Logger.wtf(TAG, MessageFormat.format("轮训消息：{0}", pollingPullMsgs.size()));
        for (PullMessage instruction : pollingPullMsgs) {
            // Taken when addIfAbsent returns false: the instruction goes to the handlers, is
            // recorded as fetched and its id is queued for ack.
            if (!messageStore.addIfAbsent(instruction.getUniqueId())) {
                //有新的Instruction消息，立即分发消息~~~~~
                HandlerDispatcher.getInstance().dispatchToHandlers(
                        String.valueOf(instruction.getBusinessType()),
                        instruction.getBody(),
                        instruction.getHeader(),
                        IPushTunnel.TunnelType.XmdTunnel);
                messageStore.markFetched(instruction.getUniqueId());
                entityIds.add(instruction.getUniqueId());
                // Every handled branch moves on to the next instruction, so all instructions in a
                // response are processed this round.
                continue;
            } else // 已经有这个消息了
            {
                // 对于已经获取的action， 可以继续请求ack
                int status = messageStore.getStatus(instruction.getUniqueId());
                // Status 1 is handled like the branch above: dispatched again, marked fetched and
                // queued for ack. Status 2 is only queued for ack. Status 3 and any other value
                // are skipped with no dispatch or ack.
                if (status == 1) {
                    //分发消息~~~~~
                    HandlerDispatcher.getInstance().dispatchToHandlers(String.valueOf(instruction.getBusinessType()), instruction.getBody(), instruction.getHeader(), IPushTunnel.TunnelType.XmdTunnel);
                    messageStore.markFetched(instruction.getUniqueId());
                    entityIds.add(instruction.getUniqueId());
                    continue;
                } else if (status == 2) {
                    entityIds.add(instruction.getUniqueId());
                    continue;
                } else if (status == 3) {
                    continue;
                }
            }
        }
        Logger.wtf(TAG, "pull message dispatchResult");
        // One ack request covers every id collected above. For ids A (addIfAbsent false), B
        // (status 2) and C (status 3), only A is dispatched and the request sends [A, B].
        acknowledgeMessages(entityIds);
    }

    public void stopPolling() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7f0fbf5d997f08ad4378c9dfc0aaaf01", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7f0fbf5d997f08ad4378c9dfc0aaaf01", new Class[0], Void.TYPE);
            return;
        }
        // The flag must be set before the interrupt: if the interrupt landed first, the handler
        // would see stopped false and keep polling.
        this.stopped = true;
        this.interrupt();
    }

    /**
     * 发送ack请求
     *
     * @param messageIds 消息ids
     */
    private void acknowledgeMessages(final List<String> messageIds) {
        if (PatchProxy.isSupport(new Object[]{messageIds}, this, patchRedirect, false, "296eca8f4c2f74c3c2e1e22fd0d80d81", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{messageIds}, this, patchRedirect, false, "296eca8f4c2f74c3c2e1e22fd0d80d81", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Null or empty lists return without a request, which happens whenever the store or a
        // response has nothing to acknowledge.
        if (messageIds == null || messageIds.isEmpty()) {
            return;
        }


        // Both schedulers are immediate, so the DELETE request and these callbacks are not moved
        // to another thread.
        RetrofitClient.getInstance().getPullApiService().ackMessages(messageIds).subscribeOn(rx.schedulers.Schedulers.immediate()).observeOn(rx.schedulers.Schedulers.immediate()).subscribe(new ApiSubscriber<Boolean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (PatchProxy.isSupport(new Object[]{aBoolean}, this, patchRedirect, false, "27b4e24d2a34245b47e6ad88502a9220", new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{aBoolean}, this, patchRedirect, false, "27b4e24d2a34245b47e6ad88502a9220", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // Only a true server reply marks the ids acked in the store; false or a failure
                // leaves their stored status untouched.
                if (aBoolean) {
                    // mark the ACK'd messages in db
                    messageStore.markAcked(messageIds);
                    Logger.wtf(TAG, MessageFormat.format("ack messages succeed:{0}", messageIds));
                } else {
                    Logger.wtf(TAG, MessageFormat.format("ack messages failed: {0}", messageIds));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "b6f1c74a94711ece48052424188647fe", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "b6f1c74a94711ece48052424188647fe", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                Logger.wtf(TAG, MessageFormat.format("ack messages failed:{0}", throwable));
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg) {
                //NO-Op
            }

        });
    }

    /**
     * 拉消息
     *
     * @param lastTime 时间
     */
    private void pullMessage(Long lastTime) {
        if (PatchProxy.isSupport(new Object[]{lastTime}, this, patchRedirect, false, "bd53a0d37e45e203f12721a75d8ecb78", new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lastTime}, this, patchRedirect, false, "bd53a0d37e45e203f12721a75d8ecb78", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        try {
            // Runs synchronously on the polling thread. A null lastTime fails when unboxed to long
            // and, like network errors, is logged by the catch below without stopping the loop.
            Response<PullResult> response = RetrofitClient.getInstance().getPullApiService().getPushesMessages(lastTime).execute();
            // A failed HTTP status or an empty body only logs, leaving the poll interval and the
            // store unchanged.
            if (response != null && response.isSuccessful() && response.body() != null) {
                dispatchResult(response.body());
            } else {
                Logger.wtf(TAG, "pullMessage failed");
            }
        } catch (Exception e) {
            Logger.e(TAG, "pullMessage Exception:", e);
        }
    }
}

/*
 * A bound Android service that keeps download requests, their scheduled tasks and each request's
 * remote client callbacks in three concurrent maps keyed by request id, and exposes them to
 * clients through an AIDL binder. A client calls download to store a request and schedule its task
 * on the TaskScheduler singleton, and registers callbacks under the same id. The package-level
 * notify methods then fan each event out to every callback registered for that id through one
 * broadcast helper. A connectivity receiver, registered in onBind and removed in onUnbind, retries
 * or parks stored requests as the network type changes, and showNotification mirrors each
 * request's numeric state in a system notification.
 */
package com.meituan.android.downloadmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.RestrictTo;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.model.DownloadException;
import com.meituan.android.downloadmanager.model.Request;
import com.meituan.android.downloadmanager.util.AppLabelHelper;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.erp.waiter.R;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiDownloadService extends Service {

    /**
     * All three maps are keyed by request id and written from binder threads and the network
     * receiver, hence ConcurrentHashMap.
     */
    private Map<String, Request> requests = new ConcurrentHashMap<>();
    private Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private Map<String, RemoteCallbackList<ICallbackService>> callbacks = new ConcurrentHashMap<>();
    /**
     * Tag of the most recent download call, read back through getLastTag.
     */
    private String lastTag;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private NetBroadcastReceiver netReceiver;


    /**
     * Every method here runs on a binder thread from the client process.
     */
    IMultiDownloadService.Stub binder = new IMultiDownloadService.Stub() {

        @Override
        public void setCallFactoryType(int type) throws RemoteException {
        }



        /**
         * 开始下载
         *
         * @param request
         */
        @Override
        public void download(Request request) throws RemoteException {
            //开始
            lastTag = request.getTag();
            // The tag above is recorded before validation, so a request rejected below still
            // becomes the last tag.
            String requestId = request.getId();
            if (TextUtils.isEmpty(requestId)) {
                return;
            }
            Request oldRequest = requests.get(requestId);
            // A request already stored in state 3 is left untouched, so a repeated download call
            // for it neither resets its state nor schedules a second task.
            if (oldRequest != null && oldRequest.getState() == 3) {
                return;
            }
            request.setState(1);
            // Content is null here; for state 1 the notification shows the request's description,
            // or the download_waiting string when that is empty.
            showNotification(request, null);
            requests.put(requestId, request);

            int state = request.getState();
            if (state == 1 || state == 2 || state == 6 || state == 4 || state == 5) {
                // An existing task for the id is reused and only scheduled if the scheduler does
                // not already hold it, so repeated calls never queue duplicates.
                DownloadTask task = tasks.get(requestId);
                if (task == null) {
                    task = new DownloadTask(request, MultiDownloadService.this);
                    tasks.put(requestId, task);
                }
                if (!TaskScheduler.getInstance().isScheduled(task)) {
                    TaskScheduler.getInstance().schedule(task);
                }
            }
        }

        /**
         * 加载取消
         */
        @Override
        public void cancel(String id) throws RemoteException {
            // Empty ids are ignored. Only the task is dropped; the request stays stored, so
            // getDownloadState keeps reporting its last state.
            if (!TextUtils.isEmpty(id)) {
                cancelTask(id);
            }
        }

        /**
         * 获取下载状态
         *
         * @param id
         */
        @Override
        public int getDownloadState(String id) throws RemoteException {
            // Unknown ids report 0. A null id makes ConcurrentHashMap throw NullPointerException.
            Request request = requests.get(id);
            return request == null ? 0 : request.getState();
        }

        /**
         * 注册回调
         */
        @Override
        public void registerCallback(String id, ICallbackService callback) throws RemoteException {
            if (!TextUtils.isEmpty(id) && callback != null) {
                RemoteCallbackList<ICallbackService> list;
                // The lock makes get-or-create atomic. Without it, two first registrations for the
                // same id could each create a list, and the one overwritten would lose its
                // callback.
                synchronized (callbacks) {
                    list = callbacks.get(id);
                    if (list == null) {
                        list = new RemoteCallbackList<>();
                        callbacks.put(id, list);
                    }
                }
                // RemoteCallbackList does its own locking, so registering happens outside the map
                // lock.
                list.register(callback);
            }

        }


        /**
         * 反注册回调
         */
        @Override
        public void unregisterCallback(String id, ICallbackService callback) throws RemoteException {
            if (callback != null) {
                // Lists are never removed from the map here, even once empty.
                RemoteCallbackList<ICallbackService> list = callbacks.get(id);
                if (list != null) {
                    list.unregister(callback);
                }
            }
        }


        @Override
        public int getPid() throws RemoteException {
            // Lets a client learn which process hosts the service.
            return android.os.Process.myPid();
        }

    };


    @Override
    public IBinder onBind(Intent intent) {
        // A fresh receiver is made on every bind and unregistered again in onUnbind.
        netReceiver = new NetBroadcastReceiver();
        registerNetReceiver();
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        unregisterNetReceiver();
        return super.onUnbind(intent);
    }

    void cancelTask(String id) {
        // Removing first means a second cancel for the same id finds nothing and does nothing. Any
        // throwable from task.cancel is printed, so it never reaches the binder caller or the
        // receiver loop.
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            TaskScheduler.getInstance().unschedule(task);
            try {
                task.cancel();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    void removeRequest(String id) {
        // After this, getDownloadState returns 0 for the id.
        cancelTask(id);
        requests.remove(id);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public String getLastTag() {
        return lastTag;
    }

    /**
     * Each notify method supplies only its single remote call; dispatchCallback handles the
     * broadcast bookkeeping around it.
     */
    private interface ServiceCallback {
        void invoke(ICallbackService callback) throws RemoteException;
    }

    /**
     * 开始下载
     *
     * @param time
     */
    void notifyLoadStart(String id, final long time) {
        dispatchCallback(id, new ServiceCallback() {
            @Override
            public void invoke(ICallbackService callback) throws RemoteException {
                callback.onLoadStart(time);
            }
        });
    }

    /**
     * 进度更新
     *
     * @param current
     * @param total
     */
    void notifyLoadProgress(String id, final long current, final long total) {
        dispatchCallback(id, new ServiceCallback() {
            @Override
            public void invoke(ICallbackService callback) throws RemoteException {
                callback.onLoadProgress(current, total);
            }
        });
    }

    /**
     * 下载完成
     *
     * @param filePath
     */
    void notifyLoadComplete(String id, final String filePath) {
        dispatchCallback(id, new ServiceCallback() {
            @Override
            public void invoke(ICallbackService callback) throws RemoteException {
                callback.onLoadComplete(filePath);
            }
        });
    }

    /**
     * 下载超时
     *
     * @param error
     */
    void notifyLoadTimeOut(String id, final Exception error) {
        dispatchCallback(id, new ServiceCallback() {
            @Override
            public void invoke(ICallbackService callback) throws RemoteException {
                // A new DownloadException wrapping the same error is built for each callback.
                callback.onLoadTimeOut(new DownloadException(error));
            }
        });
    }

    /**
     * 下载失败
     *
     * @param error
     */
    void notifyLoadFailure(String id, final Exception error) {
        dispatchCallback(id, new ServiceCallback() {
            @Override
            public void invoke(ICallbackService callback) throws RemoteException {
                callback.onLoadFailure(new DownloadException(error));
            }
        });
    }


    /**
     * The method is synchronized because RemoteCallbackList throws IllegalStateException if
     * beginBroadcast is called while another broadcast on that list is still open. The lock is on
     * the service, so broadcasts for different ids also run one at a time.
     */
    synchronized void dispatchCallback(String id, ServiceCallback callback) {
        RemoteCallbackList<ICallbackService> list = callbacks.get(id);
        if (list != null) {
            try {
                // N counts the callbacks alive when the broadcast begins; callbacks registered
                // during the loop wait for the next event.
                int N = list.beginBroadcast();
                for (int i = 0; i < N; ++i) {
                    ICallbackService l = list.getBroadcastItem(i);
                    // The catch is per callback, so one dead or throwing client does not stop
                    // delivery to the rest.
                    try {
                        callback.invoke(l);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                try {
                    // finishBroadcast sits in finally so the list can start a broadcast again even
                    // after a failure.
                    list.finishBroadcast();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void showNotification(Request request, String content) {
        // Requests that opt out of notifications produce none.
        if (request.isShowNotification()) {
            // The manager and the "download" channel are created lazily, once per service
            // instance. On Android O and later, the channel is low importance with vibration off.
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel("download", "downloadmanager", NotificationManager.IMPORTANCE_LOW);
                    mChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            if (notificationBuilder == null) {
                notificationBuilder = new NotificationCompat.Builder(this, "download");
            }
            String title = request.getTitle();
            int icon = request.getIconRes();
            String appLabel = AppLabelHelper.getAppLabel(this);

            // An empty title falls back to the app label, and icon 0 falls back to the system info
            // icon.
            title = TextUtils.isEmpty(title) ? appLabel : title;
            icon = icon == 0 ? android.R.drawable.ic_dialog_info : icon;
            notificationBuilder.setContentTitle(title).setAutoCancel(true).setSmallIcon(icon);
            // Only state 3 uses the content argument. The download call and the network receiver
            // pass null for it. States outside 1 to 6 keep whatever text the shared builder last
            // held.
            switch (request.getState()) {
                case 1:
                    notificationBuilder.setContentText(TextUtils.isEmpty(request.getDescription()) ? getString(R.string.download_waiting) : request.getDescription());
                    break;
                case 2:
                    notificationBuilder.setContentText(getString(R.string.download_waiting_wifi));
                    break;
                case 3:
                    notificationBuilder.setContentText(content);
                    break;
                case 4:
                    notificationBuilder.setContentText(getString(R.string.download_pause));
                    break;
                case 5:
                    notificationBuilder.setContentText(getString(R.string.download_success));
                    break;
                case 6:
                    notificationBuilder.setContentText(getString(R.string.download_failed));
                    break;
            }
            if (request.getContentIntent() != null) {
                notificationBuilder.setContentIntent(request.getContentIntent());
            }
            // The notification id is the hash of the request id, so each request updates its own
            // notification. For example, a hash of -5 widens to -5L and casts back to -5. Ids with
            // equal hashes share one notification.
            long key = request.getId().hashCode();
            notificationManager.notify((int) key, notificationBuilder.build());
        }
    }

    private void registerNetReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netReceiver, filter);
    }

    private void unregisterNetReceiver() {
        unregisterReceiver(netReceiver);
    }

    public class NetBroadcastReceiver extends BroadcastReceiver {
        public NetBroadcastReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Uses the application context, so the result does not depend on the broadcast's
            // context.
            final int netWorkState = NetworkUtils.getNetworkType(getApplicationContext());
            if (netWorkState == 0) {
                // The values view is weakly consistent, so binder threads can add requests while
                // this loop runs without a ConcurrentModificationException.
                Collection<Request> collection = requests.values();
                for (Request request : collection) {
                    if (request.getState() == 2 || request.getState() == 6) {
                        // Requests in state 2 or 6 are handed back to the DownloadController
                        // singleton to retry.
                        DownloadController.getInstance(getApplicationContext()).retry(request);
                    }
                }
            } else {
                Collection<Request> collection = requests.values();
                for (Request request : collection) {
                    // A request in state 3 with retry count 0 is moved to state 2 and its task
                    // cancelled. The request stays stored, so a later broadcast with network type
                    // 0 retries it through the branch above.
                    if (request.getRetryCount() == 0 && request.getState() == 3) {
                        request.setState(2);
                        showNotification(request, null);
                        cancelTask(request.getId());
                    }
                }
            }
        }
    }
}

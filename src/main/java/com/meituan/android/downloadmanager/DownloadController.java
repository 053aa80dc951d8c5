package com.meituan.android.downloadmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.callback.DownloadCallback;
import com.meituan.android.downloadmanager.model.DownloadException;
import com.meituan.android.downloadmanager.model.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of MultiDownloadService: binds it on first use, hands it requests (the url is the id)
 * and turns its callbacks into DownloadCallback calls on the main thread.
 */
public class DownloadController {
    private static volatile DownloadController instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private IMultiDownloadService service;
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<Runnable> queued;
            synchronized (DownloadController.this) {
                service = IMultiDownloadService.Stub.asInterface(binder);
                binding = false;
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : queued) {
                r.run();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (DownloadController.this) {
                service = null;
            }
        }
    };

    private DownloadController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadController getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadController.class) {
                if (instance == null) {
                    instance = new DownloadController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url into filePath. sourceTag tells where the download was asked from and names the
     * notification; tag marks the requests of one caller.
     */
    public void download(String url, String filePath, String sourceTag, String tag, final DownloadCallback callback) {
        final Request request = new Request(url, filePath).setTag(tag).setDescription(sourceTag).setShowNotification(true);
        withService(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null) {
                        service.registerCallback(request.getId(), new CallbackAdapter(request.getId(), callback));
                    }
                    service.download(request);
                } catch (RemoteException e) {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            }
        });
    }

    public void cancel(final String url) {
        withService(new Runnable() {
            @Override
            public void run() {
                try {
                    service.cancel(url);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a waiting or failed request to the service again, counting the retry.
     */
    public void retry(final Request request) {
        request.setRetryCount(request.getRetryCount() + 1);
        request.setState(1);
        withService(new Runnable() {
            @Override
            public void run() {
                try {
                    service.download(request);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void withService(Runnable action) {
        synchronized (this) {
            if (service == null) {
                pending.add(action);
                if (!binding) {
                    binding = context.bindService(new Intent(context, MultiDownloadService.class), connection, Context.BIND_AUTO_CREATE);
                }
                return;
            }
        }
        action.run();
    }

    private class CallbackAdapter extends ICallbackService.Stub {
        private final String id;
        private final DownloadCallback callback;

        CallbackAdapter(String id, DownloadCallback callback) {
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void onLoadStart(final long total) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart(total);
                }
            });
        }

        @Override
        public void onLoadProgress(final long current, final long total) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(total, current);
                }
            });
        }

        @Override
        public void onLoadComplete(final String filePath) {
            finish(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(filePath);
                }
            });
        }

        @Override
        public void onLoadTimeOut(DownloadException e) {
            finish(new Runnable() {
                @Override
                public void run() {
                    callback.onTimeout();
                }
            });
        }

        @Override
        public void onLoadFailure(DownloadException e) {
            finish(new Runnable() {
                @Override
                public void run() {
                    callback.onFail();
                }
            });
        }

        private void finish(Runnable last) {
            try {
                service.unregisterCallback(id, this);
            } catch (RemoteException ignored) {
                // the service is gone; nothing left to unregister
            }
            mainHandler.post(last);
        }
    }
}

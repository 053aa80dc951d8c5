package com.meituan.android.downloadmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.DownloadException;

/**
 * Callback from MultiDownloadService to a client, for one request id. The service runs in the
 * app's own process, so the binder is always a local one.
 */
public interface ICallbackService extends IInterface {
    void onLoadStart(long total) throws RemoteException;

    void onLoadProgress(long current, long total) throws RemoteException;

    void onLoadComplete(String filePath) throws RemoteException;

    void onLoadTimeOut(DownloadException e) throws RemoteException;

    void onLoadFailure(DownloadException e) throws RemoteException;

    abstract class Stub extends Binder implements ICallbackService {
        private static final String DESCRIPTOR = "com.meituan.android.downloadmanager.ICallbackService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

package com.meituan.android.downloadmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.meituan.android.downloadmanager.model.Request;

/**
 * What MultiDownloadService offers its clients. The service runs in the app's own process, so
 * asInterface hands back the local binder.
 */
public interface IMultiDownloadService extends IInterface {
    void setCallFactoryType(int type) throws RemoteException;

    void download(Request request) throws RemoteException;

    void cancel(String id) throws RemoteException;

    int getDownloadState(String id) throws RemoteException;

    void registerCallback(String id, ICallbackService callback) throws RemoteException;

    void unregisterCallback(String id, ICallbackService callback) throws RemoteException;

    int getPid() throws RemoteException;

    abstract class Stub extends Binder implements IMultiDownloadService {
        private static final String DESCRIPTOR = "com.meituan.android.downloadmanager.IMultiDownloadService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMultiDownloadService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMultiDownloadService) {
                return (IMultiDownloadService) local;
            }
            throw new IllegalStateException("MultiDownloadService runs in another process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

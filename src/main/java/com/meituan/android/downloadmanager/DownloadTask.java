package com.meituan.android.downloadmanager;

import com.meituan.android.downloadmanager.model.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Downloads one request's url into its file and reports each step to the service's callbacks.
 * The file is written under a ".tmp" name and renamed when complete.
 */
public class DownloadTask implements Runnable {
    private final Request request;
    private final MultiDownloadService service;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    public DownloadTask(Request request, MultiDownloadService service) {
        this.request = request;
        this.service = service;
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public void run() {
        String id = request.getId();
        File target = new File(request.getFilePath());
        File temp = new File(target.getPath() + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection = conn;
            conn.setConnectTimeout((int) request.getTimeout());
            conn.setReadTimeout((int) request.getTimeout());
            if (conn.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLength();
            request.setState(3);
            service.notifyLoadStart(id, total);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            long current = 0;
            int lastPercent = -1;
            InputStream in = conn.getInputStream();
            OutputStream out;
            try {
                out = new FileOutputStream(temp);
            } catch (java.io.IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    service.notifyLoadProgress(id, current, total);
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        service.showNotification(request, percent + "%");
                    }
                }
            } finally {
                out.close();
                in.close();
                conn.disconnect();
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            target.delete();
            if (!temp.renameTo(target)) {
                throw new java.io.IOException("cannot write " + target);
            }
            request.setState(5);
            service.showNotification(request, null);
            service.notifyLoadComplete(id, target.getPath());
        } catch (SocketTimeoutException e) {
            fail(temp);
            service.notifyLoadTimeOut(id, e);
        } catch (Exception e) {
            fail(temp);
            if (!cancelled) {
                service.notifyLoadFailure(id, e);
            }
        } finally {
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
            connection = null;
        }
    }

    private void fail(File temp) {
        temp.delete();
        if (!cancelled) {
            request.setState(6);
            service.showNotification(request, null);
        }
    }
}

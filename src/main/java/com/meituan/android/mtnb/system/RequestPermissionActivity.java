/*
 * Asks the user for contacts permissions on behalf of a bridge command and passes the answer on.
 * onCreate takes the PermissionListener stored in MtnbConfig under the id from the
 * REQUEST_CONTACTS extra, then requests WRITE_CONTACTS and READ_CONTACTS.
 * onRequestPermissionsResult reports whether both were granted and finishes the activity.
 */
package com.meituan.android.mtnb.system;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.meituan.android.mtnb.MtnbConfig;

/**
 * 请求权限使用
 */
public class RequestPermissionActivity extends Activity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this activity's own request.
     */
    private static final int REQUEST_CONTACT_PERMISSION = 0;
    public static final String REQUEST_CONTACTS = "request_contacts_permission";

    private PermissionListener listener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            String id = getIntent().getStringExtra(REQUEST_CONTACTS);
            // Removing the entry means the listener is taken only once. A missing id, or an object
            // that is not a listener, leaves listener null, and the answer is then dropped.
            Object object = MtnbConfig.removeAttribute(id);
            if (object instanceof PermissionListener) {
                listener = (PermissionListener) object;
            }
        }

        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS},
                REQUEST_CONTACT_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CONTACT_PERMISSION:
                // Both permissions must be granted for success. For example {GRANTED, DENIED}
                // reports false.
                if (PermissionUtil.isAllGranted(grantResults)) {
                    requestCallback(true);

                } else {
                    requestCallback(false);
                }
                // The activity finishes after the callback whether permission was granted or
                // denied. Other request codes leave it open.
                finish();
                break;
            default:
                break;
        }
    }

    private void requestCallback(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
    }
}

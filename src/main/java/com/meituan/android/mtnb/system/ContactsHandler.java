/*
 * Returns the phone's contacts to JavaScript, asking for contacts permission first when it is
 * needed. buildResult prepares a status-10 ContactsResponse and calls requestContacts. If
 * permission is already granted, contacts are queried at once and returned in that same response.
 * Otherwise a PermissionListener is stored in MtnbConfig under its hash code,
 * RequestPermissionActivity is started and the status becomes 12. When the user answers, the
 * listener queries the contacts (or reports failure) and posts a separate status-10 result through
 * putResult.
 */
package com.meituan.android.mtnb.system;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.MtnbConfig;
import com.meituan.android.mtnb.WebViewCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人handler
 */
public class ContactsHandler extends WebViewCommand {
    /**
     * 构造方法
     */
    ContactsHandler() {
    }

    @Override
    protected Object buildResult(CommandResult request) {
        // The parameter named request is the response being built. It defaults to status 10, and
        // requestContacts switches it to 12 when it has to ask for permission.
        request.setStatus(10);
        final ContactsResponse response = new ContactsResponse();
        response.code = 0;
        response.message = "ok";
        // The listener runs only on the permission path; the already-granted path fills response
        // directly inside requestContacts.
        requestContacts(new PermissionListener() {
            @Override
            public void onResult(boolean permission) {
                ContactsResult result = new ContactsResult();
                if (permission) {
                    result.success = true;
                    // The host activity is fetched again at callback time, because the permission
                    // screen has been shown in between.
                    result.contacts = queryContacts(getHost().getActivity(), true);
                } else {
                    result.success = false;
                    result.contacts = null;
                }
                response.result = result;
                // A new CommandResult carries the late answer, since the pending response has
                // already gone out with status 12.
                CommandResult commandResponse = new CommandResult();
                commandResponse.setStatus(10);
                putResult(commandResponse, response);
            }
        }, response, request);

        // After a permission request, and also when there is no activity, response.result is still
        // null here. With no activity the status also stays 10.
        return response;
    }

    private ContactsResult requestContacts(PermissionListener listener, ContactsResponse response, CommandResult commandResponse) {
        ContactsResult result = null;
        Activity activity = getHost().getActivity();
        if (activity != null) {
            // The request screen opens only when both WRITE_CONTACTS and READ_CONTACTS are
            // missing. For example, with READ granted and WRITE denied, the else branch queries
            // right away.
            if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The listener's hash code, as a string, is the key. RequestPermissionActivity
                // removes the listener from MtnbConfig under that same key.
                String id = String.valueOf(listener.hashCode());
                MtnbConfig.putAttribute(id, listener);
                // The activity is found by this action string; the id travels in the
                // REQUEST_CONTACTS extra that RequestPermissionActivity reads.
                Intent intent = new Intent("com.meituan.android.mtnb.request_permission");
                intent.putExtra(RequestPermissionActivity.REQUEST_CONTACTS, id);
                activity.startActivity(intent);
                // 12: the contacts are sent later through putResult, once the user has answered
                commandResponse.setStatus(12);

            } else {
                result = new ContactsResult();
                result.success = true;
                result.contacts = queryContacts(activity, true);
                response.result = result;
            }
        }
        return result;
    }

    private List<ContactInfo> queryContacts(Activity activity, boolean hasPermission) {
        List<ContactInfo> infoList = null;
        if (activity != null && hasPermission) {
            String[] projection = {BaseColumns._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
            // With an activity the list is never null, only possibly empty. The method returns
            // null only when there is no activity or hasPermission is false.
            infoList = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                // getCount() > 0 guarantees that moveToFirst succeeds, so the do-while reads at
                // least one row before moveToNext ends it.
                cursor.moveToFirst();
                do {
                    ContactInfo info = new ContactInfo();
                    // The id is left empty instead of taking column 0. Name and phone come from
                    // projection positions 1 and 2.
                    info.id = "";
                    info.name = cursor.getString(1);
                    info.phone = cursor.getString(2);
                    infoList.add(info);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                // Closed after reading so the query's resources are released even when it returned
                // no rows.
                cursor.close();
            }
        }
        return infoList;
    }


    class ContactsResponse {
        int code;
        String message;
        ContactsResult result;
    }

    class ContactsResult {
        boolean success;
        List<ContactInfo> contacts;
    }

    /**
     * 联系人信息：id、姓名、电话
     */
    class ContactInfo {
        String id;
        String name;
        String phone;
    }
}

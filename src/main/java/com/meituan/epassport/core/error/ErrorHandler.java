package com.meituan.epassport.core.error;

import android.app.ProgressDialog;
import android.content.Context;

import com.meituan.epassport.R;

/**
 * The loading indicator of an SDK dialog: a progress dialog shown while a request runs; once the
 * owner is gone it shows nothing more.
 */
public class ErrorHandler {

    private final Context context;
    private ProgressDialog progressDialog;
    private boolean active = true;

    public ErrorHandler(Context context) {
        this.context = context;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            setLoading(false);
        }
    }

    public void setLoading(boolean loading) {
        if (loading && active && context != null) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getString(R.string.biz_dialog_loading));
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else if (!loading && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

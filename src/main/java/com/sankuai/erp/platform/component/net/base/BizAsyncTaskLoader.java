package com.sankuai.erp.platform.component.net.base;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader of one request: loads in the background when started, keeps the result and hands it again
 * to a restarted owner without loading twice.
 */
public abstract class BizAsyncTaskLoader<D> extends AsyncTaskLoader<D> {

    private D result;

    public BizAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(D data) {
        if (isReset()) {
            return;
        }
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        result = null;
    }
}

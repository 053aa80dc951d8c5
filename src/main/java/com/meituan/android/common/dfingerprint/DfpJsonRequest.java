package com.meituan.android.common.dfingerprint;

import android.content.Context;

import com.meituan.android.common.utils.mtguard.network.HttpReporter;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;
import com.meituan.android.common.utils.mtguard.network.ResponseHandler;

/** Reporter that posts the encrypted fingerprint as a JSON body to the guard's sign endpoint. */
public class DfpJsonRequest extends HttpReporter {

    private DfpJsonRequest(Builder builder) {
        super(builder);
    }

    @Override
    public boolean report(String json) {
        if (json == null) {
            return false;
        }
        return reportContent(json, MTGContentType.application_json);
    }

    public static final class Builder extends HttpReporter.Builder {
        public Builder context(Context context) {
            setContext(context);
            return this;
        }

        public Builder callback(ResponseHandler handler) {
            setResponseHandler(handler);
            return this;
        }

        public DfpJsonRequest create() {
            return new DfpJsonRequest(this);
        }
    }
}

/*
 * Callbacks HttpReporter calls when a request finishes; HttpReporter ignores their boolean return
 * values.
 */
package com.meituan.android.common.utils.mtguard.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface ResponseHandler {
    boolean onResponse(Response response);
    boolean onFailure(Call call, IOException e);
}

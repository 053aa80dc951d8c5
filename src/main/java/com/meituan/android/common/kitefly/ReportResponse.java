/*
 * Gson-mapped reply whose "status" stays -1 unless the JSON sets it.
 */
package com.meituan.android.common.kitefly;

import com.google.gson.annotations.SerializedName;

public class ReportResponse {
    @SerializedName("status")
    int status = -1;

    ReportResponse() {
        super();
    }
}

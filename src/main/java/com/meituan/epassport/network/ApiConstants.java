/*
 * Holds fixed scheme names and parallel host and port tables. HOSTS and PORTS both hold five
 * entries, so an index that is in range for one table is also in range for the other.
 */
package com.meituan.epassport.network;

public final class ApiConstants {

    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";

    public static final String[] HOSTS = {
            "auth-staging.corp.example",
            "auth-qa.corp.example",
            "auth-sandbox.corp.example",
            "auth-preprod.corp.example",
            "auth.vendor.example"
    };

    public static final int[] PORTS = {
            4,
            5,
            3,
            2,
            1
    };

}

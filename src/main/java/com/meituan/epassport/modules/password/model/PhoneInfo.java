package com.meituan.epassport.modules.password.model;

import com.google.gson.annotations.SerializedName;

/**
 * The masked mobile number an account's SMS code goes to.
 */
public class PhoneInfo {

    @SerializedName("mask_mobile")
    public String maskMobile;
}

package com.meituan.android.yoda.bean;

/**
 * The "prompt" part of a reply: what a verification screen shows before the user answers.
 */
public class Prompt {
    public String message;
    public String name;
    public String mobile;
    public String paytype;
    public String paydate;
    public String payno;
    public int remaincount;
    public Geolocation geolocation;
}

package com.meituan.epassport.network.model;


/**
 * A plain numeric answer (1 = done).
 */
public class IntResult {

    private int result;

    public int getResult() {
        return result;
    }
}

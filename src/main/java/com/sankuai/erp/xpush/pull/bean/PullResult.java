/*
 * Gson-mapped pull response that carries a list of instructions and an interval value.
 */
package com.sankuai.erp.xpush.pull.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PullResult {
    /**
     * The initializer means a response without this key still yields an empty list rather than
     * null.
     */
    @SerializedName("instructions")
    private List<PullMessage> instructions = new ArrayList<>();

    /**
     * A response that omits the key keeps 15.
     */
    @SerializedName("interval")
    private int interval = 15;

    public List<PullMessage> getInstructions() {
        return instructions;
    }

    public void setInstructions(List<PullMessage> instructions) {
        this.instructions = instructions;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}

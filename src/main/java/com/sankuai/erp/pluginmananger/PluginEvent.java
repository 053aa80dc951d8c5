/*
 * Event routed to a plugin by its number, carrying a code, a state and a message. Only the state
 * can change after construction. Note the constructor takes state before message.
 */
package com.sankuai.erp.pluginmananger;

public class PluginEvent {
    private int no;
    private int code;
    private String message;
    private int state;

    public PluginEvent(int no, int code, int state, String message) {
        this.no = no;
        this.code = code;
        this.message = message;
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNo() {
        return no;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }
}

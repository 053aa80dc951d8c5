package com.meituan.epassport;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The one error type the SDK hands back to its hosts: a cause plus, where there is one, a
 * message fit to show to the user.
 */
public class EpassportException extends Exception {

    private final String showMessage;

    public EpassportException(String showMessage) {
        this(null, showMessage);
    }

    public EpassportException(Throwable cause) {
        this(cause, null);
    }

    public EpassportException(Throwable cause, String showMessage) {
        super(showMessage, cause);
        this.showMessage = showMessage;
    }

    public boolean isShow() {
        return showMessage != null && showMessage.length() > 0;
    }

    public String getShowMessage() {
        return showMessage;
    }

    /**
     * The text for the log: the message shown, then the cause's stack trace.
     */
    public String getPrintMessage() {
        StringBuilder sb = new StringBuilder(String.valueOf(showMessage));
        if (getCause() != null) {
            StringWriter sw = new StringWriter();
            getCause().printStackTrace(new PrintWriter(sw));
            sb.append('\n').append(sw);
        }
        return sb.toString();
    }
}

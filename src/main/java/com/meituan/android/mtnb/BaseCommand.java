/*
 * Base for bridge commands: execute stores the request, asks the subclass's buildResult for a
 * value, wraps it in a CommandResult and returns that result as a JSON string made by Gson. Before
 * serializing, putResult sets the data, fills in a callback id when the result has none (the
 * request's callback id, else key "a" from the request's argument JSON), and calls each still-live
 * listener with the result and the request. Listeners are held by weak reference, so one that
 * nothing else references can stop being notified.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.ICommand;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommand implements ICommand {

    protected CommandRequest request;

    protected List<WeakReference<ICommand.Listener>> listeners =
            new ArrayList<WeakReference<ICommand.Listener>>();

    @Override
    public String getProtocolVersion() {
        return "1.0";
    }

    @Override
    public void attach(IBridgeHost context) {

    }

    @Override
    public String execute(final CommandRequest request) {
        // A null request yields an empty string and never reaches buildResult or any listener.
        if (request == null)
            return "";

        this.request = request;

        // 调用具体子类的命令实现逻辑
        CommandResult response = new CommandResult();
        Object result = buildResult(response);
        putResult(response, result);

        String resp = "";
        try {
            Gson gson = new Gson();
            // A Gson failure is swallowed, leaving the empty string as the reply.
            resp = gson.toJson(response);
        } catch (Exception e) {
        }
        return resp;
    }

    @Override
    public void release() {

    }

    @Override
    public void addListener(final ICommand.Listener listener) {
        if (listener != null) {
            WeakReference<ICommand.Listener> wr = new WeakReference<ICommand.Listener>(listener);
            listeners.add(wr);
        }
    }

    // 设置结果并通知监听者
    protected void putResult(final CommandResult response, final Object result) {
        if (response != null) {
            if (result != null)
                response.setData(result);
            notifyListeners(response);
        }
    }

    private void notifyListeners(final CommandResult response) {
        // An id already set on the result, for example by buildResult, is kept; the fallback chain
        // runs only when it is empty.
        if (response != null && TextUtils.isEmpty(response.getCallbackId())) {
            String callbackId = getCallbackId();
            if (TextUtils.isEmpty(callbackId))
                callbackId = parseActionName();
            if (!TextUtils.isEmpty(callbackId))
                response.setCallbackId(callbackId);
        }
        int l = listeners.size();
        for (int i = 0; i < l; i++) {
            // get() returns null for a collected listener; such entries stay in the list and are
            // skipped.
            ICommand.Listener listener = listeners.get(i).get();
            if (listener != null)
                listener.onInitResult(response, request);
        }
    }

    private String getCallbackId() {
        if (this.request == null)
            return "";
        return this.request.getCallbackId();
    }

    private String parseActionName() {
        HandlerNameHolder handlerNameHolder = null;
        try {
            // Arguments that fail to parse are ignored and give an empty handler name.
            handlerNameHolder = (new Gson()).fromJson(
                    request.getArguments(), HandlerNameHolder.class);
        } catch (Exception e) {

        }
        return handlerNameHolder != null ? handlerNameHolder.getHandlerName() : "";
    }

    private class HandlerNameHolder {
        // the field name is the JSON key
        String a;

        public String getHandlerName() {
            return a;
        }

        public void setHandlerName(final String handlerName) {
            this.a = handlerName;
        }
    }

    /**
     * Runs the concrete command; it may set fields on response, and its return value becomes the
     * result data unless it is null.
     */
    protected abstract Object buildResult(final CommandResult response);
}

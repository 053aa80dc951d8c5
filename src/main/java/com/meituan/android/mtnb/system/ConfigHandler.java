/*
 * Parses the request arguments into DialogParams with Gson and returns them as the result with
 * status 10. The caller gets its own arguments back as a typed object.
 */
package com.meituan.android.mtnb.system;

import com.google.gson.Gson;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * 授权弹窗handler
 */
public class ConfigHandler extends WebViewCommand {
    /**
     * 构造方法
     */
    ConfigHandler() {
    }

    @Override
    protected Object buildResult(CommandResult response) {
        DialogParams params = new Gson().fromJson(request.getArguments(), DialogParams.class);
        response.setStatus(10);
        return params;
    }
    
}

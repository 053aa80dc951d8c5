package com.meituan.android.mtnb.system;

import com.google.gson.Gson;
import com.meituan.android.interfaces.CommandResponse;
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
    protected Object buildResult(CommandResponse response) {
        DialogParams params = new Gson().fromJson(requestParams.getJson(), DialogParams.class);
        response.setType(10);
        return params;
    }
    
}

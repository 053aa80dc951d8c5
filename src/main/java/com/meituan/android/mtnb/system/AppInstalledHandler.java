/*
 * Answers whether an app package is installed on the device. buildResult parses the arguments into
 * InstalledRequest with Gson and looks the package up through the host activity's PackageManager.
 * It always returns an InstalledResponse with status 10, whose code is 0 when the package is
 * installed and 1 otherwise, with result.installed carrying the same answer as a boolean.
 */
package com.meituan.android.mtnb.system;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * 判断App是否安装
 */
public class AppInstalledHandler extends WebViewCommand {
    /**
     * 构造方法
     */
    public AppInstalledHandler() {
    }


    @Override
    protected Object buildResult(CommandResult response) {
        InstalledRequest req = new Gson().fromJson(request.getArguments(), InstalledRequest.class);
        InstalledResponse resp = new InstalledResponse();
        InstalledResult result = new InstalledResult();
        // A null request or an empty package name leaves installed at false, so the code becomes
        // 1.
        if (req != null && !TextUtils.isEmpty(req.getPackageName())) {
            result.installed = isPackageInstalled(req.getPackageName());
        }
        // For example, a package that is present gives code 0 with installed=true, and an unknown
        // package gives code 1 with installed=false.
        resp.code = result.installed ? 0 : 1;
        resp.message = "ok";
        //result里传true/false
        resp.result = result;
        response.setStatus(10);
        return resp;
    }


    private boolean isPackageInstalled(String packagename) {
        IBridgeHost callback = getHost();
        PackageInfo packageInfo = null;
        // Without a host or an activity there is no PackageManager to ask, so the answer is false.
        if(callback != null && callback.getActivity() != null){
            PackageManager pm = callback.getActivity().getPackageManager();
            try {
                // For a package that is not installed this throws NameNotFoundException. It is
                // caught, leaving packageInfo null, so the method returns false.
                packageInfo = pm.getPackageInfo(packagename, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (packageInfo != null) {
            return true;
        }  else {
            return false;
        }
    }

    private class InstalledResponse {
        int code;
        String message;
        InstalledResult result;
    }

    static class InstalledRequest {
        private String requestId;

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }


        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * The JSON key is "package", which cannot be a Java field name. For example
         * {"package":"a.b"} fills packageName with "a.b".
         */
        @SerializedName("package")
        private String packageName;
    }

    private class InstalledResult {
        boolean installed;
    }
}

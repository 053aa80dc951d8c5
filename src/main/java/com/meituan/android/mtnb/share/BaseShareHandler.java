/*
 * Starts a share from a bridge request and reports the result later through a callback.
 * buildResult parses the arguments into ShareData with Gson, then checks the data, host, activity
 * and application context in that order. At the first missing one it returns an error string with
 * status 11. When all are present it marks the response pending (status 12), calls the subclass's
 * startShare with a ShareCallback and returns "sharing". The callback later posts a status-10
 * CommandResult that carries a ShareResult, uses the share content as request id and holds a
 * ShareRequest extra with this command's view id.
 */
package com.meituan.android.mtnb.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.interfaces.IBridgeHost;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.WebViewCommand;

/**
 * 分享Handler基类
 */
public abstract class BaseShareHandler extends WebViewCommand {

    /**
     * Arguments of the share currently being handled; replaced on each buildResult call.
     */
    ShareData shareData;

    @Override
    protected Object buildResult(CommandResult response) {
        IBridgeHost callback = getHost();
        // Reset before parsing, so a Gson failure leaves null instead of the previous request's
        // data.
        shareData = null;
        try {
            shareData = new Gson().fromJson(request.getArguments(), ShareData.class);
        } catch (Exception e) {

        }

        // The check is a plain substring test on the raw argument string. For example
        // {"title":"a"} gets shareType -1, while any argument text that contains the word channel
        // anywhere keeps the parsed shareType.
        if(shareData != null && !TextUtils.isEmpty(request.getArguments())
                && !request.getArguments().contains("channel")){
            shareData.setShareType(-1);
        }
        Object result;
        // Every early return below carries status 11. Only a share that actually starts changes
        // the status to 12.
        response.setStatus(11);
        if (shareData == null) {
            return "shareData null";
        }

        if (callback == null) {
            return "jsBridge null";
        }

        Activity activity = callback.getActivity();
        if (activity == null) {
            return "Activity null";
        }

        // The application context is passed to startShare rather than the activity itself.
        Context context = activity.getApplicationContext();

        if (context == null) {
            return "context null";
        }

        // The content is captured here because the callback runs later; it becomes the request id
        // of the final result.
        final String requestContent = shareData.getContent();
        // The callback builds its own CommandResult, since the returned response has already gone
        // out as "sharing". The ShareRequest extra carries viewId so that ShareHandler can tell
        // whether the result belongs to the current view.
        ShareCallback listener = new ShareCallback() {

            @Override
            public void onResult(boolean success, String message) {
                ShareResult shareResult = new ShareResult();
                CommandResult response = new CommandResult();
                ShareRequest shareRequest = new ShareRequest();
                shareRequest.setViewId(viewId);
                response.setExtra(shareRequest);
                // Success gives code 0 with the message as data. Failure gives code 1 with the
                // message as error text.
                if (success) {
                    shareResult.setCode(0);
                    shareResult.setData(message);
                } else {
                    shareResult.setCode(1);
                    shareResult.setMessage(message);
                }
                response.setStatus(10);
                response.setRequestId(requestContent);
                putResult(response, shareResult);
            }
        };

        // Status 12 marks the immediate answer as pending. The real outcome arrives only through
        // the callback's separate status-10 result.
        response.setStatus(12);
        startShare(shareData, listener, context);
        result = "sharing";


        return result;
    }

    /**
     * 启动分享流程
     * @param shareData 分享数据
     * @param listener 分享监听器
     * @param context 上下文
     */
    protected abstract void startShare(ShareData shareData,
                                       ShareCallback listener,
                                       Context context);

    /**
     * 分享回调接口
     */
    public interface ShareCallback {
        /**
         * 分享结果，由子类去分享成功或失败后调用。
         * @param success 成功true， 失败false
         * @param message 成功信息 或 错误信息
         */
        void onResult(boolean success, String message);
    }

    /**
     * 分享请求的传递参数结构
     */
    public static class ShareData {
        String title;
        String url;
        String imageUrl;
        String content;
        /**
         * Gson leaves this at 0 when the field is absent. buildResult then overrides it to -1 if
         * the raw arguments lack "channel".
         */
        int shareType;
        String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        /**
         * 获得分享标题
         * @return 返回标题
         */
        public String getTitle() {
            return title;
        }

        /**
         * 设置分享标题
         * @param title 分享标题
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 获得分享url
         * @return 返回分享带上的url
         */
        public String getUrl() {
            return url;
        }

        /**
         * 设置分享url
         * @param url 分享在weixin，qq等分享链接
         */
        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * 分享图片url
         * @return 分享图片url
         */
        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * 设置分享图片url
         * @param imageUrl 图片url
         */
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * 获得分享内容
         * @return 分享内容
         */
        public String getContent() {
            return content;
        }

        /**
         * 设置分享内容
         * @param content 分享内容
         */
        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 分享结果数据
     */
    public static class ShareResult {
        int code;//0 成功，1失败
        String message;//错误信息
        String data;

        /**
         * 获得结果码
         * @return 0成功，1失败
         */
        public int getCode() {
            return code;
        }

        /**
         * 设置返回消息
         * @param message 错误信息
         */
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * 设置结果码
         * @param code 0成功 1失败
         */
        public void setCode(int code) {
            this.code = code;
        }

        /**
         * 获取返回消息
         * @return 错误信息
         */
        public String getMessage() {
            return message;
        }

        /**
         * 设置data
         * @param data data
         */
        public void setData(String data) {
            this.data = data;
        }

        /**
         * 获得data
         * @return data
         */
        public String getData() {
            return data;
        }
    }


    /**
     * The viewId inherited from ViewIdHolder lets ShareHandler match the view. The optional
     * shareUrl is passed to the host when the result belongs to another view.
     */
    public static class ShareRequest extends WebViewCommand.ViewIdHolder {
        String shareUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}

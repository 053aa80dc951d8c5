/*
 * Receives event and value string pairs that page scripts send through a WebView JavaScript
 * interface, and keeps the latest checked coupon result between calls. A checked event replaces
 * the stored result with the value parsed by Gson as JSON. A repealed or refund event parses its
 * value the same way and strikes the codes it lists out of the stored result's code list. A refund
 * or repeal therefore has an effect only after a checked event has stored a non-null result.
 */
package sankuai.erp.actions.pay;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.setting.OnlineBusiness;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.CollectionUtils;
import core.utils.TagLogger;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

/**
 * 处理网页端线上业务的核销、撤销与退款事件
 */
public class OnlineBusinessBridge {
    /**
     * Each method passes this static field to PatchProxy first; when PatchProxy reports support,
     * the call is dispatched there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static TagLogger logger;

    /**
     * Created once in the constructor and reused to parse every event value.
     */
    private Gson gson;
    //核销事件返回的结果，撤销或退款时移除对应券码
    private OnlineBusiness.OnlineBusinessResult onlineBusinessResult;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "91da2d5ed571560cb9b8565c99d2fce4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "91da2d5ed571560cb9b8565c99d2fce4", new Class[0], Void.TYPE);
        } else {
            // Static, so one logger is shared by all instances of the bridge.
            logger = new TagLogger(OnlineBusinessBridge.class);
        }
    }

    public OnlineBusinessBridge() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3553ef0071afe00c57c07ed94c507bb0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3553ef0071afe00c57c07ed94c507bb0", new Class[0], Void.TYPE);
        } else {
            this.gson = new Gson();
        }
    }

    /**
     * The annotation lets page scripts call this method by name. Android runs such calls on a
     * WebView-owned thread rather than the UI thread, which the log line records. Event names
     * other than the four handled below are only logged.
     */
    @JavascriptInterface
    public void UISDKMessageHandler(String event, String value) {
        if (PatchProxy.isSupport(new Object[]{event, value}, this, changeQuickRedirect, false, "6a4cd2ad50355b12a661183738a8394e", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event, value}, this, changeQuickRedirect, false, "6a4cd2ad50355b12a661183738a8394e", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            logger.log("UISDKMessageHandler " + event + " Thread = " + Thread.currentThread());
            // A null or empty event skips all work; without this guard, a switch on a null String
            // would throw NullPointerException.
            if (!TextUtils.isEmpty(event)) {
                ErpLog.trace("UISDKMessageInterface", MessageFormat.format("{0}{1}{2}{3}", new Object[]{"event:", event, "\r\nvalue:", value}));
                switch (event) {
                    case "msg-pigeon-checked":
                        try {
                            // On malformed JSON the error is logged and the previous result is
                            // kept. A null value makes Gson return null, which clears the stored
                            // result.
                            onlineBusinessResult = gson.fromJson(value, OnlineBusiness.OnlineBusinessResult.class);
                        } catch (JsonParseException e) {
                            ErpLog.error(OnlineBusinessBridge.class.getSimpleName(), e);
                        }
                        break;
                    case "msg-coupon-checked":
                        try {
                            // Same handling as the event above; either event name replaces the
                            // stored result.
                            onlineBusinessResult = gson.fromJson(value, OnlineBusiness.OnlineBusinessResult.class);
                        } catch (JsonParseException e) {
                            ErpLog.error(OnlineBusinessBridge.class.getSimpleName(), e);
                        }
                        break;
                    case "msg-coupon-repealed":
                    // Both event names share one block: the parsed value is only read for its
                    // codes and is never stored.
                    case "msg-pigeon-refund": {
                        try {
                            OnlineBusiness.OnlineBusinessResult consumerResultRequest = gson.fromJson(value, OnlineBusiness.OnlineBusinessResult.class);
                            // Example: stored codes [A, B, C] and a refund listing [B, D] leave
                            // [A, C], since D matches nothing. A code listed twice removes two
                            // matching entries, if there are two.
                            if (onlineBusinessResult != null && consumerResultRequest != null && !CollectionUtils.isAnyEmpty(consumerResultRequest.getCodes(), new Collection[]{onlineBusinessResult.getCodes()})) {
                                for (String code : consumerResultRequest.getCodes()) {
                                    // A fresh iterator per listed code restarts the scan from the
                                    // front. Iterator.remove changes the list without breaking
                                    // iteration, and the break stops after the first match.
                                    Iterator<String> onlineBusinessResultIterator = onlineBusinessResult.getCodes().iterator();
                                    while (onlineBusinessResultIterator.hasNext()) {
                                        if (TextUtils.equals(code, onlineBusinessResultIterator.next())) {
                                            onlineBusinessResultIterator.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (JsonParseException e) {
                            ErpLog.error(OnlineBusinessBridge.class.getSimpleName(), e);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the stored result, which is null until a checked event parsed to a non-null object.
     */
    public OnlineBusiness.OnlineBusinessResult getOnlineBusinessResult() {
        return onlineBusinessResult;
    }

    /**
     * The result the pay page reported, or null before it did.
     */
    public OnlineBusiness.OnlineBusinessResult getResult() {
        // Returns the same field as getOnlineBusinessResult.
        return onlineBusinessResult;
    }
}

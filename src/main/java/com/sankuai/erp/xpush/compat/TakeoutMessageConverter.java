/*
 * Rewrites an incoming push payload when it looks like a takeout order, which is either a
 * top-level businessType of 2 or a "data" object holding "orderId". Such a payload is wrapped into
 * a data/header/body envelope whose body module is "waimai". Any other string, an empty one, or
 * one that fails to parse is returned exactly as given.
 */
package com.sankuai.erp.xpush.compat;

import android.text.TextUtils;

import com.sankuai.erp.xpush.convert.MessageConverter;
import com.sankuai.erp.xpush.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收外卖的消息是统一的格式，我们有模块区分的格式，需要进行格式转换
 */
public class TakeoutMessageConverter implements MessageConverter {
    private static final String TAG = TakeoutMessageConverter.class.getSimpleName();

    @Override
    public String convert(String message) {
        if (!TextUtils.isEmpty(message)) {
            try {
                // Input that is not a JSON object throws here, and the catch below leaves message
                // untouched.
                JSONObject oldJsonObject = new JSONObject(message);
                if (isTakeoutOrder(oldJsonObject)) {
                    Logger.d(TAG, "detect examplecorp takeout format, convert to our format(with module)");

                    JSONObject messageJson = new JSONObject();
                    JSONObject dataObject = new JSONObject();
                    JSONObject bodyObject = new JSONObject();
                    JSONObject headerObject = new JSONObject();

                    // The header gets an empty title and content with type INSTRUCTION, so the
                    // result is built as an instruction with no visible text.
                    headerObject.put("title", "");
                    headerObject.put("content", "");
                    headerObject.put("type", "INSTRUCTION");

                    bodyObject.put("module", "waimai");
                    // The original "data" value is copied as a string under extraObj. When the
                    // source has no "data", extraObj is left out.
                    if (oldJsonObject.has("data")) {
                        bodyObject.put("extraObj", oldJsonObject.getString("data"));
                    }

                    dataObject.put("header", headerObject);
                    dataObject.put("body", bodyObject);

                    messageJson.put("data", dataObject);
                    // uniqueId is lifted to the top level of the new envelope. For example,
                    // {"businessType":2,"uniqueId":"a1","data":"x"} becomes
                    // {"data":{"header":{"title":"","content":"","type":"INSTRUCTION"},"body":{"module":"waimai","extraObj":"x"}},"uniqueId":"a1"}.
                    if (oldJsonObject.has("uniqueId")) {
                        messageJson.put("uniqueId", oldJsonObject.getString("uniqueId"));
                    }

                    // The parameter is reassigned so that the single return below gives back the
                    // converted form.
                    message = messageJson.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return message;
    }

    /**
     * 判断是否是外卖消息
     */
    private boolean isTakeoutOrder(JSONObject oldJsonObject) {
        boolean result = false;
        try {
            // A businessType that is present but not 2 falls through to the data check. If
            // businessType cannot be read as an int, the JSONException skips the data check
            // entirely and the result is false.
            if (oldJsonObject.has("businessType") && oldJsonObject.getInt("businessType") == 2) {
                result = true;
            } else if (oldJsonObject.has("data")) {
                // getJSONObject throws when "data" is not an object, for example a plain string,
                // so such payloads are not treated as orders on this path.
                JSONObject dataObject = oldJsonObject.getJSONObject("data");
                if (dataObject.has("orderId")) {
                    result = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }


    public class OrderInfo {
        public long timestamp;
        public int type;
        public int level;
        public String label;
        public int count;

    }
}

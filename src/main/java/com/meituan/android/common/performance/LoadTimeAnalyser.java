/*
 * Records page-load timing points for activities and forwards them to PerformanceManager under a
 * resolved page name. Each of the four public calls lazily loads the handler map from the
 * "handler" asset. It then resolves the name from the given class name and from
 * ActivityNameTracker's current activity and stack, and calls PerformanceManager only when that
 * name is non-empty. DemoActivity calls them in the order startLoadTiming, recordGuiTime,
 * recordTotalTime, reportLoadTime. Every failure is caught, and it is printed only when
 * debugEnabled is set.
 */
package com.meituan.android.common.performance;

import android.text.TextUtils;

import com.meituan.android.common.performance.utils.ActivityNameTracker;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于 Activity 生命周期的页面加载时间统计
 */
public class LoadTimeAnalyser {
    /**
     * Maps activity names (keys) to strings that are searched for the class name; it stays null
     * until a load succeeds, so every public call retries the asset read while it is null.
     */
    private static HashMap<String,String> handlerMap;
    /**
     * While false, log output and caught stack traces are suppressed.
     */
    private static boolean debugEnabled = false;

    /**
     * Writes to standard output rather than the Android log.
     */
    private static void log(String msg) {
        if(debugEnabled) {
            System.out.println(msg);
        }
    }

    /**
     * 最终的页面名称计算逻辑
     * 1、handler中包含该类且对应的activity为当前activity，返回该activity
     * 2、没有命中时，若activity跳转栈存在当前activity，在栈中查找命中的activity
     * @param clazzName
     */
    private static String resolveActivityName(String clazzName, boolean useClazzName) {
        log("logic clazzName::"+clazzName);

        String currentActivity = ActivityNameTracker.currentActivityName;
        // Strips the '@' suffix, e.g. "com.x.HomeActivity@4a1b" becomes "com.x.HomeActivity"; the
        // name must contain '@', since indexOf returns -1 otherwise and substring throws, which
        // the public callers catch and swallow.
        int index = currentActivity.indexOf(64);//搜索字符@
        currentActivity = currentActivity.substring(0 , index);
        log("logic currentActivityName::"+currentActivity);

        // With useClazzName the given class name is returned as the page name unchanged, with no
        // map lookup.
        if(useClazzName) {
            log("logic 当前命中activity(activity插桩)::"+clazzName);

        } else {
            // Gathers the handler keys whose value contains clazzName; an empty clazzName matches
            // every key.
            Set<String> matchActivitySet = new HashSet<String>();
            if(handlerMap != null) {
                Iterator<Map.Entry<String,String>> iterator = handlerMap.entrySet().iterator();
                while(iterator.hasNext()) {
                    Map.Entry<String,String> next = iterator.next();
                    String activity = next.getValue();
                    if(activity.contains(clazzName)) {
                        matchActivitySet.add(next.getKey());//将匹配的结果放在Set集合中
                    }
                }

                // First choice: the current activity itself is one of the matches.
                for(String activity : matchActivitySet) {
                    if(activity.equals(currentActivity)) {
                        log("logic 当前命中activity(网络请求类插桩)::"+activity);
                        log("logic 当前的网络操作操作::"+clazzName);
                        return activity;
                    }
                }

                //当前activity未命中时，在跳转栈中查找命中的activity
                if(ActivityNameTracker.activityNameStack.contains(currentActivity)) {
                    // Fallback used only when the current activity is on the stack: walks the
                    // stack in its iteration order and returns the first entry that is also a
                    // match, e.g. stack [Home, List, Detail] with matches {List} gives List.
                    for(String activityName : ActivityNameTracker.activityNameStack) {
                        for(String activity : matchActivitySet) {
                            if(activityName.equals(activity)) {
                                log("logic 【已打开新界面】当前命中activity(网络请求类插桩)::"+activity);
                                log("logic 【已打开新界面】当前的网络操作操作::"+clazzName);
                                return activity;
                            }
                        }
                    }
                }
                log("logic 没有匹配值 传空");
                // An empty result makes every public caller skip its PerformanceManager call.
                clazzName = "";
            } else {
                // No handler map was loaded, so nothing can match.
                clazzName = "";
            }
        }
        return clazzName;
    }


    /**
     * 将 handler 的 json 解析为 map
     * @param jsonStr json
     * @return hashMap
     * @throws JSONException exception
     */
    private static HashMap<String,String> parseHandlerJson(String jsonStr) throws JSONException {
        // Copies each top-level key with its value read by getString; invalid JSON throws
        // JSONException, which loadHandlerMap catches.
        HashMap<String,String> map = new HashMap<String,String>();

        JSONObject jsonObject = new JSONObject(jsonStr);
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()) {
            String next = iterator.next();
            String value = jsonObject.getString(next);
            map.put(next,value);
        }
        log("json : " + jsonObject);

        return map;
    }

    /**
     * 本地读取文件放入hashmap
     */
    private static void loadHandlerMap() {
        // The asset must be an object stream holding one string written with writeUTF, since the
        // ObjectInputStream constructor reads a stream header before readUTF runs.
        InputStream in = null;
        ObjectInputStream objectInputStream = null;
        // 读取assets里面的handler文件
        try {
            // Without an application context nothing is read and handlerMap stays null.
            if(ActivityNameTracker.application != null) {
                in = ActivityNameTracker.application.getAssets().open("handler");

                objectInputStream = new ObjectInputStream(in);
                String s = objectInputStream.readUTF();
                handlerMap = parseHandlerJson(s);
                objectInputStream.close();
                in.close();
            }
        } catch (Throwable e) {
            // Any read or parse failure leaves handlerMap null, so the next call tries again.
            if(debugEnabled) {
                e.printStackTrace();
            }
        } finally {
            // Closing here also covers the paths where an exception skipped the closes above.
            if(objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if(in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * the timing start time point init
     * @param clazz
     */
    public static void startLoadTiming(String clazz, boolean useClazzName) {
        try {
            // Lazy load on first use; the same check heads every public method.
            if(handlerMap == null) {
                loadHandlerMap();
            }
            log("LoadTimeAnalyser:loadTimeStart1:" + ActivityNameTracker.currentActivityName);
            String targetActivityName = resolveActivityName(clazz, useClazzName);
            log("LoadTimeAnalyser:loadTimeStart2:" + targetActivityName);

            // Empty names, from unmatched or unloaded lookups, are skipped without any call.
            if (!TextUtils.isEmpty(targetActivityName)) {
                PerformanceManager.startPageLoadByName(targetActivityName);
            }
        } catch (Throwable e) {
            // Throwable is caught, so even errors thrown during name resolution never reach the
            // lifecycle callback.
            if(debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param clazz
     */
    public static void recordGuiTime(String clazz, boolean useClazzName) {
        try {
            if(handlerMap == null) {
                loadHandlerMap();
            }
            log("LoadTimeAnalyser:loadTimeGui1:" + ActivityNameTracker.currentActivityName);
            // Resolves the name the same way as startLoadTiming, so a change to the current
            // activity or stack between the two calls can give a different name.
            String targetActivityName = resolveActivityName(clazz, useClazzName);
            log("LoadTimeAnalyser:loadTimeGui2:" + targetActivityName);

            if (!TextUtils.isEmpty(targetActivityName)) {
                PerformanceManager.endPageLoadByName(targetActivityName);
            }
        } catch (Throwable e) {
            if(debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the total-time point via recordPageEvent, with the same resolution and empty-name
     * skip as the other public calls.
     */
    public static void recordTotalTime(String clazz, boolean useClazzName) {
        try {
            if(handlerMap == null) {
                loadHandlerMap();
            }
            log("LoadTimeAnalyser:loadTimeTotal1:" + ActivityNameTracker.currentActivityName);

            String targetActivityName = resolveActivityName(clazz, useClazzName);

            log("LoadTimeAnalyser:loadTimeTotal2:" + targetActivityName);
            if (!TextUtils.isEmpty(targetActivityName)) {
                PerformanceManager.recordPageEvent(targetActivityName);
            }
        } catch (Throwable e) {
            if(debugEnabled) {
                e.printStackTrace();
            }
        }
    }

    /**
     * the timing report time
     * @param clazz
     */
    public static void reportLoadTime(String clazz, boolean useClazzName) {
        try {
            if(handlerMap == null) {
                loadHandlerMap();
            }

            log("LoadTimeAnalyser:loadTimeReport1:" + ActivityNameTracker.currentActivityName);
            String targetActivityName = resolveActivityName(clazz, useClazzName);

            log("LoadTimeAnalyser:loadTimeReport2:" + targetActivityName);

            if (!TextUtils.isEmpty(targetActivityName)) {
                PerformanceManager.finishPageLoad(targetActivityName);
            }
        } catch (Throwable e) {
            if(debugEnabled) {
                e.printStackTrace();
            }
        }
    }


}

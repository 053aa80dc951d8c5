package com.meituan.android.common.statistics.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.common.statistics.DesCipher;
import com.meituan.android.common.statistics.Interface.LXViewDotter;
import com.meituan.android.common.statistics.Interface.StatisticsConfig;
import com.meituan.android.common.statistics.LXViewDotterImpl;
import com.meituan.android.common.statistics.channel.ChannelInfo;
import com.meituan.android.common.statistics.channel.ChannelManager;
import com.meituan.android.common.statistics.entity.StatisticsEntity;
import com.meituan.android.common.statistics.entity.StatisticsEvent;
import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;
import com.meituan.android.common.statistics.session.SessionUtil;
import com.meituan.android.common.statistics.strategy.StatisticsStrategy;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.meituan.android.common.unionid.IUnionIdCallback;
import com.meituan.uuid.GetUUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The statistics SDK's state behind StatisticsFacade: settings, transport, device id, session,
 * environment values, tags, the channels whose queued events are uploaded, and page tracking for
 * activities. Also keeps the SDK's small files (write/read/exists).
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private static final String UPLOAD_PATH = "/api/statistics/collect";
    private static final String KEY_SESSION = "statistics_session";
    private static final int DEFAULT_FLUSH_COUNT = 20;

    private volatile Context context;
    private volatile StatisticsConfig config;
    private volatile AbsNetworkHandler handler;
    private volatile DesCipher cipher;
    private volatile String uuid;
    private volatile String sessionId;
    private volatile String tag;
    private volatile boolean paused;
    private volatile StatisticsStrategy strategy = new StatisticsStrategy(true, DEFAULT_FLUSH_COUNT);
    private final ChannelManager channelManager = new ChannelManager();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private final Set<String> tags = new CopyOnWriteArraySet<>();
    private final Set<String> groups = new CopyOnWriteArraySet<>();
    private final Set<String> filters = new CopyOnWriteArraySet<>();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx, StatisticsConfig statisticsConfig, AbsNetworkHandler networkHandler) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = statisticsConfig;
        handler = networkHandler;
        cipher = new DesCipher(statisticsConfig == null ? context.getPackageName() : statisticsConfig.getDataName());
        if (statisticsConfig != null && !TextUtils.isEmpty(statisticsConfig.getChannel())) {
            sessionId = statisticsConfig.getChannel();
        }
    }

    /** Whether init has run: events are queued from then on. */
    public boolean accepts() {
        return context != null;
    }

    public boolean isEnabled() {
        return accepts();
    }

    /** Uploads run unless the strategy switches them off or the session is paused. */
    public boolean isReportEnabled() {
        return accepts() && strategy.isReportEnabled() && !paused;
    }

    public void setStrategy(StatisticsStrategy newStrategy) {
        strategy = newStrategy;
    }

    public int getFlushCount() {
        return Math.max(1, strategy.getFlushCount());
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String id) {
        sessionId = id;
    }

    public DesCipher getCipher() {
        return cipher;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Calls back with the device id: at once when it is known, else once it is read on a worker
     * thread (it is then kept here).
     */
    public void registerUnionIdCallback(final IUnionIdCallback callback) {
        String known = uuid;
        if (!TextUtils.isEmpty(known)) {
            callback.onCall(known);
            return;
        }
        final Context ctx = context;
        if (ctx == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = GetUUID.getInstance().getUUID(ctx);
                if (!TextUtils.isEmpty(id)) {
                    uuid = id;
                    callback.onCall(id);
                }
            }
        }, "statistics-uuid").start();
    }

    public void recordKeyValue(String key, String value) {
        setAttribute(key, value);
    }

    public void recordPair(String key, String value) {
        setAttribute(key, value);
    }

    public void recordMap(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                setAttribute(entry.getKey(), entry.getValue());
            }
        }
    }

    /** An environment value sent with every upload; a null value removes it. */
    public void setAttribute(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            attributes.remove(key);
        } else {
            attributes.put(key, value);
        }
    }

    public String getAttribute(String key) {
        return key == null ? null : attributes.get(key);
    }

    public void setTag(String newTag) {
        tag = newTag;
    }

    /** Tags the page in front. */
    public void setPageTag(String pageTag) {
        PageInfo info = PageInfoManager.getInstance().getCurrentPageInfo();
        if (info != null) {
            info.addParam("tag", pageTag);
        }
        addTag(pageTag);
    }

    private void addTag(String value) {
        if (!TextUtils.isEmpty(value)) {
            tags.add(value);
        }
    }

    public boolean hasTag(String value) {
        return value != null && tags.contains(value);
    }

    public void removeTag(String value) {
        if (value != null) {
            tags.remove(value);
        }
    }

    /** Keeps the running session's key under the tag. */
    public void getSessionKey(String value) {
        if (!TextUtils.isEmpty(value)) {
            attributes.put(value, SessionUtil.getSessionKeyValue());
        }
    }

    public void addGroup(String group) {
        if (!TextUtils.isEmpty(group)) {
            groups.add(group);
        }
    }

    public boolean hasGroup(String group) {
        return group != null && groups.contains(group);
    }

    public void removeGroup(String group) {
        if (group != null) {
            groups.remove(group);
        }
    }

    public void addFilter(String filter) {
        if (!TextUtils.isEmpty(filter)) {
            filters.add(filter);
        }
    }

    public boolean hasFilter(String filter) {
        return filter != null && filters.contains(filter);
    }

    public void pauseSession() {
        paused = true;
    }

    public void resumeSession() {
        paused = false;
        flush();
    }

    /** Keeps the campaign (utm_) parameters of a link the app was opened with. */
    public void handleDeepLink(Uri data) {
        if (data == null || data.isOpaque()) {
            return;
        }
        for (String name : data.getQueryParameterNames()) {
            if (name.startsWith("utm_")) {
                setAttribute(name, data.getQueryParameter(name));
            }
        }
    }

    /** Adds the device id, session, tag and environment values to the given JSON. */
    public JSONObject enrichJson(JSONObject json) {
        JSONObject out = json == null ? new JSONObject() : json;
        try {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                out.put(entry.getKey(), entry.getValue());
            }
            out.put("uuid", uuid);
            out.put("session", SessionUtil.getSessionKeyValue());
            if (tag != null) {
                out.put("tag", tag);
            }
            if (config != null) {
                out.put("app", config.getAppName());
            }
        } catch (JSONException e) {
            LogUtil.d("enrichJson " + e);
        }
        return out;
    }

    public void startPage(String pageName) {
        PageInfoManager.getInstance().enterPage(pageName, pageName);
    }

    public void endPage(String pageName) {
        PageInfoManager.getInstance().endPage(pageName);
    }

    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getString(KEY_SESSION) != null && sessionId == null) {
            sessionId = savedInstanceState.getString(KEY_SESSION);
        }
        PageInfoManager.getInstance().enterPage(PageKeyUtil.getPageKey(activity), activity.getClass().getName());
    }

    public void onActivityStart(Activity activity) {
        paused = false;
    }

    public void onActivitySaveState(Activity activity, Bundle outState) {
        if (outState != null && sessionId != null) {
            outState.putString(KEY_SESSION, sessionId);
        }
    }

    public void onActivityResume(Activity activity) {
        PageInfoManager.getInstance().enterPage(PageKeyUtil.getPageKey(activity), activity.getClass().getName());
    }

    public void onActivityPause(Activity activity) {
        PageInfoManager.getInstance().endPage(PageKeyUtil.getPageKey(activity));
    }

    /** A closed activity's page ends, and what waits is uploaded. */
    public void onActivityDestroy(Activity activity) {
        PageInfoManager.getInstance().endPage(PageKeyUtil.getPageKey(activity));
        flush();
    }

    public void flushEvents() {
        flush();
    }

    /**
     * Uploads every channel's waiting events through the transport, one request a channel; a
     * failed request puts its events back. Nothing is sent while reports are off.
     */
    public void flush() {
        final AbsNetworkHandler transport = handler;
        if (transport == null || !isReportEnabled()) {
            return;
        }
        for (final ChannelInfo channel : channelManager.getChannels()) {
            final List<StatisticsEvent> events = channel.takePending();
            if (events.isEmpty()) {
                continue;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("channel", channel.getName());
            params.put("data", enrichJson(new JSONObject()).toString());
            params.put("events", toJson(events).toString());
            transport.sendRequest(uploadUrl(), params, new AbsNetworkHandler.INetworkCallback() {
                @Override
                public void onSuccess(String response) {
                    LogUtil.d("uploaded " + events.size() + " events of " + channel.getName());
                }

                @Override
                public void onFailure(Exception error) {
                    channel.putBack(events);
                }
            });
        }
    }

    /** Drops every waiting event. */
    public void clearCache() {
        for (ChannelInfo channel : channelManager.getChannels()) {
            channel.clear();
        }
    }

    /** Upload address: host from the system property "statistics.host" (this machine by default). */
    static String uploadUrl() {
        return "http://" + System.getProperty("statistics.host", "127.0.0.1") + UPLOAD_PATH;
    }

    private static JSONArray toJson(List<StatisticsEvent> events) {
        JSONArray array = new JSONArray();
        for (StatisticsEvent event : events) {
            JSONObject item = new JSONObject();
            try {
                item.put("nm", event.eventName == null ? null : event.eventName.name());
                item.put("cid", event.cid);
                item.put("bid", event.bid);
                item.put("page", event.page);
                item.put("uuid", event.uuid);
                item.put("tm", event.time);
                if (event.valLab != null) {
                    item.put("lab", new JSONObject(event.valLab));
                }
            } catch (JSONException e) {
                LogUtil.d("event " + e);
            }
            array.put(item);
        }
        return array;
    }

    /** Marks the view so its events of this kind are reported. */
    public static void bindViewEvent(View view, LXViewDotter.LXEventName name) {
        if (view == null || name == null) {
            return;
        }
        Object holder = view.getTag();
        LXViewDotterImpl dotter = holder instanceof LXViewDotterImpl ? (LXViewDotterImpl) holder : new LXViewDotterImpl();
        if (dotter.getEvent(name) == null) {
            dotter.putEvent(name, new StatisticsEntity().setName(name.name()));
        }
        view.setTag(dotter);
    }

    /** Writes one of the SDK's files; false when it could not be written. */
    public static boolean write(Context context, String name, String content) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(context, name));
            out.write(content.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            close(out);
        }
    }

    /** Reads one of the SDK's files; null when there is none. */
    public static String read(Context context, String name) {
        File file = file(context, name);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean exists(Context context, String name) {
        return file(context, name).exists();
    }

    private static File file(Context context, String name) {
        File dir = new File(context.getFilesDir(), "statistics");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Singleton registry that loads plugin descriptions from the configuration JSON on first use and
 * creates or tracks plugin components by number. The constructor parses the "data" array into the
 * static plugin list. getComponent returns a cached component, or instantiates the first matching
 * class reflectively and caches it weakly. registerComponent lets callers add components directly.
 * dispatchEvent posts each event to the main thread and delivers it to whatever component is
 * registered under the event's number when the post runs.
 */
package com.sankuai.erp.pluginmananger;

import android.content.Context;
import android.os.Handler;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginManager {
    private static final String TAG = "PluginManager";
    private static PluginManager instance = null;
    private static List<PluginInfo> plugins = new ArrayList<PluginInfo>(5);
    /**
     * Weak references let components be garbage collected once nothing else holds them; a
     * collected entry reads back as null and getComponent recreates it.
     */
    private static Map<Integer, WeakReference<PluginComponent>> componentMap = new HashMap<Integer, WeakReference<PluginComponent>>();
    private Handler mainHandler = null;

    public PluginManager() {
        Context context;
        JSONObject configItem = null;
        try {
            context = BaseApplication.getInstance()
                    .getApplicationContext();
            mainHandler = new Handler(BaseApplication.getInstance().getMainLooper());
            configItem = new JSONObject(PluginConfigReader.getConfigText(context));
        } catch (Exception e) {
            ErpLog.trace(TAG, " config json parser error " + e.getLocalizedMessage());
        }
        // Any failure above leaves configItem null, so the manager keeps an empty plugin list.
        if (configItem == null) {
            return;
        }
        try {
            // optJSONArray returns null when "data" is absent; configs.length() then throws and is
            // caught below. A bad entry midway stops parsing but keeps the entries already added.
            JSONArray configs = configItem.optJSONArray("data");
            for (int i = 0; i < configs.length(); i++) {
                JSONObject objInPlugins = configs.getJSONObject(i);
                if (objInPlugins == null) {
                    continue;
                }
                String name = objInPlugins.optString(PluginConfigReader.KEY_NAME);
                String icon = objInPlugins.optString(PluginConfigReader.KEY_ICON);
                String clsname = objInPlugins.optString(PluginConfigReader.KEY_CLSNAME);
                // A missing "no" gives 0 from optInt, and getComponent rejects numbers of 0 or
                // less, so such entries are never instantiated.
                int no = objInPlugins.optInt(PluginConfigReader.KEY_NO);
                plugins.add(new PluginInfo(no, name, icon, clsname));
            }
        } catch (Exception e) {
            ErpLog.trace(TAG, " config array parser error " + e.getLocalizedMessage());
        }
    }

    public static PluginManager getInstance() {

        if (instance == null) {
            // Locks on the TAG string constant, the same monitor that getComponent and
            // registerComponent use.
            synchronized (TAG) {
                if (instance == null) {
                    instance = new PluginManager();
                }
            }
        }
        return instance;
    }

    public static Map getComponentMap() {
        return componentMap;
    }

    public void release() {
    }

    public PluginComponent getComponent(int no) {
        PluginComponent component = null;
        // Zero and negative numbers yield null without touching the map.
        if (no <= 0) {
            return component;
        }
        WeakReference<PluginComponent> ref = componentMap.get(no);
        if (ref != null) {
            component = ref.get();
        }
        if (component == null) {
            for (PluginInfo plugin : plugins) {
                if (no == plugin.getNo()) {
                    synchronized (TAG) {
                        try {
                            // The class needs an accessible no-argument constructor and must
                            // implement PluginComponent. Otherwise the exception is logged,
                            // nothing is cached, and null is returned.
                            Class pluginCls = Class.forName(plugin.getClassName());
                            Object pluginObj = pluginCls.newInstance();
                            component = (PluginComponent) pluginObj;
                            // Cached under the plugin number. For example, getComponent(3) stores
                            // the component under 3, so a later call or an event numbered 3 finds
                            // it while it is still reachable.
                            componentMap.put(plugin.getNo(), new WeakReference<PluginComponent>(component));
                        } catch (Exception e) {
                            ErpLog.trace(TAG, e.getLocalizedMessage());
                        }
                    }
                    // only the first matching plugin is instantiated
                    break;
                }
            }
        }
        return component;
    }

    /**
     * Replaces any existing entry for the id. Only a weak reference is stored, so the caller must
     * keep the component alive.
     */
    public void registerComponent(int id, PluginComponent component) {
        synchronized (TAG) {
            componentMap.put(id, new WeakReference<PluginComponent>(component));
        }
    }

    private List<PluginInfo> getPlugins() {
        return plugins;
    }

    public void dispatchEvent(final PluginEvent event) {
        // Delivery is asynchronous on the main looper, so the component lookup happens when the
        // runnable runs, not when dispatchEvent is called.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int no = event.getNo();
                WeakReference ref = (WeakReference) getComponentMap().get(no);
                // A component that was collected or never registered gets no event; it is only
                // logged. The dispatcher does not create components lazily the way getComponent
                // does.
                PluginComponent c = ref != null ? (PluginComponent) ref.get() : null;
                if (c != null) {
                    c.onEvent2(event);
                } else {
                    ErpLog.trace(TAG, "the fragment no " + event.getNo() + " releated fragment not initialized");
                }
            }
        });
    }

}

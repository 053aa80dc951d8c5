/*
 * Holds one process-wide string config map and tells registered listeners, on the main thread,
 * when a different map is set. The map is guarded by the class monitor and the listener list by
 * its own lock. Callbacks run over a copy of the list, so they may add or remove listeners.
 */
package com.sankuai.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;

public class ConfigManager {
	public interface ConfigListener {
		public void onConfigChanged();
	}

	private static Map<String, String> config;

	private static ArrayList<ConfigListener> listeners = new ArrayList<ConfigManager.ConfigListener>();

	public synchronized static void setConfig(Map<String, String> config) {
		// Passing the same map object again does nothing, so a map changed in place and set again
		// notifies no one.
		if (ConfigManager.config != config) {
			final ArrayList<ConfigListener> tmpListeners;
			final boolean hasListener;
			synchronized (listeners) {
				hasListener = !listeners.isEmpty();
				tmpListeners = hasListener ? new ArrayList<ConfigListener>(listeners) : null;
			}

			// Listeners are told when the old map was null or is not equal to the new one, and
			// this includes a switch to null.
			final boolean isConfigChanged = hasListener && ((config == ConfigManager.config) || ConfigManager.config == null || !ConfigManager.config.equals(config));

			ConfigManager.config = config;

			if (isConfigChanged) {
				if (Looper.getMainLooper() == Looper.myLooper()) {
					for (ConfigListener configListener : tmpListeners) {
						configListener.onConfigChanged();
					}
				} else {
					// Off the main thread the callback is posted, and notifyListeners copies the
					// list when it runs, so it reaches listeners registered by then.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							notifyListeners();
						}
					});
				}
			}
		}
	}

	private static void notifyListeners() {
		ArrayList<ConfigListener> tmpListeners;
		synchronized (listeners) {
			tmpListeners = new ArrayList<ConfigListener>(listeners);
		}

		for (ConfigListener configListener : tmpListeners) {
			configListener.onConfigChanged();
		}
	}

	public synchronized static Map<String, String> getConfig() {
		return config;
	}

	public synchronized static String getConfigValue(String configKey, String defaultValue) {
		return ((config == null) || !config.containsKey(configKey)) ? defaultValue : config.get(configKey);
	}

	public static void addListener(ConfigListener configListener) {
		synchronized (listeners) {
			listeners.add(configListener);
		}
	}

	public static void removeListener(ConfigListener configListener) {
		synchronized (listeners) {
			listeners.remove(configListener);
		}
	}
}

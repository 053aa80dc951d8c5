/*
 * Loads the plugin configuration text from an app asset and caches it for the whole process.
 * getConfigText calls readAssetFile once, using double-checked locking, and then returns the
 * cached string. readAssetFile joins the lines without separators; if opening or reading fails, it
 * returns whatever was read so far, possibly an empty string. The key constants name the JSON
 * fields that PluginManager reads for each plugin entry.
 */
package com.sankuai.erp.pluginmananger;

import android.content.Context;
import android.content.res.AssetManager;

import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PluginConfigReader {
    private static final String LOG_TAG = "PluginConfigFile";
    private static final String CONFIG_FILE_NAME = "plugin_config";
    public static final String KEY_NAME = "name";
    public static final String KEY_NO = "no";
    public static final String KEY_CLSNAME = "clsname";
    public static final String KEY_ICON = "icon";
    public static final int DEFAULT_CODE = 101;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;
    public static final int CODE_SIX = 6;
    public static final int CODE_SEVEN = 7;
    public static final int CODE_EIGHT = 8;

    /**
     * Null means not loaded yet. readAssetFile never returns null, so after the first call the
     * cache is set, even to an empty string after a failed read, and is never reloaded.
     */
    private static String configCache = null;

    public static String getConfigText(Context context) {
        if (configCache == null) {
            synchronized(PluginConfigReader.class) {
                if (configCache == null) {
                    configCache = readAssetFile(CONFIG_FILE_NAME, context);
                }
            }
        }
        return configCache;
    }
    public static String readAssetFile(String filename, Context context) {
        StringBuilder text = new StringBuilder();
        InputStream iS = null;
        InputStreamReader isr = null;
        BufferedReader bfR = null;
        try {
            iS = context.getResources().getAssets().open(filename, AssetManager.ACCESS_RANDOM);
            isr = new InputStreamReader(iS);
            bfR = new BufferedReader(isr);
            String b = null;
            // Line separators are dropped, so a line ending in "name": followed by a line "x"
            // becomes "name":"x". JSON still parses, but words on adjacent lines run together.
            while ((b = bfR.readLine()) != null) {
                text.append(b);
            }
        } catch (Exception e) {
            // Failures are logged at debug level only, so callers cannot tell a missing asset from
            // an empty one; they just get the text collected so far.
            ErpLog.debug(LOG_TAG, e.getLocalizedMessage());
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (iS != null) {
                    iS.close();
                }
                if (bfR != null) {
                    bfR.close();
                }
            } catch (Exception e) {
                ErpLog.debug(LOG_TAG, e.getLocalizedMessage());
            }
        }
        return text.toString();
    }
}

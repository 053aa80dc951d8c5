/*
 * Contract for plugin objects, each exposing an id and receiving PluginEvents.
 */
package com.sankuai.erp.pluginmananger;

public interface PluginComponent {
    int getId2();

    void onEvent2(PluginEvent event);
}

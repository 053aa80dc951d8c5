/*
 * One plugin entry from the configuration: its lookup number, display name, icon, and the class
 * name that PluginManager instantiates reflectively.
 */
package com.sankuai.erp.pluginmananger;

public class PluginInfo {
    private String name;
    private String icon;
    private String clsname;
    private int no;

    public PluginInfo(int no, String name, String icon, String clsname) {
        this.no = no;
        this.name = name;
        this.icon = icon;
        this.clsname = clsname;
    }

    public int getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getClassName() {
        return clsname;
    }
}

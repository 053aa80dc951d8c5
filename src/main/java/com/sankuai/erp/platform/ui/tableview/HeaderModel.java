package com.sankuai.erp.platform.ui.tableview;

/**
 * One column of a TableView header: its title and its share of the row's width.
 */
public class HeaderModel {
    private String title;
    private float weight;

    public HeaderModel(String title, float weight) {
        this.title = title;
        this.weight = weight;
    }

    public String getTitle() {
        return title;
    }

    public float getWeight() {
        return weight;
    }
}
